/*
 * Fills the context menu for archived bordereau entries with three groups split by separators:
 * moving back to the bordereau list, showing the multi-bordereau PDF, and exporting. Each action
 * receives the whole selection and decides in its own constructor whether it is enabled.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.archive;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.IBordereauPopupMenuHandler;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.ExportBordereauAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.MoveBordereauToBordereauListAction;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions.ShowMultiBordereauAction;

import java.util.List;

import javax.swing.JPopupMenu;

public class BordereauArchivePopupMenu implements IBordereauPopupMenuHandler
{

    @Override
    public void addItems(List<BordereauEntry> entries, JPopupMenu menu)
    {
        // Unlike the index menu, this menu offers no archiving or invoice-number editing, since
        // the entries shown here are already archived.
        menu.add(new MoveBordereauToBordereauListAction(entries));
        menu.addSeparator();
        menu.add(new ShowMultiBordereauAction(entries));
        menu.addSeparator();
        menu.add(new ExportBordereauAction(entries));
    }

}
