/*
 * Provides a status strip with module and mandator combo boxes, an operating-mode icon, and a
 * message label with an indeterminate progress bar and an interrupt icon for backend jobs.
 * Choosing a module writes the preferences and notifies the GUI service. Choosing a mandator
 * closes the current sending and changes the root folder. Listeners on IConfigService and
 * IBackendService push changes back into the controls and lock the combos while a job runs. One
 * updating flag keeps programmatic combo changes from being treated as user choices, and the
 * public methods assert the event thread through Check.checkEDT.
 */
package ch.bellevo.edec.ui.gui.bar;

import ch.bellevo.edec.model.config.pref.mandator.Mandator;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.IBackendWorkerListener;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.IModulePm;
import ch.bellevo.edec.util.Check;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import net.miginfocom.swing.MigLayout;

/**
 * Displays the actual state in some controls.
 */
public class StateDisplay extends DefaultPanel {

  private JLabel label;
  private JProgressBar bar;
  /**
   * A JLabel used as a button, so clicks are handled by a mouse listener that checks the enabled
   * state itself.
   */
  private JLabel interruptButton;
  private JLabel operatingModeLabel = new JLabel();
  private JComboBox<Mandator> mandators = new JComboBox<Mandator>();
  private JComboBox<DomainValue> moduleSelection = new JComboBox<DomainValue>();

  /**
   * Guard shared by both combos. It is set while code changes a combo or reacts to one, because
   * JComboBox fires action events for setSelectedItem and for the first addItem into an empty
   * list. Without it, those programmatic changes would run the user-selection handlers.
   */
  private boolean updating = false;

  public StateDisplay(IModulePm modulePm) {
    Check.checkEDT();
    // Four columns with 50, 50 and 10 pixel gaps, and two fixed rows of 40 and 28 pixels. The
    // combos and mode icon span both rows, so the message label fills row one of the last column
    // and the progress bar fills row two.
    setLayout(new MigLayout("fill", "[]50[]50[]10[]", "0[40!]2[28!, top]0"));
    // module
    moduleSelection.setToolTipText(Services.getText(130));
    add(moduleSelection, "spany 2, width 100!, height 22!");
    // The combo is filled and synchronized with the preferences before its listener is attached.
    addModuleSelection();
    addModuleListener();
    // mandator
    mandators.setToolTipText(Services.getText(111));
    add(mandators, "spany 2, width 150!, height 22!");
    addMandators();
    addMandatorListener(modulePm);
    add(operatingModeLabel, "spany 2, width 200!");
    operatingModeLabel.setToolTipText(Services.format(112, 102));
    // details
    label = new JLabel();
    Font f = label.getFont();
    // Keeps the default font's name and size but forces plain style.
    label.setFont(new Font(f.getName(), Font.PLAIN, f.getSize()));
    add(label, "width 250!, height ::50, wrap, bottom");
    bar = new JProgressBar();
    bar.setIndeterminate(true);
    // split 2 shares this cell with the interrupt icon added next.
    add(bar, "growx, height 10!, top,gapy 1, split 2");
    interruptButton = new JLabel(IconLoader.getIcon("icon/Delete-Table-small.png"));
    interruptButton.setEnabled(false);
    add(interruptButton, "width !, height 10!");
    // Must come after bar, label and interruptButton exist, because hide dereferences all three.
    // The job area starts hidden.
    hide();
    addUpdateOperatingModeListener(modulePm);
    addActionLockListeners(modulePm);
    addInterruptListener();
  }

