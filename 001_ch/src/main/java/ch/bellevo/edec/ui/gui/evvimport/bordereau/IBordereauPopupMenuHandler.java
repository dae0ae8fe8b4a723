/*
 * Adds popup menu items for selected bordereau entries; an empty menu is not shown.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;

import java.util.List;

import javax.swing.JPopupMenu;

public interface IBordereauPopupMenuHandler {

    void addItems(List<BordereauEntry> entries, JPopupMenu menu);
}
