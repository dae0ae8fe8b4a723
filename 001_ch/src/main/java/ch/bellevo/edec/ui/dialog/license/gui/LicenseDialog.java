/*
 * Builds a dialog with a title bar, a test panel and six tabs, each tab backed by a sub-model of
 * one LicenseDialogPm. Once the tabs exist, updateState marks each tab with a green or red point
 * icon, and the first red tab among the first four is selected. The model reports back through a
 * listener registered last. Through it the model can change icons and selection, close the dialog
 * or refresh the configuration of five tabs. Closing the dialog deploys demo data and then
 * disposes the model.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.license.pm.LicenseDialogPm;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.tabs.SimpleTabbedPane;
import ch.bellevo.edec.ui.gui.control.tabs.TabbedPane;
import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class LicenseDialog extends EscapeDialog {

	private static final ImageIcon RED = IconLoader.getIcon("icon/license/Point-red-small.png");

	private static final ImageIcon GREEN = IconLoader.getIcon("icon/license/Point-green-small.png");

	/**
	 * One model instance serves the whole dialog, and every tab panel receives one of its
	 * sub-models.
	 */
	private LicenseDialogPm pm = new LicenseDialogPm();

	private TabbedPane tabbedPane;

	public LicenseDialog() {
		super(Services.getText(4010));
		DialogUtil.centerDialog(this, 900, 760);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// There is one column filling the width. The rows are a 44-pixel title, the test panel at
		// its natural height, and the tabs taking the remaining space.
		getContentPane().setLayout(new MigLayout("fill", "0[grow, fill]0", "0[44, fill]0[][grow, fill]0"));
		getContentPane().setBackground(Color.WHITE);
		getContentPane().add(createTitle(), "wrap");
		getContentPane().add(createTestPanel(), "wrap");
		getContentPane().add(createTabs());
		// Must run after createTabs, which assigns tabbedPane. A null selection only sets the
		// icons and keeps the current tab.
		updateState(null);
		// Relies on the icons just set, since it compares them by identity with RED.
		enableFirstRedTab();
		addUpdateStateListener(pm);
	}

	@Override
	protected void handleDispose() {
		pm.deployDemoData();
		pm.dispose();
	}

	/**
	 * Each model callback is forwarded to the dialog method of the same name, so the model never
	 * touches Swing components directly.
	 */
	private void addUpdateStateListener(LicenseDialogPm pm) {
		pm.add(new LicenseDialogPm.LicenseDialogListener() {

			@Override
			public void updateState(Integer selection) {
				LicenseDialog.this.updateState(selection);
			}

			@Override
			public void dispose() {
				LicenseDialog.this.dispose();
			}

			@Override
			public void updateConfiguration() {
				LicenseDialog.this.updateConfiguration();
			}
		});
	}

	/**
	 * Refreshes five tab models; the root folder tab model is not included here.
	 */
	protected void updateConfiguration() {
		pm.getRegisterTabPm().updateConfiguration();
		pm.getEzvTabPm().updateConfiguration();
		pm.getBuyEdecExportTabPm().updateConfiguration();
		pm.getBuyEvvExportTabPm().updateConfiguration();
		pm.getBuyEvvImportTabPm().updateConfiguration();
	}

	/**
	 * Icon indices follow the addTab order in createTabs, so reordering tabs there means changing
	 * these indices. The first three tabs ask their models directly, and the last three map a
	 * license state through getColor. For example, selection 3 selects the fourth tab after all
	 * six icons are set.
	 */
	private void updateState(Integer selection) {
		tabbedPane.setIconAt(0, pm.getRootFolderTabPm().isGreen() ? GREEN : RED);
		tabbedPane.setIconAt(1, pm.getRegisterTabPm().isGreen() ? GREEN : RED);
		tabbedPane.setIconAt(2, pm.getEzvTabPm().isGreen() ? GREEN : RED);
		tabbedPane.setIconAt(3, getColor(pm.getLicenseInfo().getLicenseStateEdecExportValue()));
		tabbedPane.setIconAt(4, getColor(pm.getLicenseInfo().getLicenseStateEvvExportValue()));
		tabbedPane.setIconAt(5, getColor(pm.getLicenseInfo().getLicenseStateEvvImportValue()));
		if (selection != null) tabbedPane.setSelectedIndex(selection);
	}

	/**
	 * Only LICENSED and STUDENT give green; any other state, including null, gives red.
	 */
	private Icon getColor(LicenseState state) {
		return state == LicenseState.LICENSED || state == LicenseState.STUDENT ? GREEN : RED;
	}

	/**
	 * Checks only indices 0 to 3. If none of them is red, the tabbed pane keeps its current
	 * selection.
	 */
	private void enableFirstRedTab() {
		for (int i = 0; i < 4; i++) {
			if (tabbedPane.getIconAt(i) == RED) {
				tabbedPane.setSelectedIndex(i);
				break;
			}
		}
	}

	private Component createTitle() {
		JPanel result = new JPanel();
		result.setBackground(Design.TITLE_BG_COLOR);
		result.setOpaque(true);
		result.setLayout(new MigLayout("fill", "10[][]10", "6[]6"));
		// The first icon's path is itself looked up as text 4100 and pushed left, leaving the
		// second icon at the right edge.
		result.add(new JLabel(IconLoader.getIcon(Services.getText(4100))), "push");
		result.add(new JLabel(IconLoader.getIcon("icon/license/bellevo-40x187.png")));
		return result;
	}

	private Component createTestPanel() {
		JPanel result = new JPanel();
		result.setOpaque(false);
		result.setLayout(new MigLayout("fill", "[]", "[]10[]"));
		result.add(pm.getTestTitle(), "wrap");
		// Wrapping the text in html lets the label render it as HTML instead of a single plain
		// line.
		String text = "<html>" + Services.getText(4045) + "</html>";
		result.add(new Label(text), "");
		return result;
	}

	private Component createTabs() {
		tabbedPane = new SimpleTabbedPane();
		tabbedPane.setOpaque(false);
		tabbedPane.addTab(Services.getText(4022), new RootFolderPanel(pm.getRootFolderTabPm()));
		tabbedPane.addTab(Services.getText(4023), new RegisterPanel(pm.getRegisterTabPm()));
		tabbedPane.addTab(Services.getText(4024), new EzvPanel(pm.getEzvTabPm()));
		tabbedPane.addTab(Services.getText(4025), new BuyEdecExportPanel(pm.getBuyEdecExportTabPm()));
		tabbedPane.addTab(Services.getText(4180), new BuyEvvExportPanel(pm.getBuyEvvExportTabPm()));
		tabbedPane.addTab(Services.getText(4113), new BuyEvvImportPanel(pm.getBuyEvvImportTabPm()));
		return tabbedPane;
	}

}
