/*
 * Binds the license registration form to the RegistrationInfo inside the LicenseInfo loaded from
 * IConfigService, and sends it to the customer management service. The constructor and
 * updateConfiguration reload licenseInfo, rebind every field model through initFields and then
 * refresh labels and read-only flags in updateState. Pressing the register button runs the inner
 * FieldValidator; only a clean result leads to sendUpdate when a guid already exists, or to
 * sendRegistration otherwise. Both paths persist licenseInfo through saveLicenseInfoToDisk, and a
 * successful registration stores the returned guid, which flips the tab into update mode.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.crm.ws.customer.v4.CustomerDataV4;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.BillingInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.config.conf.license.RegistrationInfo;
import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.validate.ErrorList;
import ch.bellevo.edec.service.validate.ErrorMarker;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.ErrorUtil;
import ch.bellevo.edec.util.ValidationUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;
import jakarta.xml.ws.WebServiceException;

/**
 *
 * Presentation model for registerTab in {@link LicenseDialog}.
 *
 *
 */
public class RegisterTabPm implements IPm {


	/**
	 * Status line for this tab; it is reset at the start of each updateState and each button
	 * press, so only the latest outcome is shown.
	 */
	private final Label flash = new Label("", true);
	/**
	 * Read-only display that shows the stored guid when licensed, or a placeholder text when not.
	 */
	private final JTextField guid;


	private final SelectionField language;

	private final AddressPm addressPm;
	private final ContactPm contactPm;

	private final BooleanField electronicBill;

	private final StringField billEmail;

	private final StringField billEmailCc;

	private final JButton registerButton;

	private final LicenseDialogPm parentPm;

	/**
	 * A single validator instance is kept so each run can first clear the error markers it
	 * attached to nodes in the previous run.
	 */
	private FieldValidator fieldValidator = new FieldValidator();

	/**
	 * Replaced by updateConfiguration; every field model wraps a node inside this object, so
	 * initFields must run again after each replacement.
	 */
	private LicenseInfo licenseInfo;

	public RegisterTabPm(final LicenseDialogPm parentPm) {
		this.language = new SelectionField();
		this.addressPm = new AddressPm();
		this.contactPm = new ContactPm();
		this.electronicBill = new BooleanField("");
		this.billEmail = new StringField();
		this.billEmailCc = new StringField();
		this.parentPm = parentPm;
		this.guid = new JTextField();
		this.guid.setEditable(false);
		this.registerButton = new JButton();
		this.licenseInfo = Services.get(IConfigService.class).getLicenseInfo();

		// initFields must precede updateState, because updateState reads the electronic bill
		// checkbox, whose model is set here.
		initFields();
		updateState();
		registerListener();
	}

	/**
	 * Listeners are not registered again here, because the widgets themselves stay the same and
	 * only their models are rebuilt.
	 */
	public void updateConfiguration() {
		this.licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
		initFields();
		updateState();
	}

	private void updateState() {
		flash.reset();

		if (isLicensed()) {
			// Overwrites the guid text that initFields just set, so the placeholder replaces it
			// when unlicensed.
			this.guid.setText(this.licenseInfo.getGuid().getValue());
			registerButton.setText(Services.getText(4106));
		} else {
			this.guid.setText(Services.getText(4029));
			registerButton.setText(Services.getText(4087));
		}

		// The email fields are editable only while electronic billing is checked; the validator
		// likewise checks them only when that flag is true.
		if (electronicBill.isSelected()) {
			this.billEmail.setReadOnly(false);
			this.billEmailCc.setReadOnly(false);
		} else {
			this.billEmail.setReadOnly(true);
			this.billEmailCc.setReadOnly(true);
		}
	}

	/**
	 * "Licensed" means only that the guid node holds a value; isGreen reports the same condition.
	 */
	private boolean isLicensed() {
		return this.licenseInfo.getGuid().isInitialized();
	}

	private void initFields() {
		this.language.setModel(new SelectionPm(this.licenseInfo.getRegistration().getLanguage()));
		this.guid.setText(this.licenseInfo.getGuidValue());
		this.addressPm.setNode(this.licenseInfo.getRegistration().getMainAddress());

		this.contactPm.setNode(this.licenseInfo.getRegistration().getMainContact());

		final BillingInfo billingInfo = this.licenseInfo.getRegistration().getBillingInfo();
		this.electronicBill.setModel(new BooleanPm(billingInfo.getElectronicBill()));
		this.billEmail.setModel(new StringPm(billingInfo.getBillEmail()));
		this.billEmailCc.setModel(new StringPm(billingInfo.getBillEmailCc()));
	}

