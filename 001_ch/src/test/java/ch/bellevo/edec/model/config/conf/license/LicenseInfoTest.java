package ch.bellevo.edec.model.config.conf.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.crm.ws.customer.v4.LicenseState;
import ch.bellevo.edec.model.infra.NodeFactory;

import org.junit.jupiter.api.Test;

/**
 * The licence rules every gate asks: a module counts as licensed only in state LICENSED, each
 * module on its own, except that an e-dec export licence also counts for eVV export. The
 * licence infos here are fresh objects in memory; nothing is saved.
 */
class LicenseInfoTest {

    @Test
    void onlyLicensedUnlocksAndOnlyItsOwnModule() {
        LicenseInfo info = NodeFactory.create(LicenseInfo.class);
        assertEquals(LicenseState.DEMO, info.getLicenseStateEdecExportValue());
        assertEquals(LicenseState.DEMO, info.getLicenseStateEvvExportValue());
        assertEquals(LicenseState.DEMO, info.getLicenseStateEvvImportValue());
        assertFalse(info.hasLicense());

        info.setLicenseStateEdecExportValue(LicenseState.STUDENT);
        info.setLicenseStateEvvExportValue(LicenseState.CLOSED);
        info.setLicenseStateEvvImportValue(LicenseState.STUDENT);
        assertFalse(info.hasLicense());

        info.setLicenseStateEvvImportValue(LicenseState.LICENSED);
        assertTrue(info.hasLicenseForModuleEvvImport());
        assertFalse(info.hasLicenseForModuleEdecExport());
        assertFalse(info.hasLicenseForModuleEvvExport());
        assertTrue(info.hasLicense());
    }

    @Test
    void edecExportLicenceAlsoCountsForEvvExportButNotTheOtherWayRound() {
        LicenseInfo evvOnly = NodeFactory.create(LicenseInfo.class);
        evvOnly.setLicenseStateEvvExportValue(LicenseState.LICENSED);
        assertTrue(evvOnly.hasLicenseForModuleEvvExport());
        assertFalse(evvOnly.hasLicenseForModuleEdecExport());

        LicenseInfo edec = NodeFactory.create(LicenseInfo.class);
        edec.setLicenseStateEdecExportValue(LicenseState.LICENSED);
        assertTrue(edec.hasLicenseForModuleEvvExport());
        assertEquals(LicenseState.LICENSED, edec.getLicenseStateEvvExportValue());
        // the stored eVV export state itself is untouched
        assertEquals(LicenseState.DEMO, edec.getLicenseStateEvvExportRawValue());
        assertFalse(edec.hasLicenseForModuleEvvImport());
    }
}
