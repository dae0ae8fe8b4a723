/*
 * Manages the export module's toolbar, whose actions depend on the selected tab.
 * initActionsWithListener fills the action cache so listeners can reach those actions before any
 * tab is shown. tabChanged empties the toolbar and refills it for one of four tabs, where New,
 * Save and Print come first and tab-specific actions follow after separators. Because getAction
 * caches, the same action object appears on every tab that shows it, so its enabled state carries
 * across tabs.
 */
package ch.bellevo.edec.service.action;

import ch.bellevo.edec.ui.action.CreateSendingAction;
import ch.bellevo.edec.ui.action.DeleteImportsAction;
import ch.bellevo.edec.ui.action.EvvDownloadForModuleExportAction;
import ch.bellevo.edec.ui.action.EvvFileImportForModuleExportAction;
import ch.bellevo.edec.ui.action.FetchAllEVVaction;
import ch.bellevo.edec.ui.action.ImportAction;
import ch.bellevo.edec.ui.action.NewAction;
import ch.bellevo.edec.ui.action.PrintAction;
import ch.bellevo.edec.ui.action.RefreshImportAction;
import ch.bellevo.edec.ui.action.RefreshIndexAction;
import ch.bellevo.edec.ui.action.RefreshTemplateAction;
import ch.bellevo.edec.ui.action.SaveAction;
import ch.bellevo.edec.ui.action.SaveTemplateAsAction;
import ch.bellevo.edec.ui.action.SendAZAaction;
import ch.bellevo.edec.ui.action.SendCarrierMailAction;
import ch.bellevo.edec.ui.action.ValidateAction;
import ch.bellevo.edec.util.Check;

import javax.swing.JButton;

public class ExportActionService extends ActionServiceBase  {

    @Override
    public void initActionsWithListener() {
        // Creates and caches these actions; actions that only appear on toolbars, such as
        // PrintAction or ImportAction, are created on first tab display. SendAZAaction is
        // requested twice, and the second call just returns the cached instance.
        getAction(NewAction.class);
        getAction(RefreshTemplateAction.class);
        getAction(RefreshIndexAction.class);
        getAction(SendAZAaction.class);
        getAction(SaveAction.class);
        getAction(SaveTemplateAsAction.class);
        getAction(SendAZAaction.class);
        getAction(SendCarrierMailAction.class);
        getAction(ValidateAction.class);
        getAction(CreateSendingAction.class);
        getAction(EvvFileImportForModuleExportAction.class);
        getAction(EvvDownloadForModuleExportAction.class);
    }

    /**
     * Index 0 is template, 1 import, 2 sending list and 3 sending; any other value fails.
     * revalidate and repaint make Swing lay out the new buttons.
     */
    @Override
    public void tabChanged(int index) {
        // toolBar is set by createToolbar, which must run before the first tab change.
        toolBar.removeAll();
        if (index == 0) {
            populateTabTemplate();
        }
        else if (index == 1) {
            populateTabImport();
        }
        else if (index == 2) {
            populateTabSendingList();
        }
        else if (index == 3) {
            populateTabSending();
        }
        else {
            Check.fail("Unexpected index: " + index);
        }
        toolBar.revalidate();
        toolBar.repaint();
    }

    /**
     * Each populate method starts with the same three actions and only adds buttons; tabChanged
     * empties the toolbar first, so calling one directly appends to what is already there.
     */
    public void populateTabTemplate() {
        toolBar.add(getAction(NewAction.class));
        toolBar.add(getAction(SaveAction.class));
        toolBar.add(getAction(PrintAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(RefreshTemplateAction.class));
    }

    public void populateTabImport() {
        toolBar.add(getAction(NewAction.class));
        toolBar.add(getAction(SaveAction.class));
        toolBar.add(getAction(PrintAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(RefreshImportAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(ImportAction.class));
        toolBar.add(getAction(DeleteImportsAction.class));
    }

    /**
     * The sending list tab is the only one that also shows the EVV download action, the same
     * cached instance created in initActionsWithListener.
     */
    public void populateTabSendingList() {
        toolBar.add(getAction(NewAction.class));
        toolBar.add(getAction(SaveAction.class));
        toolBar.add(getAction(PrintAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(FetchAllEVVaction.class));        
        toolBar.add(getAction(EvvDownloadForModuleExportAction.class));        
        toolBar.addSeparator();
        toolBar.add(getAction(RefreshIndexAction.class));
    }

    public void populateTabSending() {
        toolBar.add(getAction(NewAction.class));
        toolBar.add(getAction(SaveAction.class));
        toolBar.add(getAction(PrintAction.class));
        toolBar.addSeparator();
        toolBar.add(getAction(CreateSendingAction.class));
        toolBar.addSeparator();
        // JToolBar.add returns the JButton it made for the action, and the last three buttons are
        // passed to sendingDesign.
        sendingDesign(toolBar.add(getAction(ValidateAction.class)));
        sendingDesign(toolBar.add(getAction(SendAZAaction.class)));
        sendingDesign(toolBar.add(getAction(SendCarrierMailAction.class)));
    }

    private void sendingDesign(JButton button) {
    }
}
