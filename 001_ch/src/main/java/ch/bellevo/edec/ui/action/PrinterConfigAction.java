/*
 * Opens the printer configuration dialog, handing it the printer selection and correction obtained
 * through getCopy(null) rather than the objects the config service returns.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.printerconfig.gui.PrinterConfigDialog;

import java.awt.event.ActionEvent;

public class PrinterConfigAction extends ActionBase {

    public PrinterConfigAction() {
        super(Services.getText(3024), "icon/Print-small.png", "icon/Print-big.png");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {

        // Both values are cast back to their concrete types before they are passed to the
        // PrinterConfigDialog constructor.
        PrinterSelection ps = (PrinterSelection) Services.get(IConfigService.class).getPrinterSelection().getCopy(null);
        PrinterCorrection pc = (PrinterCorrection) Services.get(IConfigService.class).getPrinterCorrection().getCopy(null);
        PrinterConfigDialog dialog = new PrinterConfigDialog(ps, pc);
        dialog.setVisible(true);
    }
}
