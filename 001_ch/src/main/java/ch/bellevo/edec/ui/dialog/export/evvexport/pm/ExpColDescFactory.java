/*
 * Builds the fixed catalogue of export columns as two ordered lists: one for declaration-level
 * values, one for per-item values. Each entry pairs a numeric id, a label text id, an optional
 * group text id and a relative XPath with a default enablement. Each entry passes through an
 * ExpColDesc factory method that consults colInfo, so the returned lists carry stored choices as
 * well as defaults. List order sets the row order in the dialog and the order of the column
 * letters, and header entries are counted before item entries.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.model.config.conf.extract.IColInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpColDescFactory {

    /**
     * Every entry here gets DescCategory.header. A non-zero third argument starts a group whose
     * text shows only on that first row, because getCategoryText returns null for 0.
     */
    public static List<ExpColDesc> getHeaderList(final IColInfo colInfo) {
        ArrayList<ExpColDesc> result = new ArrayList<>();
        // The first number is the id passed to colInfo.isEnabled and returned by getId, so
        // changing it changes the key under which this entry's enablement is read. The boolean is
        // the default passed with it.
        result.add(ExpColDesc.createHeader(10, 6000, 5201, "./documentInformation/documentDate", false,
                colInfo));
        // Group members pass 0 as category id, so they show an empty group cell under the row that
        // names the group.
        result.add(ExpColDesc.createHeader(11, 6001, 0, "./acceptanceDate", true, colInfo));
        result.add(ExpColDesc.createHeader(12, 6002, 0, "./documentInformation/documentNumber", true, colInfo));
        result.add(ExpColDesc.createHeader(13, 6003, 0, "./documentInformation/documentVersion", true, colInfo));
        result.add(ExpColDesc.createHeader(14, 6004, 0, "./traderDeclarationNumber", true, colInfo));
        result.add(ExpColDesc.createHeader(15, 6005, 0, "./traderReference", true, colInfo));
        result.add(ExpColDesc.createHeader(16, 6006, 0, "./declarationType", true, colInfo));
        result.add(ExpColDesc.createHeader(17, 6007, 0, "./correctionCode", false, colInfo));
        result.add(ExpColDesc.createHeader(18, 6008, 0, "./deliveryDestination", true, colInfo));
        result.add(ExpColDesc.createHeader(19, 6009, 0, "./numberOfGoodsItems", false, colInfo));

        // Paths are relative ("./") and are evaluated against whatever node getString receives, so
        // they must match the element layout below that node.
        result.add(ExpColDesc.createHeader(30, 6010, 5202, "./transportMeans/transportMode", false, colInfo));
        result.add(ExpColDesc.createHeader(31, 6011, 0, "./transportMeans/transportationType", false, colInfo));
        result.add(ExpColDesc.createHeader(32, 6012, 0, "./transportMeans/transportationCountry", false, colInfo));
        result.add(ExpColDesc.createHeader(33, 6013, 0, "./transportMeans/transportationNumber", false, colInfo));

        // This entry passes 0 as category id, so it shows no group text of its own.
        result.add(ExpColDesc.createHeader(34, 6014, 0, "./transportInContainer", false, colInfo));

        result.add(ExpColDesc.createHeader(40, 6015, 5203, "./customsOffice/customsOfficeNumber", false, colInfo));
        result.add(ExpColDesc.createHeader(41, 6016, 0, "./customsOffice/name", false, colInfo));
        result.add(ExpColDesc.createHeader(42, 6017, 0, "./customsOffice/city", false, colInfo));

        // The consignor, carrier and consignee groups below use the same seven fields with the
        // same defaults: name, city and country are on, the rest are off.
        result.add(ExpColDesc.createHeader(60, 6018, 5204, "./consignor/name", true, colInfo));
        result.add(ExpColDesc.createHeader(61, 6019, 0, "./consignor/street", false, colInfo));
        result.add(ExpColDesc.createHeader(62, 6020, 0, "./consignor/addressSupplement1", false, colInfo));
        result.add(ExpColDesc.createHeader(63, 6021, 0, "./consignor/addressSupplement2", false, colInfo));
        result.add(ExpColDesc.createHeader(64, 6022, 0, "./consignor/postalCode", false, colInfo));
        result.add(ExpColDesc.createHeader(65, 6023, 0, "./consignor/city", true, colInfo));
        result.add(ExpColDesc.createHeader(66, 6024, 0, "./consignor/country", true, colInfo));

        result.add(ExpColDesc.createHeader(70, 6025, 5205, "./carrier/name", true, colInfo));
        result.add(ExpColDesc.createHeader(71, 6026, 0, "./carrier/street", false, colInfo));
        result.add(ExpColDesc.createHeader(72, 6027, 0, "./carrier/addressSupplement1", false, colInfo));
        result.add(ExpColDesc.createHeader(73, 6028, 0, "./carrier/addressSupplement2", false, colInfo));
        result.add(ExpColDesc.createHeader(74, 6029, 0, "./carrier/postalCode", false, colInfo));
        result.add(ExpColDesc.createHeader(75, 6030, 0, "./carrier/city", true, colInfo));
        result.add(ExpColDesc.createHeader(76, 6031, 0, "./carrier/country", true, colInfo));

        result.add(ExpColDesc.createHeader(81, 6032, 5206, "./consignee/name", true, colInfo));
        result.add(ExpColDesc.createHeader(82, 6033, 0, "./consignee/street", false, colInfo));
        result.add(ExpColDesc.createHeader(83, 6034, 0, "./consignee/addressSupplement1", false, colInfo));
        result.add(ExpColDesc.createHeader(84, 6035, 0, "./consignee/addressSupplement2", false, colInfo));
        result.add(ExpColDesc.createHeader(85, 6036, 0, "./consignee/postalCode", false, colInfo));
        result.add(ExpColDesc.createHeader(86, 6037, 0, "./consignee/city", true, colInfo));
        result.add(ExpColDesc.createHeader(87, 6038, 0, "./consignee/country", true, colInfo));

        // Row order follows list position, not id: id 117 is shown before ids 91 to 95, and its
        // letter is counted first.
        result.add(ExpColDesc.createHeader(117, 6039, 5208, "./declarant/declarantNumber", false, colInfo));
        result.add(ExpColDesc.createHeader(91, 6040, 0, "./declarant/name", true, colInfo));
        result.add(ExpColDesc.createHeader(92, 6041, 0, "./declarant/street", false, colInfo));
        result.add(ExpColDesc.createHeader(93, 6042, 0, "./declarant/postalCode", false, colInfo));
        result.add(ExpColDesc.createHeader(94, 6043, 0, "./declarant/city", true, colInfo));
        result.add(ExpColDesc.createHeader(95, 6044, 0, "./declarant/country", true, colInfo));
        return result;
    }

    /**
     * All item entries use DescCategory.common. Their ids, 101 to 116, do not overlap the header
     * ids, and both lists read their enablement from the same colInfo.
     */
    public static List<ExpColDesc> getItemList(final IColInfo colInfo) {
        ArrayList<ExpColDesc> result = new ArrayList<>();
        // customsItemNumber is the first item row, so its letter comes right after the last
        // enabled header column.
        result.add(ExpColDesc.createItem(101, 6100, 5212, ExpColDesc.DescCategory.common, "./customsItemNumber", true,
                colInfo));
        result.add(ExpColDesc.createItem(102, 6101, 0, ExpColDesc.DescCategory.common, "./description", true, colInfo));
        result.add(ExpColDesc.createItem(103, 6102, 0, ExpColDesc.DescCategory.common, "./commodityCode", true, colInfo));
        result.add(ExpColDesc.createItem(104, 6103, 0, ExpColDesc.DescCategory.common, "./grossMass", true, colInfo));
        result.add(ExpColDesc.createItem(105, 6104, 0, ExpColDesc.DescCategory.common, "./netMass", true, colInfo));
        result.add(ExpColDesc.createItem(106, 6105, 0, ExpColDesc.DescCategory.common, "./statistic/customsClearanceType",
                false, colInfo));
        result.add(ExpColDesc.createItem(107, 6106, 0, ExpColDesc.DescCategory.common, "./statistic/commercialGood", false, colInfo));
        result.add(ExpColDesc.createItem(108, 6107, 0, ExpColDesc.DescCategory.common, "./statistic/statisticalValue", true, colInfo));

        // A non-zero third argument marks the start of a group: here origin, then packaging and
        // refund below. The rows between group starts show no group text.
        result.add(ExpColDesc.createItem(109, 6108, 5209, ExpColDesc.DescCategory.common, "./origin/preference", true, colInfo));
        result.add(ExpColDesc.createItem(110, 6109, 0, ExpColDesc.DescCategory.common, "./origin/originCountry", true, colInfo));
        result.add(ExpColDesc.createItem(111, 6110, 5210, ExpColDesc.DescCategory.common, "./packaging/packagingType", false, colInfo));
        result.add(ExpColDesc.createItem(112, 6111, 0, ExpColDesc.DescCategory.common, "./packaging/quantity", true, colInfo));
        result.add(ExpColDesc.createItem(113, 6112, 0, ExpColDesc.DescCategory.common, "./packaging/packagingReferenceNumber", false, colInfo));
        result.add(ExpColDesc.createItem(114, 6113, 0, ExpColDesc.DescCategory.common, "./additionalUnit", true, colInfo));
        result.add(ExpColDesc.createItem(115, 6114, 5214, ExpColDesc.DescCategory.common, "./refund/refundType", true, colInfo));
        result.add(ExpColDesc.createItem(116, 6115, 0, ExpColDesc.DescCategory.common, "./refund/VOCQuantity", true, colInfo));
        // A new list is built on each call, so callers own it; the dialog keeps one instance per
        // table.
        return result;
    }

}
