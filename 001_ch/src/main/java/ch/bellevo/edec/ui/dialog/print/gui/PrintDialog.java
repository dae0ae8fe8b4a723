/*
 * Print dialog for a sending. It builds a PrintDialogPm from the sending, the printer selection
 * and the correction, then lays out a header panel at the top. The per-form print panel goes in
 * the centre only when the model has forms, and the print and close buttons go at the bottom.
 * Closing the window or pressing close disposes the dialog, and handleDispose then releases the
 * model.
 */
package ch.bellevo.edec.ui.dialog.print.gui;

import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.print.pm.PrintDialogPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

public class PrintDialog extends EscapeDialog {
	private PrintDialogPm pm;

	public PrintDialog(Sending sending, PrinterSelection printerSelection,
			PrinterCorrection printerCorrection) {
		super(Services.getText(4500));
		DialogUtil.centerDialog(this, 800, 600);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pm = new PrintDialogPm(sending, printerSelection, printerCorrection);
		getContentPane().add(new PrintHeadPanel(pm), BorderLayout.NORTH);
		if (pm.hasForms()) {
			getContentPane().add(new PrintPanel(pm));
		}
		getContentPane().add(createControls(), BorderLayout.SOUTH);
	}

	private Component createControls() {
		DefaultPanel result = new DefaultPanel();
		// fillx with a leading push keeps both buttons at the right edge; sg puts them in one size
		// group so they share a width.
		result.setLayout(new MigLayout("fillx", "push[][]"));
		result.add(pm.getPrintButton(), "sg");
		result.add(createCloseButton(), "sg");
		return result;
	}

	private Component createCloseButton() {
		JButton result = new JButton(Services.getText(209));
		result.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		return result;
	}

	@Override
	protected void handleDispose() {
		pm.dispose();
	}
}
