/*
 * Shows a dialog with an icon header and an HTML body that reports two version strings and a link.
 * Clicking the link opens the browser and then disposes the dialog. The version fields must be
 * assigned before createBody runs, because the body text is formatted with them.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.DocumentUtil;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Dialog showing both versions and a link to the download location.
 *
 */
public class RootFolderNewerDialogLauncher extends EscapeDialog {

	private final String rootFolderVersion;
	private final String currentVersion;

	/**
	 * Constructor
	 * @param title Dialog title
	 */
	public RootFolderNewerDialogLauncher(String title, String rootFolderVersion, String currentVersion) {
		super(title);
		// Set before createBody is called, since text 1570 is formatted with both versions.
		this.rootFolderVersion = rootFolderVersion;
		this.currentVersion = currentVersion;
		GuiService.addIcons(this);
		setLayout(new BorderLayout());

		add(createTitle(), BorderLayout.NORTH);
		add(createBody(), BorderLayout.CENTER);
		createBody();
	}

	private JPanel createBody() {
		JPanel result = new JPanel();
		// One growing column; the rows are separated by a 70-pixel gap.
		result.setLayout(new MigLayout("", "[grow]", "[]70[]"));

		// The anchor's href "link" is the key passed to addLinkListener below, so the two must
		// change together.
		String text = "<html><h2>" + Services.getText(1559) + "</h2>" +
			"<font size=\"4\">" +
			Services.format(1570, rootFolderVersion, currentVersion) +
			"<br><br>" +
			Services.getText(1564) +
			"<br><br>" +
			"<a href=\"link\">" + Services.getText(1566) + "</a>" +
			"</font></html>";
		LinkLabel link = new LinkLabel(text);
		result.add(link, "wrap");

		link.addLinkListener("link", new Runnable() {
			@Override
			public void run() {
				DocumentUtil.openBrowser("http://" + Services.getText(1566));
				dispose();
			}
		});

		return result;
	}

	private JPanel createTitle() {
		JPanel result = new JPanel();
		result.setBackground(Color.WHITE);
		// A white strip with one row fixed at 50 pixels high, holding the update icon aligned to
		// the right.
		result.setLayout(new MigLayout("", "[grow]", "[50!]"));
		result.add(new JLabel(IconLoader.getIcon("icon/Update-Icon.png")), "right");
		return result;
	}
}
