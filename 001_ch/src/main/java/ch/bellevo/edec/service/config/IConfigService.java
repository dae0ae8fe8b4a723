/*
 * Declares the configuration contract that the rest of the program reads through the Services
 * registry, as EZVService does for isTestSystem. It covers directory lookups, most of which take a
 * single boolean that picks one of two variants, and get and save pairs for each settings object.
 * It also covers licence and registration checks and root-folder handling. Listeners registered
 * through add receive the configuration, root and mode callbacks declared in
 * IConfigServiceListener.
 */
package ch.bellevo.edec.service.config;

import ch.bellevo.edec.model.config.conf.ProxyConfiguration;
import ch.bellevo.edec.model.config.conf.extract.ExportExtractInfo;
import ch.bellevo.edec.model.config.conf.extract.ImportExtractInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.config.pref.Preferences;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

public interface IConfigService
{
    /**
     * Key for getLockFilePath, which selects which module's lock file is returned.
     */
    public enum Module
    {
        moduleImport,
        moduleExport
    }

    /**
     * Plain int codes, 1 and 2, kept apart from the Module enum; EVV export appears here and in
     * hasLicenseForModuleEvvExport but has no enum value.
     */
    public final static int MODULE_EDEC_EXPORT = 1;
    public final static int MODULE_EVV_EXPORT = 2;

    /**
     * No module is passed in, so the result depends on whichever module is active;
     * setOperatingMode below likewise takes only the mode.
     */
    public OperatingMode getOperatingModeForActiveModule();

    public void setOperatingMode(OperatingMode mode);

    public File getTemplateDir(boolean active);

    public File getIndexDir(boolean active);

    public File getArchiveDir(boolean active);

    public File getBordereauIndexDir(boolean active);

    public File getBordereauArchiveDir(boolean active);

    public File getBordereauDocsDir(boolean active);

    public File getReceiptIndexDir(boolean active);

    public File getReceiptArchiveDir(boolean active);

    public File getReceiptDocsDir(boolean active);

    /**
     * Takes the same single boolean as the neighbouring directory getters, here named mode.
     */
    public File getSendingDir(boolean mode);

    public File getMasterDataDir(boolean active);

    public File getConfigDir(boolean active);

    public File getDefaultImportDir(boolean active);

    public File getImportDir(boolean active);

    public File getLockFilePath(Module module);

    public File getVersionFilePath();

    public Path getTransactionExportBacklogFile();

    public String getUserName();

    public File getTempDir();

    /**
     * Registration hands back an IDisposable for the subscription; the interface offers no
     * separate remove method.
     */
    public IDisposable add(IConfigServiceListener listener);

    public boolean hasRootFolder();

    public String getRootFolder();

    /**
     * moveFromOld chooses whether existing content follows the switch to newFolder.
     */
    public void changeRootFolder(String newFolder, boolean moveFromOld);

    public PrinterSelection getPrinterSelection();

    public void savePrinterSelection(PrinterSelection printerSelection);

    public MandatorInfo getMandatorInfo();

    public void saveMandatorInfo(MandatorInfo mandatorInfo);

    public Preferences getPreferences();

    /**
     * Unlike the other save methods it receives no object, so what it stores can only come from
     * the service's own state, such as the instance getPreferences hands out.
     */
    public void savePreferences();

    public void reloadConfiguration();

    public PrinterCorrection getPrinterCorrection();

    public void savePrinterCorrection(PrinterCorrection printerCorrection);

    public ImportExtractInfo getImportExtractInfo();

    public void saveImportExtractInfo(ImportExtractInfo importExtractInfo);

    public ExportExtractInfo getExportExtractInfo();

    public void saveExportExtractInfo(ExportExtractInfo exportExtractInfo);

    public LicenseInfo getLicenseInfo();

    public void saveLicenseInfo(LicenseInfo licenseInfo);

    /**
     * Four separate mail settings, for carrier, avis, EVV and receipt import, each with its own
     * save method below.
     */
    public MailInfo getCarrierMailInfo();

    public MailInfo getAvisMailInfo();

    public MailInfo getEvvMailInfo();

    public MailInfo getReceiptImportMailInfo();

    public void saveReceiptImportMailInfo(MailInfo mailInfo);

    public void saveCarrierMailInfo(MailInfo mailInfo);

    public void saveAvisMailInfo(MailInfo mailInfo);

    public void saveEvvMailInfo(MailInfo mailInfo);

    public OptionInfo getOptionInfo();

    public void saveOptionInfo(OptionInfo optionInfo);

    public boolean registrationComplete();

    public boolean isRegistered();

    public boolean hasCertificate();

    public String getGuid();

    public String getVersionString();

    public String getEdecExportIdentification();

    public String getEdecImportIdentification();

    public boolean isModuleExport();

    public boolean isModuleImport();

    public List<String> getAccountNumbers();

    public boolean hasLicense();

    /**
     * Licences are checked per module, and EVV export has its own check apart from the two Module
     * values.
     */
    public boolean hasLicenseForModuleImport();

    public boolean hasLicenseForModuleExport();

    public boolean hasLicenseForModuleEvvExport();

    public File getBordereauDir();

    public boolean hasLicenseForActiveModule();

    public File getLogFilePath();

    public File getPreferencesDir(boolean mode);

    public File getLanguageFilePath();

    public File getDefaultRootDir();

    /**
     * EZVService calls this to choose the test or production AZA WSDL when a sending's operating
     * mode is still undefined.
     */
    public boolean isTestSystem();

    public ProxyConfiguration getProxyConfiguration();

    public void saveProxyConfiguration(ProxyConfiguration proxyConfiguration);
}
