/*
 * Export column whose value is read by XPath from the goods item or header node chosen by
 * ImpXmlDomWrapper. The path is compiled once in the constructor and evaluated as a string on each
 * call, and a null node yields an empty cell. When the label id is 0, the caption falls back to
 * the last path segment. The enabled flag is set from the stored column info and can later be
 * changed through setEnabled.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.model.config.conf.extract.IColInfo;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.service.Services;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;

import org.w3c.dom.Node;

public class ImportColDescXml extends AbstractColDesc {

    private static final String VVM = "vvm";
    private static final String VVZ = "vvz";

    private String path;

    private XPathExpression expression;

    private final int label;

    public static ImportColDescXml createHeader(int id, int label, int categoryId, String path, boolean defaultEnablement, IColInfo colInfo) {
        return new ImportColDescXml(id, label, categoryId, DescCategory.header, path, colInfo.isEnabled(id, defaultEnablement));
    }

    public static ImportColDescXml createItem(int id, int label, int categoryId, DescCategory category, String path,
            boolean defaultEnablement, IColInfo colInfo) {
        return new ImportColDescXml(id, label, categoryId, category, path, colInfo.isEnabled(id, defaultEnablement));
    }

    private ImportColDescXml(int id, int label, int categoryId, DescCategory category, String path, boolean enabled) {
        super(id, categoryId, category, enabled, label);
        this.label = label;
        this.path = path;

        // Compiling once here means a malformed path fails when the column is created, not during
        // the export.
        expression = ImpXmlDomWrapper.createExpression(path);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getId() {
        return Integer.toString(id);
    }

    @Override
    public String getCaption() {
        if (label == 0) {
            // For example, the path "./valuationSummary/VAT/totalAmount" gives the caption
            // "totalAmount".
            String[] segs = path.split("/");
            return segs[segs.length - 1];
        }
        return Services.getText(label);
    }

    public String getPath() {
        return path;
    }

    @Override
    public void setEnabled(Object value) {
        // The value from the table is cast to Boolean and unboxed into the enabled flag.
        enabled = (Boolean) value;
    }

    public static boolean isCellEditable(int columnIndex) {
        return columnIndex == 3;
    }

    public static int getColumnCount() {
        return 4;
    }

    @Override
    public String getString(Node node, ImportSending sending) throws Exception {
        // The node is null when the goods item appeared only in the other document, and the cell
        // is then left empty.
        if (node == null) {
            return "";
        }
        return (String) expression.evaluate(node, XPathConstants.STRING);
    }

}
