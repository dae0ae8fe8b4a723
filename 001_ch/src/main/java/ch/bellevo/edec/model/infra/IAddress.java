/*
 * Supplies an address as an AddressRenderer, with or without an explicit language, plus a combined
 * phone and email text.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.service.text.ITextService;

public interface IAddress {

   AddressRenderer getAddress(ITextService.Language language);

   AddressRenderer getAddress();

   String getPhoneAndEmail();
}
