/*
 * Tracks licensing for three modules: edec export, evv import and evv export. Each module has a
 * pair of numbers plus a LicenseState enum node, and there is also a billing state, certificate
 * and registration data, and a test-mode flag. The buy methods stamp the current time into the
 * first number of a pair, store LicenseUtil.computeLicense2 of it in the second, and mark the
 * module LICENSED. The setters map a requested state onto either a purchase or a state change that
 * clears the pair. The effective evv export state follows the edec export state.
 */
package ch.bellevo.edec.model.config.conf.license;

import ch.bellevo.crm.ws.customer.v4.BillingState;
import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.LicenseUtil;

import java.util.Date;

public class LicenseInfo extends ModelNode {
    private StringNode guid;
    /**
     * Each pair works the same way: the first number holds a timestamp in milliseconds, and the
     * second holds the value computeLicense2 derives from it. The private check methods compare
     * the two.
     */
    private IntegralNode license1;
    private IntegralNode license2;
    private IntegralNode licenseEvvImport1;
    private IntegralNode licenseEvvImport2;
    private IntegralNode licenseEvvExport1;
    private IntegralNode licenseEvvExport2;

    /**
     * All three module states default to DEMO.
     */
    @defaultValue("DEMO")
    @enumType(LicenseState.class)
    private EnumNode licenseState;

    @defaultValue("DEMO")
    @enumType(LicenseState.class)
    private EnumNode licenseEvvImportState;

    @defaultValue("DEMO")
    @enumType(LicenseState.class)
    private EnumNode licenseEvvExportState;

    /**
     * The billing state defaults to CLOSED and is read back as a BillingState.
     */
    @defaultValue("CLOSED")
    @enumType(BillingState.class)
    private EnumNode billingState;

    /**
     * In this class, zazNumber and evvImportStartDate are written only by buyLicenseEvvImport.
     */
    private StringNode zazNumber;
    private DateNode evvImportStartDate;

    @mandatory
    private CertificateInfo certificate;

    @mandatory
    private RegistrationInfo registration;

    /**
     * Test mode defaults to false.
     */
    @defaultValue("false")
    @mandatory
    private BooleanNode startInTestMode;

    /**
     * Returns true only when both numbers are set and the second equals computeLicense2 of the
     * first. The && short-circuits, so getValue is never called on an uninitialized node. For
     * example, after setting the state to DEMO both numbers are cleared, and this returns false.
     */
    private boolean isLicenseChecked() {
        return (license1.isInitialized()
                && license2.isInitialized()
                && license2.getValue().longValue() == LicenseUtil.computeLicense2(license1.getValue().longValue()));
    }

    /**
     * This check mirrors isLicenseChecked for the evv import pair.
     */
    private boolean isLicenseEvvImportChecked() {
        return (licenseEvvImport1.isInitialized()
                && licenseEvvImport2.isInitialized()
                && licenseEvvImport2.getValue().longValue() == LicenseUtil.computeLicense2(licenseEvvImport1.getValue().longValue()));
    }

    /**
     * This check mirrors isLicenseChecked for the evv export pair.
     */
    private boolean isLicenseEvvExportChecked() {
        return (licenseEvvExport1.isInitialized()
                && licenseEvvExport2.isInitialized()
                && licenseEvvExport2.getValue().longValue() == LicenseUtil.computeLicense2(licenseEvvExport1.getValue().longValue()));
    }

    public void buyLicenseEdecExport() {
        // One timestamp d1 feeds both numbers, so the stored pair always matches under the check
        // above.
        long d1 = new Date().getTime();
        license1.setValue(d1);
        license2.setValue(LicenseUtil.computeLicense2(d1));
        licenseState.setValue(LicenseState.LICENSED);
    }

    public void buyLicenseEvvExport() {
        long d1 = new Date().getTime();
        licenseEvvExport1.setValue(d1);
        licenseEvvExport2.setValue(LicenseUtil.computeLicense2(d1));
        licenseEvvExportState.setValue(LicenseState.LICENSED);
    }

    /**
     * Besides the number pair and the LICENSED state, this stores the given zaz string and start
     * date as passed, with no validation.
     */
    public void buyLicenseEvvImport(String zazNumberStr, Date startDate)
    {
        long d1 = new Date().getTime();
        licenseEvvImport1.setValue(d1);
        licenseEvvImport2.setValue(LicenseUtil.computeLicense2(d1));
        licenseEvvImportState.setValue(LicenseState.LICENSED);
        zazNumber.setValue(zazNumberStr);
        evvImportStartDate.setValue(startDate);
    }

    public StringNode getGuid() {
        return guid;
    }

    public CertificateInfo getCertificate() {
        return certificate;
    }

    public RegistrationInfo getRegistration() {
        return registration;
    }

    public String getGuidValue() {
        return getGuid().getValue();
    }

    public EnumNode getLicenseState() {
        return licenseState;
    }

    public EnumNode getLicenseEvvImportState() {
        return licenseEvvImportState;
    }

    public EnumNode getLicenseEvvExportState() {
        return licenseEvvExportState;
    }

