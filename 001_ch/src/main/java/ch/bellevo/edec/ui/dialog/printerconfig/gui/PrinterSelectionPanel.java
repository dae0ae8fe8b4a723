/*
 * Builds the printer selection tab, with the loading banner on top and a grid holding one row per
 * form page. Each row has printer and tray combo boxes bound to the page pm's models. A listener
 * registered on the shared pm forwards each discovered printer and the end of loading to the
 * banner. Forms with a back page get a duplex check box at the end of the front row, bound to the
 * form's duplex model.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.printer.Printer;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.FormConfigPm;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.FormPageConfigPm;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.IPrinterConfigListener;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.PrinterConfigPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

public class PrinterSelectionPanel extends DefaultPanel {

    private final PrinterConfigPm pm;
    private PrinterSelectionHeadPanel headPanel;

    public PrinterSelectionPanel(PrinterConfigPm pm) {
        this.pm = pm;
        setLayout(new BorderLayout());
        // The anonymous listener reads headPanel when it is called, not when it is registered.
        addPmListener();
        add(headPanel = createHeader(), BorderLayout.NORTH);
        add(createContent(), BorderLayout.CENTER);
    }

    private void addPmListener() {
        pm.addListener(new IPrinterConfigListener() {

            @Override
            public void finish() {
                headPanel.printersLoaded();
            }

            @Override
            public void next(Printer printer) {
                headPanel.next(printer);
            }
        });
    }

    private JComponent createContent() {
        DefaultPanel contentPanel = new DefaultPanel();
        // Five columns hold the icon, the name, the printer combo (300 to 500 wide), the tray
        // combo (200 to 400 wide) and a last column used only by duplex check boxes, and the
        // headers span 2+1+1+1 = 5.
        contentPanel.setLayout(new MigLayout("", "[][]20[fill, 300::500]10[fill, 200::400]20[]", ""));
        contentPanel.add(new Label(Services.getText(4610), true), "span 2");
        contentPanel.add(new Label(Services.getText(4611), true));
        contentPanel.add(new Label(Services.getText(4612), true));
        contentPanel.add(new Label(Services.getText(4613), true), "wrap");
        for (FormConfigPm formConfigPm : pm.getFormConfigPms()) {
            createContent(contentPanel, formConfigPm);
        }
        return contentPanel;
    }

    private void createContent(DefaultPanel contentPanel, FormConfigPm pm) {
        FormPageConfigPm front = pm.getFrontPm();
        FormPageConfigPm back = pm.getBackPm();
        String nameFront = null;
        String nameBack = null;
        if (back == null) {
            nameFront = front.getPrintName();
        } else {
            nameFront = front.getPrintName();
            nameBack = back.getPrintName();
        }
        // Without a back page the front row wraps itself. Otherwise it stays open so the duplex
        // box lands in its fifth column.
        addFormPageControls(contentPanel, front, back == null, nameFront);
        if (back == null) {
            return;
        }
        // The check box closes the front row with wrap, so the back page starts a new row.
        JCheckBox duplex = new JCheckBox();
        contentPanel.add(duplex, "wrap");
        duplex.setModel(pm.getDuplexModel());
        // The back row always wraps, since nothing follows it.
        addFormPageControls(contentPanel, back, true, nameBack);
    }

    private void addFormPageControls(DefaultPanel contentPanel, FormPageConfigPm pm, boolean wrap, String name) {
        IconDisplay iconDisplay = new IconDisplay(pm.getIcon());
        iconDisplay.setBackground(Color.DARK_GRAY);
        iconDisplay.setOpaque(true);
        contentPanel.add(iconDisplay, "width 40!, height 40!");
        contentPanel.add(new Label(name));
        // Each combo box is built on the page pm's model, so a selection change goes straight to
        // the pm.
        contentPanel.add(new JComboBox(pm.getPrinterModel()));
        contentPanel.add(new JComboBox(pm.getTrayModel()), wrap ? "wrap" : "");
    }

    private PrinterSelectionHeadPanel createHeader() {
        return new PrinterSelectionHeadPanel(pm);
    }
}
