package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.ui.gui.control.LinkLabel;
import ch.bellevo.edec.ui.img.IconLoader;

import javax.swing.JFrame;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

/**
 * A dialog containing a link towards the main link location.
 *
 */
public class WebStartVersionDialog extends JFrame{

	/**
	 * Constructor
	 * @param title The title of the dialog
	 * @param href The href of the main link location
	 * @param url The url of the main link location
	 * @param text The descriptive text.
	 */
	public WebStartVersionDialog(String title, String href, String url, String text) {
		setTitle(title);
		GuiService.addIcons(this);
		// Closing this window ends the whole application, not just the frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Two columns, the link and the Java icon, with gaps of 30 and 20 px; the row is
		// top-aligned.
		setLayout(new MigLayout("", "[]30[]20", "10[top]"));
		LinkLabel linkLabel = new LinkLabel(href, url, text);
		add(linkLabel);
		// The listener key must be the same href that was passed to the LinkLabel.
		linkLabel.addLinkListener(href, new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});

		add(new JLabel(IconLoader.getIcon("icon/java.png")));
	}

}
