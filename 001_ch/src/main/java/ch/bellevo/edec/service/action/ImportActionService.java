/*
 * Manages the import module's toolbar for two tabs. initActionsWithListener creates and caches
 * five actions up front. tabChanged empties the toolbar, adds the shared fetch action, a separator
 * and the tab's refresh action, and any index other than 0 or 1 fails the check.
 */
package ch.bellevo.edec.service.action;

import ch.bellevo.edec.ui.action.EvvDownloadForModuleImportAction;
import ch.bellevo.edec.ui.action.EvvFileImportForModuleImportAction;
import ch.bellevo.edec.ui.action.FetchBordereauAction;
import ch.bellevo.edec.ui.action.RefreshBordereauIndexAction;
import ch.bellevo.edec.ui.action.RefreshReceiptIndexAction;
import ch.bellevo.edec.util.Check;

public class ImportActionService extends ActionServiceBase {

    @Override
    public void initActionsWithListener() {
        // The two EVV actions are placed on neither tab's toolbar, so this is the only place they
        // are created.
        getAction(FetchBordereauAction.class);
        getAction(RefreshReceiptIndexAction.class);
        getAction(RefreshBordereauIndexAction.class);
        getAction(EvvDownloadForModuleImportAction.class);
        getAction(EvvFileImportForModuleImportAction.class);
    }

    @Override
    public void tabChanged(int index) {
        toolBar.removeAll();
        if (index == 0) {
            populateTabBordereau();
        }
        else if (index == 1) {
            populateTabReceipt();
        }
        else {
            Check.fail("Unexpected index: " + index);
        }
        toolBar.revalidate();
        toolBar.repaint();
    }

    public void populateTabBordereau() {
        toolBar.add(getAction(FetchBordereauAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(RefreshBordereauIndexAction.class));
    }

    public void populateTabReceipt() {
        toolBar.add(getAction(FetchBordereauAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(RefreshReceiptIndexAction.class));
    }
}
