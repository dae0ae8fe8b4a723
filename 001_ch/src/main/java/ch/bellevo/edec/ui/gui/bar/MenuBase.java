/*
 * Supplies the menus and helpers shared by the export and import menu bars: master data and help
 * menus, web-link items built from text resources, a de/fr language switch and production/test
 * radios. When clicked, the radios write their choice to the text or config service.
 * updateDemoRadios reads certificate, license and operating mode back from IConfigService to
 * enable and select the mode radios, once on creation and again on each configurationChanged
 * event. The radio fields are assigned by addModeSelection and addLanguageSelection, so
 * addUserGestureListeners and updateDemoRadios can only run after addModeSelection has created the
 * items.
 */
package ch.bellevo.edec.ui.gui.bar;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.action.MasterDataAddressAction;
import ch.bellevo.edec.ui.action.MasterDataCarrierAction;
import ch.bellevo.edec.ui.action.MasterDataConsignorAction;
import ch.bellevo.edec.ui.action.MasterDataCurrencyAction;
import ch.bellevo.edec.ui.action.MasterDataDeclarantAction;
import ch.bellevo.edec.ui.action.MasterDataGenericTermAction;
import ch.bellevo.edec.ui.action.MasterDataGoodsItemsAction;
import ch.bellevo.edec.ui.action.OpenInfoDialogAction;
import ch.bellevo.edec.ui.action.OpenTaresAction;
import ch.bellevo.edec.ui.action.OpenWebbrowserAction;
import ch.bellevo.edec.ui.pm.IModulePm;
import ch.bellevo.edec.util.Check;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

public abstract class MenuBase {

  /**
   * Kept as fields so updateDemoRadios can reach them from the config listener after the menu is
   * built. They are null until addModeSelection runs.
   */
  private JRadioButtonMenuItem productiveItem;
  private JRadioButtonMenuItem testSystemItem;
  /**
   * Language radios, assigned anew by each addLanguageSelection call.
   */
  private JRadioButtonMenuItem de;
  private JRadioButtonMenuItem fr;

  protected JMenu createMasterDataMenu() {
    JMenu menu = new JMenu(Services.getText(101));
    menu.add(getAction(MasterDataConsignorAction.class));
    menu.add(getAction(MasterDataDeclarantAction.class));
    menu.addSeparator();
    menu.add(getAction(MasterDataAddressAction.class));
    menu.add(getAction(MasterDataCarrierAction.class));
    menu.addSeparator();
    menu.add(getAction(MasterDataGoodsItemsAction.class));
    menu.add(getAction(MasterDataGenericTermAction.class));
    menu.addSeparator();
    menu.add(getAction(MasterDataCurrencyAction.class));
    return menu;
  }

  /**
   * addResourceItem drops links whose name or URL text is empty, so the item count depends on the
   * active text resources. The version entry's label is text 122 formatted with the configured
   * version string.
   */
  protected JMenu createHelpMenu(IModulePm modulePm) {
    JMenu menu = new JMenu(Services.getText(117));
    addResourceItem(menu, Services.getText(131), 132, "icon/Browser-small.png", false);
    addResourceItem(menu, Services.getText(138), 139, "icon/Browser-small.png", false);
    // Created with new rather than fetched through getAction, so each help menu gets its own
    // instance.
    menu.add(new OpenTaresAction());
    menu.addSeparator();
    addResourceItem(menu, Services.getText(124), 125, "icon/Browser-small.png", false);
    addResourceItem(menu, Services.getText(120), 121, "icon/pdf-small.png", false);
    // Only this link adds a trailing separator, and only when the link itself was added.
    addResourceItem(menu, Services.getText(118), 119, "icon/Browser-small.png", true);
    addResourceItem(menu, Services.getText(126), 127, "icon/Teamviewer-small.png", false);
    menu.addSeparator();
    String version = Services.get(IConfigService.class).getVersionString();
    addResourceItem(menu, Services.format(122, new String[] { version }), 123, "icon/Browser-small.png", false);
    menu.add(getAction(OpenInfoDialogAction.class));
    return menu;
  }

  /**
   * urlId names a text resource that holds the address. If either text is empty, nothing is added,
   * not even the optional separator, so no stray separator is left behind.
   */
  protected void addResourceItem(JMenu menu, String name, int urlId, String icon, boolean separatorAfter) {
    String url = Services.getText(urlId);
    if (name.isEmpty() || url.isEmpty()) {
      return;
    }
    menu.add(new OpenWebbrowserAction(name, url, icon));
    if (separatorAfter) {
      menu.addSeparator();
    }
  }

