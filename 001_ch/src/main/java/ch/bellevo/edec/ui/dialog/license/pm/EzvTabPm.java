/*
 * Keeps the Swing controls of the certificate tab in step with the certificate part of the license
 * info held by the config service. The constructor loads the stored values into the fields. When a
 * guid is set but no certificate data is stored, it also starts a background download from the
 * customer management service, and that download only fills fields that are still empty. The
 * import button reads a chosen file into the Base64 string certData. The save button checks the
 * fields, writes them into the license info, saves it, refreshes the parent and then pushes the
 * values to the CRM server. Typing in the uid field enables the tin and spediteur fields only
 * while uid is empty.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.crm.ws.customer.v4.CertificateData;
import ch.bellevo.crm.ws.customer.v4.ServerError_Exception;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.CertificateInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Base64;
import ch.bellevo.edec.util.CertificateUtil;
import ch.bellevo.edec.util.ErrorUtil;
import ch.bellevo.edec.util.UidUtil;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import jakarta.xml.ws.WebServiceException;

/**
 * Presentation model for EZV dialog panel.
 */
public class EzvTabPm implements IPm {

	/**
	 * matches() needs the whole text to fit: "CH" and then 4 to 15 digits, so "CH1234" passes
	 * while "CH123" and "ch1234" fail.
	 */
	private static Pattern tinPattern = Pattern.compile("CH\\d{4,15}");

	/**
	 * Status label; fetch, import and save report their outcome here through setGood, setBad and
	 * reset.
	 */
	private final Label flash = new Label("", true);
	private final Label leftTitle = new Label("", true);
	private final Label rightTitle = new Label("", true);

	private final JTextField tin = new JTextField();
	private final JTextField spediteurNumber = new JTextField();
	private final JTextField uid = new JTextField();
	private final JTextField certPassword = new JTextField();
	private final JTextField certName = new JTextField();

	private final JButton certChooseButton = new JButton(
			"import",
			IconLoader.getIcon("icon/license/Folder-small.png"));
	private final JButton certSaveButton = new JButton(Services.getText(201));

	private final LicenseDialogPm parentPm;

	/**
	 * Base64 text of the certificate file. It comes from the config, a download or a file import,
	 * and reaches the config only in saveCert.
	 */
	private String certData = "";

	/**
	 * Replaced by updateConfiguration; saveCert changes its certificate in place and then saves
	 * it.
	 */
	private LicenseInfo licenseInfo;

	/**
	 * Constructor.
	 *
	 * @param licenseDialogPm parent PM.
	 */
	public EzvTabPm(LicenseDialogPm licenseDialogPm) {
		// Order matters: licenseInfo must be loaded before updateState and initFields read it.
		// initFields runs before fetchCertificate, so downloaded values only fill what the stored
		// config left empty.
		parentPm = licenseDialogPm;
		certChooseButton.setToolTipText(Services.getText(4071));
		licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
		addCertChooseButtonListener();
		addCertSaveButtonListener();
		updateState();
		initFields();
		fetchCertificate();
		addUidStateListener();
	}

