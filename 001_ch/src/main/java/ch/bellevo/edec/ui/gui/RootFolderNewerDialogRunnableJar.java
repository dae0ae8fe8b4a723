/*
 * Shows a dialog with an icon header and an HTML body that states two version strings, two text
 * lines and a link. Clicking the link opens the browser and disposes the dialog. The version
 * fields are set before createBody is called, because the body formats them into text 1570.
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
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Dialog showing both versions and a link to the download location.
 *
 */
public class RootFolderNewerDialogRunnableJar extends EscapeDialog {

	private String rootFolderVersion;
	private final String currentVersion;

	/**
	 * Constructor
	 * @param title Dialog title
	 */
	public RootFolderNewerDialogRunnableJar(String title, String rootFolderVersion, String currentVersion) {
		super(title);
		GuiService.addIcons(this);
		// Assigned before createBody in the constructor, because the body text is formatted with
		// both values.
		this.rootFolderVersion = rootFolderVersion;
		this.currentVersion = currentVersion;
		setLayout(new BorderLayout());

		add(createTitle(), BorderLayout.NORTH);
		add(createBody(), BorderLayout.CENTER);
	}

	private Component createBody() {
		JPanel result = new JPanel();
		// One growing column, with a 70-pixel gap between rows.
		result.setLayout(new MigLayout("", "[grow]", "[]70[]"));

		// The href "link" in this markup is the key addLinkListener uses, so renaming one requires
		// renaming the other.
		String text = "<html><h2>" + Services.getText(1559) + "</h2>" +
			"<font size=\"4\">" +
			Services.format(1570, rootFolderVersion, currentVersion) +
			"<br><br>" +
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

		return result;
	}

	private JPanel createTitle() {
		JPanel result = new JPanel();
		result.setBackground(Color.WHITE);
		// A white header strip fixed at 50 pixels high, with the update icon on the right.
		result.setLayout(new MigLayout("", "[grow]", "[50!]"));
		result.add(new JLabel(IconLoader.getIcon("icon/Update-Icon.png")), "right");
		return result;
	}
}
