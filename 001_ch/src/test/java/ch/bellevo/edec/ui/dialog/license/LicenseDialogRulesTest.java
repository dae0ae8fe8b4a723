/*
 * Drives the licence dialog's presentation models on the Swing thread and checks what they test
 * before any server request. The register button marks empty mandatory fields and a malformed bill
 * e-mail, and the buy button of the EVV import tab checks the ZAZ account list. A single
 * LicenseDialogPm, built once after the test home is reset, serves both tests, so values set in
 * one test stay in place for the other.
 */
package ch.bellevo.edec.ui.dialog.license;

import static ch.bellevo.edec.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.config.conf.license.RegistrationInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.license.pm.BuyEvvImportTabPm;
import ch.bellevo.edec.ui.dialog.license.pm.ContactPm;
import ch.bellevo.edec.ui.dialog.license.pm.LicenseDialogPm;
import ch.bellevo.edec.ui.dialog.license.pm.RegisterTabPm;
import ch.bellevo.edec.ui.gui.control.StringField;

import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The checks the licence dialog makes before it asks the maker's server anything: the mandatory
 * fields of the registration (11.2) and the format of the ZAZ accounts (11.6). Nothing here
 * reaches a server.
 */
class LicenseDialogRulesTest {

    /**
     * Static and shared by both tests, and built on the Swing thread because it holds Swing
     * controls.
     */
    private static LicenseDialogPm pm;

    @BeforeAll
    static void dialog() throws Exception {
        TestHome.reset();
        onEdt(() -> pm = new LicenseDialogPm());
    }

    @Test
    void registrationWaitsForEveryMandatoryFieldAndAValidBillAddress() throws Exception {
        RegisterTabPm register = pm.getRegisterTabPm();
        RegistrationInfo registration = Services.get(IConfigService.class).getLicenseInfo().getRegistration();
        // Clicking register on an empty form shows the flash text and marks the empty mandatory
        // fields; the address addition is optional and stays unmarked.
        onEdt(() -> register.getRegisterButton().doClick());
        assertEquals(Services.getText(4107), register.getFlash().getText());
        assertTrue(registration.getMainAddress().getCompanyName().getErrorInfo().hasError());
        assertTrue(registration.getMainContact().getEmail().getErrorInfo().hasError());
        assertFalse(registration.getMainAddress().getAddition().getErrorInfo().hasError());

        ContactPm contact = register.getContactPm();
        onEdt(() -> {
            // type() sets each text and commits it before register is clicked.
            type(register.getAddressPm().getCompany(), "Muster AG");
            type(register.getAddressPm().getStreet(), "Bahnhofstrasse 1");
            type(register.getAddressPm().getZip(), "8001");
            type(register.getAddressPm().getCity(), "Zuerich");
            // Picks the gender by the index of its radio button.
            contact.getGender().getRadioButton(1).doClick();
            type(contact.getFirstName(), "Hans");
            type(contact.getLastName(), "Muster");
            type(contact.getPhone(), "044 000 00 00");
            type(contact.getEmail(), "hans@muster.example");
            // electronic bills need a valid bill address
            ((JCheckBox) register.getElectronicBill()).doClick();
            // A bill address without an @ still blocks the registration: the same flash text
            // appears, the filled-in fields lose their marks, and only the bill e-mail stays
            // marked.
            type(register.getBillEmail(), "buchhaltung(at)muster.example");
            register.getRegisterButton().doClick();
        });
        assertEquals(Services.getText(4107), register.getFlash().getText());
        assertFalse(registration.getMainAddress().getCompanyName().getErrorInfo().hasError());
        assertFalse(registration.getMainContact().getEmail().getErrorInfo().hasError());
        assertTrue(registration.getBillingInfo().getBillEmail().getErrorInfo().hasError());
        // Nothing is registered, since every check here stops before the server is asked.
        assertFalse(Services.get(IConfigService.class).isRegistered());
    }

    @Test
    void zazAccountsAreNumbersSeparatedBySemicolons() throws Exception {
        BuyEvvImportTabPm buy = pm.getBuyEvvImportTabPm();
        // Accepted are one number, several numbers joined by single semicolons, and a number with
        // blanks around the whole list. Refused are an empty list, a letter, a leading or trailing
        // semicolon, a comma, and a blank after a semicolon.
        List<String> accepted = Arrays.asList("12345", "1;22;333", " 4711 ");
        List<String> refused = Arrays.asList("", "12a", "1;", ";1", "1,2", "1; 2");
        // the terms are not accepted: an accepted account list goes on to that check
        for (String accounts : accepted) {
            assertTrue(flashAfterBuying(buy, accounts).contains(Services.getText(4065)), accounts);
        }
        for (String accounts : refused) {
            // A refused list stops at the account check with its own message, before the terms are
            // looked at.
            assertTrue(flashAfterBuying(buy, accounts).contains(Services.getText(4114)), accounts);
        }
        // None of these clicks gives a licence for the import module.
        assertFalse(Services.get(IConfigService.class).hasLicenseForModuleImport());
    }

    /**
     * Sets the accounts, clicks buy and reads the flash in one Swing task; doClick handles the
     * click before it returns, so the label already holds the result.
     */
    private static String flashAfterBuying(BuyEvvImportTabPm buy, String accounts) throws Exception {
        String[] flash = new String[1];
        onEdt(() -> {
            buy.getZazNumber().setText(accounts);
            buy.getBuyButton().doClick();
            // The flash getter is cast to JLabel to read its text.
            flash[0] = ((javax.swing.JLabel) buy.getFlash()).getText();
        });
        return flash[0];
    }

    private static void type(StringField field, String text) {
        // Sets the text, then commits it, so the register checks see the value and not only the
        // text on screen.
        field.setText(text);
        field.commit();
    }
}
