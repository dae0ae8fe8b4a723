/*
 * Lets the user view and change the application's root data folder. The constructor shows the
 * configured root when it exists, or otherwise the default directory, and isGreen is true only
 * when an existing configured root was found or a change has succeeded. The folder chooser and the
 * save button both end in saveRootPath, which validates the entered path. It may then ask whether
 * existing data should be transferred, hands the change to IConfigService.changeRootFolder and
 * notifies the parent dialog. The explorer button opens the configured root, or the default
 * directory when that root is missing.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileChooserUtil;
import ch.bellevo.edec.util.FileUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 *
 * Presentation model for config folder tab in {@link LicenseDialog}.
 *
 *
 */
public class RootFolderTabPm implements IPm {


	private final JTextField currentRootPath;
	private final JTextField newRootPath;
	private final Label flash = new Label("", true);
	private final JButton saveButton;
	/**
	 * Starts false; it becomes true when the configured root exists at construction, or after
	 * saveRootPath succeeds.
	 */
	private boolean isGreen;
	private final LicenseDialogPm parentPm;
	private final IConfigService configService = Services.get(IConfigService.class);
	private final JButton folderChooser;
	private final JButton openExplorer;

	public RootFolderTabPm(final LicenseDialogPm parentPm) {
		this.parentPm = parentPm;

		this.currentRootPath = new JTextField();
		this.currentRootPath.setEditable(false);
		this.newRootPath = new JTextField();


		this.openExplorer = new JButton(IconLoader.getIcon("icon/license/Folder-small.png"));
		openExplorer.setToolTipText(Services.getText(4160));
		addOpenExplorerListener();

		this.folderChooser = new JButton(Services.getText(4119));
		folderChooser.setToolTipText(Services.getText(4090));
		addFolderChooserListener();

		this.saveButton = new JButton(Services.getText(4091));
		saveButton.setToolTipText(Services.getText(4092));
		addSaveButtonListener();



		this.isGreen = false;

		// When no root is configured, the default directory is shown and isGreen stays false.
		if (!this.configService.hasRootFolder()) {
			setDefaultRootFolder();
		} else {
			final File dir = new File(this.configService.getRootFolder());
			// When the configured root is missing, a warning names it, the default directory is
			// displayed instead and isGreen stays false.
			if (!dir.exists()) {
				this.flash.setBad("<html><b>" + String.format(Services.getText(4093), dir) + "</b></html>");
				setDefaultRootFolder();
			} else {
				this.currentRootPath.setText(dir.getPath());
				this.isGreen = true;
			}
		}
	}