  private void addInterruptListener() {
    interruptButton.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // A disabled JLabel still receives mouse events, so the enabled state is tested here.
        // Disabling the icon before the call keeps a second click from sending another interrupt.
        if (!interruptButton.isEnabled()) {
          return;
        }
        interruptButton.setEnabled(false);
        Services.get(IBackendService.class).interruptCurrentJob();
      }
    });
  }

  private void addActionLockListeners(IModulePm modulePm) {
    // While the backend is busy, the mandator and module cannot be switched; both are re-enabled
    // on idle.
    modulePm.add(Services.get(IBackendService.class).add(new IBackendWorkerListener() {

      @Override
      public void idle() {
        mandators.setEnabled(true);
        moduleSelection.setEnabled(true);
      }

      @Override
      public void busy() {
        mandators.setEnabled(false);
        moduleSelection.setEnabled(false);
      }
    }));
  }

  private void addModuleListener() {
    moduleSelection.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        if (updating) {
          return;
        }
        updating = true;
        try {
          // Stores the selection in the preferences, saves them and notifies the GUI service.
          // updating stays set throughout, so combo events raised by these calls return early.
          Services.get(IConfigService.class).getPreferences().getModuleSelection().setValue(moduleSelection.getSelectedItem(), true);
          Services.get(IConfigService.class).savePreferences();
          Services.get(IGuiService.class).moduleChanged();
        } finally {
          updating = false;
        }
      }
    });
  }

  private void addMandatorListener(IModulePm modulePm) {
    mandators.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        if (updating) {
          return;
        }
        updating = true;
        try {
          // A null selection, as after removeAllItems, does nothing. The return still passes
          // through finally, which resets the flag.
          Mandator current = (Mandator) mandators.getSelectedItem();
          if (current == null) {
            return;
          }
          // The open sending is closed before the root moves to the mandator's folder. While
          // updating is set, a rootChanged callback during this call makes adjustMandator return
          // at once.
          Services.get(IAppService.class).closeCurrentSending();
          Services.get(IConfigService.class).changeRootFolder(current.getRootFolder().getValue(), false);
        } finally {
          updating = false;
        }
      }
    });

    // A root folder change from elsewhere reselects the matching mandator.
    modulePm.add(Services.get(IConfigService.class).add(new IConfigServiceListener() {

      @Override
      public void rootChanged() {
        adjustMandator();
      }

      @Override
      public void modeChanged(boolean isDemo) {
      }

      @Override
      public void configurationChanged() {
      }
    }));

  }

  /**
   * Selects the mandator whose root folder matches the config. With no match, findMandator yields
   * null and the combo's selection is cleared.
   */
  private void adjustMandator() {
    if (updating) {
      return;
    }
    updating = true;
    try {
      Mandator mandator = findMandator();
      mandators.setSelectedItem(mandator);
    } finally {
      updating = false;
    }
  }

  private void adjustModule() {
    if (updating) {
      return;
    }
    updating = true;
    try {
      moduleSelection.setSelectedItem(Services.get(IConfigService.class).getPreferences().getModuleSelection().getValue());
    } finally {
      updating = false;
    }
  }

  /**
   * Linear scan that compares each mandator's root folder value with the configured root using
   * equals. Returns null if the list is empty or nothing matches.
   */
  private Mandator findMandator() {
    String root = Services.get(IConfigService.class).getRootFolder();
    for (int i = 0; i < mandators.getItemCount(); i++) {
      Mandator current = mandators.getItemAt(i);
      if (current.getRootFolder().getValue().equals(root)) {
        return current;
      }
    }
    return null;
  }

  /**
   * Rebuilds the list under the flag, hides the combo when there are no mandators, then selects
   * the mandator for the current root. Example: with mandators for folders A and B and root B,
   * addItem(A) silently auto-selects A, and adjustMandator then selects B.
   */
  private void addMandators() {
    updating = true;
    try {
      MandatorInfo info = (MandatorInfo) Services.get(IConfigService.class).getMandatorInfo().getCopy(null);
      mandators.setVisible(!info.getMandators().isEmpty());
      mandators.removeAllItems();
      for (Mandator current : info.getMandators()) {
        mandators.addItem(current);
      }
    } finally {
      updating = false;
    }
    adjustMandator();
  }

  private void addModuleSelection() {
    updating = true;
    try {
      // Items come from the module-selection domain of the master data service.
      for (DomainValue value : Services.get(IMasterDataEZVService.class).getDomainData(Domain.moduleSelection, false)) {
        moduleSelection.addItem(value);
      }
    } finally {
      updating = false;
    }
    adjustModule();
  }

  /**
   * Sets the icon once now, then refreshes it on mode and configuration events. A configuration
   * change also rebuilds the mandator list.
   */
  private void addUpdateOperatingModeListener(IModulePm modulePm) {
    updateOperatingModeLabel();
    modulePm.add(Services.get(IConfigService.class).add(new IConfigServiceListener() {

      @Override
      public void rootChanged() {
      }

      @Override
      public void modeChanged(boolean isDemo) {
        updateOperatingModeLabel();
      }

      @Override
      public void configurationChanged() {
        updateOperatingModeLabel();
        addMandators();
      }
    }));
  }

  private void updateOperatingModeLabel() {
    OperatingMode mode = Services.get(IConfigService.class).getOperatingModeForActiveModule();
    // Icon paths come from text resources. Undefined mode removes the icon, and any other enum
    // value leaves it unchanged.
    switch (mode) {
      case production:
        operatingModeLabel.setIcon(IconLoader.getIcon(Services.getText(115)));
        break;
      case test:
        operatingModeLabel.setIcon(IconLoader.getIcon(Services.getText(114)));
        break;
      case undefined:
        operatingModeLabel.setIcon(null);
        break;
      default:
        break;
    }
  }

  /**
   * The bar's visibility stands for the whole job area, because hide and setVisible switch bar and
   * label together.
   */
  public boolean isContentVisible() {
    return bar.isVisible();
  }

  /**
   * Hides only the job area; the panel with its combos and mode icon stays visible.
   */
  @Override
  public void hide() {
    Check.checkEDT();
    bar.setVisible(false);
    label.setVisible(false);
    interruptButton.setVisible(false);
    interruptButton.setEnabled(false);
  }

  /**
   * Shows the bar and label. The interrupt icon is shown and enabled only when interruptable is
   * true.
   */
  public void setVisible(String message, boolean interruptable) {
    Check.checkEDT();
    bar.setVisible(true);
    label.setVisible(true);
    if (interruptable) {
      interruptButton.setVisible(true);
      interruptButton.setEnabled(true);
    }
    stateWork(message);
  }

  /**
   * Shows the given work message.
   */
  public void stateWork(String message) {
    Check.checkEDT();
    // The html wrapper makes the JLabel wrap long messages within its fixed width.
    label.setText("<html>" + message + "</html>");
  }

  /**
   * Shows a wait message for the given user.
   */
  public void stateWait(String user) {
    Check.checkEDT();
    // Text 113, then a space, then the user name.
    label.setText("<html>" + Services.getText(113) + " " + user + "</html>");
  }

  /**
   * Draws a grey line on the bottom pixel row and a white-to-light-grey vertical gradient above
   * it, then lets the superclass paint. Example: with height 60, the line is at y 59 and the
   * gradient fills rows 0 to 57, leaving row 58 unpainted.
   */
  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = ((Graphics2D) g);
    int w = getWidth();
    int h = getHeight();
    Color c1 = new Color(255, 255, 255); // top
    Color c2 = new Color(220, 220, 220); // bottom
    g2.setColor(new Color(200, 200, 200));
    g2.drawLine(0, h - 1, w, h - 1);
    GradientPaint gp = new GradientPaint(0f, 0, c1, 0, h, c2);
    g2.setPaint(gp);
    g2.fillRect(0, 0, w, h - 2);
    super.paintComponent(g);
  }
}
