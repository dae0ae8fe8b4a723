/*
 * A scrollable table of index entries, backed by a presentation model (pm). The pm supplies the
 * rows, opens sendings and pushes search events through a listener. The first column is the status
 * column drawn by StateRenderer. Its pixel zones, split at StateRenderer.INTERNAL_POS and EVV_POS,
 * act as links: a left click in a zone opens the AL or EVV document, and the mouse cursor turns
 * into a link cursor over a zone whose document exists. Double click or Enter opens the selected
 * sending. A right click builds a popup menu for the current selection through the popup menu
 * handler.
 */
package ch.bellevo.edec.ui.gui.sendinglist;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.gui.control.searchtable.SearchTable;
import ch.bellevo.edec.ui.gui.sendinglist.popupactions.IPopupMenuHandler;
import ch.bellevo.edec.ui.pm.sendinglist.IIndexTablePmListener;
import ch.bellevo.edec.ui.pm.sendinglist.IndexTablePmBase;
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
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.decorator.SortOrder;
import org.jetbrains.annotations.Nullable;

public class IndexTablePanel extends JScrollPane {

    /**
     * Pixel x-positions up to this width count as the status column in the mouse handlers below,
     * so it must stay equal to the fixed width of column 0.
     */
    private static final int STATUS_COL_WIDTH = 94;
    private static final int DATE_WIDTH = 75;

    private SearchTable table;
    /**
     * The pm is the source of IndexEntry rows, and getIndexEntry expects model row indices.
     */
    private final IndexTablePmBase pm;
    private final IPopupMenuHandler popupMenuHandler;

    public IndexTablePanel(final IndexTablePmBase pm, final IPopupMenuHandler popupMenuHandler) {
        this.pm = pm;
        this.popupMenuHandler = popupMenuHandler;
        table = new SearchTable(pm);
        setViewportView(table);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setRowHeight(25);
        // The status column and the three date columns get the same minimum and maximum width, so
        // the user can't resize them.
        setAbsoluteWith(table.getColumn(0), STATUS_COL_WIDTH);
        setAbsoluteWith(table.getColumn(1), DATE_WIDTH);
        setAbsoluteWith(table.getColumn(2), DATE_WIDTH);
        setAbsoluteWith(table.getColumn(3), DATE_WIDTH);
        // Sorting is disabled on the status column; the table starts sorted descending on column
        // 1.
        table.getColumnExt(0).setSortable(false);
        table.getColumn(0).setCellRenderer(new StateRenderer());
        table.setSortOrder(1, SortOrder.DESCENDING);
        addMouseListener();
        addPmListener();
        addActionListener();
        // Right-button selection is enabled so that a right click also selects the row under the
        // mouse before the popup menu reads the selection.
        TableUtil.enableRightMouseButtonSelection(table);
        addPopupMenu();
    }

    private void setAbsoluteWith(final TableColumn column, final int with) {
        column.setMinWidth(with);
        column.setMaxWidth(with);
    }

