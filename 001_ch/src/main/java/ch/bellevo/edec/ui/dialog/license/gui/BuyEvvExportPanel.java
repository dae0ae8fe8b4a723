/*
 * A purchase tab is laid out like BuyEdecExportPanel: a heading, a key icon, a LinkLabel with HTML
 * text, the flash area, the getAcceptAGBs control and the buy button. The HTML differs only in its
 * bullet texts and in formatting the headings with key 4182.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.license.pm.BuyEvvExportTabPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import net.miginfocom.swing.MigLayout;

public class BuyEvvExportPanel extends DefaultPanel {


  public BuyEvvExportPanel(BuyEvvExportTabPm pm) {
    // There are two columns and four rows. The third row grows and bottom-aligns the flash area,
    // and a 30 px gap closes the layout.
    setLayout(new MigLayout("fill", "[]20[]20", "[][][grow, bottom][]30"));
    add(pm.getLabel1(), "grow");

    // The last bullet list uses keys 4152 and 4153. The other lists follow the same
    // heading-plus-bullets pattern as the other purchase panels.
    String text =
        "<html>" 
        + "<b>" +Services.format(3999, 4182) + "</b><br>"
        + "<ul>"
        + "<li>" + Services.getText(3960) + "</li>"
        + "<li>" + Services.getText(3961) + "</li>"
        + "<li>" + Services.getText(3962) + "</li>"
        + "<li>" + Services.getText(3963) + "</li>"
        + "</ul>"
        + "<b>" +Services.format(4001, 4182) + "</b>"
        + "<br>"
        + "<ul>"
        + "<li>" + Services.getText(4002) + "</li>"
        + "<li>" + Services.getText(4003) + "</li>"
        + "<li>" + Services.getText(4005) + "</li>"
        + "</ul>"
      + "<b>" +Services.format(4006, 4182) + "</b>"
        + "<ul>"
        + "<li>" + Services.getText(4152) + "</li>"
        + "<li>" + Services.getText(4153) + "</li>"
        + "</ul><br>"
      + Services.getText(4009) + "</html>";

    // The fixed-size icon spans rows one and two of column two, which leaves the link label in row
    // two and the flash in the growing row.
    add(new IconDisplay("icon/license/Key-120x120.png"), "wrap, spany 2, width 124!, height 124!, top, right");
    LinkLabel label = new LinkLabel("agb", Services.getText(4000), text);
    add(label, "grow, wrap");
    add(pm.getFlash(), "growx, wrap");
    add(pm.getAcceptAGBs());
    add(pm.getBuyButton(), "right");
  }
}
