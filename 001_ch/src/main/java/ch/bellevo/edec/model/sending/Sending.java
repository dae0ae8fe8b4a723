/*
 * Sending is the root model node for one customs declaration. It owns the goods declaration, the
 * printable forms, two item lists, a processing State and a history list, plus a transient id and
 * a dirty flag. A dirty listener is attached when construction finishes. The business rules that
 * link incoterms, transport mode, EUR1 and trader item ids only run after
 * activateBusinessLogicListeners is called. Other helpers copy consignor data into forms, strip
 * data for templates, build index entries, append history entries and derive the customs item list
 * by compacting a copy of the item list.
 */
package ch.bellevo.edec.model.sending;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.event.CustomsItemListCreated;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.forms.Forms;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.model.sending.history.HistoryEntry;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.SendingUtil;

import java.util.regex.Pattern;

public class Sending extends ModelNode implements RootNode {

    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * Keys for getItemListForForm, which picks the item list that each form prints.
     */
    public enum FormName {
        spedi, eur1, uz, bg, bill, deliverynote, emergency, cmr, itemListForm;
    }

    /**
     * Set by the dirty listener and reset only by clearPendingChanges; being transient, default
     * Java serialization leaves it out, and a fresh instance starts at false.
     */
    private transient boolean pendingChanges = false;

    /**
     * A plain string rather than a model node, so getCopy and setSendingId handle it by hand; it
     * is null until assigned, and cleanForSaveTemplate sets it back to null.
     */
    private transient String sendingId;

    @defaultValue("0")
    private IntegralNode version;

    private StringNode expoVitVersion;

    @mandatory
    private State state;

    @defaultValue("false")
    private BooleanNode archive;

    @mandatory
    @defaultValue("now")
    private TimestampNode creationDate;

    private TimestampNode transmissionDate;
    private TimestampNode acceptanceDate;

    @mandatory
    private GoodsDeclaration goodsDeclaration;

    @mandatory
    private Forms forms;

    @mandatory
    private ItemList itemList;

    /**
     * Filled by compact from a copy of itemList; while it is empty, getCustomsItemListIfPresent
     * falls back to itemList.
     */
    @mandatory
    private ItemList customsItemList;

    @mandatory
    @listType(HistoryEntry.class)
    private ListNode<HistoryEntry> history;

    @Override
    public void postConstructionNotification() {
        // Only dirty tracking is wired here; the business rules wait until
        // activateBusinessLogicListeners is called.
        addDirtyListener();
    }

    @Override
    public ModelNode getCopy(NodeBase parent) {
        Sending result = (Sending) super.getCopy(parent);
        // sendingId is not a node field, so the copy made by super lacks it; setting it through
        // setSendingId also checks its format and fills an empty CMR sequence number in the copy.
        result.setSendingId(getSendingId());
        return result;
    }

    /**
     * Registers listeners on child nodes; each call adds another full set of them, so repeated
     * calls make every rule run more than once per change.
     */
    public void activateBusinessLogicListeners() {
        addIncotermsListener();
        transportModeListener();
        getItemList().addAdjustTraderItemIdListener();
        addEur1ActivationListener();
    }

