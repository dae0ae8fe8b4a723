/*
 * Builds an EscapeDialog with a fixed title string, holding one fixed label placed by MigLayout.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.ui.dialog.EscapeDialog;

import javax.swing.JComponent;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

public class CrmNotReachedWarningDialog extends EscapeDialog {

	public CrmNotReachedWarningDialog() {
		super( "TITLE" );
		setLayout( new MigLayout() );
		// The layout is set first so that MigLayout places this label.
		add( createBody() );
		
	}

	private JComponent createBody() {
		JLabel label = new JLabel( "Hallo Welt" );
		return label;
	}

}
