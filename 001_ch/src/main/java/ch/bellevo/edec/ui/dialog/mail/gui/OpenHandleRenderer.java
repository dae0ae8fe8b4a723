/*
 * Renders table cells that hold an OpenHandle as a panel that takes the table's selection and
 * focus colors. When the handle's attachment body supports preview, it also paints the body's
 * icon. One instance serves all cells: each render call stores the cell value in a field that
 * paintComponent then reads.
 */
package ch.bellevo.edec.ui.dialog.mail.gui;

import ch.bellevo.edec.ui.dialog.mail.model.IAttachmentBody;
import ch.bellevo.edec.ui.dialog.mail.model.OpenHandle;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.renderer.DefaultVisuals;
import org.jdesktop.swingx.renderer.TableCellContext;

public class OpenHandleRenderer extends JPanel implements TableCellRenderer {

    private OpenHandle value;
    private TableCellContext cellContext = new TableCellContext();
    private DefaultVisuals<JComponent> defaultVisuals = new DefaultVisuals<JComponent>();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        this.value = (OpenHandle) value;
        cellContext.installContext(table, value, row, column, isSelected, hasFocus, true, true);
        defaultVisuals.configureVisuals(this, cellContext);
        return this;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        IAttachmentBody body = value.getAttachmenthHandle().getBody();
        if (body == null) {
            return;
        }
        // Bodies without a preview get a blank cell; otherwise the icon is drawn at offset 8,2.
        if (!body.supportPreview()) {
            return;
        }
        Icon icon = body.getIcon();
        icon.paintIcon(this, g, 8, 2);
    }
}