    private void addActionListener() {
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(final KeyEvent e) {
                if(!table.hasSelectedRow()){
                    return;
                }
                // Only Enter opens the sending, and the event is consumed so the table does not
                // also handle the key.
                if(e.getKeyChar()!='\n'){
                    return;
                }
                pm.openSending(table.getSelectionIndex());
                e.consume();
            }
        });
    }

    private void addPopupMenu() {
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(final MouseEvent e) {
                // The popup menu opens on release of the right button only.
                if(e.getButton() != MouseEvent.BUTTON3){
                    return;
                }
                showMenu(e);
            }
        });
    }

    /**
     * The lead selection is the row the menu is built for, and the full selection is passed along
     * so the handler can add items that act on several rows.
     */
    private void showMenu(final MouseEvent e) {
        if(!table.hasSelectedRow()){
            return;
        }
        final IndexEntry leadSelection = getLeadSelection();
        if(leadSelection == null){
            return;
        }
        final List<IndexEntry> selection = getSelection();
        final JPopupMenu menu = new JPopupMenu();
        popupMenuHandler.addItems(leadSelection, selection, menu);
        // If the handler added no items, no empty menu is shown.
        if(menu.getComponentCount() == 0){
            return;
        }
        // A failure while showing the menu is logged, including a bug mail, and is not thrown to
        // the Swing event thread.
        try{
            menu.show(e.getComponent(), e.getX(), e.getY());
        }catch(final Exception ex){
            Services.get(ILoggingService.class)
            .logSilentWithBugMail(ex, "IndexTablePanel.showMenu threw.");
        }
    }

    private List<IndexEntry> getSelection() {
        final ListSelectionModel model = table.getSelectionModel();
        final ArrayList<IndexEntry> result = new ArrayList<>();
        // Only the range between the lowest and highest selected index is scanned, and
        // isSelectedIndex skips the gaps in a multiple-interval selection. When nothing is
        // selected, min and max are -1 and the loop does not run.
        for(int i = model.getMinSelectionIndex(); i <= model.getMaxSelectionIndex(); i++){
            if(model.isSelectedIndex(i)){
                // View indices are converted to model indices, because sorting or filtering makes
                // them differ.
                final int modelIndex = table.convertRowIndexToModel(i);
                result.add(pm.getIndexEntry(modelIndex));
            }
        }
        return result;
    }

    @Nullable
    private IndexEntry getLeadSelection() {
        final int leadSelectionIndex = table.getSelectionModel().getLeadSelectionIndex();
        // A lead index of -1 means there is no lead row, and the menu is then skipped.
        if(leadSelectionIndex == -1){
            return null;
        }
        final int modelIndex = table.convertRowIndexToModel(leadSelectionIndex);
        return pm.getIndexEntry(modelIndex);
    }

    private void addPmListener() {
        // The listener forwards search text and search-next requests from the pm to the
        // SearchTable. It opens the selected sending only when a row is selected.
        pm.add(new IIndexTablePmListener() {

            @Override
            public void searchTextChanged(final String text) {
                table.searchTextChanged(text);
            }

            @Override
            public void searchNext(final boolean backwards) {
                table.searchNext(backwards);
            }

            @Override
            public void openCurrentSending() {
                if(!table.hasSelectedRow()){
                    return;
                }
                pm.openSending(table.getSelectionIndex());
            }
        });
    }

    private void addMouseListener() {
        // The cursor becomes a link cursor only over a status zone whose document exists;
        // hitsClickableElement decides this.
        table.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(final MouseEvent e) {
                if(hitsClickableElement(e)){
                    Services.get(IGuiService.class).setLinkCursor(true);
                }else{
                    Services.get(IGuiService.class).setLinkCursor(false);
                }
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(final MouseEvent e) {
                // When the mouse leaves the table, the link cursor is reset so it does not stay
                // on.
                Services.get(IGuiService.class).setLinkCursor(false);
            }

            @Override
            public void mousePressed(final MouseEvent e) {
                if(e.getButton() != MouseEvent.BUTTON1){
                    return;
                }
                // A press with no selected row is ignored, for single clicks and double clicks
                // alike.
                if(!table.hasSelectedRow()){
                    return;
                }
                final int row = table.getSelectionIndex();
                if(e.getClickCount()==1){
                    showDocument(row, e);
                    return;
                }
                if(e.getClickCount()==2){
                    // A double click inside the status column does not open the sending; there,
                    // the first click of the pair has already handled the document zones.
                    if(e.getX() > STATUS_COL_WIDTH){
                        pm.openSending(row);
                    }
                }
            }

            // The click zones are: x below 35 shows the AL, x above 60 up to 94 shows the EVV, and
            // the middle zone from 35 to 60 does nothing.
            private void showDocument(final int row, final MouseEvent e) {
                if(e.getX() > STATUS_COL_WIDTH){
                    return;
                }
                final IndexEntry entry = pm.getIndexEntry(row);
                if(e.getX() < StateRenderer.INTERNAL_POS){
                    DocumentUtil.showAL(entry);
                }else if(e.getX() > StateRenderer.EVV_POS){
                    DocumentUtil.showEvv(entry);
                }
            }
        });
    }

    /**
     * This applies the same zone limits as showDocument, but checks hasAl and hasEvv on the row
     * under the mouse rather than the selected row.
     */
    private boolean hitsClickableElement(final MouseEvent e) {
        if(e.getX() > STATUS_COL_WIDTH){
            return false;
        }
        final int rowAtPoint = table.rowAtPoint(e.getPoint());
        // -1 means the point is below the last row, so it is not clickable.
        if(rowAtPoint==-1){
            return false;
        }
        final int row = table.convertRowIndexToModel(rowAtPoint);
        final IndexEntry entry = pm.getIndexEntry(row);
        if(e.getX() < StateRenderer.INTERNAL_POS){
            return entry.getState().hasAl();
        }
        if(e.getX() > StateRenderer.EVV_POS){
            return entry.getState().hasEvv();
        }
        return false;
    }
}
