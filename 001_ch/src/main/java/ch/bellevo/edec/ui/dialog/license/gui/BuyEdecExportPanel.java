/*
 * A license purchase tab is built from a presentation model: its heading, a key icon, a LinkLabel,
 * a flash area, the getAcceptAGBs control and the buy button. The LinkLabel carries HTML assembled
 * from localized texts.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.license.pm.BuyEdecExportTabPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import net.miginfocom.swing.MigLayout;

public class BuyEdecExportPanel extends DefaultPanel {

  public BuyEdecExportPanel(BuyEdecExportTabPm pm) {
    // There are two columns with 20 px gaps. There are four rows: the third grows and aligns its
    // content to the bottom, and a 30 px gap follows the last row.
    setLayout(new MigLayout("fill", "[]20[]20", "[][][grow, bottom][]30"));
    add(pm.getLabel1(), "grow");

    // Each of the three bold headings is formatted with key 4181, and each is followed by a bullet
    // list; the fourth bullet of the first list is bold.
    String text = 
        "<html>" 
      + "<b>" +Services.format(3999, 4181) + "</b><br>"
        + "<ul>"
        + "<li>" + Services.getText(3950) + "</li>"
        + "<li>" + Services.getText(3951) + "</li>"
        + "<li>" + Services.getText(3952) + "</li>"
        + "<li><b>" + Services.getText(3953) + "</b></li>"
        + "</ul>"
      + "<b>" +Services.format(4001, 4181) + "</b>"
        + "<br>"
        + "<ul>"
        + "<li>" + Services.getText(4002) + "</li>"
        + "<li>" + Services.getText(4003) + "</li>"
        + "<li>" + Services.getText(4005) + "</li>"
        + "</ul>"
      + "<b>" +Services.format(4006, 4181) + "</b>"
        + "<ul>"
        + "<li>" + Services.getText(4007) + "</li>"
        + "<li>" + Services.getText(4008) + "</li>"
        + "</ul><br>"
      + Services.getText(4009) + "</html>";

    // The icon takes column two of rows one and two, at a fixed 124 px size, then wraps. This puts
    // the link label in row two, the flash in the growing row three, and accept and buy in row
    // four.
    add(new IconDisplay("icon/license/Key-120x120.png"), "wrap, spany 2, width 124!, height 124!, top, right");
    LinkLabel label = new LinkLabel("agb", Services.getText(4000), text);
    add(label, "grow, wrap");
    add(pm.getFlash(), "growx, wrap");
    add(pm.getAcceptAGBs());
    add(pm.getBuyButton(), "right");
  }
}
