/*
 * Resolves the folders and files the application uses, and gives lazily cached access to user
 * preferences, the shared configuration and proxy settings, writing changes back through the data
 * service and notifying registered listeners. The local config folder is chosen once, in the
 * constructor: the APPDATA-based folder if it exists or can be filled by copying the home-based
 * one, otherwise the home-based one. Most data folders hang off a root folder stored in the
 * preferences and fall back to that local config folder. Each configuration section is saved by
 * reading the whole configuration again, replacing that section and writing it all back. The
 * operating mode comes from the certificate and license state in the configuration plus an
 * in-memory test flag.
 */
package ch.bellevo.edec.service.config;

import ch.bellevo.edec.model.config.conf.Configuration;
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
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.JobUtil;
import ch.bellevo.edec.service.backend.jobs.RecreateIndexJob;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.UidUtil;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class ConfigService implements IConfigService {

    public static final String JNLP_FILE = "http://download.app-vendor.example/deploy-beta/run.jnlp";
    /**
     * Subfolder names resolved against the root folder; archive, index and docs are also used
     * under the bordereau and receipt folders inside the evv import folder.
     */
    public static final String ARCHIVE = "archive";
    public static final String CONFIG = "config";
    public static final String IMPORT = "import";
    public static final String INDEX = "index";
    public static final String MASTERDATA = "masterdata";
    public static final String SENDING = "sending";
    public static final String TEMPLATES = "templates";
    public static final String LANGUAGE_FILE = "language.txt";
    public static final String EXPOVIT = "expovit";
    public static final String BORDEREAU = "bordereau";
    public static final String DOCS = "docs";
    public static final String RECEIPT = "receipt";
    public static final String EVV_IMPORT = "evv import";
    public static final String LOCK_FILE_IMPORT = "lock_import";
    public static final String LOCK_FILE_EXPORT = "lock_export";
    public static final String VERSION_FILE = "version.txt";
    public static final String TRANSACTION_BACKLOG_FILE = "TransactionBacklog.txt";

    /**
     * Filled through add(), which returns an IDisposable; the trigger methods below iterate over
     * it.
     */
    private ListenerList<IConfigServiceListener> listeners = new ListenerList<>();
    /**
     * Null until first read; getPreferences fills it and nothing here resets it.
     */
    private Preferences preferences;
    /**
     * Lazily read; changeRootFolder and reloadConfiguration set it back to null, and every save
     * method replaces it with a freshly read copy.
     */
    private Configuration configuration;
    private ProxyConfiguration proxyConfiguration;
    /**
     * Starts false and only setOperatingMode changes it, so after a restart the mode comes from
     * the persisted start-in-test-mode flag and the license checks; with that flag false and a
     * license present the result is production.
     */
    private boolean testSystem = false;
    /**
     * Fixed by the constructor; getLocalConfigDir and everything built on it (log file, language
     * file, default root) depend on it.
     */
    private boolean useNewLocalConfigDir;

    public ConfigService() {
        // Must run before any path method, because getLocalConfigDir reads the flag set here.
        setLocalConfigDear();
    }

    /**
     * Three outcomes: no APPDATA gives the home folder; an existing APPDATA folder is used without
     * copying; otherwise a migration is tried and any exception, not only IOException, falls back
     * to the home folder.
     */
    private void setLocalConfigDear() {
        File newDir = getRoamingDir();
        if(newDir == null) {
            useNewLocalConfigDir = false;
            return;
        }
        File newExpovitDir = new File(newDir, EXPOVIT);
        // Once the folder exists no copy is attempted again, so the migration runs at most until
        // it first succeeds.
        if(newExpovitDir.exists()) {
            useNewLocalConfigDir = true;
            return;
        }
        try {
            useNewLocalConfigDir = migrateLocalConfigDir(newExpovitDir);
        } catch (Exception e) {
            useNewLocalConfigDir = false;
        }
    }

    // Copies the config dir from the user home into the roaming dir; true if the new dir can be used.
    private boolean migrateLocalConfigDir(File newExpovitDir) throws IOException {
        // The caller has already seen that the folder is missing, so false here means it could not
        // be created.
        if(!newExpovitDir.mkdirs()) {
            return false;
        }
        // Stops a folder from being copied into itself when user home and APPDATA resolve to the
        // same place; getOldLocalConfigDir also creates the home-based folder as a side effect.
        if(getOldLocalConfigDir().getCanonicalPath().equals(newExpovitDir.getCanonicalPath())) {
            return false;
        }
        try {
            FileUtil.recursiveCopy(getOldLocalConfigDir(), newExpovitDir);
        } catch (IOException e) {
            // Removing the half-copied folder lets the next start see no folder and try the
            // migration again instead of taking a partial copy as done.
            FileUtil.recursiveDelete(newExpovitDir);
            throw e;
        }
        return true;
    }

    @Override
    public File getLogFilePath() {
        // Built from the local config folder, not the root folder, so the log path is available
        // without reading preferences.
        File configDir = getLocalConfigDir();
        File dir = new File(configDir, "log");
        dir.mkdirs();
        return new File(dir, "expovit.log");
    }

    private File getOldLocalConfigDir() {
        File result = new File(getUserHome(), EXPOVIT);
        // Created on every call, so callers always get an existing folder.
        result.mkdirs();
        return result;
    }

    @Override
    public File getDefaultRootDir() {
        return getLocalConfigDir();
    }

    private File getRoamingDir() {
        // Only when APPDATA is set is the roaming location considered; without it the constructor
        // keeps the home-based folder.
        String profile = System.getenv("APPDATA");
        if(profile == null) {
            return null;
        }
        return new File(profile);
    }

    private File getLocalConfigDir() {
        if(useNewLocalConfigDir) {
            return new File(getRoamingDir(), EXPOVIT);
        }
        return getOldLocalConfigDir();
    }

    @Override
    public File getLanguageFilePath() {
        return new File(getLocalConfigDir(), LANGUAGE_FILE);
    }

    @Override
    public File getPreferencesDir(boolean readOnly) {
        // Returns the local config folder whatever readOnly is; it is not created here when the
        // APPDATA-based folder is in use.
        return getLocalConfigDir();
    }

    @Override
    public String getUserName() {
        return System.getProperty("user.name");
    }

    private File getUserHome() {
        // Falls back to USERPROFILE only when the user.home folder does not exist.
        File home = new File(System.getProperty("user.home"));
        if(home.exists()) {
            return home;
        }
        return new File(System.getenv("USERPROFILE"));
    }

    @Override
    public boolean isTestSystem() {
        // An undefined mode (no certificate) counts as not test.
        return getOperatingModeForActiveModule() == OperatingMode.test;
    }

    @Override
    public String getVersionString() {
        // The resource is looked up next to this class; if it is missing the stream is null, load
        // throws and the catch returns the placeholder.
        try (InputStream in = getClass().getResourceAsStream("version.properties")) {
            Properties props = new Properties();
            props.load(in);
            String version = props.getProperty("version");
            if (version != null) {
                return version;
            } else {
                return "<version>";
            }
        } catch (Exception e) {
            return "<version>";
        }
    }

    @Override
    public synchronized  OperatingMode getOperatingModeForActiveModule() {
        if (!hasCertificate()) {
            return OperatingMode.undefined;
        }
        if(getLicenseInfo().getStartInTestMode().getValue()) {
            return OperatingMode.test;
        }
        if(!hasLicenseForActiveModule()) {
            return OperatingMode.test;
        }
        return testSystem ? OperatingMode.test : OperatingMode.production;
    }

    @Override
    public void setOperatingMode(OperatingMode mode) {
        if(mode == OperatingMode.production) {
            // Only production is checked, and against any license, not one for the active module;
            // the check runs before any state changes.
            Check.assertTrue(hasLicense(), "Zugriff auf das Produktivsystem ist gesperrt, da keine Lizenz erworben wurde.");
        }
        testSystem = mode == OperatingMode.test;
        // Changes the cached license info; saveLicenseInfo then reads the configuration again and
        // puts this same object into it, so the change is written and becomes the cached state.
        getLicenseInfo().getStartInTestMode().setValue(mode == OperatingMode.test);
        saveLicenseInfo(getLicenseInfo());
        // Listeners receive the raw testSystem flag, not the computed mode.
        triggerModeChanged();
    }

    @Override
    public boolean registrationComplete() {
        if(!hasCertificate()) {
            return false;
        }
        return hasLicense();
    }

    @Override
    public File getIndexDir(boolean readOnly) {
        File dir = new File(getRootDir(), INDEX);
        // Same pattern in every folder getter: with readOnly false the folder and its parents are
        // created, with true the returned path may not exist.
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getDefaultImportDir(boolean readOnly) {
        File dir = new File(getRootDir(), IMPORT);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getArchiveDir(boolean readOnly) {
        File dir = new File(getRootDir(), ARCHIVE);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getBordereauArchiveDir(boolean readOnly) {
        File dir = new File(getBordereauDir(), ARCHIVE);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getBordereauIndexDir(boolean readOnly) {
        File dir = new File(getBordereauDir(), INDEX);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getBordereauDocsDir(boolean readOnly) {
        File dir = new File(getBordereauDir(), DOCS);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getBordereauDir() {
        // Not created here; the bordereau getters create it as a parent through mkdirs.
        return new File(getEvvImportDir(), BORDEREAU);
    }

    @Override
    public File getReceiptArchiveDir(boolean readOnly) {
        File dir = new File(getReceiptDir(), ARCHIVE);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getReceiptIndexDir(boolean readOnly) {
        File dir = new File(getReceiptDir(), INDEX);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getReceiptDocsDir(boolean readOnly) {
        File dir = new File(getReceiptDir(), DOCS);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    private File getReceiptDir() {
        return new File(getEvvImportDir(), RECEIPT);
    }

    File getEvvImportDir() {
        // Package-private; bordereau and receipt folders sit inside this folder under the current
        // root.
        return new File(getRootDir(), EVV_IMPORT);
    }

    @Override
    public File getMasterDataDir(boolean readOnly) {
        File dir = new File(getRootDir(), MASTERDATA);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getConfigDir(boolean readOnly) {
        File dir = new File(getRootDir(), CONFIG);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getSendingDir(boolean readOnly) {
        File dir = new File(getRootDir(), SENDING);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getTemplateDir(boolean readOnly) {
        File dir = new File(getRootDir(), TEMPLATES);
        if(!readOnly) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getLockFilePath(IConfigService.Module module) {
        switch (module) {
            case moduleExport:
                return new File(getRootDir(), LOCK_FILE_EXPORT);
            case moduleImport:
                return new File(getRootDir(), LOCK_FILE_IMPORT);
            default:
                // Reached for any module other than export and import.
                throw new IllegalArgumentException("Unknown module: " + module);
        }
    }

    @Override
    public File getVersionFilePath() {
        // Passes false so the config folder is created; the version file itself is not.
        return new File(getConfigDir(false), VERSION_FILE);
    }

    /**
     * The transaction reports the CRM did not take yet, kept beside the configuration.
     */
    @Override
    public Path getTransactionExportBacklogFile() {
        // The config folder is created here; the backlog file itself is not.
        return new File(getConfigDir(false), TRANSACTION_BACKLOG_FILE).toPath();
    }

    private File getRootDir() {
        StringNode rootFolder = getPreferences().getRootFolder();
        // The stored root is used only when set and existing on disk. Example: a root on a removed
        // drive falls back to the local config folder without changing the preference.
        if(rootFolder.isInitialized()) {
            File result = new File(rootFolder.getValue());
            if(result.exists()) {
                return result;
            }
        }
        return getDefaultRootDir();
    }

    @Override
    public File getTempDir() {
        return new File(System.getProperty("java.io.tmpdir"));
    }

    @Override
    public IDisposable add(IConfigServiceListener listener) {
        return listeners.add(listener);
    }

    @Override
    public void changeRootFolder(String newRoot, boolean copyData) {
        // Must be read before the preference changes, because getRootDir resolves through that
        // preference.
        String oldRoot = getRootDir().getPath();
        getPreferences().getRootFolder().setValue(newRoot);
        savePreferences();
        if(copyData) {
            copyData(oldRoot, newRoot);
            // The index rebuild is queued only after the copy, and only when data was copied.
            Services.get(IBackendService.class).put(new RecreateIndexJob());
        }
        // The cached configuration is dropped so the next access reads it again after the root
        // change; preferences stay cached.
        configuration = null;
        triggerRootChanged();
        triggerConfigChanged();
    }

    private void copyData(String oldRoot, String newRoot) {
        try {
            // Subfolders are copied in this order and the first IOException stops the rest; the
            // new root is already saved by then, and the error is only logged and reported.
            copySubFolder(oldRoot, newRoot, ARCHIVE);
            copySubFolder(oldRoot, newRoot, CONFIG);
            copySubFolder(oldRoot, newRoot, IMPORT);
            copySubFolder(oldRoot, newRoot, INDEX);
            copySubFolder(oldRoot, newRoot, MASTERDATA);
            copySubFolder(oldRoot, newRoot, SENDING);
            copySubFolder(oldRoot, newRoot, TEMPLATES);
        } catch (IOException e) {
            Services.get(ILoggingService.class).logAndReport(e, Services.getText(638));
        }
    }

    private void copySubFolder(String oldRoot, String newRoot, String subfolder) throws IOException {
        FileUtil.recursiveCopy(new File(oldRoot, subfolder), new File(newRoot, subfolder));
    }

    @Override
    public void savePreferences() {
        Services.get(IDataService.class).saveMasterData(getPreferences());
    }

    /**
     * Writes the whole configuration object to the master data path for its type, not just the
     * changed section.
     */
    private void saveConfiguration(Configuration configuration) {
        try {
            XMLWriter writer = new XMLWriter();
            File path = JobUtil.getMasterDataPath(configuration.getType(), false);
            writer.write(path, configuration, true);
        } catch (Exception e) {
            Check.fail(e, "Configuration could not be saved.");
        }
        // Runs after the write attempt, so listeners see each save method's change.
        triggerConfigChanged();
    }

    @Override
    public String getRootFolder() {
        return getPreferences().getRootFolder().getValue();
    }

    @Override
    public boolean hasRootFolder() {
        return getPreferences().getRootFolder().isInitialized();
    }

    @Override
    public Preferences getPreferences() {
        if(preferences == null) {
            try {
                preferences = Services.get(IDataService.class).readSync(DataType.Preferences);
                // A channel of -1 in the preferences is replaced by the channel from the option
                // info; this reads the configuration too, so the first preferences access also
                // loads it.
                if(preferences.getMailPreferenceInfo().getEmailChannel().getValue() == -1L) {
                    preferences.getMailPreferenceInfo().getEmailChannel()
                            .setValue(getOptionInfo().getMailOptionInfo().getEmailChannel().getValue());
                }
            } catch (Exception e) {
                // The message includes the resolved preferences path to locate the unreadable
                // file.
                throw Check.fail(e, "Preferences.xml konnten nicht gelesen werden: " + JobUtil.getMasterDataPath(DataType.Preferences, true));
            }
        }
        return preferences;
    }

    private Configuration getConfiguration() {
        if(configuration == null) {
            configuration = readConfiguration();
        }
        return configuration;
    }

    private void triggerRootChanged() {
        for (IConfigServiceListener listener : listeners) {
            listener.rootChanged();
        }
    }

    private void triggerConfigChanged() {
        // Check.checkEDT runs before any listener is called, for every configuration-changed
        // event.
        Check.checkEDT();
        for (IConfigServiceListener listener : listeners) {
            listener.configurationChanged();
        }
    }

    private void triggerModeChanged() {
        for (IConfigServiceListener listener : listeners) {
            listener.modeChanged(testSystem);
        }
    }

    private Configuration readConfiguration() {
        try {
            return Services.get(IDataService.class).readSync(DataType.Configuration);
        } catch (Exception e) {
            throw Check.fail(e, "Die Konfiguration konnte nicht gelesen werden.");
        }
    }

    @Override
    public PrinterSelection getPrinterSelection() {
        return getPreferences().getPrinterSelection();
    }

    @Override
    public void savePrinterSelection(PrinterSelection selection) {
        getPreferences().setPrinterSelection(selection);
        savePreferences();
    }

    @Override
    public ImportExtractInfo getImportExtractInfo() {
        return getConfiguration().getImportExtractInfo();
    }

    @Override
    public void saveImportExtractInfo(ImportExtractInfo info) {
        // Every save method follows this pattern: read the configuration fresh rather than using
        // the cache, replace one section, write it all, and keep the fresh object as the new
        // cache.
        configuration = readConfiguration();
        configuration.setImportExtractInfo(info);
        saveConfiguration(configuration);
    }

    @Override
    public ExportExtractInfo getExportExtractInfo() {
        return getConfiguration().getExportExtractInfo();
    }

    @Override
    public void saveExportExtractInfo(ExportExtractInfo info) {
        configuration = readConfiguration();
        configuration.setExportExtractInfo(info);
        saveConfiguration(configuration);
    }

    @Override
    public MandatorInfo getMandatorInfo() {
        return getPreferences().getMandatorInfo();
    }

    @Override
    public void saveMandatorInfo(MandatorInfo info) {
        getPreferences().setMandatorInfo(info);
        savePreferences();
    }

    @Override
    public PrinterCorrection getPrinterCorrection() {
        return getConfiguration().getPrinterCorrection();
    }

    @Override
    public void savePrinterCorrection(PrinterCorrection correction) {
        configuration = readConfiguration();
        configuration.setPrinterCorrection(correction);
        saveConfiguration(configuration);
    }

    @Override
    public LicenseInfo getLicenseInfo() {
        return getConfiguration().getLicenseInfo();
    }

    @Override
    public void saveLicenseInfo(LicenseInfo licenseInfo) {
        configuration = readConfiguration();
        configuration.setLicenseInfo(licenseInfo);
        saveConfiguration(configuration);
    }

    @Override
    public MailInfo getCarrierMailInfo() {
        return getConfiguration().getCarrierMailInfo();
    }

    @Override
    public MailInfo getAvisMailInfo() {
        return getConfiguration().getAvisMailInfo();
    }

    @Override
    public MailInfo getEvvMailInfo() {
        return getConfiguration().getEvvMailInfo();
    }

    @Override
    public MailInfo getReceiptImportMailInfo() {
        return getConfiguration().getReceiptImportMailInfo();
    }

    @Override
    public void saveCarrierMailInfo(MailInfo info) {
        configuration = readConfiguration();
        configuration.setCarrierMailInfo(info);
        saveConfiguration(configuration);
    }

    @Override
    public void saveReceiptImportMailInfo(MailInfo info) {
        configuration = readConfiguration();
        configuration.setReceiptImportMailInfo(info);
        saveConfiguration(configuration);
    }

    @Override
    public void saveAvisMailInfo(MailInfo info) {
        configuration = readConfiguration();
        configuration.setAvisMailInfo(info);
        saveConfiguration(configuration);
    }

    @Override
    public void saveEvvMailInfo(MailInfo info) {
        configuration = readConfiguration();
        configuration.setEvvMailInfo(info);
        saveConfiguration(configuration);
    }

    @Override
    public OptionInfo getOptionInfo() {
        return getConfiguration().getOptionInfo();
    }

    @Override
    public File getImportDir(boolean readOnly) {
        StringNode importPath = getOptionInfo().getImportInfo().getImportPath();
        if(!importPath.isInitialized()) {
            return getDefaultImportDir(readOnly);
        }
        return new File(importPath.getValue());
    }

    @Override
    public void saveOptionInfo(OptionInfo info) {
        configuration = readConfiguration();
        configuration.setOptionInfo(info);
        saveConfiguration(configuration);
        triggerConfigChanged();
    }

    @Override
    public void reloadConfiguration() {
        // Only clears the cache; the next getter reads from disk.
        configuration = null;
        triggerConfigChanged();
    }

    @Override
    public boolean isRegistered() {
        // Registration means only that a GUID is set; hasCertificate and registrationComplete
        // check more.
        return getLicenseInfo().getGuid().isInitialized();
    }

    @Override
    public boolean hasCertificate() {
        return getLicenseInfo().getCertificate().isReady();
    }

    @Override
    public String getGuid() {
        return getLicenseInfo().getGuid().getValue();
    }

    @Override
    public String getEdecExportIdentification() {
        // The certificate UID is converted first; when that gives an empty string, export falls
        // back to the TIN and import to the spediteur number.
        String uid = UidUtil.getEdecSchemaUid(getLicenseInfo().getCertificate().getUID().getValue());
        return uid.isEmpty() ? getLicenseInfo().getCertificate().getTin().getValue() : uid;
    }

    @Override
    public String getEdecImportIdentification() {
        String uid = UidUtil.getEdecSchemaUid(getLicenseInfo().getCertificate().getUID().getValue());
        return uid.isEmpty() ? getLicenseInfo().getCertificate().getSpediteurNumber().getValue() : uid;
    }

    @Override
    public boolean isModuleExport() {
        // Key 0 selects export; any other key counts as import, so exactly one of the two module
        // checks is true.
        return getPreferences().getModuleSelection().getValue().getKeyAsInt() == 0;
    }

    @Override
    public boolean isModuleImport() {
        return !isModuleExport();
    }

    @Override
    public List<String> getAccountNumbers() {
        String numbersStr = getLicenseInfo().getZazNumber().getValue();
        // Spaces are removed before splitting. Example: "123; 456;" gives ["123", "456"] because
        // split drops trailing empty parts; an empty value gives [""].
        numbersStr = numbersStr.replace(" ", "");
        String[] numberArray = numbersStr.split(";");
        return Arrays.asList(numberArray);
    }

    @Override
    public boolean hasLicense() {
        return getLicenseInfo().hasLicense();
    }

    @Override
    public boolean hasLicenseForActiveModule() {
        if(isModuleExport()) {
            // Export accepts either the edec or the EVV export license; import needs the EVV
            // import license.
            return hasLicenseForModuleExport() || hasLicenseForModuleEvvExport();
        }
        return hasLicenseForModuleImport();
    }

    @Override
    public boolean hasLicenseForModuleImport() {
        return getLicenseInfo().hasLicenseForModuleEvvImport();
    }

    @Override
    public boolean hasLicenseForModuleExport() {
        return getLicenseInfo().hasLicenseForModuleEdecExport();
    }

    @Override
    public boolean hasLicenseForModuleEvvExport() {
        return getLicenseInfo().hasLicenseForModuleEvvExport();
    }

    @Override
    public ProxyConfiguration getProxyConfiguration() {
        // Cached separately from the configuration; reloadConfiguration and changeRootFolder do
        // not clear it.
        if(proxyConfiguration == null) {
            proxyConfiguration = readProxyConfiguration();
        }
        return proxyConfiguration;
    }

    private ProxyConfiguration readProxyConfiguration() {
        try {
            return Services.get(IDataService.class).readSync(DataType.ProxySettings);
        } catch (Exception e) {
            throw Check.fail(e, "Die Konfiguration konnte nicht gelesen werden.");
        }
    }

    @Override
    public void saveProxyConfiguration(ProxyConfiguration proxyConfiguration) {
        // The cache is replaced before the write, so readers see the new settings even if the save
        // fails.
        this.proxyConfiguration = proxyConfiguration;
        Services.get(IDataService.class).saveMasterDataNow(proxyConfiguration);
    }

}