    public EnumNode getBillingState() {
        return billingState;
    }

    public LicenseState getLicenseStateEdecExportValue() {
        return (LicenseState) getLicenseState().getValue();
    }

    /**
     * Dispatches on the requested state by identity, so null ends in Check.fail. DEMO, STUDENT and
     * CLOSED set the state and clear both numbers. LICENSED re-stamps with the current time, so
     * calling it twice replaces license1.
     */
    public void setLicenseStateEdecExportValue(LicenseState licenseState) {
        if (licenseState == LicenseState.DEMO) {
            getLicenseState().setValue(LicenseState.DEMO);
            license1.clear();
            license2.clear();
        } else if (licenseState == LicenseState.LICENSED) {
            buyLicenseEdecExport();
        } else if (licenseState == LicenseState.STUDENT) {
            getLicenseState().setValue(LicenseState.STUDENT);
            license1.clear();
            license2.clear();
        } else if (licenseState == LicenseState.CLOSED) {
            getLicenseState().setValue(LicenseState.CLOSED);
            license1.clear();
            license2.clear();
        } else {
            Check.fail("unexpected LicenseState " + licenseState);
        }
    }

    public LicenseState getLicenseStateEvvImportValue() {
        return (LicenseState) getLicenseEvvImportState().getValue();
    }

    public void setLicenseStateEvvImportValue(LicenseState licenseState)
    {
        if (licenseState == LicenseState.DEMO) {
            getLicenseEvvImportState().setValue(LicenseState.DEMO);
            licenseEvvImport1.clear();
            licenseEvvImport2.clear();
        } else if (licenseState == LicenseState.LICENSED) {
            // This passes a fixed zaz string and the current date, overwriting any zazNumber and
            // start date stored before.
            buyLicenseEvvImport("00000", new Date());
        } else if (licenseState == LicenseState.STUDENT) {
            getLicenseEvvImportState().setValue(LicenseState.STUDENT);
            licenseEvvImport1.clear();
            licenseEvvImport2.clear();
        } else if (licenseState == LicenseState.CLOSED) {
            getLicenseEvvImportState().setValue(LicenseState.CLOSED);
            licenseEvvImport1.clear();
            licenseEvvImport2.clear();
        } else {
            Check.fail("unexpected LicenseState " + licenseState);
        }
    }

    /**
     * For example, if edec export is LICENSED and the raw evv export state is DEMO, this returns
     * LICENSED. If edec export is DEMO, the raw value is returned.
     */
    public LicenseState getLicenseStateEvvExportValue() {
        // if user has bought EDEC_EXPORT then we give him EVV_EXPORT
        if (hasLicenseForModuleEdecExport()) {
            return LicenseState.LICENSED;
        }
        return getLicenseStateEvvExportRawValue();
    }

    /**
     * Reads the stored evv export state alone, ignoring the edec export state.
     */
    public LicenseState getLicenseStateEvvExportRawValue() {
        return (LicenseState) getLicenseEvvExportState().getValue();
    }

    public void setLicenseStateEvvExportValue(LicenseState licenseState)
    {
        if (licenseState == LicenseState.DEMO) {
            getLicenseEvvExportState().setValue(LicenseState.DEMO);
            licenseEvvExport1.clear();
            licenseEvvExport2.clear();
        } else if (licenseState == LicenseState.LICENSED) {
            buyLicenseEvvExport();
        } else if (licenseState == LicenseState.STUDENT) {
            getLicenseEvvExportState().setValue(LicenseState.STUDENT);
            licenseEvvExport1.clear();
            licenseEvvExport2.clear();
        } else if (licenseState == LicenseState.CLOSED) {
            getLicenseEvvExportState().setValue(LicenseState.CLOSED);
            licenseEvvExport1.clear();
            licenseEvvExport2.clear();
        } else {
            Check.fail("unexpected LicenseState " + licenseState);
        }
    }

    public BillingState getbillingStateValue() {
        return (BillingState) getBillingState().getValue();
    }

    public StringNode getZazNumber() {
        return zazNumber;
    }

    public DateNode getEvvImportStartDate() {
        return evvImportStartDate;
    }

    public BooleanNode getStartInTestMode() {
        return startInTestMode;
    }

    /**
     * Returns true if any one of the three modules is licensed. Because the evv export check uses
     * the effective state, a licensed edec export counts twice here.
     */
    public boolean hasLicense() {
        return (hasLicenseForModuleEdecExport() || hasLicenseForModuleEvvImport() || hasLicenseForModuleEvvExport());
    }

    public boolean hasLicenseForModuleEvvImport() {
        return getLicenseStateEvvImportValue() == LicenseState.LICENSED;
    }

    public boolean hasLicenseForModuleEdecExport() {
        return getLicenseStateEdecExportValue() == LicenseState.LICENSED;
    }

    /**
     * Uses the effective evv export state, so this returns true whenever edec export is LICENSED,
     * whatever the raw evv export state is.
     */
    public boolean hasLicenseForModuleEvvExport() {
        return getLicenseStateEvvExportValue() == LicenseState.LICENSED;
    }
}
