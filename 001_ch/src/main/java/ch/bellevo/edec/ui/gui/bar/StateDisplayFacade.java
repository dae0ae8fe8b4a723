package ch.bellevo.edec.ui.gui.bar;

import javax.swing.SwingUtilities;

/**
 * A facade for {@link StateDisplay} that allows to trigger changes asynchronously, so that the calling threads do
 * not have to synchronize with the event dispatch thread. This also allows other components to modify the state display
 * and not keep their reference to the real state display.
 *
 */
public class StateDisplayFacade {

  private StateDisplay display;

  public StateDisplayFacade(StateDisplay display) {
    this.display = display;
  }

  /**
   * Each call is queued on the EDT and returns at once. Queued calls run in the order they were
   * made.
   */
  public void hide() {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        display.hide();
      }
    });
  }

  public void setVisible(final String message, final boolean interruptable) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        display.setVisible(message, interruptable);
      }
    });
  }

  public void stateWait(final String user) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        display.stateWait(user);
      }
    });
  }

  public void stateWork(final String message) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        display.stateWork(message);
      }
    });
  }

  /**
   * Not queued: reads the bar's visibility straight from the calling thread, so calls still
   * waiting in the queue are not reflected.
   */
  public boolean isVisible() {
    return display.isContentVisible();
  }

}
