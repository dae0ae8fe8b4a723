/*
 * Shows the sides of one form. A single side is added directly; several become tabs, and the
 * selected tab is reported to the pm as the chosen variant. Each side is a PagePanel, and every
 * PagePanel receives the same FormUiHandle.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.tabs.AppStateAwareTabPane;
import ch.bellevo.edec.ui.gui.control.tabs.DefaultColorStrategy;
import ch.bellevo.edec.ui.pm.sending.forms.FormPm;
import ch.bellevo.edec.ui.pm.sending.forms.PagePm;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FormPanel extends DefaultPanel {

    private final FormPm pm;
    /**
     * Set only when there is more than one side; it stays null otherwise.
     */
    private JTabbedPane tabs;

    public FormPanel(FormPm pm, FormUiHandle formUiHandle) {
        this.pm = pm;
        setLayout(new BorderLayout());
        if (pm.getFormSides().size() == 1) {
            addOneFormSide(pm.getFormSides().get(0), formUiHandle);
        } else {
            addManyFormSides(formUiHandle);
        }
    }

    private void addOneFormSide(PagePm formSidePm, FormUiHandle formUiHandle) {
        add(createPagePanel(formSidePm, formUiHandle));
    }

    private void addManyFormSides(FormUiHandle formUiHandle) {
        tabs = new AppStateAwareTabPane(pm.getDisposables(), new DefaultColorStrategy());
        tabs.setOpaque(false);
        add(tabs);
        for (PagePm formSide : pm.getFormSides()) {
            tabs.addTab(formSide.getName(), createPagePanel(formSide, formUiHandle));
        }
        // The initial selection is restored before the listener is added, so restoring the pm's
        // variant does not call variantChanged back.
        tabs.setSelectedIndex(pm.getSelectedVariant());
        tabs.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                // An index of -1 means no tab is selected, so there is no variant to report.
                if (tabs.getSelectedIndex() == -1) {
                    return;
                }
                pm.variantChanged(tabs.getSelectedIndex());
            }
        });
    }

    private Component createPagePanel(PagePm pagePm, FormUiHandle formUiHandle) {
        return new PagePanel(pagePm, formUiHandle);
    }

}
