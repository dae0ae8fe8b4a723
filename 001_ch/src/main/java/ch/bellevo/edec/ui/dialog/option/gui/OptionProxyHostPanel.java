/*
 * Lays out one row of two labelled text fields bound to the proxy model's HTTP host and port
 * strings. The proxy page enables or disables this whole panel.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogProxyPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;

import net.miginfocom.swing.MigLayout;

public class OptionProxyHostPanel extends DefaultPanel {

	private final OptionDialogProxyPm pm;

	public OptionProxyHostPanel(OptionDialogProxyPm pm) {
		this.pm = pm;
		// Four columns: the host label, the host field at 200 px filled, a 10 px gap, the port
		// label, then the port field at 50 px filled.
		setLayout(new MigLayout("", "[][200, fill]10[][50, fill]", "[]"));
		add(new Label(Services.getText(4422)));
		add(new StringField(this.pm.getHttpHost()));
		add(new Label(Services.getText(4423)));
		add(new StringField(this.pm.getHttpPort()));
	}

}
