/*
 * Converts a customs taxation-decision export response into a newly built Sending model tree,
 * creating every node through NodeFactory. create() makes the root, copies header fields, then
 * hands off to helper methods for transport means, containers, special mentions, the parties and
 * one GoodsItem per source item. Every value passes through the typed set* helpers. They do
 * nothing when the source is null, so such target nodes keep the value the factory gave them.
 * Selection fields are filled by looking up the source code in the target node's own domain data.
 * Each create call replaces the sending field, so a builder instance holds only its latest result.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.ContainerType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DeclarantType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.GoodsItemType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.PackagingType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.PermitType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ProducedDocumentType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.RefundType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.RepairAndRefinementType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.SpecialMentionType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TaxationDecisionExportType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.TransportMeansType;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.model.sending.goodsdeclaration.Container;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.model.sending.goodsdeclaration.SpecialMentionHeader;
import ch.bellevo.edec.model.sending.goodsdeclaration.TransportMeans;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permit;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.ProducedDocument;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.RepairAndRefinement;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class SendingBuilder {

	/**
	 * Assigned only by create; the helper methods receive their target nodes as arguments and
	 * never read this field.
	 */
	private Sending sending;
	
	public SendingBuilder() {
	}
	
	/**
	 * Document information, transport means, consignor, consignee, declarant and each item's
	 * statistic are dereferenced without checks, so they must be present; carrier, refund and
	 * repair data may be absent.
	 */
	public Sending create(TaxationDecisionExportType evv) {
		sending = NodeFactory.create(Sending.class);
		
		sending.getGoodsDeclaration().getCustomsDeclarationNumber().setValue(evv.getDocumentInformation().getDocumentNumber());		
		// BigInteger.longValue keeps only the low 64 bits, so a version outside the long range
		// would not be copied faithfully.
		sending.getGoodsDeclaration().getCustomsDeclarationVersion().setValue(evv.getDocumentInformation().getDocumentVersion().longValue());
		
		// Both the creation date and the acceptance date take the source acceptance date; no
		// separate creation time is read from the response.
		setDate(sending.getCreationDate(), evv.getAcceptanceDate());
		setDate(sending.getAcceptanceDate(), evv.getAcceptanceDate());
		setString(sending.getGoodsDeclaration().getTraderDeclarationNumber(), evv.getTraderDeclarationNumber());
		setString(sending.getGoodsDeclaration().getTraderReference(), evv.getTraderReference());

		// Correction reason comes from the source field named reason; each code is resolved
		// against the target's domain data by setSelection.
		setSelection(sending.getGoodsDeclaration().getDeclarationType(), evv.getDeclarationType());
		setSelection(sending.getGoodsDeclaration().getCorrectionCode(), evv.getCorrectionCode());
		setSelection(sending.getGoodsDeclaration().getCorrectionReason(), evv.getReason());
		setSelection(sending.getGoodsDeclaration().getDeliveryDestination(), evv.getDeliveryDestination());
		// The VAT number is written onto the consignor here; addConsignor below never touches this
		// field, so the value survives that call.
		setString(sending.getGoodsDeclaration().getConsignor().getVatNumber(), evv.getVATNumber());
		
		addTransportMeans(sending.getGoodsDeclaration().getTransportMeans(), evv.getTransportMeans());
		// Containers and special mentions are appended to the existing target lists; an empty
		// source list adds nothing.
		addContainers(sending.getGoodsDeclaration().getContainers(), evv.getContainer());
		addSpecialMentions(sending.getGoodsDeclaration().getSpecialMentions(), evv.getSpecialMention());
		
		addConsignor(sending.getGoodsDeclaration().getConsignor(), evv.getConsignor());
		addConsignee(sending.getGoodsDeclaration().getConsignee(), evv.getConsignee());
		addCarrier(sending.getGoodsDeclaration().getCarrier(), evv.getCarrier());
		addDeclarant(sending.getGoodsDeclaration().getDeclarant(), evv.getDeclarant());
		
		// The incoterms are always set to the default value EXW.
		sending.getGoodsDeclaration().getBusiness().getIncoterms().setValue("EXW");
		
		// Items are converted in source order, one GoodsItem each; an empty item list leaves the
		// item list as the factory created it.
		for (GoodsItemType item : evv.getGoodsItem()) {
			sending.getItemList().getGoodsItems().add(createGoodsItem(item));
		}
		
		return sending;
	}

	/**
	 * Requires item.getStatistic() to be non-null and the packaging list to hold at least one
	 * entry; refund and repair data are optional.
	 */
	private GoodsItem createGoodsItem(GoodsItemType item) {
		GoodsItem result = NodeFactory.create(GoodsItem.class);
		
		// The customs item number is stored as the trader item ID.
		setInteger(result.getGoodsData().getTraderItemID(), item.getCustomsItemNumber());
		setString(result.getGoodsData().getDescriptionShort(), item.getDescription());
		setString(result.getGoodsData().getCommodityCode(), item.getCommodityCode());
		// Confirmation flags arrive as numbers: only 1 becomes true, any other number false, and
		// null leaves the flag untouched.
		setBoolean(result.getConfirmation().getCommodityCodeConfirmation(), item.getCommodityCodeConfirmation());
		setInteger(result.getGoodsData().getStatisticalCode(), item.getStatisticalCode());
		setDecimal(result.getGoodsData().getGrossMass(), item.getGrossMass());
		setDecimal(result.getGoodsData().getNetMass(), item.getNetMass());
		setDecimal(result.getGoodsData().getAdditionalUnit(), item.getAdditionalUnit());
		setStatisticalValue(result.getGoodsData(), item);
		setBoolean(result.getConfirmation().getStatisticalValueConfirmation(), item.getStatistic().getStatisticalValueConfirmation());
		setSelection(result.getGoodsData().getCommercialGood(), item.getStatistic().getCommercialGood());
		addRefund(result.getGoodsData(), item.getRefund());
		addRepairAndRefinement(result.getRepairAndRefinement(), item.getRepairAndRefinement());
		addPackaging(result.getGoodsData(), item.getPackaging());
		
		// Produced documents and permits each get a new node per source entry, appended in source
		// order.
		for (ProducedDocumentType doc : item.getProducedDocument()) {
			result.getProducedDocuments().add(createProducedDocument(doc));
		}
		
		for (PermitType permit : item.getPermit()) {
			result.getPermits().getPermitList().add(createPermit(permit));
		}
		
		return result;
	}

	/**
	 * Example: a statistical value of 250.50 sets both StatisticalValue and StatisticalValueChf to
	 * 250.5, currency CHF and rate 1.0. The currency and rate are set even when the value itself
	 * is null.
	 */
	private void setStatisticalValue(GoodsData goodsData, GoodsItemType item) {
		setDecimal(goodsData.getStatisticalValue(), item.getStatistic().getStatisticalValue());

		// The statistical value is taken as the CHF amount, with currency CHF and rate 1.
		setDecimal(goodsData.getStatisticalValueChf(), item.getStatistic().getStatisticalValue());
		
		goodsData.getCurrency().setValue("CHF");
		goodsData.getCurrencyRate().setValue(1.0);
	}

	/**
	 * Absent refund data leaves refund type and VOC quantity unset.
	 */
	private void addRefund(GoodsData target, RefundType source) {
		if (source == null) return;
		setSelection(target.getRefundType(), source.getRefundType());
		setDecimal(target.getVOCQuantity(), source.getVOCQuantity());
	}

	/**
	 * Builds a fresh Permit node per source permit; any null field in the source is simply
	 * skipped.
	 */
	private Permit createPermit(PermitType source) {
		Permit result = NodeFactory.create(Permit.class);
		setSelection(result.getPermitType(), source.getPermitType());
		setSelection(result.getPermitAuthority(), source.getPermitAuthority());
		setString(result.getPermitNumber(), source.getPermitNumber());
		setDate(result.getIssueDate(), source.getIssueDate());
		setString(result.getAdditionalInformation(), source.getAdditionalInformation());
		return result;
	}

	private ProducedDocument createProducedDocument(ProducedDocumentType source) {
		ProducedDocument result = NodeFactory.create(ProducedDocument.class);
		setSelection(result.getDocumentType(), source.getDocumentType());
		setString(result.getDocumentReferenceNumber(), source.getDocumentReferenceNumber());
		setDate(result.getIssueDate(), source.getIssueDate());
		setString(result.getAdditionalInformation(), source.getAdditionalInformation());
		return result;
	}

	/**
	 * Only the first packaging entry is copied and later entries are ignored; get(0) throws
	 * IndexOutOfBoundsException on an empty list, so callers must supply at least one.
	 */
	private void addPackaging(GoodsData target, List<PackagingType> packaging) {
		PackagingType firstPackaging = packaging.get(0);
		setInteger(target.getQuantity(), firstPackaging.getQuantity());
		setSelection(target.getPackagingType(), firstPackaging.getPackagingType());
		setString(target.getPackagingReferenceNumber(), firstPackaging.getPackagingReferenceNumber());
	}

	/**
	 * Without repair and refinement data, the target node keeps its factory values.
	 */
	private void addRepairAndRefinement(RepairAndRefinement target, RepairAndRefinementType source) {
		if (source == null) return;
		setSelection(target.getDirection(), source.getDirection());
		setSelection(target.getRefinementType(), source.getRefinementType());
		setSelection(target.getProcessType(), source.getProcessType());
		setSelection(target.getBillingType(), source.getBillingType());
	}

	/**
	 * The consignor reference becomes the ID and the trader identification number becomes the TIN;
	 * the source must not be null.
	 */
	private void addConsignor(Consignor target, TaxationDecisionExportType.Consignor source) {
		setString(target.getId(), source.getConsignorReference());
		setString(target.getName(), source.getName());
		setString(target.getAddressSupplement1(), source.getAddressSupplement1());
		setString(target.getAddressSupplement2(), source.getAddressSupplement2());
		setString(target.getStreet(), source.getStreet());
		setString(target.getPostalCode(), source.getPostalCode());
		setString(target.getCity(), source.getCity());
		setSelection(target.getCountry(), source.getCountry());
		setString(target.getTin(), source.getTraderIdentificationNumber());
	}

	/**
	 * The consignee goes into a plain Address, so unlike the consignor no TIN is copied.
	 */
	private void addConsignee(Address target, TaxationDecisionExportType.Consignee source) {
		setString(target.getId(), source.getConsigneeReference());
		setString(target.getName(), source.getName());
		setString(target.getAddressSupplement1(), source.getAddressSupplement1());
		setString(target.getAddressSupplement2(), source.getAddressSupplement2());
		setString(target.getStreet(), source.getStreet());
		setString(target.getPostalCode(), source.getPostalCode());
		setString(target.getCity(), source.getCity());
		setSelection(target.getCountry(), source.getCountry());
	}

	/**
	 * Carrier is the only party that may be missing; a null source leaves the carrier node
	 * untouched.
	 */
	private void addCarrier(Carrier target, TaxationDecisionExportType.Carrier source) {
		if (source == null) return;
		setString(target.getId(), source.getCarrierReference());
		setString(target.getName(), source.getName());
		setString(target.getAddressSupplement1(), source.getAddressSupplement1());
		setString(target.getAddressSupplement2(), source.getAddressSupplement2());
		setString(target.getStreet(), source.getStreet());
		setString(target.getPostalCode(), source.getPostalCode());
		setString(target.getCity(), source.getCity());
		setSelection(target.getCountry(), source.getCountry());
	}

	/**
	 * The declarant's name is stored as the company name; no address supplements are copied for
	 * the declarant.
	 */
	private void addDeclarant(Declarant target, DeclarantType source) {
		setInteger(target.getDeclarantNumber(), source.getDeclarantNumber());
		setString(target.getCompanyName(), source.getName());
		setString(target.getStreet(), source.getStreet());
		setString(target.getPostalCode(), source.getPostalCode());
		setString(target.getCity(), source.getCity());
		setSelection(target.getCountry(), source.getCountry());
	}

	/**
	 * Each source mention yields a new header carrying only its text, added after any entries
	 * already in the list.
	 */
	private void addSpecialMentions(ListNode<SpecialMentionHeader> specialMentions, List<SpecialMentionType> source) {
		for (SpecialMentionType current : source) {
			SpecialMentionHeader mention = NodeFactory.create(SpecialMentionHeader.class);
			setString(mention.getText(), current.getText());
			specialMentions.add(mention);
		}
	}

	private void addContainers(ListNode<Container> containers, List<ContainerType> source) {
		for (ContainerType current : source) {
			Container container = NodeFactory.create(Container.class);
			setString(container.getContainerNumber(), current.getContainerNumber());
			containers.add(container);
		}
	}

	private void addTransportMeans(TransportMeans target, TransportMeansType source) {
		setSelection(target.getTransportMode(), source.getTransportMode());
		setSelection(target.getTransportationCountry(), source.getTransportationCountry());
		setString(target.getTransportationNumber(), source.getTransportationNumber());
	}
	
	/**
	 * The stored value is whatever the domain data lookup returns for the code string; the false
	 * flag is passed unchanged to setValue.
	 */
	private void setSelection(SelectionNode target, String source) {
		if (source == null) return;
		target.setValue(target.getDomainData().get(source), false);
	}

	/**
	 * The number is looked up by its decimal string, e.g. 7 becomes "7", so a domain key written
	 * as "07" would not match.
	 */
	private void setSelection(SelectionNode target, BigInteger source) {
		if (source == null) return;
		target.setValue(target.getDomainData().get(source.toString()), false);
	}

	private void setString(StringNode target, String source) {
		if (source == null) return;
		target.setValue(source);
	}

	/**
	 * Values beyond the long range are truncated by longValue.
	 */
	private void setInteger(IntegralNode target, BigInteger source) {
		if (source == null) return;
		target.setValue(source.longValue());
	}

	/**
	 * The XML calendar is turned into a Date instant via toGregorianCalendar; both date overloads
	 * convert in the same way.
	 */
	private void setDate(TimestampNode target, XMLGregorianCalendar source) {
		if (source == null) return;
		target.setValue(source.toGregorianCalendar().getTime(), false);
	}

	private void setDate(DateNode target, XMLGregorianCalendar source) {
		if (source == null) return;
		target.setValue(source.toGregorianCalendar().getTime(), false);
	}

	/**
	 * Example: 1 gives true, while 0 or 2 give false.
	 */
	private void setBoolean(BooleanNode target, BigInteger source) {
		if (source == null) return;
		target.setValue(source.intValue() == 1);
	}
	
	/**
	 * Converting to double can lose precision for values with many significant digits.
	 */
	private void setDecimal(DecimalNode target, BigDecimal source) {
		if (source == null) return;
		target.setValue(source.doubleValue());
	}
	
	/**
	 * Integer quantities are widened to double in the same way as decimals.
	 */
	private void setDecimal(DecimalNode target, BigInteger source) {
		if (source == null) return;
		target.setValue(source.doubleValue());
	}
	
}
