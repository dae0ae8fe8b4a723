/*
 * Lists the master-data domains and carries, per constant, how their values are sorted, filtered
 * and ordered. Constants without arguments sort with ValueComparator, exclude nothing and have no
 * favorites. The other constructors set one or more of these: sorting by description, codes
 * DomainLoader must skip, one extra value DomainLoader inserts before reading entries, and keys
 * that DomainDataBody lists first when iterating.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.service.masterdataezv.DomainValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum Domain {
    invoiceCurrencyType,
    moduleSelection,
    notificationCode(true),
    grossupType,
    chamberOfCommerce,
    encoding,
    delimiter,
    importKey,
    gender,
    correspondenceLanguage,
    documentLanguage,
    isoCode(true),
    /**
     * Iteration lists these five keys first, in this order, before the sorted remainder.
     */
    isoCodeWithCE(true, CountryLoader.CE, "CE", "**", "WO", "WP", "PSR"),
    billingType,
    clearanceLocation(new String[]{"5"}),
    commercialGood,
    confirmationCode,
    correctionCode,
    correctionReason,
    /**
     * A domain-file entry whose value is 3, 9, 10 or 11 is skipped by DomainLoader and never
     * reaches the body.
     */
    customsClearanceType(new String[]{"3", "9", "10", "11"}),
    declarationTime,
    declarationType,
    direction,
    documentType(true, new String[]{"954"}),
    status,
    goodsItemDetailName,
    incoterms,
    initiator,
    injunctionType,
    language,
    nonCustomsLawObligation,
    nonCustomsLawType,
    packagingType(true, GoodsData.BEIPACK, "CT", "CH", "NE", "PK", "PX", "--"),
    permitAuthority,
    permitItemDetailName,
    permitObligation,
    permitType,
    positionType,
    postalShipmentType,
    previousDocumentType,
    procedureType,
    processType,
    reason,
    refinementType,
    refundType,
    selectionResult,
    serviceType,
    storageType,
    tobaccoType,
    transportationType,
    transportMode,
    VATCode,
    vehicleModelCode,
    warehouseCoded,
    yesNoCode;
    
    private boolean orderByDesc;
    /**
     * Filled only by the constructors, but getAdditional and getFavorites hand out these lists
     * themselves rather than copies.
     */
    private final Set<String> excludeList = new HashSet<String>();
    private final List<DomainValue> additional = new ArrayList<DomainValue>();
    private final List<String> favorites = new ArrayList<String>();

    /**
     * The default keeps orderByDesc false, so the domain counts as an autocomplete key and sorts
     * with ValueComparator.
     */
    private Domain() {
        this(false);
    }
    
    private Domain(boolean orderByDesc, DomainValue additional, String... favorites) {
        this(orderByDesc);
        this.additional.add(additional);
        for (String current : favorites) {
            this.favorites.add(current);
        }
    }
    
    private Domain(String... excludeList) {
        this(false, excludeList);
    }
    
    private Domain(boolean orderByDesc) {
        this(orderByDesc, new String[0]);
    }
    
    private Domain(boolean orderByDesc, String... excludeList) {
        this.orderByDesc = orderByDesc;
        for (String value : excludeList) {
            this.excludeList.add(value);
        }
    }

    boolean isOrderByDesc() {
        return orderByDesc;
    }
    
    public boolean exclude(String value) {
        return excludeList.contains(value);
    }
    
    public List<DomainValue> getAdditional() {
        return additional;
    }

    public List<String> getFavorites() {
        return favorites;
    }

    /**
     * Tied to the sort mode: domains sorted with ValueComparator report true, and those sorted by
     * description report false.
     */
    public boolean isAutocompleteKey() {
        return !orderByDesc;
    }
    
    public boolean isFavorite(String key) {
        return favorites.contains(key);
    }
    
}
