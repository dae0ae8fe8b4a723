/*
 * Builds the menu bar for the import module with the same five-menu order as the export bar. Its
 * main menu holds only exit, and its tools menu offers the import variants of EVV file import and
 * download plus the import extract. The configuration menu reuses MenuBase's mode and language
 * radios, which are refreshed from the config service on configuration changes.
 */
package ch.bellevo.edec.ui.gui.bar;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.action.EvvDownloadForModuleImportAction;
import ch.bellevo.edec.ui.action.EvvFileImportForModuleImportAction;
import ch.bellevo.edec.ui.action.ExitAction;
import ch.bellevo.edec.ui.action.OpenImpExtractAction;
import ch.bellevo.edec.ui.action.OpenLicenseDialogAction;
import ch.bellevo.edec.ui.action.OpenOptionsDialogAction;
import ch.bellevo.edec.ui.action.PrinterConfigAction;
import ch.bellevo.edec.ui.action.RecreateIndexImportAction;
import ch.bellevo.edec.ui.pm.IModulePm;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class ImportMenu extends MenuBase {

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
   * Overrides the MenuBase hook with a single exit item.
   */
  protected JMenu createMainMenu() {
    JMenu menu = new JMenu(Services.getText(100));
    menu.add(getAction(ExitAction.class));
    return menu;
  }

  private JMenu createTools() {
    JMenu menu = new JMenu(Services.getText(116));
    menu.add(getAction(EvvFileImportForModuleImportAction.class));
    menu.add(getAction(EvvDownloadForModuleImportAction.class));
    menu.addSeparator();
    menu.add(getAction(OpenImpExtractAction.class));
    return menu;
  }

  /**
   * exportPm is whatever module model createMenuBar passes in, and it is only handed on to
   * addModeSelection. The final item rebuilds the import index.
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
    menu.add(getAction(RecreateIndexImportAction.class));
    return menu;
  }

}
