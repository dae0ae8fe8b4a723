/*
 * Builds the sending editor: a tab strip picks which of the content panels held in `panels` is
 * shown in the single `panelContainer` below. The tabs hold only placeholder JPanels, and tab i
 * maps to `panels.get(i)`. The heading, item list and forms panels are always created. A customs
 * item list panel is inserted at index 2 when its pm is non-empty, either at construction or later
 * when the pm's customs item list listener fires, which moves the forms panel to the last index.
 * Error listeners on each pm set or clear the error state of the matching tab.
 */
package ch.bellevo.edec.ui.gui.sending;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.service.validate.IValidateService;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.tabs.AppStateAwareTabPane;
import ch.bellevo.edec.ui.gui.control.tabs.DefaultColorStrategy;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;
import ch.bellevo.edec.ui.gui.sending.forms.FormsPanel;
import ch.bellevo.edec.ui.gui.sending.heading.HeadingPanel;
import ch.bellevo.edec.ui.gui.sending.itemlist.ItemListPanel;
import ch.bellevo.edec.ui.gui.sending.statusline.StatusLinePanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.sending.SendingPm;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SendingPanel extends DefaultPanel {

    /**
     * These constants are indices into both the tabs and `panels`. The forms tab has no constant
     * because its index is 2 or 3, depending on whether the customs tab exists; see getFormsTab.
     */
    private static final int HEADER_TAB = 0;
    private static final int ITEMS_TAB = 1;
    private static final int CUSTOMS_ITEMS_TAB = 2;

    private final SendingPm pm;
    private TabbedPane tabs;
    private DefaultPanel panelContainer;

    /**
     * Content components in tab order. The list holds 3 entries without the customs item list and
     * 4 with it, and both hasCustomsItemTab and getFormsTab derive from this size.
     */
    private List<JComponent> panels = new ArrayList<>();

    public SendingPanel(SendingPm sendingPm) {
        pm = sendingPm;
        setLayout(new BorderLayout());
        panelContainer = new DefaultPanel();
        panelContainer.setLayout(new BorderLayout());
        // The tabs must exist before the optional customs panel is added, because
        // addCustomsItemPanel inserts a tab into them.
        tabs = createTabs();
        panels.add(new HeadingPanel(pm.getHeadingPm()));
        pm.getHeadingPm().updateState();
        panels.add(new ItemListPanel(pm.getItemListPm()));
        panels.add(new FormsPanel(pm.getFormPm()));
        // createTabs makes only three tabs; the customs tab is inserted here only when its list
        // already holds entries.
        if (!pm.getCustomsItemListPm().isEmpty()) {
            addCustomsItemPanel();
        }
        // Because the change listener is registered after the optional insertTab, inserting a tab
        // during construction never triggers activateTab.
        addTabsListener();
        // The tabs are not added to this panel directly; they are handed to the StatusLinePanel
        // placed at the top.
        add(new StatusLinePanel(sendingPm.getStatusLinePm(), tabs), BorderLayout.NORTH);
        add(panelContainer);
        // This is called directly because the first added tab is already selected, so no change
        // event would fill the still empty container.
        activateTab(HEADER_TAB);
        addCustomsItemListListener();
        addErrorListener();
    }

    private void addCustomsItemListListener() {
        pm.addCustomsItemListListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                // The pm is rebuilt first, so that addCustomsItemPanel wraps the new customs pm;
                // then its tab is selected.
                pm.recreateCustomsItemListPm();
                addCustomsItemPanel();
                selectCustomsItemList();
            }

        });
    }

    /**
     * The first call inserts a panel and a tab at index 2, which shifts forms to index 3. Later
     * calls replace only the panel, keeping the tab, and reload it if that tab is showing. Every
     * call registers an error listener on the current customs pm.
     */
    private void addCustomsItemPanel() {
        if (!hasCustomsItemTab()) {
            panels.add(CUSTOMS_ITEMS_TAB, new ItemListPanel(pm.getCustomsItemListPm()));
            tabs.insertTab(Services.getText(1296), null, new JPanel(), null, CUSTOMS_ITEMS_TAB);
        } else {
            panels.remove(CUSTOMS_ITEMS_TAB);
            panels.add(CUSTOMS_ITEMS_TAB, new ItemListPanel(pm.getCustomsItemListPm()));
            // The container still shows the removed ItemListPanel, so activateTab swaps in the new
            // one.
            if (tabs.getSelectedIndex() == CUSTOMS_ITEMS_TAB) {
                activateTab(CUSTOMS_ITEMS_TAB);
            }
        }
        pm.getCustomsItemListPm().add(new IErrorListener() {

            @Override
            public void change(ErrorInfo errorInfo) {
                if (errorInfo.hasError()) {
                    tabs.setError(CUSTOMS_ITEMS_TAB, errorInfo);
                } else {
                    tabs.removeError(CUSTOMS_ITEMS_TAB);
                }
            }
        });
        // If the sending already has errors, the customs tab mark is cleared and validation runs
        // again through IValidateService.
        if (pm.sendingHasError()) {
            tabs.removeError(CUSTOMS_ITEMS_TAB);
            Services.get(IValidateService.class).validate(false);
        }
    }

    private boolean hasCustomsItemTab() {
        // Four panels are heading, items, customs items and forms.
        return panels.size() == 4;
    }

    private void addTabsListener() {
        tabs.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // Defaults are applied to the current sending on every tab switch, before the new
                // panel is shown.
                Services.get(IAppService.class).getCurrentSending().applyDefaults();
                activateTab(tabs.getSelectedIndex());
            }

        });
    }

    /**
     * Replaces the one child of panelContainer with `panels.get(index)`. validate and repaint are
     * needed because the children change after layout. Item list panels also get repairFocus.
     */
    private void activateTab(int index) {
        panelContainer.removeAll();
        panelContainer.add(panels.get(index));
        if (panels.get(index) instanceof ItemListPanel) {
            ((ItemListPanel) panels.get(index)).repairFocus();
        }
        panelContainer.validate();
        panelContainer.repaint();
    }

    private TabbedPane createTabs() {
        // Creates three fixed tabs whose order must match HEADER_TAB, ITEMS_TAB and the initial
        // forms index 2. Only the first tab gets an icon.
        TabbedPane result = new AppStateAwareTabPane(pm.getDisposables(), new DefaultColorStrategy());
        result.addTab(Services.getText(1005), IconLoader.getIcon("icon/spacer-1x30.png"), new JPanel());
        result.addTab(Services.getText(1006), new JPanel());
        result.addTab(Services.getText(1004), new JPanel());
        return result;
    }

    /**
     * Each pm gets a listener that sets the error on its tab when errorInfo has an error, and
     * otherwise removes the mark.
     */
    private void addErrorListener() {
        pm.getItemListPm().add(new IErrorListener() {

            @Override
            public void change(ErrorInfo errorInfo) {
                if (errorInfo.hasError()) {
                    tabs.setError(ITEMS_TAB, errorInfo);
                } else {
                    tabs.removeError(ITEMS_TAB);
                }

            }

        });
        pm.getHeadingPm().add(new IErrorListener() {

            @Override
            public void change(ErrorInfo errorInfo) {
                if (errorInfo.hasError()) {
                    tabs.setError(HEADER_TAB, errorInfo);
                } else {
                    tabs.removeError(HEADER_TAB);
                }

            }

        });
        pm.getFormPm().add(new IErrorListener() {

            @Override
            public void change(ErrorInfo errorInfo) {
                if (errorInfo.hasError()) {
                    // The forms index is looked up when the event arrives, because it moves from 2
                    // to 3 once the customs tab is inserted.
                    tabs.setError(getFormsTab(), errorInfo);
                } else {
                    tabs.removeError(getFormsTab());
                }

            }

        });
    }

    public void selectHeader() {
        tabs.setSelectedIndex(HEADER_TAB);
    }

    public void selectItemList() {
        tabs.setSelectedIndex(ITEMS_TAB);
    }

    /**
     * It is called from the customs list listener right after addCustomsItemPanel, when index 2 is
     * the customs tab.
     */
    public void selectCustomsItemList() {
        tabs.setSelectedIndex(CUSTOMS_ITEMS_TAB);
    }

    public void selectForms() {
        tabs.setSelectedIndex(getFormsTab());
    }

    /**
     * With 3 panels this gives 2; with 4 panels it gives 3.
     */
    private int getFormsTab() {
        return panels.size() - 1;
    }
}
