/*
 * Holds a form's input fields as typed node objects, each marked where needed with a default
 * value, a mandatory flag or a master-data domain link, and hands them out through getters. Three
 * of these getters override FormBase, and isFormEnglish takes the form's language from the
 * English-description flag.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public final class UZ extends FormBase<UZ>
{

   private StringNode variantId;

   @defaultValue("0")
   private IntegralNode consigneeAddressMode;

   private StringNode transportationMeans;

   @mandatory
   private StringNode countryOfOrigin;

   private StringNode remarks;

   // free text
   private StringNode freeText;

   /**
    * Options for this selection come from the chamberOfCommerce domain; allowEmpty is set together
    * with mandatory on the same field.
    */
   @domainRef(value = Domain.chamberOfCommerce, allowEmpty = true)
   @mandatory
   private SelectionNode chamgerOfCommerceChooser;

   private BooleanNode descriptionInEnglish;

   public UZ()
   {
   }

   @Override
   public StringNode getVariantId()
   {
      // Returns the node itself, not its value, so callers work on the instance this form holds;
      // every getter here does the same.
      return variantId;
   }

   @Override
   public BooleanNode getDescriptionInEnglish()
   {
      return descriptionInEnglish;
   }

   @Override
   public boolean isFormEnglish()
   {
      // Reads the same node that getDescriptionInEnglish returns, so the form's language always
      // follows that flag.
      return descriptionInEnglish.getValue();
   }

   public SelectionNode getChamgerOfCommerceChooser()
   {
      return chamgerOfCommerceChooser;
   }

   public StringNode getTransportationMeans()
   {
      return transportationMeans;
   }

   public StringNode getCountryOfOrigin()
   {
      return countryOfOrigin;
   }

   public StringNode getRemarks()
   {
      return remarks;
   }

   public StringNode getFreeText()
   {
      return freeText;
   }

   public IntegralNode getConsigneeAddressMode()
   {
      return consigneeAddressMode;
   }

}
