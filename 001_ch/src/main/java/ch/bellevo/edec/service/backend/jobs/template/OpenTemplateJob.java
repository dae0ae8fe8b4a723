/*
 * Opens a saved template as a new sending and works out which of its party records differ from
 * current master data. execute parses the XML file, strips the sending id, history and archive,
 * overwrites currency rates from master data, clears pending changes and then collects one Patch
 * for each consignor, declarant, consignee, delivery address or carrier whose master data entry
 * with the same id differs. done opens the template in the application, selects its consignee, and
 * then either applies the patches at once or lets the user choose them in a PatchDialog, depending
 * on the auto-patch option.
 */
package ch.bellevo.edec.service.backend.jobs.template;

import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.model.masterdata.Declarants;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.DataType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class OpenTemplateJob extends BackendJobBase {

    /**
     * Set by execute and read by done, so done must only run after a successful execute.
     */
    private Sending sending;
    private final File file;
    /**
     * Filled only by computePatches; each entry pairs a node of the sending with the differing
     * master data record.
     */
    private List<IPatch> patches = new ArrayList<IPatch>();

    public OpenTemplateJob(File file) {
        super(IConfigService.Module.moduleExport);
        this.file = file;
    }

    @Override
    public void done() {
        // The sending is opened before any patch is applied, so applied patches change the sending
        // the application already shows.
        Services.get(IAppService.class).openTemplate(file, sending);
        Services.get(IGuiService.class).selectImportOrSending(sending.getGoodsDeclaration().getConsignee().getId().getValue());

        if (patches.isEmpty()) {
            return;
        }

        // With auto-patch on, every patch is applied without asking; each Patch still skips itself
        // when its doIt flag is off, which defaults to on.
        boolean autoPatch = Services.get(IConfigService.class).getOptionInfo().getTemplateInfo().getAutoPatch().getValue();
        if (autoPatch) {
            for (IPatch patch : patches) {
                patch.apply();
            }
        } else {
            // The dialog is built and shown on the Swing event thread; it applies the ticked
            // patches when OK is pressed.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    PatchDialog dialog = new PatchDialog(patches);
                    dialog.setVisible(true);
                }

            });

        }

    }

    @Override
    public void execute() throws Exception {

        XMLReader reader = new XMLReader();
        sending = reader.read(new FileInputStream(file), Sending.class);

        // Clearing the id, history and archive keeps the opened template free of identity, history
        // and archive state stored in the file.
        adjustSending();

        adjustCurrencies();

        // Pending changes are cleared after the id reset and rate updates, so those load-time
        // edits do not count as changes; patches come later and are only collected here, not
        // applied.
        sending.clearPendingChanges();

        computePatches();

    }

    /**
     * Copies each master data currency rate into the sending by currency name; currencies lacking
     * a name or a rate are skipped, and a null master data result leaves the rates unchanged.
     */
    private void adjustCurrencies() throws FileNotFoundException, Exception {

        Currencies currencies = (Currencies) readMasterData(DataType.Currency);
        if (currencies == null) {
            return;
        }

        for (Currency current : currencies.getCurrencyList()) {
            if (!current.getName().isInitialized()) {
                continue;
            }
            if (!current.getRate().isInitialized()) {
                continue;
            }

            sending.setCurrencyRate(current.getName().getValue(), current.getRate().getValue());
        }

    }

    /**
     * Each step adds at most one patch, in this order, which is also the row order in the
     * PatchDialog table.
     */
    private void computePatches() throws Exception {
        patchConsignor();
        patchDeclarant();
        patchConsignee();
        patchDelivery();
        patchCarrier();
    }

    /**
     * Makes a patch only when master data exists, the template consignor has an id, a master
     * record with that id is found and the two differ; for example, template consignor id A with
     * another address than master record A yields one patch, while an equal record yields none.
     */
    private void patchConsignor() throws Exception {
        Consignors items = (Consignors) readMasterData(DataType.Consignor);
        if (items == null) {
            return;
        }

        Consignor target = sending.getGoodsDeclaration().getConsignor();
        if (!target.getId().isInitialized()) {
            return;
        }

        Consignor source = findConsignor(items.getConsignorList(), target.getId());
        if (source == null) {
            return;
        }

        if (target.isEquals(source)) {
            return;
        }

        patches.add(new Patch(Services.getText(1150), target, source));
    }

    private void patchDeclarant() throws Exception {
        Declarants items = (Declarants) readMasterData(DataType.Declarant);
        if (items == null) {
            return;
        }

        Declarant target = sending.getGoodsDeclaration().getDeclarant();
        if (!target.getDeclarantNumber().isInitialized()) {
            return;
        }

        Declarant source = findDeclarant(items.getDeclarantList(), target.getDeclarantNumber());
        if (source == null) {
            return;
        }

        if (target.isEquals(source)) {
            return;
        }

        patches.add(new Patch(Services.getText(1151), target, source));
    }

    private void patchConsignee() throws Exception {
        Addresses items = (Addresses) readMasterData(DataType.Address);
        if (items == null) {
            return;
        }

        Address target = sending.getGoodsDeclaration().getConsignee();
        if (!target.getId().isInitialized()) {
            return;
        }

        Address source = findAddress(items.getAddresses(), target.getId());
        if (source == null) {
            return;
        }

        if (target.isEquals(source)) {
            return;
        }

        patches.add(new Patch(Services.getText(1110), target, source));
    }

    /**
     * Unlike the other steps, a disabled delivery address is skipped before master data is read.
     */
    private void patchDelivery() throws Exception {
        Address target = sending.getGoodsDeclaration().getDelivery();
        if (!target.isEnabled()) {
            return;
        }

        Addresses items = (Addresses) readMasterData(DataType.Address);
        if (items == null) {
            return;
        }

        if (!target.getId().isInitialized()) {
            return;
        }

        Address source = findAddress(items.getAddresses(), target.getId());
        if (source == null) {
            return;
        }

        if (target.isEquals(source)) {
            return;
        }

        patches.add(new Patch(Services.getText(1111), target, source));
    }

    private void patchCarrier() throws Exception {
        Carriers items = (Carriers) readMasterData(DataType.Carrier);
        if (items == null) {
            return;
        }

        Carrier target = sending.getGoodsDeclaration().getCarrier();
        if (!target.getId().isInitialized()) {
            return;
        }

        Carrier source = findCarrier(items.getCarrierList(), target.getId());
        if (source == null) {
            return;
        }

        if (target.isEquals(source)) {
            return;
        }

        patches.add(new Patch(Services.getText(1113), target, source));
    }

    /**
     * Linear search returning the first entry whose initialized id equals the given id, so with
     * duplicate ids the earlier one wins; entries without an id never match, and no match gives
     * null.
     */
    private Consignor findConsignor(ListNode<Consignor> list, StringNode id) {
        for (Consignor current : list) {
            if (!current.getId().isInitialized()) {
                continue;
            }
            if (current.getId().getValue().equals(id.getValue())) {
                return current;
            }
        }
        return null;
    }

    /**
     * Same search as findConsignor, matching declarant numbers instead of ids.
     */
    private Declarant findDeclarant(ListNode<Declarant> list, IntegralNode id) {
        for (Declarant current : list) {
            if (!current.getDeclarantNumber().isInitialized()) {
                continue;
            }
            if (current.getDeclarantNumber().getValue().equals(id.getValue())) {
                return current;
            }
        }
        return null;
    }

    private Address findAddress(ListNode<Address> list, StringNode id) {
        for (Address current : list) {
            if (!current.getId().isInitialized()) {
                continue;
            }
            if (current.getId().getValue().equals(id.getValue())) {
                return current;
            }
        }
        return null;
    }

    private Carrier findCarrier(ListNode<Carrier> list, StringNode id) {
        for (Carrier current : list) {
            if (!current.getId().isInitialized()) {
                continue;
            }
            if (current.getId().getValue().equals(id.getValue())) {
                return current;
            }
        }
        return null;
    }

    private void adjustSending() {
        sending.setSendingId(null);
        sending.getHistory().clear();
        sending.getArchive().clear();
    }

    @Override
    public String getMessage() {
        return Services.getText(833) + " " + file.getName();
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public void handleError(Throwable e) {
        // The error text names the full file path, not just the name as getMessage does.
        log(e, Services.getText(834) + " " + file.toString());
    }

    @Override
    public boolean showWaitCursor() {
        return true;
    }

    @Override
    public boolean locksActions() {
        return true;
    }

}
