/*
 * Builds a confirmation tab: a warning message with an icon sits above a titled block of four
 * BooleanField rows, each followed by an InfoIcon. setModel binds the four fields to the matching
 * sub-models of a ConfirmationPm. The fields exist only after createBlock1 has run from the
 * constructor.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.sending.itemlist.ConfirmationPm;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class ConfirmationTab extends DefaultPanel {

    /**
     * Three names end in Pm, yet all four hold BooleanField controls, which createBlock1 assigns.
     */
    private BooleanField                statisticalValueConfirmation;
    private BooleanField                grossMassConfirmationPm;
    private BooleanField                netMassConfirmationPm;
    private BooleanField                additionalUnitConfirmationPm;

    public ConfirmationTab() {
        // Row constraints [] and [grow]: the message row keeps its natural height, and the block
        // row receives the extra vertical space.
        setLayout(new MigLayout("fillx", "20[][]", "[]20[grow]"));
        // Wrapping the text in html lets the label break the message over several lines beside the
        // icon.
        add(new JLabel("<html>" + Services.getText(1505) + "</html>", IconLoader.getIcon("icon/warning-64x64.png"), SwingConstants.LEFT), "wrap");
        add(createBlock1(), "grow");
    }

    public void setModel (ConfirmationPm pm) {

        // Each control is bound to its own sub-model. A null pm throws NullPointerException at the
        // first call.
        statisticalValueConfirmation.setModel(pm.getStatisticalValueConfirmationPm());
        grossMassConfirmationPm     .setModel(pm.getGrossMassConfirmationPm());
        netMassConfirmationPm       .setModel(pm.getNetMassConfirmationPm());
        additionalUnitConfirmationPm.setModel(pm.getAdditionalUnitConfirmationPm());
    }

    private JPanel createBlock1() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // Three columns: the repeated label, the yes/no field, and a left-aligned growing column
        // holding the info icon.
        result.setLayout(new MigLayout("fillx", "[][][left, grow]", ""));
        result.setBorder(new TitledBorder(Services.getText(1506)));

        // The label text is fetched once and repeated on all four rows. What tells the rows apart
        // is the text passed to each BooleanField.
        final String firstColumnText = Services.getText(1507);
        result.add(          new Label(firstColumnText));
        result.add(statisticalValueConfirmation     = new BooleanField(Services.getText(1210)), "grow");
        result.add(new InfoIcon(), "wrap");

        result.add(          new Label(firstColumnText));
        result.add(grossMassConfirmationPm          = new BooleanField(Services.getText(1207)), "grow");
        result.add(new InfoIcon(), "wrap");

        result.add(          new Label(firstColumnText));
        result.add(netMassConfirmationPm            = new BooleanField(Services.getText(1206)), "grow");
        result.add(new InfoIcon(), "wrap");

        result.add(          new Label(firstColumnText));
        result.add(additionalUnitConfirmationPm     = new BooleanField(Services.getText(1250)), "grow");
        // The last row has no wrap because nothing follows it.
        result.add(new InfoIcon());

        return result;
    }
}
