/*
 * Represents one entry of a goods item list. It holds the goods data plus nested lists of produced
 * documents, sensible goods, notifications, special mentions and details, together with permits,
 * non-customs laws, refund and confirmation sections; most are marked mandatory and several lists
 * have a maxlen. Two static adapter arrays describe table columns by dotted paths that reach into
 * goodsData: one for the item table and a shorter one for master data. The position number,
 * description and combined ID are derived on demand from the parent list and the goods data.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class GoodsItem extends ListEntry {

	@maxlen(2000)
	private StringNode id;

	@mandatory
	private GoodsData goodsData;

	@mandatory
	@listType(ProducedDocument.class)
	@maxlen(99)
	private ListNode<ProducedDocument> producedDocuments;

	@mandatory
	private Permits permits;

	@mandatory
	private NonCustomsLaws nonCustomLaws;

	@mandatory
	@listType(SensibleGoods.class)
	@maxlen(9)
	private ListNode<SensibleGoods> sensibleGoods;

	@listType(Notification.class)
	@mandatory
	@maxlen(99)
	private ListNode<Notification> notifications;

	@listType(SpecialMention.class)
	@mandatory
	@maxlen(99)
	private ListNode<SpecialMention> specialMentions;

	@listType(GoodsItemDetail.class)
	@mandatory
	private ListNode<GoodsItemDetail> goodsItemDetail;

	private RepairAndRefinement repairAndRefinement;

	@mandatory
	private Confirmation confirmation;

	@mandatory
	private Refund refund;

	/**
	 * Paths resolve against this item, so goodsData.commodityCode names a field of the goods data;
	 * the arrays are public, static and mutable, and all items share them.
	 */
	public static ITableAdapter[] tableConfig = new ITableAdapter[] { //
			new TableAdapter("goodsData.traderItemID", 1200, IntegralNode.class, 40), //
			new TableAdapter("id", 1213, StringNode.class), //
			new TableAdapter("goodsData.commodityCode", 1209, StringNode.class), //
			new TableAdapter("goodsData.descriptionShort", 1201, StringNode.class), //
			new TableAdapter("goodsData.quantity", 1202, IntegralNode.class, 60), //
			new TableAdapter("goodsData.packagingType", 1203, SelectionNode.class), //
			new TableAdapter("goodsData.packagingReferenceNumber", 1204, StringNode.class), //
			new TableAdapter("goodsData.netMass", 1206, DecimalNode.class), //
			new TableAdapter("goodsData.grossMass", 1207, DecimalNode.class), //
			new TableAdapter("goodsData.statisticalValue", 1210, DecimalNode.class), //
			new TableAdapter("goodsData.currency", 1211, StringNode.class, 60, false), //
			new TableAdapter("goodsData.inEur", 1212, BooleanNode.class, 45) //
	};

	public static ITableAdapter[] masterDatatableConfig = new ITableAdapter[] { //
			new TableAdapter("id", 1213, StringNode.class, 150), //
			new TableAdapter("goodsData.commodityCode", 1209, StringNode.class, 150), //
			new TableAdapter("goodsData.descriptionShort", 1201, StringNode.class) //
	};

	/**
	 * Empty override: unlike GoodsData, an item registers no listeners of its own.
	 */
	@Override
	public void postConstructionNotification() {

	}

	public IntegralNode getIndex() {
		// Returns the one-based position in the parent list and recomputes it on each call, so the
		// first entry gives 1; the parent must be a ListNode or the cast throws.
		IntegralNode node = new IntegralNode(((ListNode) getParent()).indexOf(this) + 1L);
		return node;
	}

	public NonCustomsLaws getNonCustomLaws() {
		return nonCustomLaws;
	}

	public RepairAndRefinement getRepairAndRefinement() {
		return repairAndRefinement;
	}

	public ListNode<ProducedDocument> getProducedDocuments() {
		return producedDocuments;
	}

	public Permits getPermits() {
		return permits;
	}

	public Confirmation getConfirmation() {
		return confirmation;
	}

	public void setConfirmation(Confirmation confirmation) {
		this.confirmation = confirmation;
	}

	public ListNode<SensibleGoods> getSensibleGoods() {
		return sensibleGoods;
	}

	public ListNode<SpecialMention> getSpecialMentions() {
		return specialMentions;
	}

	public ListNode<Notification> getNotifications() {
		return notifications;
	}

	public String getEdecDescription() {
		// Delegates to the goods data, so a filled-in long description wins over the short one.
		return getGoodsData().getEdecDescription();
	}

	public ListNode<GoodsItemDetail> getGoodsItemDetail() {
		return goodsItemDetail;
	}

	public StringNode getId() {
		return id;
	}

	public GoodsData getGoodsData() {
		return goodsData;
	}

	public Refund getRefund() {
		return refund;
	}

	public void addId(StringNode id) {
		// Joins the current ID and the given node with a comma and a space; the node is turned
		// into text by string concatenation, which uses its toString rather than getValue.
		getId().setValue(getId().getValue() + ", " + id);
	}

	@Override
	public String toString() {
		return "GoodsItem " + getId();
	}
}
