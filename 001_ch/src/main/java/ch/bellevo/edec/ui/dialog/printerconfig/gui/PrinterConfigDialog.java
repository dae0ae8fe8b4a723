/*
 * Builds a two-tab dialog for picking printers and setting print offsets, backed by one
 * PrinterConfigPm made from the given PrinterSelection and PrinterCorrection. Both tab panels
 * receive that same pm, so their edits land in one shared model. OK saves both configuration
 * objects through IConfigService and closes the window, while Cancel only closes it. A window
 * listener disposes the pm once the window has closed.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.PrinterConfigPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.tabs.SimpleTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

import net.miginfocom.swing.MigLayout;

public class PrinterConfigDialog extends EscapeDialog {

    /**
     * Shared by both tabs and disposed when the window closes.
     */
    private PrinterConfigPm pm;
    private final PrinterSelection printerSelection;
    private final PrinterCorrection printerCorrection;

    public PrinterConfigDialog(PrinterSelection printerSelection, PrinterCorrection printerCorrection) {
        super(Services.getText(4600));
        this.printerSelection = printerSelection;
        this.printerCorrection = printerCorrection;
        DialogUtil.centerDialog(this, 800, 700);
        // Must exist before the two panels below, which read it while building their rows.
        this.pm = new PrinterConfigPm(printerSelection, printerCorrection);
        JTabbedPane tabs = new SimpleTabbedPane();
        tabs.add(Services.getText(4601), new PrinterSelectionPanel(pm));
        tabs.add(Services.getText(4602), new PrinterCorrectionPanel(pm));
        // Added without a constraint, so the tabs take the centre of the border layout while the
        // buttons sit in SOUTH.
        getContentPane().add(tabs);
        getContentPane().add(createControls(), BorderLayout.SOUTH);
        addDisposeListener();
    }

    private void addDisposeListener() {
        // windowClosed fires after dispose(), so the pm is released whichever button closed the
        // window.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                pm.dispose();
            }

        });
    }

    private Component createControls() {
        DefaultPanel result = new DefaultPanel();
        // The leading push column shoves both buttons to the right, and the shared size group "sg"
        // gives them equal width.
        result.setLayout(new MigLayout("fillx", "push[][]"));
        result.add(createOKButton(), "sg");
        result.add(createCancelButton(), "sg");
        return result;
    }

    private Component createCancelButton() {
        JButton result = new JButton(Services.getText(208));
        result.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Closes without calling the config service.
                dispose();
            }
        });
        return result;
    }

    private Component createOKButton() {
        JButton result = new JButton(Services.getText(212));
        result.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                saveAndDispose();
            }
        });
        return result;
    }

    /**
     * Persists the two objects handed to the constructor, the same ones the pm was built on, then
     * releases the pm and closes the window.
     */
    private void saveAndDispose() {
        Services.get(IConfigService.class).savePrinterSelection(printerSelection);
        Services.get(IConfigService.class).savePrinterCorrection(printerCorrection);
        pm.dispose();
        dispose();
    }

}
