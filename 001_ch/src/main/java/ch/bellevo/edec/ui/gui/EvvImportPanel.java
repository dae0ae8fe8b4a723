/*
 * Builds the import screen: a toolbar row with a status display above a two-tab pane, holding a
 * bordereau panel and a receipt list panel that share one EvvImportPm. Every tab change is
 * reported to IActionService with the new index. selectDocs switches to the receipt tab and pushes
 * a search text into the receipt index model. The tab order fixes the indices behind BORDEREAU_TAB
 * and RECEIPT_TAB.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.tabs.ColorTabbedPane;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;
import ch.bellevo.edec.ui.gui.evvimport.bordereau.BordereauPanel;
import ch.bellevo.edec.ui.gui.evvimport.receipt.ReceiptListPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.EvvImportPm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public class EvvImportPanel extends JPanel {

  private static final String ICON_DOCLIST = "icon/sending-32x36.png";
  private static final String ICON_BORDEREAU = "icon/sendinglist-32x36.png";

  private DefaultPanel sendingPanelContainer = new DefaultPanel();

  /**
   * These indices must match the order of the addTab calls in createContent.
   */
  public static final int BORDEREAU_TAB = 0;
  public static final int RECEIPT_TAB = 1;

  private TabbedPane tabbedPane;
  private final EvvImportPm evvImportPm;

  public EvvImportPanel(EvvImportPm EvvImportPm) {
    this.evvImportPm = EvvImportPm;
    sendingPanelContainer.setLayout(new BorderLayout());
    setLayout(new BorderLayout());
    setBackground(Design.BG);
    add(createToolbarPanel(), BorderLayout.NORTH);
    add(createContent(), BorderLayout.CENTER);
    // Must run after createContent, because tabbedPane is only assigned there and the listener
    // dereferences it.
    addTabListener();
  }

  private void addTabListener() {
    tabbedPane.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // This also fires for programmatic changes such as selectBordereau and selectDocs, so the
        // action service sees every switch.
        Services.get(IActionService.class).tabChanged(tabbedPane.getSelectedIndex());
      }
    });
  }

  private Component createToolbarPanel() {
    DefaultPanel result = new DefaultPanel();
    // Toolbar takes the growing column and the status display sits at the right, with no insets or
    // gaps.
    result.setLayout(new MigLayout("fill", "0[grow]0[]0", "0[]0"));
    result.add(Services.get(IActionService.class).createToolbar(), "growx");
    result.add(Services.get(IGuiService.class).getStatusDisplay(), "growy");
    return result;
  }

  private Component createContent() {
    // The colour arrays line up with the tab indices: bordereau first, receipt second. Both
    // second-array entries are null.
    tabbedPane = new ColorTabbedPane(new Color[] {Design.BORDEREAU_LIST_TAB_SELECTED, Design.DOCLIST_TAB_SELECTED}, new Color[] {null, null});
    tabbedPane.setOpaque(false);
    tabbedPane.setPreferredSize(new Dimension(500, 500));
    // Keeps the current font family but forces bold 12 pt for the tab titles.
    Font font = new Font(tabbedPane.getFont().getName(),Font.BOLD, 12);
    tabbedPane.setFont(font);

    tabbedPane.addTab(getText(1401), getIcon(ICON_BORDEREAU), new BordereauPanel(evvImportPm));
    tabbedPane.addTab(getText(1400), getIcon(ICON_DOCLIST), new ReceiptListPanel(evvImportPm));
    return tabbedPane;
  }

  public void selectBordereau(){
    // Index 0 is BORDEREAU_TAB.
    tabbedPane.setSelectedIndex(0);
  }

  public void selectDocs(String searchText) {
    // Index 1 is RECEIPT_TAB. The tab is switched before the search runs, so the listener fires
    // first.
    tabbedPane.setSelectedIndex(1);
    try {
      Services.get(IGuiService.class).setHourGlassCursor(true);
      // The finally block resets the hourglass cursor even if setting the search text throws.
      evvImportPm.getReceiptIndexPm().setSearchText(searchText);
    }
    finally{
      Services.get(IGuiService.class).setHourGlassCursor(false);
    }
  }

  private Icon getIcon(String iconPath) {
    return IconLoader.getIcon(iconPath);
  }

  private String getText(int id) {
    return Services.get(ITextService.class).getText(id);
  }

  public boolean isTabBordereauSelected() {
    return tabbedPane.getSelectedIndex() == BORDEREAU_TAB;
  }

  public boolean isTabReceiptSelected() {
    return tabbedPane.getSelectedIndex() == RECEIPT_TAB;
  }

}
