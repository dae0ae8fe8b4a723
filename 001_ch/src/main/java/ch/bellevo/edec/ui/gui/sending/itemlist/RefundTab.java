/*
 * Builds the refund tab: three refund checkboxes above two side-by-side recipe tables. Everything
 * is laid out directly on this panel rather than on an inner block, and setModel binds it all to a
 * RefundPm.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.RecipeEntryALC;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.RecipeEntryLW;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.RefundPm;

import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class RefundTab extends DefaultPanel {

	private Table<RecipeEntryALC> recipeEntriesALC;
	private Table<RecipeEntryLW> recipeEntriesLW;
	private BooleanField refundLW;
	private BooleanField refundVOC;
	private BooleanField refundALC;

	public RefundTab() {
		setOpaque(false);
		// Two equal columns. The rows are the three checkboxes with 2 px gaps, a 12 px gap before
		// the header labels, and a growing row that holds both tables.
		setLayout(new MigLayout("", "[50%][50%]", "2[]2[]2[]12[]2[grow]"));
		setBorder(new TitledBorder(getText(2504)));
		addGui();
	}

	public void setModel(RefundPm pm) {
		recipeEntriesALC.setModel(pm.getRecipeEntriesAlc());
		recipeEntriesLW.setModel(pm.getRecipeEntriesLW());
		refundLW.setModel(pm.getRefundLW());
		refundALC.setModel(pm.getRefundALC());
		refundVOC.setModel(pm.getRefundVOC());
	}

	private void addGui() {
		add(refundLW = new BooleanField(getText(2505)), "wrap");
		add(refundALC = new BooleanField(getText(2506)), "wrap");
		add(refundVOC = new BooleanField(getText(2507)), "wrap");
		// The two labels head the columns in add order, so the first sits above the LW table and
		// the second above the ALC table.
		add(new Label(getText(2508)));
		add(new Label(getText(2509)), "wrap");
		add(recipeEntriesLW = new Table<>(72, RecipeEntryLW.tableConfig), "growx 50, growy");
		add(recipeEntriesALC = new Table<>(72, RecipeEntryALC.tableConfig), "growx 50, growy");
	}

}
