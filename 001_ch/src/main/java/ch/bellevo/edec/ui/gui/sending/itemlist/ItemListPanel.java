/*
 * Stacks the goods item table above the detail tabs of the selected item and wires the detail
 * model's selection changes to the tab panel.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.ui.pm.sending.itemlist.ItemListPm;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

public class ItemListPanel extends JSplitPane {

    private ListPanel listPanel;
    private GoodsItemPanel goodsItemPanel;

    public ItemListPanel(ItemListPm itemListPm) {
        super(JSplitPane.VERTICAL_SPLIT);
        setBorder(null);
        listPanel = new ListPanel(itemListPm);
        setLeftComponent(listPanel);
        // In a vertical split the "left" component is the top and the "right" one the bottom.
        setRightComponent(goodsItemPanel = new GoodsItemPanel(false));
        // Registered before selectFirstRow, so any selection change caused by the next call
        // already finds the detail panel listening.
        itemListPm.getDetailPm().addSelectionChangeListener(goodsItemPanel);
        listPanel.selectFirstRow();
        addComponentListener();
        setDividerLocation(271);
    }

    /**
     * Keeps the divider 330 pixels above the bottom edge on every resize. For example, a height of
     * 800 puts it at 470, and the fixed 271 from the constructor is replaced at the first resize.
     */
    private void setDividerLocation() {
        setDividerLocation(this.getSize().height - 330);
    }

    private void addComponentListener() {
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
            }

            @Override
            public void componentResized(ComponentEvent e) {
                setDividerLocation();
            }
        });
    }

    public void setFocus() {
        listPanel.setFocus();
    }

    public void repairFocus() {
        listPanel.repairFocus();
    }

}
