/*
 * Holds the main persisted configuration as one DataNode of type Configuration at schema version
 * 1. It groups sub-nodes for printer correction, licensing, four separate mail settings, options,
 * and the import and export extract settings. Each child is exposed through a plain getter and
 * setter pair. Callers reach each settings area through the matching getter.
 */
package ch.bellevo.edec.model.config.conf;

import ch.bellevo.edec.model.config.conf.extract.ExportExtractInfo;
import ch.bellevo.edec.model.config.conf.extract.ImportExtractInfo;
import ch.bellevo.edec.model.config.conf.license.LicenseInfo;
import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.config.conf.options.OptionInfo;
import ch.bellevo.edec.model.config.conf.printer.PrinterCorrection;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.masterdata.DataType;

@SuppressWarnings("nls")
public class Configuration extends DataNode {

    @mandatory
    private PrinterCorrection printerCorrection;
    @mandatory
    private LicenseInfo licenseInfo;
    /**
     * The four MailInfo fields share one type and differ only by field, so callers must pick the
     * matching getter or setter for each mail purpose.
     */
    @mandatory
    private MailInfo carrierMailInfo;
    @mandatory
    private MailInfo avisMailInfo;
    @mandatory
    private MailInfo evvMailInfo;
    @mandatory
    private MailInfo receiptImportMailInfo;
    @mandatory
    private OptionInfo optionInfo;
    @mandatory
    private ImportExtractInfo importExtractInfo;
    @mandatory
    private ExportExtractInfo exportExtractInfo;

    /**
     * The schema version is fixed at 1 for this node type and returned to the DataNode contract.
     */
    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * The DataType.Configuration tag identifies this node among the other DataNode kinds.
     */
    @Override
    public DataType getType() {
        return DataType.Configuration;
    }

    public PrinterCorrection getPrinterCorrection() {
        return printerCorrection;
    }

    public void setPrinterCorrection(PrinterCorrection pc) {
        this.printerCorrection = pc;
    }

    public LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

    public void setLicenseInfo(LicenseInfo licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    public MailInfo getCarrierMailInfo() {
        return carrierMailInfo;
    }

    public void setCarrierMailInfo(MailInfo carrierMailInfo) {
        this.carrierMailInfo = carrierMailInfo;
    }

    public MailInfo getAvisMailInfo() {
        return avisMailInfo;
    }

    public void setAvisMailInfo(MailInfo avisMailInfo) {
        this.avisMailInfo = avisMailInfo;
    }

    public MailInfo getEvvMailInfo() {
        return evvMailInfo;
    }

    /**
     * The receipt-import getter and setter sit between the evv getter and its setter, which
     * appears further down.
     */
    public MailInfo getReceiptImportMailInfo() {
        return receiptImportMailInfo;
    }

    public void setReceiptImportMailInfo(MailInfo receiptImportMailInfo) {
        this.receiptImportMailInfo = receiptImportMailInfo;
    }

    public void setEvvMailInfo(MailInfo evvMailInfo) {
        this.evvMailInfo = evvMailInfo;
    }

    public OptionInfo getOptionInfo() {
        return optionInfo;
    }

    public void setOptionInfo(OptionInfo optionInfo) {
        this.optionInfo = optionInfo;
    }

    public ImportExtractInfo getImportExtractInfo() {
        return importExtractInfo;
    }

    public void setImportExtractInfo(ImportExtractInfo importExtractInfo) {
        this.importExtractInfo = importExtractInfo;
    }

    public ExportExtractInfo getExportExtractInfo() {
        return exportExtractInfo;
    }

    public void setExportExtractInfo(ExportExtractInfo exportExtractInfo) {
        this.exportExtractInfo = exportExtractInfo;
    }

}
