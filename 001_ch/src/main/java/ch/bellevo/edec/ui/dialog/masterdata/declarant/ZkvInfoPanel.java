/*
 * Shows instruction text and a link above two labelled login fields in a two-column MigLayout.
 * setModel makes each field edit a Document supplied by the DeclarantDetailPm.
 */
package ch.bellevo.edec.ui.dialog.masterdata.declarant;

import static ch.bellevo.edec.service.Services.getText;

import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LinkLabel;

import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

@SuppressWarnings("serial")
public class ZkvInfoPanel extends JPanel {

   private final JTextField zkvLogin2;
   private final JTextField zkvLogin3;

   public ZkvInfoPanel() {
      zkvLogin2 = new JTextField();
      zkvLogin3 = new JTextField();
      // "wrap 2" breaks after every second component, so "spanx 2" items fill a whole row, and row
      // gaps run 0, 8, 8, 8 px, then 18 px before the login rows.
      setLayout(new MigLayout("wrap 2, fill", "", "0[]8[]8[]8[]18[][]"));
      add(new Label("<html><h2><font color=red>" + getText(535) + "</font></h2>" + getText(536) + "</html>"), "spanx 2");
      add(new LinkLabel("form", getText(540), "<html>- " + getText(539) + "</html>"), "spanx 2");
      add(new Label("<html>" + getText(541) + "</html>"), "spanx 2");
      add(new Label("<html>" + getText(542) + "</html>"), "spanx 2");
      add(new Label(getText(544)));
      add(zkvLogin2, "grow, w 250:300:300, height ::24, height 20!");
      add(new Label(getText(545)));
      add(zkvLogin3, "grow, w 250:300:300, height ::24, height 20!");
   }

   /**
    * setDocument replaces each field's document, so the typed text lives in pm's documents, and pm
    * must not be null.
    */
   public void setModel(DeclarantDetailPm pm) {
      zkvLogin2.setDocument(pm.getZkvLogin2Doc());
      zkvLogin3.setDocument(pm.getZkvLogin3Doc());
   }

}
