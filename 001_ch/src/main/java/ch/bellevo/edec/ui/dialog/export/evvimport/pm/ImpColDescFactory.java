/*
 * Builds the two ordered lists of import column descriptors: one for document header fields and
 * one for per-item fields. Most entries come from static factories on ImportColDescXml, which take
 * a relative path such as "./consignor/name"; two header entries come from ImportColDescSending,
 * which take a bare name. Every entry receives three numbers, a boolean flag and the IColInfo
 * passed in by the caller. List position matters, because ImpDataExportList shows the entries as
 * rows in list order and numbers cells by counting enabled rows above each one. Moving an entry
 * here therefore shifts the cell numbers of the rows after it.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.model.config.conf.extract.IColInfo;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.AbstractColDesc.DescCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the lists of import column descriptions for header and items.
 */
public class ImpColDescFactory {

    /**
     * Returns a new ArrayList on each call, built with createHeader, which unlike the item factory
     * takes no DescCategory. The third argument is nonzero on exactly eight entries. Each of these
     * is the first of the Common, Transport, Customs Office, VAT, Consignor, Importer, Consignee
     * or Declarant groups, for example 5201 on documentDate and 5202 on transportMode. Every other
     * entry passes 0.
     */
    public static List<IImportColDesc> getHeaderList(IColInfo colProperties) {
        final ArrayList<IImportColDesc> result = new ArrayList<>();

        // Common
        result.add(ImportColDescXml.createHeader(10, 6200, 5201, "./documentInformation/documentDate", true, colProperties));
        // The second arguments of the ImportColDescXml entries rise by one in list order, from
        // 6200 on documentDate to 6251 on the last declarant entry. The sending entries step
        // outside this run.
        result.add(ImportColDescXml.createHeader(11, 6201, 0, "./acceptanceDate", false, colProperties));
        result.add(ImportColDescXml.createHeader(12, 6202, 0, "./documentInformation/documentNumber", true, colProperties));
        result.add(ImportColDescXml.createHeader(13, 6203, 0, "./documentInformation/documentVersion", true, colProperties));
        result.add(ImportColDescXml.createHeader(14, 6204, 0, "./traderDeclarationNumber", true, colProperties));
        result.add(ImportColDescXml.createHeader(15, 6205, 0, "./traderReference", true, colProperties));

        // Sending
        result.add(ImportColDescSending.createHeader(1001, 6252, 0, "bordereauNumber", true, colProperties));

        // The unlabelled entries from declarationType to numberOfGoodsItems continue the 6206
        // sequence after the bordereauNumber entry. As a result, the sending row sits between
        // traderReference and declarationType in table order.
        result.add(ImportColDescXml.createHeader(16, 6206, 0, "./declarationType", true, colProperties));
        result.add(ImportColDescXml.createHeader(17, 6207, 0, "./correctionCode", false, colProperties));
        result.add(ImportColDescXml.createHeader(18, 6208, 0, "./dispatchCountry", true, colProperties));
        result.add(ImportColDescXml.createHeader(19, 6209, 0, "./numberOfGoodsItems", false, colProperties));

        // Transport
        result.add(ImportColDescXml.createHeader(30, 6210, 5202, "./transportMeans/transportMode", false, colProperties));
        result.add(ImportColDescXml.createHeader(31, 6211, 0, "./transportMeans/transportationType", false, colProperties));
        result.add(ImportColDescXml.createHeader(32, 6212, 0, "./transportMeans/transportationCountry", false, colProperties));
        result.add(ImportColDescXml.createHeader(33, 6213, 0, "./transportMeans/transportationNumber", false, colProperties));
        result.add(ImportColDescXml.createHeader(34, 6214, 0, "./transportInContainer", false, colProperties));

        // Customs Office
        result.add(ImportColDescXml.createHeader(40, 6215, 5203, "./customsOffice/customsOfficeNumber", false, colProperties));
        result.add(ImportColDescXml.createHeader(41, 6216, 0, "./customsOffice/name", false, colProperties));
        result.add(ImportColDescXml.createHeader(42, 6217, 0, "./customsOffice/city", false, colProperties));

        // VAT
        result.add(ImportColDescXml.createHeader(50, 6218, 5207, "./valuationSummary/VAT/VATAccount/accountNumber", true, colProperties));
        result.add(ImportColDescXml.createHeader(51, 6219, 0, "./valuationSummary/VAT/VATAccount/accountName", true, colProperties));
        result.add(ImportColDescXml.createHeader(52, 6220, 0, "./valuationSummary/VAT/VATNumber", true, colProperties));

        // Consignor
        result.add(ImportColDescXml.createHeader(60, 6221, 5204, "./consignor/name", true, colProperties));
        result.add(ImportColDescXml.createHeader(61, 6222, 0, "./consignor/street", false, colProperties));
        result.add(ImportColDescXml.createHeader(62, 6223, 0, "./consignor/addressSupplement1", false, colProperties));
        result.add(ImportColDescXml.createHeader(63, 6224, 0, "./consignor/addressSupplement2", false, colProperties));
        result.add(ImportColDescXml.createHeader(64, 6225, 0, "./consignor/postalCode", false, colProperties));
        result.add(ImportColDescXml.createHeader(65, 6226, 0, "./consignor/city", true, colProperties));
        result.add(ImportColDescXml.createHeader(66, 6227, 0, "./consignor/country", true, colProperties));
        // The reference entry uses first argument 96, outside the 60 to 66 run of its group. The
        // same holds for 97, 98, 99 and 100 further down. The first arguments are therefore not
        // ascending in list order; only list position decides row order.
        result.add(ImportColDescXml.createHeader(96, 6228, 0, "./consignor/consignorReference", false, colProperties));

        // Importer
        result.add(ImportColDescXml.createHeader(70, 6229, 5205, "./importer/name", true, colProperties));
        result.add(ImportColDescXml.createHeader(71, 6230, 0, "./importer/street", false, colProperties));
        result.add(ImportColDescXml.createHeader(72, 6231, 0, "./importer/addressSupplement1", false, colProperties));
        result.add(ImportColDescXml.createHeader(73, 6232, 0, "./importer/addressSupplement2", false, colProperties));
        result.add(ImportColDescXml.createHeader(74, 6233, 0, "./importer/postalCode", false, colProperties));
        result.add(ImportColDescXml.createHeader(75, 6234, 0, "./importer/city", true, colProperties));
        result.add(ImportColDescXml.createHeader(76, 6235, 0, "./importer/country", true, colProperties));
        // As with the consignor group, the reference entry closes the group with a first argument
        // (97) taken from the 96 to 100 block rather than the group's own run.
        result.add(ImportColDescXml.createHeader(97, 6236, 0, "./importer/importerReference", false, colProperties));

        // Sending
        result.add(ImportColDescSending.createHeader(1477, 1477, 0, "orderNumber", true, colProperties));

        // This importer entry comes after the orderNumber sending entry, yet its second argument
        // 6237 continues the ImportColDescXml sequence. Moving it before the sending entry would
        // change row order but not that number.
        result.add(ImportColDescXml.createHeader(100, 6237, 0, "./importer/traderIdentificationNumber", false, colProperties));

        // Consignee
        result.add(ImportColDescXml.createHeader(81, 6238, 5206, "./consignee/name", true, colProperties));
        result.add(ImportColDescXml.createHeader(82, 6239, 0, "./consignee/street", false, colProperties));
        result.add(ImportColDescXml.createHeader(83, 6240, 0, "./consignee/addressSupplement1", false, colProperties));
        result.add(ImportColDescXml.createHeader(84, 6241, 0, "./consignee/addressSupplement2", false, colProperties));
        result.add(ImportColDescXml.createHeader(85, 6242, 0, "./consignee/postalCode", false, colProperties));
        result.add(ImportColDescXml.createHeader(86, 6243, 0, "./consignee/city", true, colProperties));
        result.add(ImportColDescXml.createHeader(87, 6244, 0, "./consignee/country", true, colProperties));
        result.add(ImportColDescXml.createHeader(98, 6245, 0, "./consignee/consigneeReference", false, colProperties));
        // The consignee group is the only address group with both a reference and a
        // traderIdentificationNumber entry, giving it nine rows. The importer keeps its
        // traderIdentificationNumber outside its group.
        result.add(ImportColDescXml.createHeader(99, 6246, 0, "./consignee/traderIdentificationNumber", false, colProperties));

        // Declarant
        result.add(ImportColDescXml.createHeader(91, 6247, 5208, "./declarant/name", true, colProperties));
        result.add(ImportColDescXml.createHeader(92, 6248, 0, "./declarant/street", false, colProperties));
        result.add(ImportColDescXml.createHeader(93, 6249, 0, "./declarant/postalCode", false, colProperties));
        result.add(ImportColDescXml.createHeader(94, 6250, 0, "./declarant/city", true, colProperties));
        result.add(ImportColDescXml.createHeader(95, 6251, 0, "./declarant/country", true, colProperties));

        // The header list holds 54 entries, 52 from ImportColDescXml and 2 from
        // ImportColDescSending.
        return result;
    }

