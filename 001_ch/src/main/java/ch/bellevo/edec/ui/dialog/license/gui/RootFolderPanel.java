/*
 * Shows the root folder tab: an intro list, the current root path with a button to open it, a
 * field and chooser for a new path with a save button, the model's flash component and a closing
 * formatted text.
 */
package ch.bellevo.edec.ui.dialog.license.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.license.pm.RootFolderTabPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import net.miginfocom.swing.MigLayout;

public class RootFolderPanel extends DefaultPanel {
	
	public RootFolderPanel(RootFolderTabPm pm) {
		setLayout(new MigLayout("fill", "[][]20", "[]30[][]20[][][]10[][fill, grow]"));
		
		add(new Label("<html><h3>" + Services.getText(4050) + "</h3>" + Services.getText(4051) + 
				"<br><ul>" +
				"<li>" + Services.getText(4052) + "</li>" +
				"<li>" + Services.getText(4053) + "</li>" +
				"<li>" + Services.getText(4054) + "</li>" +
				"</ul>"), "grow");
		add(new IconDisplay("icon/license/Folder-256x256.png"), "wrap, width 50!, height 50!, top, right");

		add(new Label(Services.getText(4055), true), "wrap");
		
		// Each split keeps a path field and its buttons on one row, with the field at least 300
		// pixels wide and the buttons at most 22 pixels high.
		add(pm.getCurrentRootPathField(), "split, width 300::");
		add(pm.getOpenExplorerButton(), "height ::22, width 30!, wrap");

		add(new Label(Services.getText(4056), true), "wrap");
		add(pm.getNewRootPath(), "split, width 300::");
		add(pm.getFolderChooser(), "height ::22");
		add(pm.getSaveButton(), "right, height ::22, wrap");
		// The flash component spans the full width on its own row, under the save row.
		add(pm.getFlash(), "grow, wrap");
		
		String text = "<html>" + Services.format(4057, 4091) + "</html>";
		add(new Label(text), "wrap");
	}

}
