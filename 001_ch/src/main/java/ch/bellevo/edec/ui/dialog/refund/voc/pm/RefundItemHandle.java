/*
 * Holds one table row. The item values are copied from an EvvItemWrapper once, in the constructor,
 * so later reads do not touch the XML. The date and declaration number are fetched from the parent
 * sending handle on each call. Only included can change after construction; it starts as true and
 * is set from the table's checkbox column.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.service.masterdataezv.DomainValue;

import java.util.Date;

public class RefundItemHandle {

   private final RefundSendingHandle parent;
   private Double grossWeight;
   private Double netWeight;
   private String description;
   private Double voc;
   private String commodityCode;
   private DomainValue refundType;
   private boolean included = true;

   public RefundItemHandle(RefundSendingHandle parent, EvvItemWrapper item) throws Exception {
      this.parent = parent;

      grossWeight = item.getGrossMassDouble();
      netWeight = item.getNetMassDouble();
      description = item.getDescriptionShortString();
      voc = item.getVOCQuantityDouble();
      commodityCode = item.getCommodityCodeString();
      refundType = item.getRefundType();
   }

   public Double getGrossWeight() {
      return grossWeight;
   }

   public Double getNetWeight() {
      return netWeight;
   }

   public String getDescription() {
      return description;
   }

   public Double getVoc() {
      return voc;
   }

   public String getCommodityCode() {
      return commodityCode;
   }

   public Date getDate() {
      return parent.getDate();
   }

   public DomainValue getRefundType() {
      return refundType;
   }

   public Object getCustomsDeclarationNumber() {
      return parent.getCustomsDeclarationNumber();
   }

   public Boolean getIncluded() {
      return included;
   }

   public void setIncluded(Boolean value) {
      this.included = value;
   }

   /**
    * True when the refund type key is "1" or a VOC quantity is present: key 2 with VOC 3.5 gives
    * true, and key 2 with no VOC gives false.
    */
   public boolean hasVOC(RefundItemHandle item) {
      if (getRefundType().getKey().equals("1")) {
         return true;
      }
      if (getVoc() != null) {
         return true;
      }
      return false;
   }

}
