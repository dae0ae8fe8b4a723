/*
 * Service type for bordereau data, binding the generic index service to bordereau entries and
 * indices.
 */
package ch.bellevo.edec.service.index.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.index.IIndexServiceBase;

public interface IBordereauService extends IIndexServiceBase<BordereauEntry, BordereauIndex> {

}
