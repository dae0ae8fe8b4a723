/*
 * Shows the EvvImport license state, buys the license, and edits the ZAZ number and start date
 * stored with it. Its own LicenseInfo comes from IConfigService. initFields copies the stored
 * number and date into the inputs, and updateState sets the label, button text and checkbox. A
 * click first validates the number and date, then checks the terms. In DEMO state it buys through
 * the server; in any other state it only stores the new number and date. Both paths save,
 * re-render and ask the parent to refresh entry 5.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.crm.ws.customer.v4.LicenseAlreadyBought_Exception;
import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.ErrorUtil;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import jakarta.xml.ws.WebServiceException;

public class BuyEvvImportTabPm implements IPm {

    private final Label           flash                  = new Label();
    private final JCheckBox       acceptAGBs             = new JCheckBox();
    private final JButton         buyButton              = new JButton();
    private final JTextField      zazNumber              = new JTextField();
    private final JDateChooser    startDate              = new JDateChooser();
    private final Label           label1                 = new Label();
    private final Label           label2                 = new Label();

    private LicenseInfo           licenseInfo;
    private final LicenseDialogPm parentPm;

    // one or more numbers separated by semicolons
    private Pattern               zazPattern             = Pattern.compile("\\d+(;\\d+)*");

    public BuyEvvImportTabPm(LicenseDialogPm parentPm) {
        this.parentPm = parentPm;
        acceptAGBs.setText(Services.getText(4154));
        licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
        addBuyButtonListener();
        updateState();
        // Runs after updateState and needs licenseInfo, which is set on the line above the
        // listener wiring.
        initFields();
    }

    private void initFields() {
        zazNumber.setText(licenseInfo.getZazNumber().getValue());
        // Uses the stored start date when one has been set, otherwise today, so the chooser is
        // never empty at start.
        if (licenseInfo.getEvvImportStartDate().isInitialized()) {
            startDate.setDate(licenseInfo.getEvvImportStartDate().getValue());
        } else {
            startDate.setDate(new Date());
        }
        // Clears any earlier message whenever the fields are reloaded.
        flash.setText("");
    }

    public void updateConfiguration() {
        licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
        updateState();
        initFields();
    }

    private void updateState() {
        if (licenseInfo.getLicenseStateEvvImportValue() == LicenseState.LICENSED) {
            String text = "<html>" + "<h3>" + Services.getText(4060) + "</h3>" + "</html>";
            label1.setText(text);
            // Once licensed, the button stays enabled under the other caption. With the checkbox
            // locked ticked, a click passes the terms check and goes to updateUserData.
            buyButton.setEnabled(true);
            buyButton.setText(Services.getText(4117));
            acceptAGBs.setSelected(true);
            acceptAGBs.setEnabled(false);
        } else if (licenseInfo.getLicenseStateEvvImportValue() == LicenseState.STUDENT) {
            String text = "<html>" + "<h3>" + Services.getText(4062) + "</h3>" + "</html>";
            label1.setText(text);
            buyButton.setEnabled(true);
            buyButton.setText(Services.getText(4117));
            acceptAGBs.setSelected(true);
            acceptAGBs.setEnabled(false);
        } else {
            String text = "<html>" + "<h3>" + Services.format(4064, 4183)
                    + "</h3>" + "</html>";
            label1.setText(text);
            buyButton.setEnabled(true);
            buyButton.setText(Services.getText(4059));
            acceptAGBs.setSelected(false);
            acceptAGBs.setEnabled(true);
        }
    }

    private void addBuyButtonListener() {
        buyButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                buttonPressed();
            }
        });

    }

    private void buttonPressed() {
        // Fields are checked before the terms, so a bad ZAZ number shows its message even when the
        // checkbox is unticked.
        if (!fieldsComplete()) {
            setFlashError(Services.getText(4114));
            return;
        }
        if (!acceptAGBs.isSelected()) {
            setFlashError(Services.getText(4065));
            return;
        }
        flash.reset();
        flash.setGood("");
        // Only DEMO contacts the server. Every other state, not just LICENSED or STUDENT, takes
        // the local update path.
        if (licenseInfo.getLicenseStateEvvImportValue() == LicenseState.DEMO) {
            buyImportModule();
        } else {
            updateUserData();
        }
    }

    private void buyImportModule() {
        if (!contactCrmServer(licenseInfo.getGuidValue())) {
            return;
        }
        // Stores the trimmed ZAZ number and the chosen date together with the purchase.
        licenseInfo.buyLicenseEvvImport(getZazNumberUserInput(), startDate.getDate());
        Services.get(IConfigService.class).saveLicenseInfo(licenseInfo);
        updateState();
        parentPm.updateState(5);
        String tmp = "<html>" + "<h3>" + Services.getText(4066) + "</h3>"
                + Services.getText(4067) + "</html>";
        label1.setGood(tmp);
    }

    private void updateUserData() {
        // Reuses the purchase call to store the new number and date without any server call.
        licenseInfo.buyLicenseEvvImport(getZazNumberUserInput(), startDate.getDate());
        Services.get(IConfigService.class).saveLicenseInfo(licenseInfo);
        updateState();
        parentPm.updateState(5);
        // Reports success in flash, leaving the state label as updateState set it.
        flash.setGood(Services.getText(4118));
    }

    private String getZazNumberUserInput() {
        // Trimming lets surrounding spaces pass the pattern: " 12;3 " becomes "12;3".
        return zazNumber.getText().trim();
    }

    private void setFlashError(String message) {
        flash.setBad("<html><b>" + message + "</b></html>");
    }

    private boolean fieldsComplete() {
        if (!zazPattern.matcher(getZazNumberUserInput()).matches()) {
            return false;
        }
        // JDateChooser returns null when it holds no date, which counts as incomplete.
        if (startDate.getDate() == null) {
            return false;
        }
        return true;
    }

    /**
     * Same contract as the other tabs: true for sold or already bought, false for an unknown GUID,
     * a connection error or any other exception. The cursor is reset in finally.
     */
    private boolean contactCrmServer(String guid) {
        try {
            parentPm.setHourGlassCursor();
            CustomerManagementFacade.byeLicenseEvvImport(guid);
            return true;
        } catch (LicenseAlreadyBought_Exception e) {
            // already bought: show a hint but activate locally anyway
            setFlashError(Services.getText(4068));
            return true;
        } catch (UnknownGuid_Exception e) {
            setFlashError(Services.getText(4069));
            return false;
        } catch (WebServiceException e) {
            ErrorUtil.handleConnectionError(e);
            return false;
        } catch (Exception e) {
            ErrorUtil.log(e, Services.getText(4070));
            return false;
        } finally {
            parentPm.setNormalCursor();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------
    // GETTER & SETTER
    // ---------------------------------------------------------------------------------------------------------------------

    public boolean isGreen() {
        // Any state other than DEMO counts as green.
        return licenseInfo.getLicenseStateEvvImportValue() != LicenseState.DEMO;
    }

    public Component getFlash() {
        return flash;
    }

    public JCheckBox getAcceptAGBs() {
        return acceptAGBs;
    }

    public JTextField getZazNumber() {
        return zazNumber;
    }

    public JDateChooser getStartDate() {
        return startDate;
    }

    public JButton getBuyButton() {
        return buyButton;
    }

    public Label getLabel1() {
        return label1;
    }

    public Label getLabel2() {
        return label2;
    }

    public LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

}
