/*
 * Shows the banner of the printer selection tab, first with a status label and an indeterminate
 * progress bar while printers load, then with a printer icon. next puts each printer's device name
 * into the label as it arrives, and printersLoaded swaps the busy widgets for the icon. Both are
 * driven by the pm listener in PrinterSelectionPanel.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.printer.Printer;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.PrinterConfigPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;
import ch.bellevo.edec.util.TextUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class PrinterSelectionHeadPanel extends JPanel {

    private JLabel label;
    private Component progressBar;

    public PrinterSelectionHeadPanel(PrinterConfigPm pm) {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[500!]push[160]30", "[100]"));
        add(new Label("<html>" + Services.getText(4609) + "</html>"));
        // flowy here, together with the progress bar being placed into the same cell 1 0, stacks
        // the two vertically in the 160-pixel column.
        add(label = new JLabel(Services.getText(4608)), "flowy, grow x");
        add(progressBar = createProgressBar(), "cell 1 0, height 10!, grow x");
    }

    private Component createProgressBar() {
        JProgressBar result = new JProgressBar();
        result.setIndeterminate(true);
        return result;
    }

    public void printersLoaded() {
        remove(label);
        remove(progressBar);
        IconDisplay iconDisplay = new IconDisplay("icon/printer.png");
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 80!, height 80!, align center");
        // The set of components changes after the panel is shown, so layout and painting must be
        // redone.
        revalidate();
        repaint();
    }

    public void next(Printer printer) {
        // Long device names are shortened with a limit of 25 to fit the column.
        label.setText(TextUtil.cut(printer.getDeviceName(), 25));
    }

}
