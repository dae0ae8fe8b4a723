package ch.bellevo.edec.util;

import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.masterdata.Declarants;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;

/**
 * Helper methods to adapt a sending with master data
 *
 */
public class MasterDataUtil {

    /**
     * Replaces data in sending where the id matches with the same id in the master data
     *
     */
    public static void adjustData(Sending sending, Consignors consignors) {
        // The consignor is fetched before the AL check here; the declarant overload fetches its
        // entry only after that check, and both orders give the same result.
        Consignor selected = sending.getGoodsDeclaration().getConsignor();
        // A sending whose state reports an AL keeps its data; master data is only copied into
        // sendings without one.
        if (sending.getState().hasAl()) {
            return;
        }
        // Without an id there is nothing to match, so the sending keeps its own consignor values.
        if (!selected.getId().isInitialized()) {
            return;
        }
        for (Consignor consignor : consignors.getConsignorList()) {
            // Master entries without an id are skipped so that getValue is only compared on
            // initialized nodes.
            if (!consignor.getId().isInitialized()) {
                continue;
            }
            if (selected.getId().getValue().equals(consignor.getId().getValue())) {
                selected.apply(consignor);
                // Only the first master entry with a matching id is applied; later entries with
                // the same id are ignored.
                break;
            }
        }
    }

    /**
     * Replaces data in sending where the id matches with the same id in the master data
     *
     */
    public static void adjustData(Sending sending, Carriers carriers) {
        Carrier selected = sending.getGoodsDeclaration().getCarrier();
        // Same rule as for consignors: sendings with an AL are never changed.
        if (sending.getState().hasAl()) {
            return;
        }
        if (!selected.getId().isInitialized()) {
            return;
        }

        for (Carrier carrier : carriers.getCarrierList()) {
            if (!carrier.getId().isInitialized()) {
                continue;
            }
            if (selected.getId().getValue().equals(carrier.getId().getValue())) {
                selected.apply(carrier);
                break;
            }
        }
    }

    /**
     * Replaces data in sending where the number matches with the same number in the master data
     *
     */
    public static void adjustData(Sending sending, Declarants declarants) {
        if (sending.getState().hasAl()) {
            return;
        }
        Declarant selected = sending.getGoodsDeclaration().getDeclarant();
        // Declarants are matched by declarant number, not by id.
        if (!selected.getDeclarantNumber().isInitialized()) {
            return;
        }
        for (Declarant declarant : declarants.getDeclarantList()) {
            if (!declarant.getDeclarantNumber().isInitialized()) {
                continue;
            }
            if (selected.getDeclarantNumber().getValue().equals(declarant.getDeclarantNumber().getValue())) {
                selected.apply(declarant);
                break;
            }
        }
    }
}
