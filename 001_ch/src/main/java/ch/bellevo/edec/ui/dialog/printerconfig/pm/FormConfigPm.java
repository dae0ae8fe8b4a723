/*
 * Holds the printer setup for one form: a duplex toggle model, a page model for the front, and one
 * for the back when the form has a back page. The toggle starts from the stored duplex flag. A
 * listener writes each user toggle back into the FormPrinterSelection. The toggle is handed only
 * to the front page model, which disables and clears it when the chosen printer has no duplex.
 * After construction, addPrinter must be called with the found printers to fill and wire the page
 * models.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.pm;

import ch.bellevo.edec.model.config.conf.printer.FormPagePrinterCorrection;
import ch.bellevo.edec.model.config.conf.printer.FormPrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.FormPagePrinterSelection;
import ch.bellevo.edec.model.config.pref.printer.FormPrinterSelection;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.printer.PrinterList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

public class FormConfigPm {

    private final FormPrinterSelection formConfig;
    private JToggleButton.ToggleButtonModel duplexPm = new JToggleButton.ToggleButtonModel();
    private FormPageConfigPm frontPm;
    private FormPageConfigPm backPm;

    public FormConfigPm(IFormDesc form, FormPrinterSelection selection, FormPrinterCorrection correction) {
        super();
        this.formConfig = selection;
        // setSelected fires no ActionEvent, so seeding the toggle here does not write back to the
        // selection, even once the listener below is attached.
        duplexPm.setSelected(selection.getDuplex().getValue());
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        FormPagePrinterSelection frontPageSelection = selection.getFrontPage();
        FormPagePrinterCorrection frontPageCorrection = correction.getFrontPageCorrection();
        // Only the front page model gets the duplex toggle, so the front page's printer alone
        // decides whether duplex stays enabled.
        frontPm = new FormPageConfigPm(duplexPm, form.getFrontPage(sending), frontPageSelection, frontPageCorrection);
        IFormPageDesc backPage = form.getBackPage();
        // Forms without a back page leave backPm null, which hasBackPage reports and addPrinter
        // checks before forwarding.
        if (backPage != null) {
            FormPagePrinterSelection backPageSelection = selection.getBackPage();
            FormPagePrinterCorrection backPageCorrection = correction.getBackPageCorrection();
            backPm = new FormPageConfigPm(backPage, backPageSelection, backPageCorrection);
        }
        addDuplexListener();
    }

    private void addDuplexListener() {
        duplexPm.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                formConfig.setDuplex(duplexPm.isSelected());

            }
        });

    }

    public boolean hasBackPage() {
        return backPm != null;
    }

    public FormPageConfigPm getFrontPm() {
        return frontPm;
    }

    public FormPageConfigPm getBackPm() {
        return backPm;
    }

    public ButtonModel getDuplexModel() {
        return duplexPm;
    }

    /**
     * Returns true even when hasBackPage is false, so it does not reflect whether backPm exists.
     */
    public boolean showBackPage() {
        return true;
    }

    /**
     * Every page model receives the same printer list and restores its own stored printer and tray
     * from it.
     */
    public void addPrinter(PrinterList printers) {
        frontPm.addPrinter(printers);
        if (backPm != null) {
            backPm.addPrinter(printers);
        }
    }

}
