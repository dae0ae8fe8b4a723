/*
 * Contract for an import column description: cell access and editing for the column table, and
 * getString, which derives the column's text from an XML node and an import sending.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.ui.dialog.export.IColDesc;

import org.w3c.dom.Node;

public interface IImportColDesc extends IColDesc {

    public Object getValueAt(int columnIndex, int cellIndex);

    public void setEnabled(Object value);

    public AbstractColDesc.DescCategory getCategory();

    public String getString(Node node, ImportSending importSending) throws Exception;

    public String getCaption();

}