    /**
     * Returns a new ArrayList on each call, built with createItem, which also takes a
     * DescCategory. The category is common for the basic, statistics, origin, packaging and permit
     * entries, vvm for the five VAT valuation entries, and vvz for the duty and tax entries. The
     * first arguments ascend in list order: 101 to 118, then 130 to 163. No value repeats any
     * first argument used in the header list.
     */
    public static List<IImportColDesc> getItemList(IColInfo colProperties) {
        final ArrayList<IImportColDesc> result = new ArrayList<>();

        // Common
        result.add(ImportColDescXml.createItem(101, 6300, 5212, DescCategory.common, "./customsItemNumber", true, colProperties));
        result.add(ImportColDescXml.createItem(102, 6301, 0, DescCategory.common, "./description", true, colProperties));
        result.add(ImportColDescXml.createItem(103, 6302, 0, DescCategory.common, "./commodityCode", true, colProperties));
        result.add(ImportColDescXml.createItem(104, 6303, 0, DescCategory.common, "./grossMass", true, colProperties));
        result.add(ImportColDescXml.createItem(105, 6304, 0, DescCategory.common, "./netMass", true, colProperties));

        // Statistics
        result.add(ImportColDescXml.createItem(106, 6305, 0, DescCategory.common, "./statistic/customsClearanceType", false, colProperties));
        result.add(ImportColDescXml.createItem(107, 6306, 0, DescCategory.common, "./statistic/commercialGood", false, colProperties));
        result.add(ImportColDescXml.createItem(108, 6307, 0, DescCategory.common, "./statistic/statisticalValue", true, colProperties));

        // Origin
        result.add(ImportColDescXml.createItem(109, 6308, 5209, DescCategory.common, "./origin/preference", true, colProperties));
        // The origin, packaging and VVM groups start with third arguments 5209, 5210 and 5211. The
        // Common group starts with 5212 and the VVZ group with 5213, so these numbers do not
        // follow list order.
        result.add(ImportColDescXml.createItem(110, 6309, 0, DescCategory.common, "./origin/originCountry", true, colProperties));

        // Packaging
        result.add(ImportColDescXml.createItem(111, 6310, 5210, DescCategory.common, "./packaging/packagingType", false, colProperties));
        result.add(ImportColDescXml.createItem(112, 6311, 0, DescCategory.common, "./packaging/quantity", false, colProperties));
        result.add(ImportColDescXml.createItem(113, 6312, 0, DescCategory.common, "./packaging/packagingReferenceNumber", false, colProperties));

        // VVM
        result.add(ImportColDescXml.createItem(114, 6313, 5211, DescCategory.vvm, "./valuationDetails/VAT/VATValue", true, colProperties));
        // Every vvm entry passes true as the flag, so all five VAT valuation rows share that
        // setting with the item's identifying fields.
        result.add(ImportColDescXml.createItem(115, 6314, 0, DescCategory.vvm, "./valuationDetails/VAT/duties", true, colProperties));
        result.add(ImportColDescXml.createItem(116, 6315, 0, DescCategory.vvm, "./valuationDetails/VAT/basisForAssessment", true, colProperties));
        result.add(ImportColDescXml.createItem(117, 6316, 0, DescCategory.vvm, "./valuationDetails/VAT/rate", true, colProperties));
        result.add(ImportColDescXml.createItem(118, 6317, 0, DescCategory.vvm, "./valuationDetails/VAT/amount", true, colProperties));

        // VVZ
        result.add(ImportColDescXml.createItem(130, 5300, 5213, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/totalAmount", true, colProperties));
        // Each detail entry picks one amount through a [type=...] predicate in its path. Type
        // values are not in ascending order in the list, for example 700 comes second. The second
        // arguments lie in 5300 to 5329 but do not follow list order either: type 700 maps to 5320
        // while its neighbours use 5301 and 5305. Among the vvz entries only totalAmount passes
        // true.
        result.add(ImportColDescXml.createItem(131, 5301, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=110]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(132, 5320, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=700]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(133, 5305, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=450]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(134, 5309, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=480]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(135, 5306, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=460]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(136, 5302, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=280]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(137, 5303, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=290]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(138, 5304, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=292]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(139, 5307, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=465]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(140, 5308, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=470]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(141, 5310, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=600]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(142, 5311, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=601]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(143, 5312, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=602]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(144, 5313, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=603]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(145, 5314, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=620]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(146, 5315, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=621]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(147, 5316, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=622]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(148, 5317, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=623]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(149, 5318, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=640]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(150, 5319, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=660]/amount", false, colProperties));
        // The 710 to 743 types use second arguments 5321 to 5327 in order, after the 5320 already
        // taken by type 700 near the top of the group.
        result.add(ImportColDescXml.createItem(151, 5321, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=710]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(152, 5322, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=720]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(153, 5323, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=730]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(154, 5324, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=740]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(155, 5325, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=741]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(156, 5326, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=742]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(157, 5327, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=743]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(158, 5328, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=790]/amount", false, colProperties));
        result.add(ImportColDescXml.createItem(159, 5329, 0, DescCategory.vvz, "./valuationDetails/dutyAndAdditionalTaxes/detail[type=970]/amount", false, colProperties));

        // Permits
        result.add(ImportColDescXml.createItem(160, 1482, 1272, DescCategory.common, "./permit[permitAuthority=80]/permitNumber", false, colProperties));
        // Permit entries come in pairs per permitAuthority predicate, 80 and 97, each pair reading
        // permitNumber and permitAuthority. Only the first of the four has a nonzero third
        // argument, 1272. Their second arguments, 1482 to 1485, lie outside the 6300 and 5300
        // ranges of the other item entries.
        result.add(ImportColDescXml.createItem(161, 1483, 0, DescCategory.common, "./permit[permitAuthority=80]/permitAuthority", false, colProperties));
        result.add(ImportColDescXml.createItem(162, 1484, 0, DescCategory.common, "./permit[permitAuthority=97]/permitNumber", false, colProperties));
        result.add(ImportColDescXml.createItem(163, 1485, 0, DescCategory.common, "./permit[permitAuthority=97]/permitAuthority", false, colProperties));

        // The item list holds 52 entries: 18 with first arguments 101 to 118 and 34 with 130 to
        // 163.
        return result;
    }

}
