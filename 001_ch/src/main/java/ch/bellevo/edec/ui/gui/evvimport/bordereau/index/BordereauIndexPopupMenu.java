/*
 * Fills the context menu for bordereau entries in the index. It offers two archiving actions, a
 * display group and export, separated into groups. The selected entries are passed to each action,
 * and each action works out its own enabled state and tooltip.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.index;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.IBordereauPopupMenuHandler;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.ExportBordereauAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.MoveBordereauAndAllReceiptsToArchiveAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.MoveBordereauToArchiveAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.ShowMultiBordereauAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.UpdateInvoiceNumberAction;

import java.util.List;

import javax.swing.JPopupMenu;

public class BordereauIndexPopupMenu implements IBordereauPopupMenuHandler
{

    @Override
    public void addItems(List<BordereauEntry> entries, JPopupMenu menu)
    {
        // Both archive actions take the full selection, so several entries can be archived at once
        // when every one of them is complete.
        menu.add(new MoveBordereauToArchiveAction(entries));
        menu.add(new MoveBordereauAndAllReceiptsToArchiveAction(entries));
        menu.addSeparator();
        menu.add(new ShowMultiBordereauAction(entries));
        // Invoice-number editing works on exactly one entry, so for an empty or multiple selection
        // the item is left out entirely. Show and export, by contrast, are still added but appear
        // disabled.
        if (entries.size() == 1) {
            menu.add(new UpdateInvoiceNumberAction(entries.get(0)));
        }
        menu.addSeparator();
        menu.add(new ExportBordereauAction(entries));
    }

}
