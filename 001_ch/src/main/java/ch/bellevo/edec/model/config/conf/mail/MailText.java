/*
 * A named mail template entry for a list, carrying name, subject and body text as string nodes.
 */
package ch.bellevo.edec.model.config.conf.mail;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;

public class MailText extends ListEntry {

    private StringNode name; 
    private StringNode text;
    private StringNode subject;
    
    public StringNode getName() {
        return name;
    }
    
    public StringNode getText() {
        return text;
    }
    
    public StringNode getSubject() {
        return subject;
    }

    /**
     * Uses the name node's value as the entry's string form, so this requires the name node to be
     * set.
     */
    @Override
    public String toString() {
        return name.getValue();
    }
}
