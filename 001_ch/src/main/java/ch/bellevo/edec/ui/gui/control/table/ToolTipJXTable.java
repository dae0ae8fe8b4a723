/*
 * Gives a SwingX table tooltips only for cells and column headers whose text is cut off. Each
 * override compares the width a cell or header actually has with the preferred width of its
 * renderer component. The value's text becomes the tooltip only when the space is too narrow and
 * the text is not blank.
 */
package ch.bellevo.edec.ui.gui.control.table;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTableHeader;

public class ToolTipJXTable extends JXTable {

    public ToolTipJXTable() {
        super();
    }


    public ToolTipJXTable(TableModel pm) {
        super(pm);
    }


    /**
     * A 60-pixel cell whose rendered text needs 90 pixels gets its value's text as a tooltip; a
     * cell wide enough gets none.
     */
    @Override
    public String getToolTipText(MouseEvent e) {
        String     toolTipText = null;
        Point      mousePoint  = e.getPoint();
        int        row         = rowAtPoint(mousePoint);
        int        col         = columnAtPoint(mousePoint);

        // The pointer outside every row or column yields -1 here.
        if (row < 0 || col < 0) {
            return null;
        }

        int actualWidth    = getCellRect(row, col, false).width;
        // prepareRenderer fills the renderer with this cell's value, so the preferred width
        // reflects the content.
        Component cellComp = prepareRenderer(getCellRenderer(row, col), row, col);
        int preferredWidth = cellComp.getPreferredSize().width;

        if (actualWidth < preferredWidth) {
            Object cellValue = getValueAt(row, col);
            toolTipText = cellValue!=null ? cellValue.toString() : null;
        }

        // Blank text returns null so no empty tooltip is shown.
        return toolTipText!=null && toolTipText.isBlank() ? null : toolTipText;
    }



    @Override
    protected JTableHeader createDefaultTableHeader() {

        // The header gets the same width test, done per column.
        return new JXTableHeader(columnModel) {
            @Override
            public String getToolTipText(MouseEvent e) {
                String      toolTipText = null;
                Point       p           = e.getPoint();
                int         index       = columnModel.getColumnIndexAtX(p.x);

                if (index<0) {
                    return null;
                }

                int         actualWidth = getHeaderRect(index).width;
                TableColumn tableColumn = columnModel.getColumn(index);
                TableCellRenderer renderer  = tableColumn.getHeaderRenderer();
                Object value        = tableColumn.getHeaderValue();
                // A column with no header renderer of its own uses the header's default renderer.
                renderer = renderer==null ? getTableHeader().getDefaultRenderer() : renderer;
                // Row -1 asks the renderer for a header cell rather than a data cell.
                int preferredWidth = renderer
                        .getTableCellRendererComponent(table, value, false, false, -1, index)
                        .getPreferredSize().width;

                if (actualWidth < preferredWidth) {
                    toolTipText = value!=null ? value.toString() : null;
                }

                return toolTipText!=null && toolTipText.isBlank() ? null : toolTipText;
            };
        };
    }

}
