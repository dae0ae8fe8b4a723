/*
 * Shows the purchase state of the EdecExport license and buys it on request. The constructor
 * labels the checkbox and button, wires the button and renders the state once. updateState reads
 * the license state from the parent dialog's LicenseInfo and puts the label, button and checkbox
 * into one of three layouts. A click checks the terms checkbox, calls the customer management
 * service, then marks the license bought, has the parent save it, re-renders, and asks the parent
 * to refresh entry 3. This class keeps no LicenseInfo of its own and always reads the parent's.
 */
package ch.bellevo.edec.ui.dialog.license.pm;

import ch.bellevo.crm.ws.customer.v4.LicenseAlreadyBought_Exception;
import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.crm.ws.customer.v4.UnknownGuid_Exception;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.webservices.customermgmt.CustomerManagementFacade;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.ErrorUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import jakarta.xml.ws.WebServiceException;

public class BuyEdecExportTabPm implements IPm {

    private final Label       flash        = new Label();
    private final JCheckBox   acceptAGBs   = new JCheckBox();
    private final JButton     buyButton    = new JButton();
    private final Label       label1       = new Label();
    private final Label       label2       = new Label();

    /**
     * Owns the shared LicenseInfo and the cursor handling. Every read and save of the license goes
     * through it, so a reload there is seen here on the next updateState.
     */
    private final LicenseDialogPm parentPm;

    public BuyEdecExportTabPm(LicenseDialogPm parentPm) {
        this.parentPm = parentPm;
        acceptAGBs.setText(Services.getText(4058));
        buyButton.setText(Services.getText(4059));
        addBuyButtonListener();
        updateState();
    }

    /**
     * The parent reloads first so that updateState renders the new state; in the reverse order the
     * tab would show the old one.
     */
    public void updateConfiguration() {
        parentPm.updateConfiguration();
        updateState();
    }

    private void updateState() {
        // LICENSED and STUDENT both lock the tab: button disabled, checkbox ticked and disabled.
        // Every other value, DEMO included, falls into the last branch and enables buying.
        if (parentPm.getLicenseInfo().getLicenseStateEdecExportValue() == LicenseState.LICENSED) {
            String text =   "<html>"
                          +     "<h3>"
                          +         Services.getText(4060)
                          +     "</h3>"
                          + "</html>";
            label1.setText(text);
            buyButton.setEnabled(false);
            acceptAGBs.setSelected(true);
            acceptAGBs.setEnabled(false);
        } else if (parentPm.getLicenseInfo().getLicenseStateEdecExportValue() == LicenseState.STUDENT) {
            String text =   "<html>"
                          +     "<h3>"
                          +         Services.getText(4062)
                          +     "</h3>"
                          + "</html>";
            label1.setText(text);
            buyButton.setEnabled(false);
            acceptAGBs.setSelected(true);
            acceptAGBs.setEnabled(false);
        } else {
            String text =   "<html>"
                          +     "<h3>"
                          +         Services.format(4064, 4181)
                          +     "</h3>"
                          + "</html>";
            label1.setText(text);
            buyButton.setEnabled(true);
            acceptAGBs.setSelected(false);
            acceptAGBs.setEnabled(true);
        }
    }

    private void addBuyButtonListener() {
        buyButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                buyExportModule();
            }
        });
    }

    private void buyExportModule() {
        // Without a ticked checkbox the purchase stops here, before any server call or local
        // change.
        if (!acceptAGBs.isSelected()) {
            flash.setBad("<html><b>" + Services.getText(4065) + "</b></html>");
            return;
        }
        flash.reset();
        flash.setGood("");
        // A false result leaves the local license untouched; contactCrmServer has already shown
        // the reason.
        if (!contactCrmServer(parentPm.getLicenseInfo().getGuidValue())) {
            return;
        }
        // The order matters: mark bought, save through the parent, re-render from the changed
        // info, then let the parent refresh its entry 3.
        parentPm.getLicenseInfo().buyLicenseEdecExport();
        parentPm.saveLicenseInfo();
        updateState();
        parentPm.updateState(3);
        String tmp = "<html>"
            +     "<h3>"
            +         Services.getText(4066)
            +     "</h3>"
            +     Services.getText(4067)
            + "</html>";
        // This overwrites the label text updateState has just set, so it must come after
        // updateState.
        label1.setGood(tmp);
    }

    /**
     * Returns true when the server accepted the purchase or reports it as already bought, and
     * false otherwise. The finally block restores the cursor on every path. The specific catches
     * must come before the generic Exception catch or the code would not compile.
     */
    private boolean contactCrmServer(String guidValue) {
        try {
            parentPm.setHourGlassCursor();
            CustomerManagementFacade.byeLicenseEdecExport(guidValue);
            return true;
        } catch (LicenseAlreadyBought_Exception e) {
            // already bought: show a hint but activate locally anyway
            flash.setBad(Services.getText(4068));
            // true lets buyExportModule activate the license locally as well.
            return true;
        } catch (UnknownGuid_Exception e) {
            flash.setBad(Services.getText(4069));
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

//---------------------------------------------------------------------------------------------------------------------
//  GETTER & SETTER
//---------------------------------------------------------------------------------------------------------------------

    public Component getFlash() {
        return flash;
    }

    public JCheckBox getAcceptAGBs() {
        return acceptAGBs;
    }

    public JButton getBuyButton() {
        return buyButton;
    }

    public Label getLabel1() {
        return label1;
    }

}
