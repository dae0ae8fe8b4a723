/*
 * Builds the top status line of a sending from five parts: the state icons, a bordered customs
 * state text, the sending tabs, a read-only customs declaration number with version, and an info
 * icon. The panel is painted with a vertical gradient behind its children. After the children are
 * painted, a background strip and a separator line at y 46 go over them; the line is left open
 * between x 475 and 809.
 */
package ch.bellevo.edec.ui.gui.sending.statusline;

import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.ui.dialog.print.pm.PrintUnitConverter;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;
import ch.bellevo.edec.ui.pm.sending.statusline.StatusLinePm;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class StatusLinePanel extends DefaultPanel {

    /**
     * Instantiates a new status line panel.
     *
     * @param statusLinePm the status line pm
     * @param sendingTabs the sending tabs
     */
    public StatusLinePanel(final StatusLinePm statusLinePm, final TabbedPane sendingTabs) {
        super();

        // The state display is fixed at 120 px and the status text at 325 px. The tabs column
        // grows from a 350 px minimum. The single row is 50 px high, with a 2 px gap below.
        setLayout(new MigLayout("fill", "[120!][325!]15[grow, 350::][][]1[][10::]35", "0[50!]2"));

        add(new SendingStateDisplay(statusLinePm.getSendingStatePm()), "width 120!, height 30!");

        DefaultPanel statusTextPanel = new DefaultPanel();
        statusTextPanel.setLayout(new MigLayout("fill", "3[fill]3", "1[fill]1"));
        statusTextPanel.add(statusLinePm.getCustomsState());
        statusTextPanel.setBorder(new LineBorder(Design.CONTROL_BG));
        add(statusTextPanel, "growx, height 32!");
        // The tabs sit at the bottom of the 50 px row at 42 px high and take up remaining space
        // through grow and push.
        add(sendingTabs, "height 42!, bottom, grow, push");

        Label customDeclarationNumberLabel = new Label(getText(1135));
        customDeclarationNumberLabel.setFont(PrintUnitConverter.font(Fonts.font12));
        customDeclarationNumberLabel.setForeground(Color.DARK_GRAY);
        StringField customsDeclarationNumber = new StringField(statusLinePm.getCustomsDeclarationNumberWithVersion())
                .setReadOnly();
        customsDeclarationNumber.setToolTipText(getText(1135));
        add(customsDeclarationNumber, "gapy 0,width 160::, height 20!");

        add(new InfoIcon());
    }

    @Override
    protected void paintChildren(Graphics g) {
        // Painting after super puts the 7 px strip (y 47 to 53) and the separator over any child
        // that reaches those rows.
        super.paintChildren(g);
        g.setColor(Design.BG);
        g.fillRect(0, 47, getWidth(), 7);
        g.setColor(Design.TAB_BORDER);
        g.drawLine(0, 46, 474, 46);
        g.drawLine(810, 46, getWidth(), 46);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        int w = getWidth();
        int h = getHeight();
        // The gradient runs from Design.BG at the top to Design.TAB_BG at the bottom edge and
        // fills the whole panel before the default painting runs.
        GradientPaint gp = new GradientPaint(0, 0, Design.BG, 0, h, Design.TAB_BG);
        g2.setPaint(gp);
        g2.fillRect(0, 0, w, h);
        super.paintComponent(g);
    }

}
