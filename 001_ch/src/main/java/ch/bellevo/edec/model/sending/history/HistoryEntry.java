/*
 * Records one history list entry: a timestamp defaulting to "now", a message and a user, each
 * exposed through a getter.
 */
package ch.bellevo.edec.model.sending.history;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;

public class HistoryEntry extends ListEntry {

    @defaultValue("now")
    private TimestampNode date;

    private StringNode message;

    private StringNode user;


    public TimestampNode getDate() {
        return date;
    }


    public StringNode getMessage() {
        return message;
    }


    public StringNode getUser() {
        return user;
    }

}
