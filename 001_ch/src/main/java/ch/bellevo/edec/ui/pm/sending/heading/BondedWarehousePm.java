/*
 * Groups the models for the bonded-warehouse block of a declaration. The constructor builds, once,
 * two BondedWarehouseAddressPm sub-models for the bailor and vendee addresses, a SelectionPm for
 * the warehouse code and a StringPm for the transportation number, all from the given
 * BondedWarehouse node. The getters return these fixed instances, so the view and the model share
 * the same objects for as long as this exists.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.sending.goodsdeclaration.BondedWarehouse;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.IDisposable;

public class BondedWarehousePm implements IPm, IDisposable {

    private final BondedWarehouseAddressPm bailor;

    private final BondedWarehouseAddressPm vendee;

    private SelectionPm warehouseCoded;

    private StringPm transportationNumber;

    public BondedWarehousePm(BondedWarehouse bondedWarehouse) {
        // Each address sub-model receives a localized title looked up by text id through
        // Services.getText.
        bailor = new BondedWarehouseAddressPm(bondedWarehouse.getBailor(), Services.getText(7006));
        vendee = new BondedWarehouseAddressPm(bondedWarehouse.getVendee(), Services.getText(7005));
        warehouseCoded = new SelectionPm(bondedWarehouse.getWarehouseCoded());
        transportationNumber = new StringPm(bondedWarehouse.getTransportationNumber());
    }

    public BondedWarehouseAddressPm getBailor() {
        return bailor;
    }

    public BondedWarehouseAddressPm getVendee() {
        return vendee;
    }

    public SelectionPm getWarehouseCoded() {
        return warehouseCoded;
    }

    public StringPm getTransportationNumber() {
        return transportationNumber;
    }

    @Override
    public void dispose() {

    }
}
