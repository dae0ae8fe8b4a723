/*
 * A tab collects the settings built by an EzvTabPm. The header holds a heading text, an icon and
 * the flash area. Below it, two equal halves sit side by side with a separator: a title plus a
 * LinkLabel on the left, and a label/field grid on the right. That grid covers the certificate
 * password, UID, spediteur number, TIN and certificate file, and ends in a save button. The pm is
 * stored in a field because the helper methods read it after the constructor has assigned it.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.license.pm.EzvTabPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.control.Separator;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class EzvPanel extends DefaultPanel {

  private EzvTabPm pm;

  public EzvPanel(EzvTabPm pm) {
    this.pm = pm;
    setLayout(new BorderLayout());
    add(createHeader(), BorderLayout.NORTH);
    add(createBody(), BorderLayout.CENTER);
  }

  private Component createHeader() {
    DefaultPanel result = new DefaultPanel();
    // The text label grows in column one, and the icon spans rows one and two of column two. The
    // flash area then lands in row two, with an empty growing row below.
    result.setLayout(new MigLayout("fill", "[]20[]20", "[][][grow]"));
    result.add(new Label(
        "<html>" +
            "<h3>" + Services.getText(4011) + "</h3>"
            + Services.getText(4012)),
            "grow");
    result.add(new IconDisplay("icon/ezv-35x35.png") , "wrap, spany 2, width 39!, height 39!, top, right");
    result.add(pm.getFlash(), "grow, wrap");
    return result;
  }

  private Component createBody() {
    DefaultPanel result = new DefaultPanel();
    // The side columns each take 50% and fill, with a fixed 3 px separator column between them.
    // The single row fills the height and has a 20 px gap below.
    result.setLayout(new MigLayout("fill", "[grow, fill, 50%]15[]15[grow, fill, 50%]", "0[grow, fill]20"));

    result.add(createLeftPanel());
    result.add(new Separator(), "width 3!");
    result.add(createRightPanel());

    return result;
  }

  private JPanel createLeftPanel() {
    JPanel result = new DefaultPanel();
    // There are three rows: the title, then the link label 10 px lower, then an empty growing row
    // that pushes both to the top.
    result.setLayout(new MigLayout("fillx", "[grow]", "[]10[]20[grow]"));
    result.add(pm.getLeftTitle(), "wrap");
    String text = "<html>"  + Services.getText(4043) + "</html>";
    LinkLabel label = new LinkLabel("forms", Services.getText(4167), text);
    result.add(label, "wrap");

    return result;
  }

  private JPanel createRightPanel() {
    JPanel result = new DefaultPanel();
    // Labels sit right-aligned in column one, and fields grow in column two. The nine rows are
    // title, password, UID, spediteur, TIN and certificate, then the two notes, and last the save
    // row, which grows. The gaps are 20 px around the certificate row and 10 px between the notes.
    result.setLayout(new MigLayout("fillx", "[right][grow]", "[][][][][]20[]20[]10[][grow]"));

    result.add(pm.getRightTitle(), "spanx2, wrap");

    result.add(new Label(Services.getText(4015)));
    result.add(pm.getCertPassword(), "wrap, grow");

    result.add(new Label(Services.getText(4161)));
    result.add(pm.getUID(), "wrap, grow");

    result.add(new Label(Services.getText(4016)));
    result.add(pm.getSpediteurNumber(), "wrap, grow");

    result.add(new Label(Services.getText(4017)));
    result.add(pm.getTin(), "wrap, grow");

    result.add(new Label(Services.getText(4018)));
    // The certificate name and its choose button share one split cell, and the button is fixed at
    // 22 px high.
    result.add(pm.getCertName(), "grow, split2");
    result.add(pm.getCertChooseButton(), "wrap, height 22!");

    // Both notes span the two columns and align left instead of following column one's right
    // alignment.
    result.add(new Label(Services.getText(4019)), "spanx2, wrap, left");
    result.add(new Label(Services.getText(4020)), "spanx2, wrap, left");

    // "skip" leaves column one empty, so the save button goes to column two, at the bottom right
    // of the growing last row.
    result.add(pm.getCertSaveButton(), "skip, bottom, right");


    return result;
  }

}
