/*
 * Keeps the set of enabled column ids as one comma-separated string. update writes that string
 * from column descriptors, and isEnabled reads it back.
 */
package ch.bellevo.edec.model.config.conf.extract;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.dialog.export.IColDesc;

import java.util.List;

public class ColInfos extends ModelNode
    implements IColInfo
{
    private StringNode list;

    /**
     * Use configured information to decide if a field should be in the export
     * list or not.
     */
    @Override
    public boolean isEnabled(int id, boolean defaultEnablement)
    {
        // While no list has been stored yet, the caller's default decides whether a column is
        // enabled.
        if (!list.isInitialized())
            return defaultEnablement;

        // For example, a stored value of "3,7" makes ids 3 and 7 enabled and every other id
        // disabled.
        String[] ids = list.getValue().split(",");
        for (String i : ids)
        {
            if (Integer.parseInt(i) == id)
                return true;
        }
        return false;
    }

    public void update(List<? extends IColDesc> cols)
    {
        // Disabled columns are skipped, and commas go only between ids. For example, columns 3 on,
        // 5 off and 7 on give "3,7".
        StringBuilder fields = new StringBuilder();

        for (IColDesc field : cols)
        {
            if (!field.isEnabled())
                continue;

            if (fields.length() != 0)
                fields.append(",");

            fields.append(field.getId());
        }

        list.setValue(fields.toString());
    }

}
