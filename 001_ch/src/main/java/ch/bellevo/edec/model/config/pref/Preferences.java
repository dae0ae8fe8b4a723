/*
 * Holds the user's preferences as a DataNode tree. It has four folder strings, subtrees for
 * printers, mandators, dialog mementos, mail and last-used folders, and two selection nodes tied
 * to domains. Callers read each part through its getter and change the nested nodes in place. Only
 * the printer selection and the mandator info can be replaced as whole objects. getType and
 * getSchemaVersion identify the node as DataType.Preferences at schema version 1.
 */
package ch.bellevo.edec.model.config.pref;

import ch.bellevo.edec.model.config.pref.folders.LastUsedFolders;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.model.config.pref.memento.MasterdataDialogMementos;
import ch.bellevo.edec.model.config.pref.printer.PrinterSelection;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.util.Check;

public class Preferences extends DataNode {

    private StringNode rootFolder;
    private StringNode lastAttachmentFolder;
    private StringNode lastEvvFileImportFolder;
    private StringNode lastReceiptFileImportFolder;

    @mandatory
    private PrinterSelection printerSelection;
    @mandatory
    private MandatorInfo mandatorInfo;
    @mandatory
    private MasterdataDialogMementos masterdataDialogMementos;

    @domainRef(Domain.language)
    @mandatory
    private SelectionNode documentLanguage;

    @domainRef(Domain.moduleSelection)
    @defaultValue("0")
    private SelectionNode moduleSelection;

    private MailPreferenceInfo mailPreferenceInfo;

    @mandatory
    private LastUsedFolders lastUsedFolders;

    @Override
    public int getSchemaVersion() {
        return 1;
    }

    @Override
    public DataType getType() {
        return DataType.Preferences;
    }

    public StringNode getRootFolder() {
        return rootFolder;

    }

    public PrinterSelection getPrinterSelection() {
        return printerSelection;
    }

    /**
     * Check.assertNotNull runs before the assignment, so this setter cannot clear the mandatory
     * printer selection.
     */
    public void setPrinterSelection(PrinterSelection selection) {
        Check.assertNotNull(selection);
        printerSelection = selection;
    }

    public StringNode getLastAttachmentFolder() {
        return lastAttachmentFolder;
    }

    public MandatorInfo getMandatorInfo() {
        return mandatorInfo;
    }

    /**
     * Unlike setPrinterSelection, this stores the argument without a null check.
     */
    public void setMandatorInfo(MandatorInfo mandatorInfo) {
        this.mandatorInfo = mandatorInfo;
    }

    public SelectionNode getDocumentLanguage() {
        return documentLanguage;
    }

    public SelectionNode getModuleSelection() {
        return moduleSelection;
    }

    public StringNode getLastEvvFileImportFolder() {
        return lastEvvFileImportFolder;
    }

    public StringNode getLastReceiptFileImportFolder() {
        return lastReceiptFileImportFolder;
    }

    public MasterdataDialogMementos getMasterdataDialogMementos() {
        return masterdataDialogMementos;
    }

    public MailPreferenceInfo getMailPreferenceInfo() {
        return mailPreferenceInfo;
    }

    public LastUsedFolders getLastUsedFolders() {
        return lastUsedFolders;
    }

}
