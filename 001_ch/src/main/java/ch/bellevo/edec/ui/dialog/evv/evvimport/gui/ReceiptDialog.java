/*
 * Builds the receipt import dialog around one ReceiptPm made from the operating mode and import
 * ID. The head, selection and list panels all get that same model, so their controls and table
 * share its state. A close button at the bottom disposes the dialog, and handleDispose passes the
 * model to ReflectionUtil.recursiveDispose.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.gui;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.evv.evvimport.pm.ReceiptPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.miginfocom.swing.MigLayout;

public class ReceiptDialog extends EscapeDialog {

	private ReceiptPm pm;

	
	public ReceiptDialog(OperatingMode mode, String importID) {
		super(Services.getText(4904));
		this.pm = new ReceiptPm(mode, importID);
		// Four rows hold the head, selection, list and controls; only the third row grows, so the
		// table takes any extra height.
		setLayout(new MigLayout("fill", "0[fill]0", "0[][][fill, grow][]0"));
		DialogUtil.centerDialog(this, 900, 730);
		add(new ReceiptHeadPanel(pm, importID), "wrap");
		add(new ReceiptSelectionPanel(pm), "wrap");
		add(new ReceiptListPanel(pm), "wrap");
		// The controls row is added last, below the list, and holds only the close button.
		add(addControls(), "wrap");
	}
	
	
	private Component addControls() {
		DefaultPanel result = new DefaultPanel();
		JButton closeButton = new JButton(Services.getText(209));
		// push fills the space before the single column, so the close button sits at the right
		// edge.
		result.setLayout(new MigLayout("fillx", "push[]"));
		result.add(closeButton, "sg");
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}});
		return result;
	}
	

	@Override
	protected void handleDispose() {
		// The shared model is the one object all panels reference, so it is the object disposed
		// here.
		ReflectionUtil.recursiveDispose(pm);
	}
}
