/*
 * Builds the proxy options page. A use-proxy checkbox sits over the host/port panel, a
 * use-authentication checkbox sits over the credentials panel, and the memory panel fills the
 * rest. Listeners on the proxy info's host and auth nodes keep each sub-panel's enabled state
 * equal to its node's enabled flag. Their handles go into the presentation model's disposables, so
 * disposing that model releases them.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogProxyPm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.util.GuiUtil;

import net.miginfocom.swing.MigLayout;

public class OptionProxyPanel extends DefaultPanel{

	/**
	 * Kept in fields so the listener callbacks can toggle them after construction.
	 */
	private OptionProxyHostPanel hostPanel;
	private OptionProxyAuthPanel authPanel;
	private final OptionDialogProxyPm pm;

	public OptionProxyPanel(OptionDialogProxyPm pm) {
		this.pm = pm;
		setLayout(new MigLayout("", "", "[][]20[][]"));
		add(new BooleanField(this.pm.getUseProxyPm(), Services.getText(4420)));
		add(new InfoIcon(), "wrap");
		add((hostPanel = new OptionProxyHostPanel(pm)), "wrap");
		add(new BooleanField(this.pm.getUseAuthPm(), Services.getText(4424)));
		add(new InfoIcon(), "wrap");
		add((authPanel = new OptionProxyAuthPanel(pm.getAuthPm())), "wrap");
		add(new OptionVmPanel(this.pm.getVmPm()), "push, grow");
		// Listeners are registered first, and then the two updates set the starting enabled state,
		// because no change event has fired yet at this point.
		addListener();
		updateHostPanel();
		updateAuthPanel();
	}

	private void addListener() {
		// The handle returned by addChangeListener is passed to pm.add, which ties the listener's
		// lifetime to the proxy model's dispose.
		pm.add(pm.getProxyInfo().getProxyHost().addChangeListener(new IChangeListener() {
			@Override
			public void changed(INode source, IChangeInfo info) {
				updateHostPanel();
			}
		}));
		pm.add(pm.getProxyInfo().getProxyAuth().addChangeListener(new IChangeListener() {
			@Override
			public void changed(INode source, IChangeInfo info) {
				updateAuthPanel();
			}
		}));
	}

	private void updateHostPanel() {
		GuiUtil.setEnabled(hostPanel, pm.getProxyInfo().getProxyHost().isEnabled());
	}

	private void updateAuthPanel() {
		GuiUtil.setEnabled(authPanel, pm.getProxyInfo().getProxyAuth().isEnabled());
	}

}
