/*
 * Builds the two-row edit panel for a currency, showing its name as text and its rate as a
 * decimal, each with a label and an info icon. The constructor creates the controls empty, and
 * setModel must be called afterwards to bind them to a CurrencyDetailPm.
 */
package ch.bellevo.edec.ui.dialog.masterdata.currency;

import ch.bellevo.edec.ui.gui.control.DecimalField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;

import net.miginfocom.swing.MigLayout;

public class CurrencyDetailGui extends DefaultPanel {

    private StringField name;
    private DecimalField rate;

    public CurrencyDetailGui() {
        super();
        setLayout(new MigLayout("fillx", "[right, 70::][left, fill, grow][left, 30px!][:500:]", ""));
        add(new Label(getText(518)));
        add(name = new StringField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
        add(new Label(getText(519)));
        add(rate = new DecimalField(), "grow, height ::24, height 20!");
        add(new InfoIcon(), "wrap");
    }

    public void setModel(CurrencyDetailPm pm) {
        name.setModel(pm.getName());
        rate.setModel(pm.getRate());
    }
}
