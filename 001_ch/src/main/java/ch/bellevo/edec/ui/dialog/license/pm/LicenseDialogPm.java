/*
 * Holds the license info and the six tab presentation models of the license dialog, each created
 * with this object as its parent. It subscribes to config changes; each change refreshes the title
 * and tells the registered listeners to update their state and configuration. Tabs call back into
 * updateState, the cursor methods and the shared license info. dispose ends the config
 * subscription.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.demodata.DeployDemoData;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.JLabel;

/**
 * Presentation model for interaction with LicenseDialog.
 */
public class LicenseDialogPm implements IPm, IDisposable {

	private final Label flash = new Label("flash", true);

	private LicenseInfo licenseInfo;
	/**
	 * Dialog-side listeners that receive state, configuration and dispose events.
	 */
	private ListenerList<LicenseDialogListener> listeners = new ListenerList<>();

	private RootFolderTabPm rootFolderTabPm;
	private RegisterTabPm registerTabPm;
	private EzvTabPm ezvTabPm;
	private BuyEdecExportTabPm buyEdecExportTabPm;
	private BuyEvvExportTabPm buyEvvExportTabPm;
	private BuyEvvImportTabPm buyEvvImportTabPm;

	private JLabel testTitle = new JLabel();
	/**
	 * Handle returned by the config service; disposing it ends the subscription.
	 */
	private IDisposable configListener;

	/**
	 * Constructor.
	 */
	public LicenseDialogPm() {
		// licenseInfo must be loaded before the tabs are built. internalUpdateState calls
		// getEzvTabPm().isGreen(), so it must run after ezvTabPm exists.
		licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
		rootFolderTabPm = new RootFolderTabPm(this);
		registerTabPm = new RegisterTabPm(this);
		ezvTabPm = new EzvTabPm(this);
		buyEdecExportTabPm = new BuyEdecExportTabPm(this);
		buyEvvExportTabPm = new BuyEvvExportTabPm(this);
		buyEvvImportTabPm = new BuyEvvImportTabPm(this);
		internalUpdateState();
		addConfigListener();
	}

	void updateConfiguration() {
		// Only replaces licenseInfo; it neither refreshes the title nor notifies tabs or
		// listeners.
		licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
	}

	/**
	 * Save the information of the license tab.
	 */
	public void saveLicenseInfo() {
		Services.get(IConfigService.class).saveLicenseInfo(licenseInfo);
	}

	/**
	 * @return the license info that has the current state.
	 */
	public LicenseInfo getLicenseInfo() {
		return licenseInfo;
	}

	private void addConfigListener() {
		configListener = Services.get(IConfigService.class).add(new IConfigServiceListener() {

			@Override
			public void configurationChanged() {
				updateState(null);
				triggerUpdateConfiguration();
			}

			@Override
			public void modeChanged(boolean isDemo) {
				// no business
			}

			@Override
			public void rootChanged() {
				// no business
			}
		});
	}

	public RootFolderTabPm getRootFolderTabPm() {
		return rootFolderTabPm;
	}

	private void triggerStateChanged(Integer selection) {
		for (LicenseDialogListener listener : listeners) {
			listener.updateState(selection);
		}
	}

	private void triggerDispose() {
		for (LicenseDialogListener listener : listeners) {
			listener.dispose();
		}
	}

	private void triggerUpdateConfiguration() {
		for (LicenseDialogListener listener : listeners) {
			listener.updateConfiguration();
		}
	}

	public RegisterTabPm getRegisterTabPm() {
		return registerTabPm;
	}

	public EzvTabPm getEzvTabPm() {
		return ezvTabPm;
	}

	public BuyEdecExportTabPm getBuyEdecExportTabPm() {
		return buyEdecExportTabPm;
	}

	public BuyEvvExportTabPm getBuyEvvExportTabPm() {
		return buyEvvExportTabPm;
	}

	public BuyEvvImportTabPm getBuyEvvImportTabPm() {
		return buyEvvImportTabPm;
	}

	public JLabel getTestTitle() {
		return testTitle;
	}

	/**
	 * Add a new listener.
	 *
	 * @param listener listener to add.
	 */
	public void add(LicenseDialogListener listener) {
		listeners.add(listener);
	}

	/**
	 * selection is passed unchanged to the listeners; a config change passes null.
	 */
	public void updateState(Integer selection) {
		internalUpdateState();
		triggerStateChanged(selection);
	}

	private void internalUpdateState() {
		// States are checked in priority order: LICENSED, CLOSED, STUDENT, then certificate
		// readiness. For example, one module LICENSED and another CLOSED gives the LICENSED text.
		// If none applies, the title keeps its previous text.
		if (atLeatOneModuleIs(LicenseState.LICENSED)) {
			testTitle.setText("<html><h2>ExpoVit<sup>\u00ae</sup><i>e-dec</i> " +
					Services.getText(4083) + "</h2></html>");
		} else if (atLeatOneModuleIs(LicenseState.CLOSED)) {
			testTitle.setText("<html><h2>ExpoVit<sup>\u00ae</sup><i>e-dec</i> " +
					Services.getText(4085) + "</h2></html>");
		} else if (atLeatOneModuleIs(LicenseState.STUDENT)) {
			testTitle.setText("<html><h2>ExpoVit<sup>\u00ae</sup><i>e-dec</i> " +
					Services.getText(4084) + "</h2></html>");
		} else if (getEzvTabPm().isGreen()) {
			testTitle.setText("<html><h2>" + Services.getText(4086) + "</h2></html>");
		}
	}

	private boolean atLeatOneModuleIs(LicenseState state) {
		// Reference comparison over the three module states; true as soon as any one matches.
		return licenseInfo.getLicenseStateEdecExportValue() == state
				|| licenseInfo.getLicenseStateEvvExportValue() == state
				|| licenseInfo.getLicenseStateEvvImportValue() == state;
	}

	/**
	 * Fired when the root folder is changed.
	 */
	public void rootChanged() {
		// A root change only sends listeners updateConfiguration; the title is not refreshed.
		triggerUpdateConfiguration();
	}

	/**
	 * Deploy the demo data (only if no license is present).
	 */
	public void deployDemoData() {
		// The job is queued to the backend service only when the config service reports no
		// license.
		if (Services.get(IConfigService.class).hasLicense()) {
			return;
		}
		Services.get(IBackendService.class).put(new DeployDemoData());
	}

	public void setHourGlassCursor() {
		// EzvTabPm wraps its synchronous server call between this and setNormalCursor.
		Services.get(IGuiService.class).setHourGlassCursor(true);
	}

	public void setNormalCursor() {
		Services.get(IGuiService.class).setHourGlassCursor(false);
	}

	@Override
	public void dispose() {
		// Only the config subscription is released; the listeners are not notified here.
		configListener.dispose();
	}

	public Label getFlash() {
		return flash;
	}

	/**
	 * Listener interface.
	 */
	public interface LicenseDialogListener {

		public void updateConfiguration();

		public void updateState(Integer selection);

		public void dispose();
	}

}