	private void addUidStateListener() {
		uid.addKeyListener(new KeyAdapter() {

			@Override
			public void keyTyped(KeyEvent e) {
				// keyTyped fires before the typed character reaches the field's text, so the check
				// is deferred with invokeLater to see the new text.
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						updateUidState();
					}

				});
			}

		});
	}

	private void fetchCertificate() {
		// No download without a guid, and none when certificate data is already stored.
		if (!licenseInfo.getGuid().isInitialized()) {
			return;
		}
		if (licenseInfo.getCertificate().getCertificateData().isInitialized()) {
			return;
		}
		final String guid = licenseInfo.getGuidValue();
		// The web call runs off the event thread in doInBackground; done() runs on the event
		// thread, where the label and fields may be changed.
		SwingWorker<CertificateData, Void> worker = new SwingWorker<CertificateData, Void>() {

			@Override
			protected CertificateData doInBackground() throws Exception {
				return fetchCertificateAsync(guid);
			}

			@Override
			protected void done() {
				try {
					CertificateData result = get();
					// A reply without data shows an error and leaves every field unchanged.
					if (result.getData() == null) {
						flash.setBad(Services.getText(4072));
						return;
					}
					handleDownloadedCertificate(result);
				} catch (InterruptedException e) {
				} catch (ExecutionException e) {
					try {
						// The cause is rethrown so the catches can pick by type: an unknown guid
						// gets its own message, and every other cause is logged and shown with its
						// message.
						throw e.getCause();
					} catch (UnknownGuid_Exception e2) {
						flash.setBad(Services.getText(4069));
					} catch (ServerError_Exception e2) {
						handleException(e2);
					} catch (Throwable e2) {
						handleException(e2);
					}
				}
			}

			private void handleException(Throwable e) {
				Services.get(ILoggingService.class).logSilent(e, "Failed to fetch the certificate");
				// Wrapped in html so the Swing label renders the combined message as HTML.
				flash.setBad("<html>" + Services.getText(4073) +
						" " + e.getMessage() + "</html>");
			}
		};
		worker.execute();
	}

	private void handleDownloadedCertificate(CertificateData result) {
		// Each value is taken only if the field is empty and the value is not null, so text the
		// user typed or the config loaded is kept. The success message appears only when certData
		// was empty and data arrived.
		if (certName.getText().isEmpty() && result.getFileName() != null) {
			certName.setText(result.getFileName());
		}
		if (tin.getText().isEmpty() && result.getTin() != null) {
			tin.setText(result.getTin());
		}
		if (spediteurNumber.getText().isEmpty() && result.getSpediteurNumber() != null) {
			spediteurNumber.setText(result.getSpediteurNumber());
		}
		if (certPassword.getText().isEmpty() && result.getPassword() != null) {
			certPassword.setText(result.getPassword());
		}
		if (certData.isEmpty() && result.getData() != null) {
			certData = result.getData();
			flash.setGood(Services.getText(4074));
		}
	}

	private CertificateData fetchCertificateAsync(String guid) throws Exception {
		return CustomerManagementFacade.getCertificate(guid);
	}

	public void updateConfiguration() {
		// Re-reads the license info and overwrites every field with the stored values, so unsaved
		// edits are lost.
		licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
		updateState();
		initFields();
	}

	private void initFields() {
		CertificateInfo cert = licenseInfo.getCertificate();
		// Also clears the flash; updateUidState then applies the enabled rule to the loaded uid.
		tin.setText(cert.getTin().getValue());
		spediteurNumber.setText(cert.getSpediteurNumber().getValue());
		certPassword.setText(cert.getCertificatePassword().getValue());
		uid.setText(cert.getUID().getValue());
		certName.setText(cert.getCertFileName().getValue());
		certData = cert.getCertificateData().getValue();
		flash.setText("");
		updateUidState();
	}

	private void addCertSaveButtonListener() {
		certSaveButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				saveCert();
			}
		});
	}

	private void saveCert() {
		// The checks run in a fixed order and the first failure stops the save. The password is
		// required. With an empty uid, a spediteur number and a valid tin are required. With a
		// uid, only the uid is checked. Then the password must fit certData, and certData must not
		// be empty.
		flash.reset();
		if (certPassword.getText().isEmpty()) {
			flash.setBad(Services.getText(4162));
			return;
		}
		if (uid.getText().isEmpty()) {
			if (spediteurNumber.getText().isEmpty()) {
				flash.setBad(Services.getText(4163));
				return;
			}
			if (!tinValid()) {
				flash.setBad(Services.getText(4164));
				return;
			}
		} else if (!uidValid()) {
			flash.setBad(Services.getText(4165));
			return;
		}

		if (!CertificateUtil.isPasswordValid(certData, certPassword.getText())) {
			flash.setBad(Services.getText(4076));
			return;
		}
		if (certData.isEmpty()) {
			flash.setBad(Services.getText(4166));
			return;
		}
		// The config is changed only after every check passes. It is saved and the parent
		// refreshed before the server call, so a failed call leaves the local save in place.
		CertificateInfo cert = licenseInfo.getCertificate();
		cert.getTin().setValue(tin.getText());
		cert.getUID().setValue(uid.getText());
		cert.getSpediteurNumber().setValue(spediteurNumber.getText());
		cert.getCertificatePassword().setValue(certPassword.getText());
		cert.getCertificateData().setValue(certData);
		cert.getCertFileName().setValue(certName.getText());
		Services.get(IConfigService.class).saveLicenseInfo(licenseInfo);
		parentPm.updateState(2);

		// contactCrmServer has already reported any failure, so the success message is skipped
		// then.
		if (!contactCrmServer(licenseInfo.getGuidValue(), uid.getText(), tin.getText(), spediteurNumber.getText(),
				certPassword.getText())) {
			return;
		}

		flash.setGood(Services.getText(4077));
	}

	private boolean tinValid() {
		return tinPattern.matcher(tin.getText()).matches();
	}

	private boolean uidValid() {
		return UidUtil.isValidUid(uid.getText());
	}

	/**
	 * Contact the crm server with the new information.
	 *
	 * @param guid the guid to change the information
	 * @param uid the new uid
	 * @param tin the new TIN
	 * @param spediteurNumber the new spediteur number
	 * @param password the new certificate password
	 * @return false in case no data could be pushed to the server.
	 */
	private boolean contactCrmServer(String guid, String uid, String tin, String spediteurNumber, String password) {
		try {
			// The cursor is reset in finally on every path. UnknownGuid goes to the flash,
			// WebServiceException to the connection error handler, and any other exception is
			// logged with a text.
			parentPm.setHourGlassCursor();
			CustomerManagementFacade.setTin(guid, uid, tin, spediteurNumber, password);
			return true;
		} catch (UnknownGuid_Exception e) {
			flash.setBad(Services.getText(4069));
		} catch (WebServiceException e) {
			ErrorUtil.handleConnectionError(e);
		} catch (Exception e) {
			ErrorUtil.log(e, Services.getText(4078));
		} finally {
			parentPm.setNormalCursor();
		}
		return false;
	}

	private void addCertChooseButtonListener() {
		certChooseButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				chooseCertFile();
			}
		});
	}

	private void chooseCertFile() {
		flash.reset();
		JFrame frame = Services.get(IGuiService.class).getMainFrame();
		// A LOAD FileDialog blocks in setVisible until closed. A null directory or file means the
		// user cancelled, and nothing changes.
		FileDialog dialog = new FileDialog(frame, Services.getText(4071), FileDialog.LOAD);
		dialog.setFile("*.p12");
		dialog.setVisible(true);
		String file = dialog.getFile();
		String path = dialog.getDirectory();
		if (path == null) {
			return;
		}
		if (file == null) {
			return;
		}

		// The name is set before the file is read. On an IOException the error is shown and
		// certData keeps its previous value.
		certName.setText(file);
		File target = new File(path, file);
		try {
			certData = Base64.encodeFromFile(target.getPath());
		} catch (IOException e) {
			flash.setBad(Services.getText(4079) + " " + e.getMessage());
		}
	}

	private void updateState() {
		// Sets both titles and resets certName to the stored file name.
		leftTitle.setText("<html><h3>" + Services.getText(4080) + "</h3></html>");
		rightTitle.setText("<html><h3>" + Services.getText(4081) + "</h3></html>");
		certName.setText(licenseInfo.getCertificate().getCertFileName().getValue());
	}

	public boolean isGreen() {
		// Delegates to the certificate's readiness; LicenseDialogPm uses it for its title when no
		// module state matches.
		return licenseInfo.getCertificate().isReady();
	}

	public Component getFlash() {
		return flash;
	}

	public Label getLeftTitle() {
		return leftTitle;
	}

	public Label getRightTitle() {
		return rightTitle;
	}

	public JTextField getTin() {
		return tin;
	}

	public JTextField getUID() {
		return uid;
	}

	public JTextField getSpediteurNumber() {
		return spediteurNumber;
	}

	public JTextField getCertPassword() {
		return certPassword;
	}

	public JTextField getCertName() {
		return certName;
	}

	public String getCertData() {
		return certData;
	}

	public JButton getCertChooseButton() {
		return certChooseButton;
	}

	public JButton getCertSaveButton() {
		return certSaveButton;
	}

	public LicenseInfo getLicenseInfo() {
		return licenseInfo;
	}

	public LicenseDialogPm getParentPm() {
		return parentPm;
	}

	private void updateUidState() {
		// Tin and spediteur fields stay editable only while uid is empty, matching the two
		// branches in saveCert.
		boolean enabled = getUID().getText().isEmpty();
		getTin().setEnabled(enabled);
		getSpediteurNumber().setEnabled(enabled);
	}
}
