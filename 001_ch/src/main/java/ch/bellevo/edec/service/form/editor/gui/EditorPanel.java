/*
 * The editor's main panel. It builds its actions once and puts them in a File menu and a toolbar.
 * A Forms menu gets one entry per page class. Each setModel rebuilds the content as a toolbar
 * above a split pane holding a PropertiesContainer and a scrollable CenterPanel, both bound to the
 * new model. Closing the window and switching forms both go through testExit, which asks whether
 * to save, discard or cancel when the model has pending changes.
 */
package ch.bellevo.edec.service.form.editor.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.editor.gui.action.AddGoodsItemAction;
import ch.bellevo.edec.service.form.editor.gui.action.AddLabelAction;
import ch.bellevo.edec.service.form.editor.gui.action.AddLineAction;
import ch.bellevo.edec.service.form.editor.gui.action.AddNodeAction;
import ch.bellevo.edec.service.form.editor.gui.action.DeleteAction;
import ch.bellevo.edec.service.form.editor.gui.action.SaveAction;
import ch.bellevo.edec.service.form.editor.model.EditorModel;
import ch.bellevo.edec.service.form.forms.bg.BGBack;
import ch.bellevo.edec.service.form.forms.bg.BGFront;
import ch.bellevo.edec.service.form.forms.bill.BillLayout1;
import ch.bellevo.edec.service.form.forms.cmr.CmrFront;
import ch.bellevo.edec.service.form.forms.deliverynote.DeliveryNoteLayout1;
import ch.bellevo.edec.service.form.forms.emergency.EmergencyHeader;
import ch.bellevo.edec.service.form.forms.emergency.EmergencyItems;
import ch.bellevo.edec.service.form.forms.eur1.Eur1Back;
import ch.bellevo.edec.service.form.forms.eur1.Eur1Front;
import ch.bellevo.edec.service.form.forms.list.ItemListFormFront;
import ch.bellevo.edec.service.form.forms.spedi.SpediFront;
import ch.bellevo.edec.service.form.forms.uz.UZlayout1;
import ch.bellevo.edec.ui.dialog.DialogUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

public class EditorPanel extends JPanel {

  private final AddLabelAction addLabelAction;
  private final AddNodeAction addNodeAction;
  private final AddGoodsItemAction addGoodsItemAction;
  private final AddLineAction addLineAction;
  private final SaveAction saveAction;
  /**
   * Each class must implement IFormPageDesc and have a public no-argument constructor, because
   * createMenu instantiates every one.
   */
  private final Class<?>[] FORMS = {
      SpediFront.class, Eur1Front.class, Eur1Back.class, BillLayout1.class, DeliveryNoteLayout1.class, CmrFront.class,
      EmergencyHeader.class, EmergencyItems.class, UZlayout1.class, BGFront.class, BGBack.class, ItemListFormFront.class};
  private DeleteAction deleteAction;
  private EditorModel model;
  private final JFrame frame;

  public EditorPanel(final JFrame frame, EditorModel model) {
    this.frame = frame;
    this.setOpaque(true);
    this.setBackground(Color.WHITE);

    // The actions are created once and kept across model switches; each setModel only re-adds the
    // same objects to a new toolbar.
    addLabelAction = new AddLabelAction(this);
    addNodeAction = new AddNodeAction(this);
    addGoodsItemAction = new AddGoodsItemAction(this);
    addLineAction = new AddLineAction(this);
    saveAction = new SaveAction(this);
    deleteAction = new DeleteAction(this);

    setLayout(new BorderLayout());
    createMenu(frame);

    // This runs after the actions exist, because createToolBar adds them.
    setModel(model);
    // Closing does nothing by itself, so the window is disposed only when testExit approves in the
    // listener below.
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {

      @Override
      public void windowClosing(WindowEvent e) {
        if (testExit()) {
          frame.dispose();
        }
      }
    });

  }

  public void setModel(EditorModel model) {
    this.model = model;
    // Removing everything drops the old toolbar and split pane before new views are built and
    // registered on the new model.
    removeAll();
    add(createToolBar(), BorderLayout.NORTH);
    final JSplitPane pane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    pane.add(new PropertiesContainer(model));
    pane.add(new JScrollPane(new CenterPanel(model)));
    add(pane);
    revalidate();
    repaint();
  }

  private Component createToolBar() {
    final JToolBar result = new JToolBar();
    result.setFloatable(false);
    result.add(addLabelAction);
    result.add(addNodeAction);
    result.add(addGoodsItemAction);
    result.add(addLineAction);
    result.addSeparator();
    result.add(deleteAction);
    return result;
  }

  private void createMenu(JFrame frame) {
    final JMenuBar menubar = new JMenuBar();
    final JMenu fileMenu = new JMenu("File");
    fileMenu.add(saveAction);
    fileMenu.add(deleteAction);
    fileMenu.addSeparator();
    fileMenu.add(addLabelAction);
    fileMenu.add(addNodeAction);
    fileMenu.add(addGoodsItemAction);
    fileMenu.add(addLineAction);
    menubar.add(fileMenu);

    final JMenu formMenu = new JMenu("Forms");
    for (final Class<?> current : FORMS) {
      try {
        // An instantiation failure is rethrown unchecked and stops the panel's construction.
        IFormPageDesc form = (IFormPageDesc) current.newInstance();
        formMenu.add(new ChangeFormAction(this, form));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    menubar.add(formMenu);

    frame.setJMenuBar(menubar);
  }

  public boolean testExit() {
    // With nothing pending, leaving is allowed without any dialog.
    if (!model.hasPendingChanges()) {
      return true;
    }

    // 0: save and exit, 1: exit without saving, otherwise: cancel
    switch (DialogUtil.showSaveDialogt(frame, Services.getText(204),
        Services.getText(203))) {
      case 0:
        // The model is saved, then true lets the caller go on to close or switch.
        saveCurrentSending();
        return true;
      case 1:
        return true;
      default:
        return false;
    }
  }

  private void saveCurrentSending() {
    model.save();
  }

  public EditorModel getModel() {
    return model;
  }

}
