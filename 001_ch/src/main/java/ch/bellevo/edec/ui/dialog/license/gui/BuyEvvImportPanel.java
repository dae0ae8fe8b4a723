/*
 * A purchase tab is laid out like the two export panels, with two extra rows for the getZazNumber
 * and getStartDate fields. Each of these has a localized note beside it. The HTML headings are
 * formatted with key 4183.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.license.pm.BuyEvvImportTabPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import net.miginfocom.swing.MigLayout;

public class BuyEvvImportPanel extends DefaultPanel {


  public BuyEvvImportPanel(BuyEvvImportTabPm pm) {
    // There are six rows: heading and icon, link label, the growing bottom-aligned flash row, ZAZ
    // number, start date, and accept with buy. The gaps are 10 px after row two, 20 px before the
    // last row and 30 px after it.
    setLayout(new MigLayout("fill", "[]20[]20", "[][]10[grow, bottom][][]20[]30"));
    add(pm.getLabel1(), "grow");

    String text =
        "<html>"
        + "<b>" +Services.format(3999, 4183) + "</b><br>"
        + "<ul>"
        + "<li>" + Services.getText(3970) + "</li>"
        + "<li>" + Services.getText(3971) + "</li>"
        + "<li>" + Services.getText(3972) + "</li>"
        + "<li>" + Services.getText(3973) + "</li>"
        + "</ul>"
        + "<b>" +Services.format(4001, 4183) + "</b>"
        + "<br>"
        + "<ul>"
        + "<li>" + Services.getText(4002) + "</li>"
        + "<li>" + Services.getText(4003) + "</li>"
        + "<li>" + Services.getText(4005) + "</li>"
        + "</ul>"
      + "<b>" +Services.format(4006, 4183) + "</b>"
        + "<ul>"
        + "<li>" + Services.getText(4152) + "</li>"
        + "<li>" + Services.getText(4153) + "</li>"
        + "</ul><br>"
      + Services.getText(4009) + "</html>";

    // The icon spans rows one and two of column two at a fixed 124 px, so the link label takes row
    // two.
    add(new IconDisplay("icon/license/Key-120x120.png"), "wrap, spany 2, width 124!, height 124!, top, right");
    LinkLabel label = new LinkLabel("agb", Services.getText(4000), text);
    add(label, "grow, wrap");
    add(pm.getFlash(), "growx, wrap");
    // "split 2" puts the 100 px field and its note in one cell, and the note's "wrap" starts the
    // next row.
    add(pm.getZazNumber(), "split 2, width 100!");
    add(new Label("<html>" + Services.getText(4115) + "</html>"), "wrap");
    add(pm.getStartDate(), "split 2, width 100!");
    add(new Label("<html>" + Services.getText(4116) + "</html>"), "wrap");
    add(pm.getAcceptAGBs());
    add(pm.getBuyButton(), "right");
  }
}
