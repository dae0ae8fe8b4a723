/*
 * Scrollable, filterable table of bordereau index entries driven by BordereauIndexTablePmBase,
 * which supplies the rows and receives the table's selection model. The constructor fixes column 0
 * as a 30-pixel unsortable document-state column, sets per-column comparators and sorts column 1
 * descending. Mouse handling splits by x position: a single left press within the first 30 pixels
 * opens the selected entry's bordereau, and a double press beyond them calls filterReceipts. A
 * right-button release builds a popup from the selected entries through
 * IBordereauPopupMenuHandler. A listener on the presentation model forwards search text and
 * search-next requests to the table.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.gui.control.searchtable.SearchTable;
import ch.bellevo.edec.ui.gui.sendinglist.DecimalNodeComparator;
import ch.bellevo.edec.ui.gui.sendinglist.EdecDateNodeComparator;
import ch.bellevo.edec.ui.gui.sendinglist.MixedIntegralComparator;
import ch.bellevo.edec.ui.pm.evvimport.bordereau.BordereauIndexTablePmBase;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexTablePmListener;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.TableUtil;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.decorator.SortOrder;

public class BordereauIndexTablePanel extends JScrollPane {

    private SearchTable table;
    private final BordereauIndexTablePmBase pm;
    private final IBordereauPopupMenuHandler popupMenuHandler;

    public BordereauIndexTablePanel(BordereauIndexTablePmBase pm, IBordereauPopupMenuHandler popupMenuHandler) {
        this.pm = pm;
        this.popupMenuHandler = popupMenuHandler;
        table = new SearchTable(pm, true);
        // The pm gets the table's own selection model, so both see the same selected rows.
        pm.setSelectionModel(table.getSelectionModel());
        setViewportView(table);
        table.enableFiltering(true);
        table.setRowHeight(25);
        // Equal min and max width keep column 0 at 30 pixels, matching DocRenderer.COL_WIDTH and
        // the x < 30 hit tests in the mouse handlers.
        setAbsoluteWith(table.getColumn(0), 30);
        table.getColumn(0).setCellRenderer(new BordereauDocRenderer());
        table.getColumnExt(0).setSortable(false);
        table.getColumnExt(1).setComparator(new EdecDateNodeComparator());
        // Column 1 is compared with EdecDateNodeComparator and starts sorted descending.
        table.setSortOrder(1, SortOrder.DESCENDING);
        table.getColumnExt(2).setComparator(new MixedIntegralComparator());
        table.getColumnExt(4).setComparator(new MixedIntegralComparator());
        table.getColumnExt(5).setComparator(new MixedIntegralComparator());
        table.getColumnExt(6).setComparator(new DecimalNodeComparator());
        table.getColumnExt(7).setComparator(new MixedIntegralComparator());
        table.getColumnExt(8).setComparator(new DecimalNodeComparator());
        table.getColumnExt(9).setComparator(new MixedIntegralComparator());
        table.getColumnExt(10).setComparator(new DecimalNodeComparator());
        addMouseListener();
        addPmListener();
        TableUtil.enableRightMouseButtonSelection(table);
        addPopupMenu();
    }

    private void setAbsoluteWith(TableColumn column, int with) {
        column.setMinWidth(with);
        column.setMaxWidth(with);
    }

    private void addActionListener() {
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (!table.hasSelectedRow()) {
                    return;
                }
                if (e.getKeyChar() != '\n') {
                    return;
                }
                pm.filterReceipts(table.getSelectionIndex());

                e.consume();
            }

        });
    }

    private void addPopupMenu() {
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Only button 3 opens the menu, and only on release.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    showMenu(e);
                }
            }
        });
    }

    private void showMenu(MouseEvent e) {
        int[] selectionIndices = table.getSelectionIndices();
        // With no selected rows no menu is built.
        if (selectionIndices.length == 0) {
            return;
        }
        List<BordereauEntry> selection = new ArrayList<>(selectionIndices.length);
        for (int index : selectionIndices) {
            // Entries are collected in selection order and handed to the handler as one list.
            selection.add(pm.getIndexEntry(index));
        }
        JPopupMenu menu = new JPopupMenu();
        popupMenuHandler.addItems(selection, menu);
        // If the handler added no items, no empty menu is shown.
        if (menu.getComponentCount() == 0) {
            return;
        }
        try {
            menu.show(e.getComponent(), e.getX(), e.getY());
        } catch (Exception ex) {
            // A failure while showing the menu is logged silently with a bug mail instead of
            // propagating out of the event handler.
            Services.get(ILoggingService.class).logSilentWithBugMail(ex, "IndexTablePanel.showMenu threw.");
        }
    }

    private void addPmListener() {
        pm.add(new IIndexTablePmListener() {

            @Override
            public void searchTextChanged(String text) {
                table.searchTextChanged(text);
            }

            @Override
            public void searchNext(boolean backwards) {
                table.searchNext(backwards);
            }

            @Override
            public void openCurrentSending() {
                if (!table.hasSelectedRow()) {
                    return;
                }
            }
        });
    }

    private void addMouseListener() {
        table.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // The cursor becomes a link cursor over the document column (x < 30) and reverts
                // anywhere else in the table.
                if (hitsClickableElement(e)) {
                    Services.get(IGuiService.class).setLinkCursor(true);
                } else {
                    Services.get(IGuiService.class).setLinkCursor(false);
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                // Leaving the table resets the cursor, since mouseMoved no longer fires to do it.
                Services.get(IGuiService.class).setLinkCursor(false);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // Only left presses act, and only while a row is selected; the selection index is
                // read at press time.
                if (e.getButton() != MouseEvent.BUTTON1) {
                    return;
                }
                if (!table.hasSelectedRow()) {
                    return;
                }
                int row = table.getSelectionIndex();
                // A first press goes to showDocument, which acts only left of x = 30; for example
                // x = 12 opens the bordereau and x = 45 opens nothing.
                if (e.getClickCount() == 1) {
                    showDocument(row, e);
                    return;
                }
                // A double press outside the document column while no cell is being edited filters
                // receipts for the selected entry.
                if (e.getClickCount() == 2 && e.getX() > 30 && table.getEditingRow() == -1) {
                    pm.filterReceipts(table.getSelectionIndex());
                }
            }
        });
    }

    private void showDocument(int row, MouseEvent e) {
        if (e.getX() > 60) {
            return;
        }
        BordereauEntry entry = pm.getIndexEntry(row);
        // Only presses within the 30-pixel document column open the bordereau.
        if (e.getX() < 30) {
            DocumentUtil.showBordereau(entry);
        }
    }

    private boolean hitsClickableElement(MouseEvent e) {
        // This matches the fixed 30-pixel width of column 0 as long as it stays the first visible
        // column.
        return e.getX() < 30;
    }
}
