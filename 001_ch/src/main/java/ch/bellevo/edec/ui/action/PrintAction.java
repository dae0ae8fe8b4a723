/*
 * Validates the current sending and opens a print dialog for it, handing over the printer
 * selection and correction read from the configuration service. The constructor binds the D key
 * and calls disableIfNoExportLicense with two looked-up text numbers.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.validate.IValidateService;
import ch.bellevo.edec.ui.dialog.print.gui.PrintDialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class PrintAction extends LockedActionBase {

    public PrintAction() {
        super(Services.getText(3023), getIcon("icon/Print-small.png"), getIcon("icon/Print-big.png"));
        setAccelerator(KeyEvent.VK_D);
        disableIfNoExportLicense(140, 3915);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Validation runs with false before anything is read or built, so whatever it does to the
        // current sending is done before the dialog receives it.
        Services.get(IValidateService.class).validate(false);
        // Selection and correction are passed on as returned, without the getCopy step that
        // PrinterConfigAction applies.
        PrinterSelection selection = Services.get(IConfigService.class).getPrinterSelection();
        PrinterCorrection correction = Services.get(IConfigService.class).getPrinterCorrection();
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        PrintDialog dialog = new PrintDialog(sending, selection, correction);
        dialog.setVisible(true);
    }
}
