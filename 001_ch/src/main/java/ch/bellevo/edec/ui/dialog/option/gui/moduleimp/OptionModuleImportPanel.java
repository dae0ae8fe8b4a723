/*
 * Builds the module-import options page. The first row holds the auto-download checkbox with its
 * time field and suffix label, then comes a download-after-startup checkbox, a separator, and the
 * import-column table filling the rest. Listeners on the module-import info enable the time field
 * only while auto-download is on. They also check the time text on each change, setting an error
 * marker on the node when the text is not HH:MM-shaped and removing it when it is. Listener
 * handles are handed to the model's disposables.
 */
package ch.bellevo.edec.ui.dialog.option.gui.moduleimp;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.ErrorMarker;
import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.OptionDialogModuleImportPm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;

import javax.swing.JSeparator;

import net.miginfocom.swing.MigLayout;

public class OptionModuleImportPanel extends DefaultPanel {

	private final OptionDialogModuleImportPm pm;
	/**
	 * Held so updateTimeEnablement can toggle it after construction.
	 */
	private StringField time;

	public OptionModuleImportPanel(OptionDialogModuleImportPm pm) {
		this.pm = pm;
		// There is a 20 px gap after the first row, 10 px after the second, and none before the
		// table row, which takes the remaining height.
		setLayout(new MigLayout("", "grow", "[]20[]10[]0[grow]"));

		// Splitting the cell keeps the checkbox, time field and suffix label together; the info
		// icon then ends the row.
		add(new BooleanField(pm.getAutoDownload(), getText(4434)), "split 3");
		add(time = new StringField(pm.getAutoDownloadTime()), "width 70!");
		add(new Label(Services.getText(4435)));
		add(new InfoIcon(), "wrap");

		add(new BooleanField(pm.getDownloadAfterStartup(), getText(4436)));
		add(new InfoIcon(), "wrap");

		add(new JSeparator(), "wrap, growx");

		add(new ImpColTable(Services.getText(1480), pm.getImpColPm()), "grow");

		addListener();
		// Sets the initial enabled state from the current auto-download value.
		updateTimeEnablement();
	}

	private void addListener() {
		pm.add(pm.getModuleImportInfo().getAutoDownload().addChangeListener(new IChangeListener() {

			@Override
			public void changed(INode source, IChangeInfo info) {
				updateTimeEnablement();
			}
		}));
		pm.add(pm.getModuleImportInfo().getDownloadTime().addChangeListener(new IChangeListener() {

			@Override
			public void changed(INode source, IChangeInfo info) {
				StringNode node = pm.getModuleImportInfo().getDownloadTime();
				// Only the shape is checked: two digits, a colon, two digits. So "07:30" and even
				// "99:99" pass, while "7:30" gets the error.
				if (node.getValue().matches("\\d\\d\\:\\d\\d")) {
					node.removeError();
				} else {
					node.setError(new ErrorMarker("InvalidTimeFormat", node, Services.getText(4437)));
				}
			}
		}));
	}

	private void updateTimeEnablement() {
		time.setEnabled(pm.getModuleImportInfo().getAutoDownload().getValue());
	}

}
