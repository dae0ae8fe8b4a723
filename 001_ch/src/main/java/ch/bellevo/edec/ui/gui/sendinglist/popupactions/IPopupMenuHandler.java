/*
 * Callback contract for filling a popup menu with items for the clicked entry and the current list
 * selection.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;

import java.util.List;

import javax.swing.JPopupMenu;

public interface IPopupMenuHandler {
	void addItems(IndexEntry current, List<IndexEntry> selectedEntries, JPopupMenu menu);
}
