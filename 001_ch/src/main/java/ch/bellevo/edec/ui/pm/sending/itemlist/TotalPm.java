/*
 * Keeps the item list's totals and the goods item toolbar in step for the UI. Change listeners on
 * item list fields rewrite six text documents: the colis count, net and gross mass, the CHF
 * statistical value, and the value and label in the biggest foreign currency. Views bind to these
 * documents through the getters. Goods item selection changes are forwarded to the move, compact
 * and save-in-masterdata actions, which getGoodsItemToolBar also lays out as buttons, and all
 * listener registrations end with dispose().
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.ui.pm.sending.itemlist.action.CompactAction;
import ch.bellevo.edec.ui.pm.sending.itemlist.action.MoveDownAction;
import ch.bellevo.edec.ui.pm.sending.itemlist.action.MoveUpAction;
import ch.bellevo.edec.ui.pm.sending.itemlist.action.SaveInMasterdataAction;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.text.Document;

import net.miginfocom.swing.MigLayout;

public class TotalPm implements IDisposable, TablePm.ISelectionListener<GoodsItem> {

    private final Disposables disposables = new Disposables();

    private final ItemList itemList;

    private SimpleDocument posCount;
    private SimpleDocument netMass;
    private SimpleDocument grossMass;
    private SimpleDocument statisticalValueCHF;
    private SimpleDocument statisticalValueDC;
    private SimpleDocument statisticalValueDCLabel;
    /**
     * compactAction and saveInMasterDataAction stay null when no sending is given, and every use
     * of them checks for null first.
     */
    private SaveInMasterdataAction saveInMasterDataAction;
    private CompactAction compactAction;
    private MoveUpAction moveUpAction;
    private MoveDownAction moveDownAction;
    private JButton savePosition;

    private final IChangeListener posCountListener = new IChangeListener() {
        @Override
        public void changed(INode source, IChangeInfo info) {
            updateColisCount();
        }
    };

    private final IChangeListener netMassListener = new IChangeListener() {
        @Override
        public void changed(INode source, IChangeInfo info) {
            updateNetMass();
        }
    };

    private final IChangeListener grossMassListener = new IChangeListener() {
        @Override
        public void changed(INode source, IChangeInfo info) {
            updateGrossMass();
        }
    };

    /**
     * Refreshes the CHF total and the foreign-currency label and total together, so a change in
     * any watched field recomputes all three documents.
     */
    private final IChangeListener statisticalValueListener = new IChangeListener() {
        @Override
        public void changed(INode source, IChangeInfo info) {
            updateStatisticalValueCHF();
            updateStatisticalValueDC();
        }
    };
    private GoodsItem selectedGoodsItem;

    public TotalPm(ItemList itemList, Sending sending) {
        this.itemList = itemList;
        posCount = new SimpleDocument();
        netMass = new SimpleDocument();
        grossMass = new SimpleDocument();
        statisticalValueCHF = new SimpleDocument();
        statisticalValueDC = new SimpleDocument();
        statisticalValueDCLabel = new SimpleDocument();
        // Each update runs once right after its listener is registered, so the documents hold the
        // current totals before any change event arrives.
        addPosCountListener();
        updateColisCount();
        addNetMassListener();
        updateNetMass();
        addGrossMassListener();
        updateGrossMass();
        addStatisticalValueListener();
        updateStatisticalValueCHF();
        updateStatisticalValueDC();
        createSaveButton();
        moveDownAction = new MoveDownAction(itemList);
        moveUpAction = new MoveUpAction(itemList);
        // Without a sending, neither the save-in-masterdata action nor the compact action is
        // created, so the toolbar then shows only the two move buttons.
        if (sending != null) {
            saveInMasterDataAction = new SaveInMasterdataAction();
        }
        if (sending != null) {
            compactAction = new CompactAction(sending);
        }
    }

    private void createSaveButton() {
        savePosition = new JButton(IconLoader.getIcon("icon/Save-small.png"));
        savePosition.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (selectedGoodsItem == null) {
                    return;
                }
            }
        });
    }

    /**
     * Every total also listens to the "goodsItems" field, so a change reported for it triggers the
     * same refresh as a change to the value field itself.
     */
    private void addPosCountListener() {
        disposables.add(itemList.addFieldListener("quantity", posCountListener));
        disposables.add(itemList.addFieldListener("goodsItems", posCountListener));
    }

    private void addNetMassListener() {
        disposables.add(itemList.addFieldListener("netMass", netMassListener));
        disposables.add(itemList.addFieldListener("goodsItems", netMassListener));
    }

    private void addGrossMassListener() {
        disposables.add(itemList.addFieldListener("grossMass", grossMassListener));
        disposables.add(itemList.addFieldListener("goodsItems", grossMassListener));
    }

    private void addStatisticalValueListener() {
        disposables.add(itemList.addFieldListener("statisticalValue", statisticalValueListener));
        disposables.add(itemList.addFieldListener("currencyRate", statisticalValueListener));
        disposables.add(itemList.addFieldListener("goodsItems", statisticalValueListener));
    }

    private void updateColisCount() {
        posCount.setText(Integer.toString(itemList.getColisCount()));
    }

    private void updateNetMass() {
        netMass.setText(itemList.getTotalNetMass().toString());
    }

    private void updateGrossMass() {
        grossMass.setText(itemList.getTotalGrossMass().toString());
    }

    private void updateStatisticalValueCHF() {
        statisticalValueCHF.setText(itemList.getTotalStatisticalValueChf().toString());
    }

    /**
     * If the item list reports no biggest foreign currency, both documents are cleared to empty
     * strings. Otherwise, for example with "EUR", the label comes from Services.format with "EUR"
     * as argument and the value from getTotalStatisticalValueDC("EUR").
     */
    private void updateStatisticalValueDC() {
        String currency = itemList.getBiggestForeignCurrency();
        if (currency == null) {
            statisticalValueDCLabel.setText("");
            statisticalValueDC.setText("");
        } else {
            statisticalValueDCLabel.setText(Services.format(1304, new String[]{currency}));
            statisticalValueDC.setText(itemList.getTotalStatisticalValueDC(currency).toString());
        }
    }

    public Document getPosCountModel() {
        return posCount;
    }

    public Document getNetMassModel() {
        return netMass;
    }

    public Document getGrossMassModel() {
        return grossMass;
    }

    public Document getStatisticalValueCHF() {
        return statisticalValueCHF;
    }

    public SimpleDocument getStatisticalValueDC() {
        return statisticalValueDC;
    }

    public SimpleDocument getStatisticalValueDCLabel() {
        return statisticalValueDCLabel;
    }

    /**
     * Ends the field listener registrations held in disposables, while the documents, button and
     * actions are not touched here.
     */
    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public void selectionChanged(GoodsItem current, boolean isEmptyLine, boolean sameItem) {
        moveDownAction.selectionChanged(current, isEmptyLine);
        moveUpAction.selectionChanged(current, isEmptyLine);
        if (compactAction != null) {
            compactAction.selectionChanged(current, isEmptyLine);
        }
        if (saveInMasterDataAction != null) {
            saveInMasterDataAction.selectionChanged(current, isEmptyLine);
        }
    }

    public JButton getSaveCurrentPositionButton() {
        return savePosition;
    }

    /**
     * Builds a new toolbar on every call, with buttons bound to the same action objects, so
     * enabling or disabling an action shows in every toolbar built from it.
     */
    public Component getGoodsItemToolBar() {
        JToolBar result = new JToolBar();
        result.setFloatable(false);
        result.setBackground(Color.WHITE);
        result.setBorder(null);
        // Sets four fixed-width, filled columns of 50, 50, 60 and 60, with gaps of 5, 10 and 5
        // between them. There is one row of fixed height 40 with no gaps, and buttons take the
        // columns in the order they are added.
        result.setLayout(new MigLayout(""
                , "5[50!, fill][50!, fill]10[60!, fill]5[60!, fill]"
                , "0[40!]0"));

        addAction(result, moveUpAction);
        addAction(result, moveDownAction);
        if (compactAction != null) {
            addAction(result, compactAction);
        }
        if (saveInMasterDataAction != null) {
            addAction(result, saveInMasterDataAction);
        }
        return result;
    }

    /**
     * JToolBar.add hides the action's text on the button it creates, so the name is set back
     * explicitly. The button also gets a 10-point font and no gap between icon and text, and it
     * cannot take keyboard focus.
     */
    private void addAction(JToolBar toolbar, ActionBase action) {
        JButton button = toolbar.add(action);
        button.setText(action.getName());
        button.setFont(button.getFont().deriveFont(10f));
        button.setIconTextGap(0);
        button.setFocusable(false);
    }
}