	private void registerListener() {
		registerButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				RegisterTabPm.this.actionPerformed();
			}

		});
		this.electronicBill.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				updateState();
			}
		});
	}

	/**
	 * Validation comes first: incomplete input shows an error and nothing is sent or saved.
	 */
	private void actionPerformed() {
		this.flash.reset();
		if (!registrationComplete()) {
			this.flash.setBad(Services.getText(4107));
			return;
		}
		final RegistrationInfo info = this.licenseInfo.getRegistration();

		if (isLicensed()) {
			sendUpdate(this.licenseInfo.getGuid().getValue(), info);
		} else {
			sendRegistration(info);
		}
	}

	/**
	 * Saves locally before the remote call, so edits survive a failed request; on success only the
	 * billing info is replaced with the server's copy and saved again. An unknown guid shows an
	 * error, connection errors go to the shared handler, anything else is logged, and the cursor
	 * is restored in every case.
	 */
	private void sendUpdate(String guid, RegistrationInfo info) {
		// First save data locally to prevent loss of data.
		saveLicenseInfoToDisk();

		try {
			parentPm.setHourGlassCursor();
			final CustomerDataV4 customerData = CustomerManagementFacade.update(guid, info);

			// As the server might reformat the postAddr or other parameters,
			// data from the server is always correct.
			licenseInfo.getRegistration().getBillingInfo().set(customerData.getBillingData());
			saveLicenseInfoToDisk();

			this.flash.setGood(Services.getText(4108));
		} catch (UnknownGuid_Exception e) {
			this.flash.setBad(Services.getText(4069));
		} catch (WebServiceException e) {
			ErrorUtil.handleConnectionError(e);
		} catch (Exception e) {
			// if anything else happened, we handle and report it here
			ErrorUtil.log(e, Services.getText(4089));
		} finally {
			parentPm.setNormalCursor();
		}
	}

	/**
	 * A null guid means the remote call failed; the form data is still saved, but the guid stays
	 * unset, so the next press registers again rather than updating.
	 */
	private void sendRegistration(RegistrationInfo info) {
		String newGuid = null;
		newGuid = sendRegistrationToServer(info);

		if (newGuid == null) {
			// Probably there was a service error. We save the current state until registration went
			// well.
			saveLicenseInfoToDisk();
			return;
		}

		// Save new guid to disk
		this.licenseInfo.getGuid().setValue(newGuid);
		saveLicenseInfoToDisk();
		// after a successful registration we update the state of type.
		this.flash.setGood(Services.getText(4088));
		updateState();
		parentPm.updateState(null);
	}

	/**
	 * Returns the guid from the service, or null after any exception; the busy cursor is restored
	 * in finally on both paths.
	 */
	private String sendRegistrationToServer(RegistrationInfo registration) {
		try {
			parentPm.setHourGlassCursor();
			return CustomerManagementFacade.register(registration);
		} catch (WebServiceException e) {
			ErrorUtil.handleConnectionError(e);
			return null;
		} catch (Exception e) {
			// if anything else happened, we handle and report it here
			ErrorUtil.log(e, Services.getText(4089));
			return null;
		} finally {
			parentPm.setNormalCursor();
		}
	}

	private void saveLicenseInfoToDisk() {
		Services.get(IConfigService.class).saveLicenseInfo(this.licenseInfo);
	}

	private boolean registrationComplete() {
		return fieldValidator.validate(this.licenseInfo.getRegistration());
	}

	public boolean isGreen() {
		return isLicensed();
	}

	public Label getFlash() {
		return flash;
	}

	public AddressPm getAddressPm() {
		return addressPm;
	}

	public ContactPm getContactPm() {
		return contactPm;
	}

	public SelectionField getLanguage() {
		return language;
	}

	public JTextField getGuid() {
		return this.guid;
	}

	public JButton getRegisterButton() {
		return this.registerButton;
	}

	public Component getElectronicBill() {
		return this.electronicBill;
	}

	public StringField getBillEmail() {
		return this.billEmail;
	}

	public StringField getBillEmailCc() {
		return this.billEmailCc;
	}

	/**
	 * Traversal visitor that records an ErrorMarker for each mandatory primitive node left
	 * uninitialized, then attaches the markers to their nodes.
	 */
	private class FieldValidator implements ITraversal {

		private ErrorList errorList;

		@Override
		public void visit(final IPrimitive node) {
			// everything that is mandatory must be filled entirely
			if (node.isMandatory() && !node.isInitialized()) {
				this.errorList.add(new ErrorMarker("notNull", node, Services
						.getText(948)));
			}
		}

		@Override
		public boolean visitChildren(final ModelNode node) {
			// fields that are not enabled and not mandatory are irrelevant for validation
			return node.isMandatory() || node.isEnabled();
		}

		@Override
		public <T extends ListEntry> void visit(ListNode<T> node) {
			// currently there are no list nodes in registration
		}

		@Override
		public void visit(EnumNode enumNode) {
			// currently there are no enum nodes in registration
		}

		/**
		 * Clears the previous run's markers from their nodes, collects fresh ones into a new list
		 * and attaches them; returns true only when no marker was collected.
		 */
		public boolean validate(final RegistrationInfo registration) {
			// if there are any error markers from the previous validation
			// we remove them now
			if (this.errorList != null) {
				for (final ErrorMarker current : this.errorList) {
					current.getNode().removeError();
				}
			}

			// at first empty the error list
			this.errorList = new ErrorList();

			registration.getMainAddress().traverse(this);
			registration.getMainContact().traverse(this);

			final BillingInfo billingInfo = registration.getBillingInfo();
			// With electronic billing on, the main bill email gets the mandatory check through
			// traversal, and both addresses get a format check; the CC address is checked only for
			// format.
			if (billingInfo.getElectronicBill().getValue()) {
				billingInfo.getBillEmail().traverse(this);
				validateEmail(billingInfo.getBillEmail());
				validateEmail(billingInfo.getBillEmailCc());
			}

			for (final ErrorMarker current : this.errorList) {
				current.getNode().setError(current);
			}
			return this.errorList.isEmpty();
		}

		/**
		 * An empty address is skipped here; whether it was required is decided by the traversal.
		 */
		private void validateEmail(StringNode addr) {
			if (!addr.isInitialized()) {
				return;
			}
			if (!ValidationUtil.isValidEmailAddress(addr.getValue())) {
				this.errorList.add(new ErrorMarker("notNull", addr, Services
						.getText(4179) + addr.getValue()));
			}

		}

	}

}
