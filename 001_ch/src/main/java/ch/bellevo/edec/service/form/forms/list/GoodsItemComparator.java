/*
 * Orders goods items by the string form of their commodity code and, when the codes are equal, by
 * their origin key, comparing both lexicographically.
 */
package ch.bellevo.edec.service.form.forms.list;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;

import java.util.Comparator;

public class GoodsItemComparator implements Comparator<GoodsItem> {

    @Override
    public int compare(GoodsItem o1, GoodsItem o2) {
        String code1 = o1.getGoodsData().getCommodityCode().getStringValue();
        String code2 = o2.getGoodsData().getCommodityCode().getStringValue();
        
        String origin1 = o1.getGoodsData().getOrigin().getValue().getKey();
        String origin2 = o2.getGoodsData().getOrigin().getValue().getKey();
        
        o1.getGoodsData().getStatisticalValue().getValue();
        o2.getGoodsData().getStatisticalValue().getValue();
        
        // Origin only breaks ties. Codes "0101" and "0102" are decided by code alone. Two items
        // that share both code and origin compare as 0.
        if (code1.equals(code2)) {
            return origin1.compareTo(origin2);
        }
        return code1.compareTo(code2);
    }
    
}
