/*
 * Shows a dialog with an icon header, an HTML body with two text lines and a link, and a note
 * below it. Clicking the link opens the browser and then disposes only this dialog. All the texts
 * are resolved by numeric id through Services.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.DocumentUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Dialog with a link to the download location.
 *
 */
public class UpdateDialogRunnableJar extends EscapeDialog {

	/**
	 * Constructor
	 * @param title Dialog title
	 */
	public UpdateDialogRunnableJar(String title) {
		super(title);
		setLayout(new BorderLayout());

		add(createTitle(), BorderLayout.NORTH);
		add(createBody(), BorderLayout.CENTER);
	}

	private Component createBody() {
		JPanel result = new JPanel();
		// One growing column; the link and the note occupy two rows with a 70-pixel gap between
		// them.
		result.setLayout(new MigLayout("", "[grow]", "[]70[]"));

		// The anchor's href "link" is the key that addLinkListener registers, so the two must stay
		// equal.
		String text = "<html><h2>" + Services.getText(1559) + "</h2>" +
			"<font size=\"4\">" +
			Services.getText(1560) +
			"<br>" +
			Services.getText(1561) +
			"<br><br>" +
			"<a href=\"link\">" + Services.getText(1562) + "</a>" +
			"</font></html>";

		LinkLabel link = new LinkLabel(text);
		result.add(link, "wrap");

		link.addLinkListener("link", new Runnable() {
			@Override
			public void run() {
				DocumentUtil.openBrowser("http://" + Services.getText(1562));
				dispose();
			}
		});

		// Placed on the second row because the link above was added with "wrap".
		text = "<html>" + Services.getText(1563) + "</html>";
		result.add(new Label(text));

		return result;
	}

	private JPanel createTitle() {
		JPanel result = new JPanel();
		result.setBackground(Color.WHITE);
		// A white header fixed at 50 pixels, with the update icon on the right.
		result.setLayout(new MigLayout("", "[grow]", "[50!]"));
		result.add(new JLabel(IconLoader.getIcon("icon/Update-Icon.png")), "right");
		return result;
	}
}
