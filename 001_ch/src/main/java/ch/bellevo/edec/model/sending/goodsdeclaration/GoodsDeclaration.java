/*
 * Models a goods declaration as a tree of framework nodes whose annotations declare domain
 * references, mandatory flags, defaults and length limits, with nested nodes for transport,
 * parties, containers and special mentions. postConstructionNotification wires three field
 * listeners. Edits to the customs declaration number or version re-fire the event of a lazily
 * built combined number-with-version node. Setting the correction code to 2 fills in a correction
 * reason. The remaining members are accessors, a declarant reset and a truncating reader for the
 * trader reference.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class GoodsDeclaration extends ModelNode {

    /**
     * Built only on first access by getCustomsDeclarationNumberWithVersion, so it stays null until
     * then; being transient, it is also excluded from Java serialization and is null again after
     * deserialization.
     */
    private transient CustomerDeclarationNumberWithVersion customsDeclarationNumberWithVersion;

    @domainRef(Domain.serviceType)
    @mandatory
    @defaultValue("2")
    private SelectionNode serviceType;

    @mandatory
    @maxlen(22)
    private StringNode traderDeclarationNumber;

    @maxlen(30)
    private StringNode customsDeclarationNumber;

    private IntegralNode customsDeclarationVersion;

    private StringNode traderReference;

    @domainRef(Domain.clearanceLocation)
    @mandatory
    @defaultValue("1")
    private SelectionNode clearanceLocation;

    @domainRef(Domain.declarationTime)
    @mandatory
    @defaultValue("1")
    private SelectionNode declarationTime;

    @domainRef(Domain.declarationType)
    @mandatory
    @defaultValue("1")
    private SelectionNode declarationType;

    @domainRef(Domain.correctionCode)
    @mandatory
    @defaultValue("1")
    private SelectionNode correctionCode;

    @domainRef(value=Domain.correctionReason, allowEmpty=true)
    private SelectionNode correctionReason;

    @domainRef(value=Domain.isoCode, allowEmpty=true)
    @mandatory
    private SelectionNode deliveryDestination;

    @domainRef(Domain.yesNoCode)
    @mandatory
    @defaultValue("0")
    private SelectionNode transferToTransitSystem;

    @mandatory
    private TransportMeans transportMeans;

    @listType(Container.class)
    @maxlen(99)
    private ListNode<Container> containers;

    private BondedWarehouse bondedWarehouse;

    @listType(SpecialMentionHeader.class)
    @maxlen(99)
    @mandatory
    private ListNode<SpecialMentionHeader> specialMentions;

    @mandatory
    private Consignor consignor;

    @mandatory
    private Address consignee;

    private Address delivery;

    @mandatory
    private Declarant declarant;

    @mandatory
    private Carrier carrier;

    @mandatory
    private Business business;

    @defaultValue("CHF")
    @mandatory
    private StringNode defaultCurrency;

    @maxlen(42)
    private StringNode defaultPackagingReferenceNumber;

    @maxlen(10000)
    private StringNode internalComment;

    @domainRef(Domain.notificationCode)
    private SelectionNode customsOfficeNumber;


    /**
     * The string keys passed to addFieldListener match the field names declared above, so renaming
     * one of those fields means changing its string here as well.
     */
    @Override
    public void postConstructionNotification() {
        addFieldListener("customsDeclarationNumber", new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                updateCustomerDeclarationNumberWithVersion();
            }});

        addFieldListener("customsDeclarationVersion", new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                updateCustomerDeclarationNumberWithVersion();
            }});

        // Only the value 2 triggers anything; switching to another code leaves any previously set
        // correction reason in place rather than clearing it.
        addFieldListener("correctionCode", new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                SelectionNode correctionCode = (SelectionNode) source;
                if (correctionCode.asInt() == 2) {
                    // correction code 2 gets a default correction reason
                    getCorrectionReason().setValue("1");
                }
            }});
    }


    /**
     * The combined value is not recomputed here. The method fires an event on the combined node,
     * so its listeners see a change whenever either the number or the version changes. Calling it
     * also creates the combined node if it did not exist yet.
     */
    protected void updateCustomerDeclarationNumberWithVersion() {
        getCustomsDeclarationNumberWithVersion().fireEvent();
    }


    public SelectionNode getCustomsOfficeNumber() {
        return customsOfficeNumber;
    }

    public StringNode getInternalComment() {
        return internalComment;
    }


    public SelectionNode getServiceType() {
        return serviceType;
    }


    public StringNode getTraderDeclarationNumber() {
        return traderDeclarationNumber;
    }


    public StringNode getTraderReference() {
        return traderReference;
    }


    public SelectionNode getClearanceLocation() {
        return clearanceLocation;
    }


    public SelectionNode getDeclarationTime() {
        return declarationTime;
    }

    public SelectionNode getDeclarationType() {
        return declarationType;
    }


    public SelectionNode getCorrectionCode() {
        return correctionCode;
    }


    public SelectionNode getCorrectionReason() {
        return correctionReason;
    }


    public SelectionNode getDeliveryDestination() {
        return deliveryDestination;
    }


    public SelectionNode getTransferToTransitSystem() {
        return transferToTransitSystem;
    }


    public TransportMeans getTransportMeans() {
        return transportMeans;
    }


    public ListNode<Container> getContainers() {
        return containers;
    }


    public BondedWarehouse getBondedWarehouse() {
        return bondedWarehouse;
    }


    public ListNode<SpecialMentionHeader> getSpecialMentions() {
        return specialMentions;
    }


    public Consignor getConsignor() {
        return consignor;
    }


    public Address getConsignee() {
        return consignee;
    }


    public Declarant getDeclarant() {
        return declarant;
    }


    public Carrier getCarrier() {
        return carrier;
    }


    public Business getBusiness() {
        return business;
    }


    public Address getDelivery() {
        return delivery;
    }


    public StringNode getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }


    public IntegralNode getCustomsDeclarationVersion() {
        return customsDeclarationVersion;
    }


    /**
     * The first call builds the node from the current number and version nodes and caches it in
     * the transient field; later calls return that same instance.
     */
    public CustomerDeclarationNumberWithVersion getCustomsDeclarationNumberWithVersion() {
        if (customsDeclarationNumberWithVersion == null) {
            customsDeclarationNumberWithVersion =
                    new CustomerDeclarationNumberWithVersion(this, getCustomsDeclarationNumber(), getCustomsDeclarationVersion());
        }
        return customsDeclarationNumberWithVersion;
    }


    public StringNode getDefaultCurrency() {
        return defaultCurrency;
    }


    public StringNode getDefaultPackagingReferenceNumber() {
        return defaultPackagingReferenceNumber;
    }


    /**
     * Replaces the declarant with a fresh node from NodeFactory. References obtained earlier from
     * getDeclarant still point at the old instance, so callers must read the getter again
     * afterwards.
     */
    public void cleanDeclarant() {
        declarant = NodeFactory.create(Declarant.class);
    }


    /**
     * Cuts the trader reference to at most 35 characters: a 40-character value yields its first
     * 35, while a 20-character one is returned unchanged.
     */
    public String getTraderReferenceFirst35Chars() {
        String  result = getTraderReference().getValue();
        if (result.length() <= 35) {
            return result;
        }
        return result.substring(0, 35);
    }

}
