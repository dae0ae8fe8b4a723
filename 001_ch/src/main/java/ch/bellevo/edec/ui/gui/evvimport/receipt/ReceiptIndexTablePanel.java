/*
 * Shows a pm-backed receipt SearchTable in a scroll pane and wires its mouse, key, popup and
 * config events. The table and pm share one selection model, so row indices from the table are
 * looked up through pm.getIndexEntry. Column layout is applied per visible column id and applied
 * again whenever the configuration or root changes. Mouse handling splits each row into hot zones
 * by x position: the rightmost 30 pixels toggle a star through a backend job, and the leftmost 120
 * pixels open one of four receipt documents. The same zones drive the link cursor on hover.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.UpdateStarJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.gui.control.searchtable.SearchTable;
import ch.bellevo.edec.ui.gui.sendinglist.DecimalNodeComparator;
import ch.bellevo.edec.ui.gui.sendinglist.EdecDateNodeComparator;
import ch.bellevo.edec.ui.pm.evvimport.receipt.ReceiptIndexTablePmBase;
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

@SuppressWarnings("serial")
public class ReceiptIndexTablePanel extends JScrollPane {

    private SearchTable table;

    private final ReceiptIndexTablePmBase pm;

    /**
     * Supplies the right-click menu items; the panel only shows what it adds.
     */
    private final IReceiptPopupMenuHandler receiptPopupMenuHandler;


    public ReceiptIndexTablePanel(ReceiptIndexTablePmBase pm, IReceiptPopupMenuHandler receiptPopupMenuHandler) {
        this.pm = pm;
        this.receiptPopupMenuHandler = receiptPopupMenuHandler;
        table = new SearchTable(pm, true);
        // The table's selection model is passed to the pm, so selections made in the table are
        // what the pm reads.
        pm.setSelectionModel(table.getSelectionModel());
        setViewportView(table);
        table.enableFiltering(true);
        // Runs after filtering is enabled, so the layout is applied to the table as it will be
        // shown.
        configureTableUI();
        addMouseListener();
        addPmListener();
        addActionListener();
        TableUtil.enableRightMouseButtonSelection(table);
        addPopupMenu();
        addRootChangedListener();
    }

    /**
     * Registers for configuration events for as long as the config service keeps the listener.
     */
    private void addRootChangedListener() {
        Services.get(IConfigService.class).add(new IConfigServiceListener() {

            @Override
            public void rootChanged() {
                updateTable();
            }

            private void updateTable() {
                // A structure change can rebuild the columns and drop their widths, renderers and
                // comparators, so configureTableUI runs again right after it.
                pm.fireTableStructureChanged();
                configureTableUI();
            }

            @Override
            public void modeChanged(boolean demo) {
                // nothing
            }

            @Override
            public void configurationChanged() {
                updateTable();
            }
        });

    }

    /**
     * Each block checks pm.idIsVisible first and maps the id through translateIdToColIndex,
     * because column positions depend on which ids are shown; hidden ids are skipped.
     */
    private void configureTableUI() {
        // 25 pixels matches the cell height StarRenderer fills and centres its icon in.
        table.setRowHeight(25);
        if (pm.idIsVisible(1)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(1)), 30);
            // The document columns show coloured markers, not sortable values, so sorting is
            // turned off for them.
            table.getColumnExt(pm.translateIdToColIndex(1)).setSortable(false);
            table.getColumn(pm.translateIdToColIndex(1))
                    .setCellRenderer(new ReceiptDocRenderer(ReceiptDocumentType.vvm));
        }
        if (pm.idIsVisible(2)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(2)), 30);
            table.getColumnExt(pm.translateIdToColIndex(2)).setSortable(false);
            table.getColumn(pm.translateIdToColIndex(2))
                    .setCellRenderer(new ReceiptDocRenderer(ReceiptDocumentType.vvz));
        }
        if (pm.idIsVisible(3)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(3)), 30);
            table.getColumnExt(pm.translateIdToColIndex(3)).setSortable(false);
            table.getColumn(pm.translateIdToColIndex(3))
                    .setCellRenderer(new ReceiptDocRenderer(ReceiptDocumentType.rbz));
        }
        if (pm.idIsVisible(4)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(4)), 30);
            table.getColumnExt(pm.translateIdToColIndex(4)).setSortable(false);
            table.getColumn(pm.translateIdToColIndex(4))
                    .setCellRenderer(new ReceiptDocRenderer(ReceiptDocumentType.rbm));
        }
        if (pm.idIsVisible(5)) {
            table.getColumnExt(pm.translateIdToColIndex(5)).setComparator(new EdecDateNodeComparator());
            // Sets the starting sort, newest first by this column's comparator.
            table.setSortOrder(pm.translateIdToColIndex(5), SortOrder.DESCENDING);
        }
        if (pm.idIsVisible(12)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(12)), 40);
        }
        if (pm.idIsVisible(13)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(13)), 70);
            table.getColumnExt(pm.translateIdToColIndex(13)).setComparator(new DecimalNodeComparator());
        }
        if (pm.idIsVisible(14)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(14)), 70);
            table.getColumnExt(pm.translateIdToColIndex(14)).setComparator(new DecimalNodeComparator());
        }
        if (pm.idIsVisible(20)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(20)), 60);
        }
        if (pm.idIsVisible(17)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(17)), 40);
        }

        if (pm.idIsVisible(27)) {
            setAbsoluteWith(table.getColumn(pm.translateIdToColIndex(27)), 30);
            // The tooltip text comes from the text service under key 1491.
            table.getColumnExt(pm.translateIdToColIndex(27)).setToolTipText(Services.getText(1491));
            table.getColumn(pm.translateIdToColIndex(27)).setCellRenderer(new StarRenderer());
        }
    }

    /**
     * Making the minimum and maximum equal fixes the width, e.g. 30 gives a column exactly 30
     * pixels wide that the user cannot resize.
     */
    private void setAbsoluteWith(TableColumn column, int with) {
        column.setMinWidth(with);
        column.setMaxWidth(with);
    }

    private void addActionListener() {
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (!table.hasSelectedRow()) return;
                // Only Enter with a selected row is affected; other keys and an empty selection
                // pass through.
                if (e.getKeyChar() != '\n') return;

                // Consuming the event stops Swing from passing it on to the table's own Enter key
                // binding.
                e.consume();
            }

        });
    }


    private void addPopupMenu() {
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // The menu opens on release of the right button;
                // TableUtil.enableRightMouseButtonSelection has already set the selection under
                // the pointer.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    showMenu(e);
                }
            }

        });
    }

    private void showMenu(MouseEvent e) {
        int[] selectionIndices = table.getSelectionIndices();
        // Nothing is shown when no row is selected.
        if (selectionIndices.length == 0) return;

        List<ReceiptEntry> selection = new ArrayList<ReceiptEntry>(selectionIndices.length);
        for (int index : selectionIndices) {
            // Each selected index is turned into its ReceiptEntry, keeping selection order.
            selection.add(pm.getIndexEntry(index));
        }

        JPopupMenu menu = new JPopupMenu();
        receiptPopupMenuHandler.addItems(selection, menu);
        // A handler that adds no items for this selection leaves the menu unshown.
        if (menu.getComponentCount() == 0) return;
        try {
            menu.show(e.getComponent(), e.getX(), e.getY());
        } catch (Exception ex) {
            // A failure to show the menu is logged through the logging service rather than thrown
            // into the event thread.
            Services.get(ILoggingService.class).logSilentWithBugMail(ex, "IndexTablePanel.showMenu threw.");
        }

    }

    private void addPmListener() {
        pm.add(new IIndexTablePmListener() {

            @Override
            public void searchTextChanged(String newText) {
                table.searchTextChanged(newText);
            }

            @Override
            public void searchNext(boolean backwards) {
                table.searchNext(backwards);
            }

            @Override
            public void openCurrentSending() {
                if (!table.hasSelectedRow()) return;
            }

        });
    }

    private void addMouseListener() {
        table.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                // The link cursor is shown only while the pointer is over a zone that handleClick
                // would act on.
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
                // Resets the cursor so it does not stay a link cursor after leaving the table.
                Services.get(IGuiService.class).setLinkCursor(false);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // Only a single left-button press on a table with a selection is handled; the
                // second press of a double-click has click count 2 and is ignored.
                if (e.getButton() != MouseEvent.BUTTON1) return;
                if (!table.hasSelectedRow()) return;

                int row = table.getSelectionIndex();
                if (e.getClickCount() == 1) {
                    handleClick(row, e);
                }
            }

        });
    }

    /**
     * Zones by x: if the component is 800 wide and x is 775, 800 - 775 = 25 < 30, so the star zone
     * wins. Otherwise x 0–29 opens vvm, 30–59 vvz, 60–89 rbm, 90–119 rbz, and x of 120 or more
     * does nothing; e.g. x = 45 opens vvz.
     */
    private void handleClick(int row, MouseEvent e) {
        if (e.getComponent().getWidth() - e.getX() < 30) {
            ReceiptEntry entry = pm.getIndexEntry(row);
            // The star update runs as a backend job, not on the event thread.
            Services.get(IBackendService.class).put(new UpdateStarJob(entry));
        } else {
            if (e.getX() > 120) return;

            ReceiptEntry entry = pm.getIndexEntry(row);
            if (e.getX() < 30) {
                // Each document opens only if the entry has info for that type, so clicking an
                // empty marker does nothing.
                if (!entry.hasVvmInfo()) return;
                DocumentUtil.showReceipt(entry, ReceiptDocumentType.vvm);
            } else if (e.getX() < 60) {
                if (!entry.hasVvzInfo()) return;
                DocumentUtil.showReceipt(entry, ReceiptDocumentType.vvz);
            } else if (e.getX() < 90) {
                if (!entry.hasRbmInfo()) return;
                DocumentUtil.showReceipt(entry, ReceiptDocumentType.rbm);
            } else if (e.getX() < 120) {
                if (!entry.hasRbzInfo()) return;
                DocumentUtil.showReceipt(entry, ReceiptDocumentType.rbz);
            }
        }
    }

    /**
     * Uses the same zone order as handleClick, but finds the row under the pointer instead of the
     * selected row.
     */
    private boolean hitsClickableElement(MouseEvent e) {
        if (e.getComponent().getWidth() - e.getX() < 30) return true;

        if (e.getX() > 120) return false;

        int rowAtPoint = table.rowAtPoint(e.getPoint());
        // rowAtPoint returns -1 below the last row, where nothing is clickable.
        if (rowAtPoint == -1) return false;

        // The view row is converted to a model index before lookup, so sorting and filtering do
        // not pick the wrong entry.
        int row = table.convertRowIndexToModel(rowAtPoint);
        ReceiptEntry entry = pm.getIndexEntry(row);
        if (e.getX() < 30) {
            return entry.hasVvmInfo();
        } else if (e.getX() < 60) {
            return entry.hasVvzInfo();
        } else if (e.getX() < 90) {
            return entry.hasRbmInfo();
        } else if (e.getX() < 120) {
            return entry.hasRbzInfo();
        }
        return false;
    }

}
