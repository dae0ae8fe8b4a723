/*
 * Export column whose value comes from the ImportSending rather than from an XML node. The field
 * name is turned into a getter name with TextUtil.toGetter, and that getter is called by
 * reflection. The getter's StringNode result supplies the text, and the node argument is ignored.
 * Both factory methods resolve the enabled flag from the stored column info, using the given
 * default.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.model.config.conf.extract.IColInfo;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.TextUtil;

import java.lang.reflect.Method;

import org.w3c.dom.Node;

public class ImportColDescSending extends AbstractColDesc {

    private String field;

    public static ImportColDescSending createHeader(int id, int label, int categoryId, String path, boolean defaultEnablement,
            IColInfo colInfo) {
        // colInfo.isEnabled receives the column id and the default, so a stored choice can
        // override the default.
        return new ImportColDescSending(id, label, categoryId, DescCategory.header, path, colInfo.isEnabled(id, defaultEnablement));
    }

    public static ImportColDescSending createItem(int id, int label, int categoryId, DescCategory category, String path,
            boolean defaultEnablement, IColInfo colInfo) {
        return new ImportColDescSending(id, label, categoryId, category, path,
                colInfo.isEnabled(id, defaultEnablement));
    }

    private ImportColDescSending(int id, int label, int categoryId, DescCategory category, String field, boolean enabled) {
        super(id, categoryId, category, enabled, label);
        this.field = field;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getCategoryText() {
        // A categoryId of 0 means the column has no category, so no text is looked up.
        if (categoryId == 0) {
            return null;
        }
        return Services.getText(categoryId);
    }

    @Override
    public String getId() {
        return Integer.toString(id);
    }

    @Override
    public String getCaption() {
        return Services.getText(label);
    }

    /**
     * The column table has four columns, and only the one at index 3 can be edited.
     */
    public static boolean isCellEditable(int columnIndex) {
        return columnIndex == 3;
    }

    public static int getColumnCount() {
        return 4;
    }

    @Override
    public String getString(Node node, ImportSending sending) throws Exception {
        // The getter is looked up on every call. getDeclaredMethod finds only methods declared on
        // ImportSending itself, not inherited ones, and the method is called with no arguments.
        // Its result must be a StringNode, or the cast throws ClassCastException.
        Method getter = ImportSending.class.getDeclaredMethod(TextUtil.toGetter(field));
        StringNode result = (StringNode) getter.invoke(sending);
        return result.getValue();
    }

}
