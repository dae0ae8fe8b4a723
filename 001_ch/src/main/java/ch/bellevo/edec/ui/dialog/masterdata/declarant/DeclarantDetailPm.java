/*
 * Holds the editable state behind the declarant form: presentation models built from one
 * Declarant's fields, plus two Swing documents filled from the license certificate that the config
 * service returns. The constructor reads the login values into the documents. saveChanges writes
 * the documents' text back into the same cached LicenseInfo and asks the config service to save
 * it.
 */
package ch.bellevo.edec.ui.dialog.masterdata.declarant;

import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.ui.pm.model.IntegralPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.Check;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class DeclarantDetailPm implements IMasterdataPm {
    private IntegralPm id;
    private StringPm declarantName;
    private StringPm companyName;
    private StringPm street;
    private StringPm postalCode;
    private StringPm city;
    private SelectionPm country;
    private StringPm email;
    private StringPm phone;
    /**
     * Cached by readLoginInfo and reused by writeLoginInfo, so the object that gets saved is the
     * one read at construction.
     */
    private LicenseInfo licenseInfo;
    private PlainDocument zkvLogin2;
    private PlainDocument zkvLogin3;

    public DeclarantDetailPm(Declarant declarant) {
        id = new IntegralPm(declarant.getDeclarantNumber());
        declarantName = new StringPm(declarant.getDeclarantName());
        companyName = new StringPm(declarant.getCompanyName());
        street = new StringPm(declarant.getStreet());
        postalCode = new StringPm(declarant.getPostalCode());
        city = new StringPm(declarant.getCity());
        country = new SelectionPm(declarant.getCountry());
        email = new StringPm(declarant.getEmail());
        phone = new StringPm(declarant.getPhone());
        // Both documents must exist before readLoginInfo inserts into them.
        zkvLogin2 = new PlainDocument();
        zkvLogin3 = new PlainDocument();
        readLoginInfo();
    }

    private void readLoginInfo() {
        licenseInfo = Services.get(IConfigService.class).getLicenseInfo();
        try {
            // Inserting at offset 0 of a freshly created, empty document fills it with the stored
            // value; any BadLocationException is passed to Check.fail.
            zkvLogin2.insertString(0, licenseInfo.getCertificate().getZkvLogin2().getValue(), null);
            zkvLogin3.insertString(0, licenseInfo.getCertificate().getZkvLogin3().getValue(), null);
        } catch (BadLocationException e) {
            Check.fail(e);
        }
    }

    private void writeLoginInfo() {
        try {
            // getText(0, getLength()) returns the whole current text, including edits made through
            // the bound text field.
            licenseInfo.getCertificate().getZkvLogin2().setValue(zkvLogin2.getText(0, zkvLogin2.getLength()));
            licenseInfo.getCertificate().getZkvLogin3().setValue(zkvLogin3.getText(0, zkvLogin3.getLength()));
            // Saving comes after both setValue calls, so the two values are persisted together.
            Services.get(IConfigService.class).saveLicenseInfo(licenseInfo);
        } catch (BadLocationException e) {
            Check.fail(e);
        }
    }

    public StringPm getStreet() {
        return street;
    }

    public StringPm getPostalCode() {
        return postalCode;
    }

    public StringPm getCity() {
        return city;
    }

    public SelectionPm getCountry() {
        return country;
    }

    public IntegralPm getId() {
        return id;
    }

    public StringPm getDeclarantName() {
        return declarantName;
    }

    public StringPm getCompanyName() {
        return companyName;
    }

    public StringPm getEmail() {
        return email;
    }

    public StringPm getPhone() {
        return phone;
    }

    public Document getZkvLogin2Doc() {
        return zkvLogin2;
    }

    public Document getZkvLogin3Doc() {
        return zkvLogin3;
    }
    /**
     * Writes only the two login values; nothing in this method writes the declarant fields back.
     */
    @Override
    public void saveChanges() {
        writeLoginInfo();
    }
}