	private void addOpenExplorerListener() {
		this.openExplorer.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Falls back to the default root directory when the configured one does not exist.
				File path = new File(configService.getRootFolder());
				if (!path.exists()){
					path = new File(configService.getDefaultRootDir().getPath());
				}
				DocumentUtil.openDirectory(path);
			}
		});

	}

	public JButton getOpenExplorerButton() {
		return this.openExplorer;
	}

	private void addFolderChooserListener() {
		folderChooser.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				openFolderDialog();
			}
		});

	}

	/**
	 * The chosen folder is written into the new-path field and applied at once, so the save button
	 * is not needed on this path; a null selection means the dialog was cancelled.
	 */
	private void openFolderDialog() {
		final File dir = new File(this.configService.getRootFolder());
		final File selection = FileChooserUtil.chooseFolder(dir,
				Services.getText(4094),
				Services.getText(212));

		if (selection == null) {
			// dialog canceled
			return;
		}
		this.newRootPath.setText(selection.getPath());
		saveRootPath();

	}

	private void addSaveButtonListener() {
		this.saveButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				saveRootPath();

			}
		});
	}

	private void saveRootPath() {
		// Requests are ignored silently while the backend is processing.
		if (Services.get(IBackendService.class).isProcessing()){
			return;
		}
		this.flash.setGood("");
		// The current sending is closed before validation, so this happens even when the new path
		// is rejected below.
		Services.get(IAppService.class).closeCurrentSending();

		final File newRootFile = new File(this.newRootPath.getText());
		// Tries to create the whole directory chain first; the exists check below then reports
		// whether that creation worked.
		newRootFile.mkdirs();
		if (this.newRootPath.getText().trim().isEmpty()) {
			this.flash.setBad(Services.getText(4095));
		} else 	if (this.configService.getRootFolder().equals(this.newRootPath.getText().trim())) {
			this.flash.setBad(Services.getText(4096));
		} else if (!newRootFile.exists()) {
			this.flash.setBad(Services.getText(4097) + " "
					+ newRootFile);
		} else if (!hasReadAccess(newRootFile)) {
			final String user = Services.get(IConfigService.class).getUserName();
			this.flash.setBad(String.format(Services.getText(4098),user, newRootFile));
		} else {
			// Root path is writeable, readable, and exists.
			boolean copyData = false;
			// When the folder contains a masterdata subdirectory, or lies inside the current root,
			// no transfer question is asked and copyData stays false.
			if (!isExpoVitFolder(newRootFile) && !newFolderIsChildOfCurrent()) {
				// we don't copy old data nor delete old data, if new root folder is expoVit or a
				// folder within the current root dir.
				final DialogUtil.Answer result = transferConfiguration(this.newRootPath.getText());
				// Cancel aborts the whole change; yes means data is copied, and no means the
				// change goes ahead without copying.
				if (result == DialogUtil.Answer.cancel) {
					return;
				} else {
					// Answer is yes or no.
					copyData = result == DialogUtil.Answer.yes ? true : false;
				}
			}

			this.configService.changeRootFolder(this.newRootPath.getText(), copyData);

			this.isGreen = true;
			flash.setGood(Services.getText(4099));
			this.currentRootPath.setText(this.newRootPath.getText());
			this.newRootPath.setText("");
			// After the configuration change, the parent is told that the root moved and then
			// refreshes its state.
			this.parentPm.rootChanged();
			this.parentPm.updateState(null);


		}
	}

	private boolean newFolderIsChildOfCurrent() {
		return FileUtil.isChild(this.currentRootPath.getText(), this.newRootPath.getText());
	}

	private boolean isExpoVitFolder(final File dir) {

		// File.list returns null when the path is not a readable directory.
		if (dir.list() == null) {
			// root does not even exist or is not a list.
			return false;
		}

		for (String child : dir.list()) {
			final File file = new File(dir, child);
			// Only direct subdirectories are inspected; a file named masterdata does not count.
			if (file.isDirectory() && file.getName().equals("masterdata")) {
				return true;
			}
		}
		return false;
	}

	private DialogUtil.Answer transferConfiguration(final String newLocation) {
		final String message = Services.getText(4102) + "\n\n"
				+ Services.getText(4103) + " "
				+ this.currentRootPath.getText() + "\n"
				+ Services.getText(4104) + " " + newLocation
				+ "\n\n";

		// The caller compares the result with the DialogUtil.Answer values cancel and yes, and
		// treats any other answer as no.
		return DialogUtil.showDialog(3, Services.getText(4101),
				message,
				Services.getText(215),
				Services.getText(216),
				Services.getText(208));
	}

	private boolean hasReadAccess(final File dir) {
		// Any failure to create the probe file, find it afterwards or delete it makes the check
		// return false.
		final File testFile = new File(dir, "testFile");

		// check if file creation is possible at the given path.
		try {
			new FileOutputStream(testFile).close();
		} catch (Exception e) {
			return false;
		}

		if (!testFile.exists()) {
			return false;
		}

		if (!testFile.delete()) {
			return false;
		}
		return true;
	}

	private void setDefaultRootFolder() {
		this.currentRootPath.setText(Services.get(IConfigService.class).getDefaultRootDir()
				.getPath());
	}

	public boolean isGreen() {
		return this.isGreen;
	}

	public JTextField getCurrentRootPathField() {
		return currentRootPath;
	}

	public JTextField getNewRootPath() {
		return newRootPath;
	}

	public Label getFlash() {
		return flash;
	}

	public JButton getSaveButton() {
		return saveButton;
	}

	public LicenseDialogPm getParentPm() {
		return parentPm;
	}

	public IConfigService getConfigService() {
		return configService;
	}

	public JButton getFolderChooser() {
		return this.folderChooser;
	}

}