    /**
     * A change in EUR1Number will activate the EUR1 automatically
     */
    private void addEur1ActivationListener() {
        // Typing a EUR1 number switches the EUR1 form on; the early return skips setEnabled when
        // the form is already on.
        getForms().getEur1().getEur1Number().addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                if (getForms().getEur1().isEnabled()) {
                    return;
                }
                getForms().getEur1().setEnabled(true);
            }
        });

        getForms().getEur1().addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                // Changes that bubble up from EUR1 children carry another source and are ignored,
                // so only events of the EUR1 node itself, such as its enabling, reach the checks
                // below.
                if (source != getForms().getEur1()) {
                    return;
                }
                if (!getForms().getEur1().isEnabled()) {
                    return;
                }
                // Warn when the EUR1 gets enabled after the AL has been received.
                if (!getState().hasAl()) {
                    return;
                }
                // The title and message are fetched from the text service by number.
                DialogUtil.showWarningDialog(Services.getText(634), Services.getText(635));
            }
        });
    }

    /**
     * transportMode -> Forwarding
     */
    private void transportModeListener() {
        getGoodsDeclaration().getTransportMeans().getTransportMode().addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                SelectionNode transportMode = (SelectionNode) source;
                IntegralNode forwarding = getForms().getSpedi().getForwarding();

                // An unset transport mode leaves forwarding as it is rather than clearing it.
                if (!transportMode.isInitialized()) {
                    return;
                }

                final int value = transportMode.asInt();

                // Transport mode codes map to forwarding values as 8 to 4, 3 to 0, 2 to 1, 4 to 3
                // and 5 to 2; for example, choosing 2 stores 1L, while any other code, such as 7,
                // clears forwarding.
                switch (value) {
                // inland waterway transport
                    case 8:
                        forwarding.setValue(4L);
                        break;

                    // "strasse"
                    case 3:
                        forwarding.setValue(0L);
                        break;

                        // = "rail" Schiene
                    case 2:
                        forwarding.setValue(1L);
                        break;

                        // = "air" Flugzeug
                    case 4:
                        forwarding.setValue(3L);
                        break;

                        // "Post"
                    case 5:
                        forwarding.setValue(2L);
                        break;

                        // Alle anderen
                    default:
                        forwarding.clear();
                }
            }
        });
    }

    /**
     * cleared = DDP -> 0, DDU -> 1
     */
    private void addIncotermsListener() {
        getGoodsDeclaration().getBusiness().getIncoterms().addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {

                SelectionNode incoterms = (SelectionNode) source;
                IntegralNode cleared = getForms().getSpedi().getCleared();
                String value = incoterms.getValue().getKey();

                // Only DDP and DDU set cleared; any other key leaves the previous cleared value in
                // place.
                if (value.equals("DDP")) {
                    cleared.setValue(0L);
                }
                else if (value.equals("DDU")) {
                    cleared.setValue(1L);
                }
            }
        });
    }

    private void addDirtyListener() {

        addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                // Events whose source is the sending itself are skipped, so only dirty changes
                // reported by nested nodes set the flag.
                if (source == Sending.this) {
                    return;
                }
                if (!info.isDirty()) {
                    return;
                }
                pendingChanges = true;
            }
        });
    }

    /**
     * Apply the defaults for the sending. These defaults change the data in the
     * sending, depending on the current declaration and its nodes.
     */
    public void applyDefaults() {

        // One spec is reused for every injection below, with all three of its flags passed as
        // false.
        InjectionSpec spec = new InjectionSpec(false, false, false);

        // The bill and the delivery note take the consignor city; the spedi footer and CMR field 4
        // take zip and city; the CMR field 4 country takes the description of the consignor
        // country.
        getForms().getBill().getCity().inject(getGoodsDeclaration().getConsignor().getCity(), spec);
        getForms().getDeliveryNote().getCity().inject(getGoodsDeclaration().getConsignor().getCity(), spec);

        getForms().getSpedi().getFooterLocation().inject(getGoodsDeclaration().getConsignor().getZipAndCity(), spec);
        getForms().getCmr().getF4City().inject(getGoodsDeclaration().getConsignor().getZipAndCity(), spec);
        getForms().getCmr().getF4Country().inject(getGoodsDeclaration().getConsignor().getCountry().getValue().getDescAsStringNode(), spec);

        // The BG place-and-date default is applied only when the consignor city is set.
        if (getGoodsDeclaration().getConsignor().getCity().isInitialized()) {
            getForms().getBg().getPlaceAndDate().inject(getGoodsDeclaration().getConsignor().getPlaceAndDate(), spec);
        }
    }

    public void cleanForSavingSendingAsTempate() {
        // Only the declarant is removed here; cleanForSaveTemplate does the wider reset.
        getGoodsDeclaration().cleanDeclarant();
    }

    public void cleanForSaveTemplate() {

        // Replaces the state with a fresh node instead of resetting its fields.
        clearState();
        getArchive().clear();
        // Direct assignment bypasses setSendingId, and the CMR sequence number that came from the
        // old id is not among the fields cleared below.
        sendingId = null;

        getHistory().clear();
        getCreationDate().clear();
        getTransmissionDate().clear();
        getAcceptanceDate().clear();

        getGoodsDeclaration().getCustomsDeclarationNumber().clear();

        getGoodsDeclaration().getTraderDeclarationNumber().clear();

        // The correction code is set to 1 rather than cleared.
        getGoodsDeclaration().getCorrectionCode().setValue("1");
        getGoodsDeclaration().getCorrectionReason().clear();

        getForms().getEur1().getDate().clear();
        getForms().getEur1().getEur1Number().clear();

        getForms().getSpedi().getFooterDate().clear();

        getForms().getBill().getDate().clear();
        getForms().getBill().getDateBottom().clear();

        getForms().getDeliveryNote().getDate().clear();

        getForms().getCmr().getF4Date().clear();
        getForms().getCmr().getF21Date().clear();
    }

    // *************************************************************************
    // Convenience Methods
    // *************************************************************************

    /**
     * Use the EMail from the declarant node if it exists. Otherwise return the EMail from consignor.
     */
    public String getConsignorEMail() {

        // The declarant email wins whenever it is initialized; otherwise the consignor value is
        // returned as is, and that value may itself be unset.
        StringNode email = getGoodsDeclaration().getDeclarant().getEmail();
        if (email.isInitialized()) {
            return email.getValue();
        }

        return getGoodsDeclaration().getConsignor().getEmail().getValue();
    }

    /**
     * Use phone from the declarant node if it exists. Otherwise return the phone from consignor.
     */
    public String getPhone() {
        // Same fallback rule as the email: the declarant phone if initialized, otherwise the
        // consignor phone.
        StringNode phone = getGoodsDeclaration().getDeclarant().getPhone();
        if (phone.isInitialized()) {
            return phone.getValue();
        }
        return getGoodsDeclaration().getConsignor().getPhone().getValue();
    }

    public ItemList getItemList() {
        return itemList;
    }

    public ItemList getCustomsItemList() {
        return customsItemList;
    }

    /**
     * bill and deliverynote always print the full item list; every other form prints the customs
     * list when it has entries, and the full list otherwise.
     */
    public ItemList getItemListForForm(FormName form) {
        switch (form) {
            case bill:
                return getItemList();
            case bg:
                return getCustomsItemListIfPresent();
            case cmr:
                return getCustomsItemListIfPresent();
            case emergency:
                return getCustomsItemListIfPresent();
            case eur1:
                return getCustomsItemListIfPresent();
            case deliverynote:
                return getItemList();
            case spedi:
                return getCustomsItemListIfPresent();
            case uz:
                return getCustomsItemListIfPresent();
            case itemListForm:
                return getCustomsItemListIfPresent();
        }
        throw Check.fail("Unknown formname: " + form);
    }

    /**
     * @return the customs item list if it has entries, otherwise the item list.
     */
    public ItemList getCustomsItemListIfPresent() {
        return hasCustomsItemList() ? getCustomsItemList() : getItemList();
    }

    public State getState() {
        return state;
    }

    public GoodsDeclaration getGoodsDeclaration() {
        return goodsDeclaration;
    }

    public TimestampNode getCreationDate() {
        return creationDate;
    }

    public TimestampNode getTransmissionDate() {
        return transmissionDate;
    }

    public TimestampNode getAcceptanceDate() {
        return acceptanceDate;
    }

    /**
     * The sending-id starts with the four-digit year, followed by a minus.
     */
    public String getSendingId() {
        return sendingId;
    }

    /**
     * Builds the incoterms line for the bill from three parts: the description in the bill
     * language, then the spedi incoterms location, then a taxed note for DDP.
     */
    public StringNode getIncotermsDescForBill() {

        DomainValue value = getGoodsDeclaration().getBusiness().getIncoterms().getValue();

        // An unset incoterms value yields an empty node rather than null.
        if (!value.isInitialized()) {
            return new StringNode("");
        }

        ITextService.Language formLanguagte = getBillFormLanguage();

        String addition = "";

        // Text 769 is added only for DDP, and only when spedi taxed is initialized and exactly 1.
        if (value.getKey().equals("DDP")) {
            IntegralNode taxed = getForms().getSpedi().getTaxed();
            if (taxed.isInitialized() && taxed.getValue().longValue() == 1L) {
                addition = ", " + Services.get(ITextService.class).getText(formLanguagte, 769);
            }
        }

        String location = "";
        if (getForms().getSpedi().getIncotermsLocation().isInitialized()) {
            // The location separator is a comma followed by two spaces; for example, description
            // D, location L and a taxed DDP give "D,  L, " followed by the taxed text.
            location = ",  " + getForms().getSpedi().getIncotermsLocation().getValue();
        }

        return new StringNode(value.getDesc(formLanguagte) + location + addition);
    }

    public ITextService.Language getBillFormLanguage() {
        // Returns English when the bill is marked for English descriptions, and the current
        // language of the text service otherwise.
        if (getForms().getBill().getDescriptionInEnglish().getValue()) {
            return ITextService.Language.en;
        }
        return Services.get(ITextService.class).getCurrentLanguage();
    }

    public void setSendingId(String sendingId) {
        // Null clears the id without any check; a non-null id is validated first, so an invalid id
        // throws before anything changes.
        if (sendingId != null) {
            checkSendingId(sendingId);
            // The CMR sequence number is filled only when it is empty, using the id with its minus
            // signs removed; for example, 1234-AB-7 gives 1234AB7.
            if (!getForms().getCmr().getSequenceNumber().isInitialized()) {
                getForms().getCmr().getSequenceNumber().setValue(sendingId.replace("-", ""));
            }
        }
        this.sendingId = sendingId;
    }

    public static void checkSendingId(String sendingId) {
        // The id must start with exactly four digits and a minus; the rest is free, so 1234-
        // passes while 123-4 and A234-5 fail.
        Pattern sendingIdPattern = Pattern.compile("\\d{4}-.*");
        Check.assertNotNull(sendingId);
        Check.assertTrue(sendingIdPattern.matcher(sendingId).matches(), "Invalid SendingId: " + sendingId);
    }

    public IndexEntry getIndexEntry() {

        // The entry is keyed by the sending id, which may be null for a sending that has no id
        // yet.
        IndexEntry result = new IndexEntry(getSendingId());

        result.setMandatory(false);
        // The state is copied with the entry as parent, so the entry holds its own State node
        // rather than the sending's.
        result.setState((State) getState().getCopy(result));

        result.setTraderDeclarationNumber(getGoodsDeclaration().getTraderDeclarationNumber());
        result.setTraderReference(getGoodsDeclaration().getTraderReference());
        result.setCustomsDeclarationNumber(getGoodsDeclaration().getCustomsDeclarationNumber());

        result.setCreationDate(getCreationDate());
        result.setTransmissionDate(getTransmissionDate());
        result.setAcceptanceDate(getAcceptanceDate());

        result.setConsignorName(getGoodsDeclaration().getConsignor().getName());
        result.setConsigneeName(getGoodsDeclaration().getConsignee().getName());
        result.setConsigneeCountry(getGoodsDeclaration().getConsignee().getCountry());
        result.setCarrierName(getGoodsDeclaration().getCarrier().getName());
        result.setDeclarantNumber(getGoodsDeclaration().getDeclarant().getDeclarantNumber());

        // The delivery name is recorded only when the separate delivery address is enabled.
        if (getGoodsDeclaration().getDelivery().isEnabled()) {
            result.setDeliveryName(getGoodsDeclaration().getDelivery().getName());
        }

        return result;
    }

    public IntegralNode getVersion() {
        return version;
    }

    public StringNode getExpoVitVersion() {
        return expoVitVersion;
    }

    public String getTraderDeclarationNumber() {
        return getGoodsDeclaration().getTraderDeclarationNumber().getStringValue();
    }

    public String getCustomsDeclarationNumber() {
        return getGoodsDeclaration().getCustomsDeclarationNumber().getStringValue();
    }

    /* publics */

    public void setAlComplete() {
        getState().setAlComplete();
    }

    public void evvReceived() {
        getState().evvReceived();
    }

    public boolean hasPendingChanges() {
        return pendingChanges;
    }

    public void clearPendingChanges() {
        // The flag is reset before the event fires, so listeners already see false.
        pendingChanges = false;
        fireEvent();
    }

    /**
     * Returns the same flag as hasPendingChanges.
     */
    public boolean isPendingChanges() {
        return pendingChanges;
    }

    public Forms getForms() {
        return forms;
    }

    public BooleanNode getArchive() {
        return archive;
    }

    public boolean isSending(IndexEntry indexEntry) {
        // A sending without an id never matches an index entry.
        if (getSendingId() == null) {
            return false;
        }
        return getSendingId().equals(indexEntry.getSendingId());
    }

    /**
     * Most convenient method to check the year: Converted to int.
     */
    public int getYear() {
        // An id is required here; SendingUtil derives the year from it.
        Check.assertNotNull(getSendingId());
        return SendingUtil.getYear(getSendingId());
    }

    public ListNode<HistoryEntry> getHistory() {
        return history;
    }

    public void clearState() {
        // Only this field switches to the fresh node; anything still holding the old State node
        // keeps the old values.
        state = NodeFactory.create(State.class);
    }

    /**
     * Simple shortened - it's often useful to know whether it's prod or test mode.
     */
    public OperatingMode getOperatingModeValue() {
        return getState().getOperatingMode();
    }

    public void setStatus(int status) {
        getState().setStatus(status);
        // Each status change is also logged in the history under the acting user.
        addHistoryEntry("Status set to " + status);
    }

    public void setCustomsDeclarationVersion(long version) {
        getGoodsDeclaration().getCustomsDeclarationVersion().setValue(version);
        addHistoryEntry("CustomsDeclarationVersion set to " + version);
    }

    public void addHistoryEntry(String message) {
        HistoryEntry hist = NodeFactory.create(HistoryEntry.class);
        // The user name is read from the config service at the time of the call.
        String user = Services.get(IConfigService.class).getUserName();
        hist.getUser().setValue(user);
        hist.getMessage().setValue(message);
        getHistory().add(hist);
    }

    public Address getDeliveryAddress() {
        Address delivery = getGoodsDeclaration().getDelivery();
        // The delivery address is used when it is enabled; otherwise the consignee address is
        // returned.
        return delivery.isEnabled() ? delivery : getGoodsDeclaration().getConsignee();
    }

    public void compact() {
        // Any earlier customs list is replaced by a fresh copy of the full item list, parented to
        // this sending.
        customsItemList = (ItemList) itemList.getCopy(this);
        // The field name is set explicitly so that the copy is known as customsItemList and not
        // itemList.
        customsItemList.setFieldName("customsItemList");
        customsItemList.compact();
        // The copy gets its own trader item id listener here, because
        // activateBusinessLogicListeners attached one only to itemList.
        customsItemList.addAdjustTraderItemIdListener();
        // Listeners are told that a customs item list now exists.
        fireEvent(new CustomsItemListCreated());
    }

    public boolean hasCustomsItemList() {
        // An empty customs list counts as absent.
        return !getCustomsItemList().isEmpty();
    }

    public void setCurrencyRate(String currency, Number currencyRate) {
        // A null currency or rate fails before the CHF check is reached.
        Check.assertNotNull(currency);
        Check.assertNotNull(currencyRate);

        // CHF rates are ignored, so both lists keep what they have; any other currency is set on
        // both the item list and the customs list.
        if ("CHF".equals(currency)) {
            return;
        }

        itemList.setCurrencyRate(currency, currencyRate);
        customsItemList.setCurrencyRate(currency, currencyRate);
    }

    public boolean hasSendingId() {
        // Both null and empty count as having no id.
        return getSendingId() != null && !getSendingId().isEmpty();
    }
}
