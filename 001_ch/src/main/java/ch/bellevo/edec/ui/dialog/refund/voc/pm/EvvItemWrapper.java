/*
 * Reads the fields of one goodsItem node by relative path; each getter evaluates its path again on
 * every call, since nothing is cached.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.util.XMLUtil;

import org.w3c.dom.Node;

public class EvvItemWrapper {

   private Node item;

   public EvvItemWrapper(Node item) {
      this.item = item;
   }

   public Double getGrossMassDouble() throws Exception {
      return XMLUtil.getDouble(item, "./grossMass");
   }

   public Double getNetMassDouble() throws Exception {
      return XMLUtil.getDouble(item, "./netMass");
   }

   public String getDescriptionShortString() throws Exception {
      return XMLUtil.getString(item, "./description");
   }

   public Double getVOCQuantityDouble() throws Exception {
      return XMLUtil.getDouble(item, "./refund/VOCQuantity");
   }

   public String getCommodityCodeString() throws Exception {
      return XMLUtil.getString(item, "./commodityCode");
   }

   /**
    * The refundType text is a code looked up in the refundType domain of the master data service;
    * the resulting DomainValue carries the key used by hasVOC and the description shown in the
    * table.
    */
   public DomainValue getRefundType() throws Exception {
      String refund = XMLUtil.getString(item, "./refund/refundType");
      return Services.get(IMasterDataEZVService.class).getDomainData(Domain.refundType, false).get(refund);
   }
}
