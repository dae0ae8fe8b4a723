/*
 * A table cell renderer that draws a sending's State as a row of small icon slots. The slots, left
 * to right, are an optional test marker, the AL slot, the internal-state slot and the EVV slot. A
 * single renderer instance serves every cell. getTableCellRendererComponent stores the cell's
 * state and background colour in fields, and paintComponent then draws from those fields. The slot
 * x-positions are public because IndexTablePanel uses them as click-zone boundaries.
 */
package ch.bellevo.edec.ui.gui.sendinglist;

import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.AzaStatusCodes;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.EvvValidationState;
import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.State;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StateRenderer extends JComponent implements TableCellRenderer {

    /**
     * The icons are loaded once per class and shared by all instances.
     */
    private static ImageIcon check = IconLoader.getIcon("icon/Check-green-small.png");
    private static ImageIcon pdf = IconLoader.getIcon("icon/pdf-small.png");
    private static ImageIcon point_green = IconLoader.getIcon("icon/Point-green-small.png");
    private static ImageIcon evv_mailed = IconLoader.getIcon("icon/evv_mailed-small.png");
    private static ImageIcon error = IconLoader.getIcon("icon/Error-small.png");
    private static ImageIcon truck = IconLoader.getIcon("icon/Truck-small.png");
    private static ImageIcon test = IconLoader.getIcon("icon/test-5x15.png");

    private static final int ICON_HEIGHT = 16;
    /**
     * Left x-offsets, in pixels, of the AL, internal-state and EVV slots, spaced 25 pixels apart.
     */
    public static final int AL_POS = 10;
    public static final int INTERNAL_POS = 35;
    public static final int EVV_POS = 60;

    private State state;
    private Color bgColor = Color.WHITE;

    @Override
    public Component getTableCellRendererComponent(final JTable table,
                                                   final Object value,
                                                   final boolean isSelected,
                                                   final boolean hasFocus,
                                                   final int row,
                                                   final int column) {
        // A null value draws an empty cell, using only the selection or normal background colour.
        if(value == null){
            state = null;
            bgColor = isSelected ? table.getSelectionBackground() : table.getBackground();
            return this;
        }
        state = (State) value;
        detectBackgroundColor(table, isSelected);
        return this;
    }

    private void detectBackgroundColor(final JTable table, final boolean isSelected) {
        final Color selectionBackground = table.getSelectionBackground();
        final Color background = table.getBackground();
        // The background colour depends on the state's status as well as on whether the row is
        // selected.
        bgColor = Design.getStatusBackground(state.getStatus(), isSelected, selectionBackground, background);
    }

    @Override
    protected void paintComponent(final Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        g.setColor(bgColor);
        // A fixed 100×25 area is filled, which covers the 94-pixel status column and the 25-pixel
        // row height set by IndexTablePanel.
        g.fillRect(0, 0, 100, 25);
        if(state == null){
            return;
        }

        if(state.getOperatingMode() == OperatingMode.test){
            drawIcon(g2, test, 2);
        }
        // The border of each slot is drawn even when its state is undefined, so all three outlines
        // are always visible.
        paintInternalState(g2);
        paintAl(g2);
        paintEVV(g2);
    }

    private void paintEVV(final Graphics2D g2) {
        drawBroder(g2, EVV_POS);
        // An undefined EVV shows a green point only when the status is AZA_SELECTED; any other
        // status leaves the slot empty.
        if(state.getEvvState() == EVVState.undefined){
            if(state.getStatus()==AzaStatusCodes.AZA_SELECTED) {
                drawIcon(g2, point_green, EVV_POS);
            }
            return;
        }

        if(state.getEvvState() == EVVState.error){
            drawIcon(g2, error, EVV_POS);
        }else if(state.getEvvState() == EVVState.complete){
            drawIcon(g2, state.isEvvMailed()?evv_mailed:pdf, EVV_POS);
            if(state.getEvvValidationState() == EvvValidationState.undefined){
                return;
            }
            // The validation dot sits at the slot's lower right: x = 60 + 11 + 1 = 72, y = 15,
            // with a diameter of 5. It is drawn only when a completed EVV has a defined validation
            // state.
            final int size = 5;
            int x = 11;
            int y = 14;
            g2.setColor(state.getEvvValidationState() == EvvValidationState.valid ? Design.EVV_VALID : Design.EVV_INVALID);
            g2.fillOval(EVV_POS + x + 1, y + 1, size, size);
        }
    }

    private void paintAl(final Graphics2D g2) {
        drawBroder(g2, AL_POS);
        // An undefined AL leaves the slot showing only its border; AL states other than error,
        // validated and complete draw no icon either.
        if(state.getAlState() == ALState.undefined){
            return;
        }
        if(state.getAlState() == ALState.error){
            drawIcon(g2, error, AL_POS);
        }else if(state.getAlState() == ALState.validated){
            drawIcon(g2, check, AL_POS);
        }else if(state.getAlState() == ALState.complete){
            drawIcon(g2, pdf, AL_POS);
        }
    }

    private void drawIcon(final Graphics2D g2, final ImageIcon icon, final int x) {
        // Icons are inset 2 pixels from the slot and drawn at y = 4; for the AL slot that places
        // the icon at (12, 4).
        icon.paintIcon(this, g2, x+2, 4);
    }

    private void drawBroder(final Graphics2D g2, final int x) {
        // Antialiasing is switched on in the shared Graphics2D and stays on for all later drawing
        // in this paint pass.
        g2.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Design.STATUS_BORDER_BRIGHT);
        // A bright outline is drawn one pixel right and down from the darker outline drawn after
        // it, which gives each 18×19 slot a light edge on its bottom-right.
        g2.drawRoundRect(x+2, 3, 18, 19, 4, 4);
        g2.setColor(Design.STATUS_BORDER);
        g2.drawRoundRect(x+1, 2, 18, 19, 4, 4);
    }

    private void paintInternalState(final Graphics2D g2) {
        drawBroder(g2, INTERNAL_POS);
        // Any internal state other than undefined shows the same truck icon.
        if(state.getInternalState() == InternalState.undefined){
            return;
        }
        drawIcon(g2, truck, INTERNAL_POS);
    }
}
