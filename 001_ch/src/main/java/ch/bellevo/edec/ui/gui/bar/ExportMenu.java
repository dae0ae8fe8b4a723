/*
 * Builds the Swing menu bar for the export module. It has a main menu for creating, saving,
 * sending, printing and exiting, the shared master data and help menus from MenuBase, a tools menu
 * of mail, EVV import and download, refund and extract actions, and a configuration menu. Most
 * items are Actions looked up by class through getAction. The mode and language radios come from
 * MenuBase helpers, which store their items in inherited fields. A second createMenuBar call on
 * the same instance replaces those fields, and later updateDemoRadios calls then reach only the
 * newest radios.
 */
package ch.bellevo.edec.ui.gui.bar;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.action.CreateSendingAction;
import ch.bellevo.edec.ui.action.EvvDownloadForModuleExportAction;
import ch.bellevo.edec.ui.action.EvvFileImportForModuleExportAction;
import ch.bellevo.edec.ui.action.ExitAction;
import ch.bellevo.edec.ui.action.NewAction;
import ch.bellevo.edec.ui.action.OpenExpExtractAction;
import ch.bellevo.edec.ui.action.OpenLicenseDialogAction;
import ch.bellevo.edec.ui.action.OpenOptionsDialogAction;
import ch.bellevo.edec.ui.action.OpenRefundDialogAction;
import ch.bellevo.edec.ui.action.PrintAction;
import ch.bellevo.edec.ui.action.PrinterConfigAction;
import ch.bellevo.edec.ui.action.RecreateIndexExportAction;
import ch.bellevo.edec.ui.action.SaveAction;
import ch.bellevo.edec.ui.action.SaveTemplateAsAction;
import ch.bellevo.edec.ui.action.SendAvisMailAction;
import ch.bellevo.edec.ui.action.SendCarrierMailAction;
import ch.bellevo.edec.ui.action.SendEvvMailAction;
import ch.bellevo.edec.ui.pm.IModulePm;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class ExportMenu extends MenuBase {

  /**
   * Menus are added left to right in this order. Only the configuration and help builders receive
   * modulePm, and the mode radios use it to register their config listener.
   */
  public JMenuBar createMenuBar(IModulePm modulePm) {
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(createMainMenu());
    menuBar.add(createMasterDataMenu());
    menuBar.add(createTools());
    menuBar.add(createConfiguration(modulePm));
    menuBar.add(createHelpMenu(modulePm));
    return menuBar;
  }

  /**
   * Overrides MenuBase's main-menu hook. Separators split the menu into new, save, sending, print
   * and exit groups.
   */
  protected JMenu createMainMenu() {
    JMenu menu = new JMenu(Services.getText(100));
    menu.add(getAction(NewAction.class));
    menu.addSeparator();
    menu.add(getAction(SaveAction.class));
    menu.add(getAction(SaveTemplateAsAction.class));
    menu.addSeparator();
    menu.add(getAction(CreateSendingAction.class));
    menu.addSeparator();
    menu.add(getAction(PrintAction.class));
    menu.addSeparator();
    menu.add(getAction(ExitAction.class));
    return menu;
  }

  /**
   * Differs from the import tools menu by the three mail actions, the export variants of EVV
   * import and download, and the refund dialog.
   */
  private JMenu createTools() {
    JMenu menu = new JMenu(Services.getText(116));
    menu.add(getAction(SendCarrierMailAction.class));
    menu.add(getAction(SendAvisMailAction.class));
    menu.add(getAction(SendEvvMailAction.class));
    menu.addSeparator();
    menu.add(getAction(EvvFileImportForModuleExportAction.class));
    menu.add(getAction(EvvDownloadForModuleExportAction.class));
    menu.addSeparator();
    menu.add(getAction(OpenRefundDialogAction.class));
    menu.add(getAction(OpenExpExtractAction.class));
    return menu;
  }

  /**
   * The mode radios go directly into this menu, not into a submenu, between the license item and
   * the language submenu. The last item rebuilds the export index.
   */
  protected JMenu createConfiguration(IModulePm exportPm) {
    JMenu menu = new JMenu(Services.getText(102));
    menu.add(getAction(PrinterConfigAction.class));
    menu.addSeparator();
    menu.add(getAction(OpenLicenseDialogAction.class));
    menu.addSeparator();
    addModeSelection(menu, exportPm);
    menu.addSeparator();
    addLanguageSelection(menu);
    menu.addSeparator();
    menu.add(getAction(OpenOptionsDialogAction.class));
    menu.addSeparator();
    menu.add(getAction(RecreateIndexExportAction.class));
    return menu;
  }

}
