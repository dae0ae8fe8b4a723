/*
 * Tabbed body of the options window. It creates one panel per settings area, each bound to the
 * matching sub-model of the single OptionDialogPm, so every tab edits the same pm that
 * OptionDialog saves. showMail switches to the mail tab by its position.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.gui.moduleimp.OptionModuleImportPanel;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.tabs.SimpleTabbedPane;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;

import java.awt.BorderLayout;

public class OptionPanel extends DefaultPanel {

    private TabbedPane tabs;

    public OptionPanel(OptionDialogPm pm) {
        setLayout(new BorderLayout());
        tabs = new SimpleTabbedPane();
        add(tabs);
        tabs.add(Services.getText(4404), new OptionImportPanel(pm.getImportPm()));
        tabs.add(Services.getText(4405), new OptionTemplatePanel(pm.getTemplatePm()));
        tabs.add(Services.getText(4406), new OptionMandatorPanel(pm.getMandatorPm()));
        tabs.add(Services.getText(4409), new OptionEvvPanel(pm.getEvvPm()));
        // This must stay the fifth tab added, because showMail selects by position; inserting or
        // reordering tabs ahead of it makes showMail open a different tab.
        tabs.add(Services.getText(4410), new OptionMailPanel(pm.getMailPm()));
        tabs.add(Services.getText(4411), new OptionDocumentLanguagePanel(pm.getDocumentLanguagePm()));
        tabs.add(Services.getText(4421), new OptionProxyPanel(pm.getProxyPm()));
        tabs.add(Services.getText(4433), new OptionModuleImportPanel(pm.getModuleImportPm()));
    }

    public void showMail() {
        // index of the mail tab added above
        tabs.setSelectedIndex(4);
    }

}
