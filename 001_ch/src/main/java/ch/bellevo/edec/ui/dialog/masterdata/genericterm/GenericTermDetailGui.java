/*
 * Lays out a form panel for one generic term with three rows, one each for the commodity code and
 * the two descriptions, and each row holds a label, a single-line text field and an info icon. The
 * fields are created without data, so setModel must be called with a GenericTermDetailPm before
 * they show or edit anything. Calling setModel again rebinds all three fields to the new model.
 */
package ch.bellevo.edec.ui.dialog.masterdata.genericterm;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;

import net.miginfocom.swing.MigLayout;

public class GenericTermDetailGui extends DefaultPanel {

    private StringField  commodityCode;
    private StringField  description;
    private StringField  descriptionEn;

    public GenericTermDetailGui() {
        // The four columns are right-aligned labels at least 70 wide, a growing field column, a
        // fixed 30px icon column, and a trailing column with a preferred width of 500 that no row
        // puts a component into.
        MigLayout layout = new MigLayout("fillx", "[right, 70::][left, fill, grow][left, 30px!][:500:]", "");
        setLayout(layout);

        add(new Label(getText(1209)));
        add(commodityCode = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(1299)));
        add(description = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");

        add(new Label(getText(1303)));
        add(descriptionEn = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
    }

    public void setModel(GenericTermDetailPm pm) {
        commodityCode.setModel(pm.getCommodityCode());
        description.setModel(pm.getDescription());
        descriptionEn.setModel(pm.getDescriptionEn());
    }

}