  /**
   * Both radios share one ButtonGroup, so picking one deselects the other.
   */
  protected void addLanguageSelection(JMenu menu) {
    JMenu m = new JMenu(Services.getText(3000));
    ButtonGroup group = new ButtonGroup();
    de = new JRadioButtonMenuItem(Services.getText(3001));
    group.add(de);
    m.add(de);
    fr = new JRadioButtonMenuItem(Services.getText(3002));
    group.add(fr);
    m.add(fr);
    menu.add(m);
    // Pre-selects the radio of the active language. Any other language is reported through
    // Check.fail and leaves both radios unselected.
    switch (Services.get(ITextService.class).getCurrentLanguage()) {
      case de:
        de.setSelected(true);
        break;
      case fr:
        fr.setSelected(true);
        break;
      default:
        Check.fail("unexpected language");
        break;
    }
    // A click only forwards the chosen language to the text service.
    fr.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        Services.get(ITextService.class).setCurrentLanguage(ITextService.Language.fr);
      }
    });
    de.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        Services.get(ITextService.class).setCurrentLanguage(ITextService.Language.de);
      }
    });
  }

  /**
   * Both radios share one group and are added straight into menu. Click listeners, the config
   * listener and the initial state follow, and each of these dereferences the fields just
   * assigned.
   */
  protected void addModeSelection(JMenu menu, IModulePm modulePm) {
    ButtonGroup group = new ButtonGroup();
    productiveItem = new JRadioButtonMenuItem(Services.getText(106));
    group.add(productiveItem);
    menu.add(productiveItem);
    testSystemItem = new JRadioButtonMenuItem(Services.getText(107));
    testSystemItem.setToolTipText(Services.format(108, 107));
    group.add(testSystemItem);
    menu.add(testSystemItem);

    addUserGestureListeners();
    addConfigListener(modulePm);
    updateDemoRadios();
  }

  /**
   * Only configurationChanged refreshes the radios; root and mode events are ignored here.
   */
  protected void addConfigListener(IModulePm modulePm) {
    modulePm.add(getConfigService().add(new IConfigServiceListener() {

      @Override
      public void rootChanged() {
      }

      @Override
      public void modeChanged(boolean isDemo) {
      }

      @Override
      public void configurationChanged() {
        updateDemoRadios();
      }
    }));
  }

  /**
   * Handles three cases. Without a certificate, both radios are disabled and unselected. With a
   * license for the active module, both are enabled and mirror its operating mode. Otherwise only
   * test is enabled and selected, and production shows text 109 as its tooltip. The config is only
   * read here, never written.
   */
  protected void updateDemoRadios() {
    if (!getConfigService().hasCertificate()) {
      productiveItem.setEnabled(false);
      testSystemItem.setEnabled(false);
      productiveItem.setSelected(false);
      testSystemItem.setSelected(false);
      ((DefaultButtonModel) productiveItem.getModel()).getGroup().clearSelection();
      return;
    }
    if (getConfigService().hasLicenseForActiveModule()) {
      productiveItem.setToolTipText(Services.format(108, 106));
      productiveItem.setEnabled(true);
      testSystemItem.setEnabled(true);
      productiveItem.setSelected(getConfigService().getOperatingModeForActiveModule() == OperatingMode.production);
      testSystemItem.setSelected(getConfigService().getOperatingModeForActiveModule() == OperatingMode.test);
    } else {
      productiveItem.setEnabled(false);
      testSystemItem.setEnabled(true);
      productiveItem.setToolTipText(Services.getText(109));
      testSystemItem.setSelected(true);
    }
  }

  /**
   * Looked up on every call rather than cached.
   */
  protected IConfigService getConfigService() {
    return Services.get(IConfigService.class);
  }

  /**
   * Clicks write the operating mode to the config. If a configurationChanged event follows,
   * updateDemoRadios redraws the radios from it.
   */
  protected void addUserGestureListeners() {
    productiveItem.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        getConfigService().setOperatingMode(OperatingMode.production);
      }
    });
    testSystemItem.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        getConfigService().setOperatingMode(OperatingMode.test);
      }
    });
  }

  /**
   * Returns the Action that IActionService provides for the given class.
   */
  protected <T extends ActionBase> Action getAction(Class<T> action) {
    return Services.get(IActionService.class).getAction(action);
  }

}
