/*
 * Represents one sending in the index as a flat record keyed by its sending id: a State node plus
 * plain strings, dates and a number. Getters wrap each stored value in a fresh node, and setters
 * unwrap nodes back into plain values, so state is the only node the record holds. getCopy, apply
 * and printField each handle every one of the fourteen fields, so a new field must be added to all
 * three. tableConfig lists the twelve columns used for table display.
 */
package ch.bellevo.edec.model.index;

import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;
import ch.bellevo.edec.model.infra.node.ConstStringNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.State;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.util.DateUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IndexEntry extends IndexEntryBase {

   /**
    * Each TableAdapter pairs a property name, a number and a node class; the names match getters
    * of this class, such as state and getState. sendingId and declarantNumber have no column.
    */
   public static ITableAdapter[] tableConfig = {
         new TableAdapter("state", 522, State.class),
         new TableAdapter("creationDate", 523, DateNode.class),
         new TableAdapter("transmissionDate", 532, DateNode.class),
         new TableAdapter("acceptanceDate", 533, DateNode.class),
         new TableAdapter("traderDeclarationNumber", 524, StringNode.class),
         new TableAdapter("consignorName", 530, StringNode.class),
         new TableAdapter("traderReference", 525, StringNode.class),
         new TableAdapter("customsDeclarationNumber", 526, StringNode.class),
         new TableAdapter("consigneeName", 527, StringNode.class),
         new TableAdapter("deliveryName", 531, StringNode.class),
         new TableAdapter("consigneeCountry", 528, SelectionNode.class),
         new TableAdapter("carrierName", 529, StringNode.class)
   };

   public static ITableAdapter[] getTableConfig() {

      return tableConfig;
   }

   @mandatory
   private State state;

   private String sendingId;
   private String traderDeclarationNumber;
   private String customsDeclarationNumber;
   private String traderReference;
   private Date creationDate;
   private Date transmissionDate;
   private Date acceptanceDate;
   private String consignorName;
   private String consigneeName;
   private String deliveryName;
   private String consigneeCountry;
   private String carrierName;

   /**
    * Boxed Long, so it can stay null; it is copied and printed but has no table column.
    */
   private Long declarantNumber;

   /**
    * Leaves every field null, including state; getCopy uses this constructor and then assigns each
    * field itself.
    */
   public IndexEntry() {
   }

   public IndexEntry(String sendingId) {

      // The id is validated by Sending.checkSendingId before it is stored; it later serves as
      // getId, toString and the source of getYear.
      Sending.checkSendingId(sendingId);
      this.sendingId = sendingId;
   }

   @Override
   public ModelNode getCopy(NodeBase parent) {

      final IndexEntry result = new IndexEntry();
      // State is the only field copied deeply, with the new entry as its parent; the strings and
      // the boxed number are immutable, while the Date objects are shared with the original.
      result.state = (State) this.state.getCopy(result);
      result.carrierName = this.carrierName;
      result.consigneeCountry = this.consigneeCountry;
      result.consigneeName = this.consigneeName;
      result.consignorName = this.consignorName;
      result.creationDate = this.creationDate;
      result.transmissionDate = this.transmissionDate;
      result.acceptanceDate = this.acceptanceDate;
      result.customsDeclarationNumber = this.customsDeclarationNumber;
      result.declarantNumber = this.declarantNumber;
      result.deliveryName = this.deliveryName;
      result.sendingId = this.sendingId;
      result.traderDeclarationNumber = this.traderDeclarationNumber;
      result.traderReference = this.traderReference;
      // Runs after all fields are filled, handing the finished copy and the given parent to the
      // base class.
      super.completeCopy(result, parent);
      return result;
   }

   @Override
   public void apply(INode otherNode) {

      // Throws ClassCastException if otherNode is not an IndexEntry.
      final IndexEntry other = (IndexEntry) otherNode;
      // The existing State node takes over the other's values instead of being replaced, so
      // references to this.state stay valid; setState, by contrast, swaps the object.
      this.state.apply(other.getState());
      this.carrierName = other.carrierName;
      this.consigneeCountry = other.consigneeCountry;
      this.consigneeName = other.consigneeName;
      this.consignorName = other.consignorName;
      this.creationDate = other.creationDate;
      this.transmissionDate = other.transmissionDate;
      this.acceptanceDate = other.acceptanceDate;
      this.customsDeclarationNumber = other.customsDeclarationNumber;
      this.declarantNumber = other.declarantNumber;
      this.deliveryName = other.deliveryName;
      this.sendingId = other.sendingId;
      this.traderDeclarationNumber = other.traderDeclarationNumber;
      this.traderReference = other.traderReference;
   }

   @Override
   public void printField(Node parent, IXMLWriter writer, String tagName) throws Exception {

      // printModelNode returns the element created for this entry, and every field below is
      // written as a child of it.
      final Element element = writer.printModelNode(parent, this, tagName);
      state.printField(element, writer, "state");
      writer.printPrimitive(element, carrierName, "carrierName");
      writer.printPrimitive(element, consigneeCountry, "consigneeCountry");
      writer.printPrimitive(element, consigneeName, "consigneeName");
      writer.printPrimitive(element, consignorName, "consignorName");
      writer.printPrimitive(element, customsDeclarationNumber, "customsDeclarationNumber");
      writer.printPrimitive(element, declarantNumber, "declarantNumber");
      writer.printPrimitive(element, deliveryName, "deliveryName");
      writer.printPrimitive(element, sendingId, "sendingId");
      writer.printPrimitive(element, traderDeclarationNumber, "traderDeclarationNumber");
      writer.printPrimitive(element, traderReference, "traderReference");
      // Dates are written only when set, and as getTime() milliseconds; the long is boxed and so
      // goes to the printPrimitive(Node, Object, String) overload, not the Date one. The other
      // fields are passed even when null.
      if (creationDate != null) {
         writer.printPrimitive(element, creationDate.getTime(), "creationDate");
      }
      if (transmissionDate != null) {
         writer.printPrimitive(element, transmissionDate.getTime(), "transmissionDate");
      }
      if (acceptanceDate != null) {
         writer.printPrimitive(element, acceptanceDate.getTime(), "acceptanceDate");
      }
   }

   public State getState() {

      return state;
   }

   /**
    * Each getter builds a new node around the stored value, so changing the returned node does not
    * change this entry; changes go through the matching setter.
    */
   public TimestampNode getCreationDate() {

      return new TimestampNode(creationDate);
   }

   public void setCreationDate(TimestampNode value) {

      this.creationDate = valueOf(value);
   }

   public TimestampNode getTransmissionDate() {

      return new TimestampNode(transmissionDate);
   }

   /**
    * Sent more than five days ago: the customs delete a declaration that is not cleared within
    * five days of its receipt (status 206).
    */
   public boolean isOld() {
      // Example: sent six days ago gives an age of 6, and 6 > 5, so true; exactly five days gives
      // false, and an entry never sent has no transmissionDate and is never old.
      return transmissionDate != null && DateUtil.getAge(transmissionDate) > 5;
   }

   public TimestampNode getAcceptanceDate() {

      return new TimestampNode(acceptanceDate);
   }

   public void setAcceptanceDate(TimestampNode value) {

      this.acceptanceDate = valueOf(value);
   }

   public void setTransmissionDate(TimestampNode value) {

      this.transmissionDate = valueOf(value);
   }

   public StringNode getConsignorName() {

      return new ConstStringNode(consignorName);
   }

   public void setConsignorName(StringNode value) {

      this.consignorName = valueOf(value);
   }

   public ConstStringNode getConsigneeName() {

      return new ConstStringNode(consigneeName);
   }

   public void setConsigneeName(StringNode value) {

      this.consigneeName = valueOf(value);
   }

   public ConstStringNode getDeliveryName() {

      return new ConstStringNode(deliveryName);
   }

   public void setDeliveryName(StringNode value) {

      this.deliveryName = valueOf(value);
   }

   public SelectionNode getConsigneeCountry() {

      // Only the country key is stored, so each call rebuilds the selection from the
      // Domain.isoCode domain.
      return SelectionNode.create(Domain.isoCode, consigneeCountry);
   }

   public void setConsigneeCountry(SelectionNode country) {

      // Keeps just the key of the selected value, so country must carry a value or
      // getValue().getKey() fails.
      this.consigneeCountry = country.getValue().getKey();
   }

   public ConstStringNode getCarrierName() {

      return new ConstStringNode(carrierName);
   }

   public void setCarrierName(StringNode value) {

      this.carrierName = valueOf(value);
   }

   public String getSendingId() {

      return sendingId;
   }

   /**
    * The sending id is the identity of the entry in the index, and toString returns the same
    * string.
    */
   @Override
   public String getId() {

      return getSendingId();
   }

   public ConstStringNode getCustomsDeclarationNumber() {

      return new ConstStringNode(customsDeclarationNumber);
   }

   public void setCustomsDeclarationNumber(StringNode value) {

      this.customsDeclarationNumber = valueOf(value);
   }

   public ConstStringNode getTraderDeclarationNumber() {

      return new ConstStringNode(traderDeclarationNumber);
   }

   public void setTraderDeclarationNumber(StringNode value) {

      this.traderDeclarationNumber = valueOf(value);
   }

   public ConstStringNode getTraderReference() {

      return new ConstStringNode(traderReference);
   }

   public void setTraderReference(StringNode value) {

      this.traderReference = valueOf(value);
   }

   public IntegralNode getDeclarantNumber() {

      return new IntegralNode(declarantNumber);
   }

   public void setDeclarantNumber(IntegralNode value) {

      this.declarantNumber = valueOf(value);
   }

   public int getYear() {

      // The year is taken from the sending id by SendingUtil, so this needs an entry created with
      // an id.
      return SendingUtil.getYear(getSendingId());
   }

   @Override
   public String toString() {

      return getSendingId();
   }

   public OperatingMode getOperatingModeValue() {

      // Read through the State node, so it fails on an entry whose state was never set.
      return getState().getOperatingMode();
   }

   public void setState(State state) {

      this.state = state;
   }

}
