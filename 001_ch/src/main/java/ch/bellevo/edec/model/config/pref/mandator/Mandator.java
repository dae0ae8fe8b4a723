/*
 * A mandator list entry with a name and a root folder, plus a static column layout for showing
 * mandators in a table.
 */
package ch.bellevo.edec.model.config.pref.mandator;

import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;

public class Mandator extends ListEntry {

    /**
     * Two columns bound by field name to name and rootFolder, both as StringNode. The numbers 520
     * and 521 are passed to TableAdapter as given.
     */
    public static ITableAdapter[] tableConfig = new ITableAdapter[] {
        new TableAdapter("name", 520, StringNode.class),
        new TableAdapter("rootFolder", 521, StringNode.class)
    };

    private StringNode name;
    private StringNode rootFolder;

    public StringNode getName() {
        return name;
    }

    public StringNode getRootFolder() {
        return rootFolder;
    }

    /**
     * Displays the mandator as the string value of its name node.
     */
    @Override
    public String toString() {
        return getName().getValue();
    }

}
