/*
 * Builds the repair and refinement tab as three stacked titled blocks. One holds the repair
 * selection; one holds the refinement, process and billing type selections; one holds the
 * direction selection and the repair-reason text. setModel binds all six fields to the matching
 * values of a RepairAndRefinementPm. Each block repeats the same label, field and icon column
 * spec, so the blocks look alike.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.itemlist.RepairAndRefinementPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class RepairAndRefinementTab extends DefaultPanel {

    private SelectionField direction;
    private SelectionField refinementType;
    private SelectionField processType;
    private SelectionField billingType;
    private SelectionField repair;
    private StringField repairReason;

    public RepairAndRefinementTab() {
        // A single column with a preferred width of 600 px. Each block grows into it and wraps
        // onto its own row.
        setLayout(new MigLayout("", "[:600:]", "[]"));
        add(createrRepair(), "grow, wrap");
        add(createrRefinement(), "grow, wrap");
        add(createrCommon(), "grow");
    }

    /**
     * All six fields are created by the creater methods during construction, so this relies on a
     * fully constructed panel. pm must supply a value for each field.
     */
    public void setModel(RepairAndRefinementPm pm) {
        direction.setModel(pm.getDirection());
        refinementType.setModel(pm.getRefinementType());
        processType.setModel(pm.getProcessType());
        billingType.setModel(pm.getBillingType());
        repair.setModel(pm.getRepair());
        repairReason.setModel(pm.getRepairReason());
    }


    private JPanel createrRepair() {
        JPanel result =  new JPanel();
        result.setOpaque(false);
        // Labels are right-aligned with a minimum width of 140 px, fields take the growing middle
        // column, and info icons sit in a fixed 30 px column.
        result.setLayout(new MigLayout("fillx", "[right, 140::][left, fill, grow][left, 30px!]"));
        result.setBorder(new TitledBorder(getText(1312)));
        result.add(new Label(getText(1313)));
        // The leading comma leaves the field with no constraint except a fixed height of 20 px.
        result.add(repair = new SelectionField(), ", height 20!");
        result.add(new InfoIcon(907), "wrap");

        return result;
    }

    private JPanel createrRefinement() {
        JPanel result =  new JPanel();
        result.setOpaque(false);
        result.setLayout(new MigLayout("fillx", "[right, 140::][left, fill, grow][left, 30px!]"));
        result.setBorder(new TitledBorder(getText(1281)));
        result.add(new Label(getText(1283)));
        result.add(refinementType = new SelectionField(), ", height 20!");
        result.add(new InfoIcon(147), "wrap");
        result.add(new Label(getText(1284)));
        result.add(processType = new SelectionField(), ", height 20!");
        result.add(new InfoIcon(148), "wrap");
        result.add(new Label(getText(1285)));
        result.add(billingType = new SelectionField(), ", height 20!");
        result.add(new InfoIcon(154), "wrap");

        return result;
    }

    /**
     * Titled with the same text entry as the tab itself (1277). It holds the direction selection
     * and the repair-reason text field.
     */
    private JPanel createrCommon() {
        JPanel result =  new JPanel();
        result.setOpaque(false);
        result.setLayout(new MigLayout("fillx", "[right, 140::][left, fill, grow][left, 30px!]"));
        result.setBorder(new TitledBorder(getText(1277)));
        result.add(new Label(getText(1282)));
        result.add(direction = new SelectionField(), ", height 20!");
        result.add(new InfoIcon(145), "wrap");
        result.add(new Label(getText(1314)));
        result.add(repairReason = new StringField(), ", height 20!");
        result.add(new InfoIcon(908), "wrap");

        return result;
    }

}
