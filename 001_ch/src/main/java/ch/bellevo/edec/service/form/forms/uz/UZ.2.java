/*
 * Defines the uz form: the constructor registers its single layout, and getGoodsItems narrows the
 * sending's uz item list to the goods items that pass the inherited hasBgLetter check, keeping
 * their original order.
 */
package ch.bellevo.edec.service.form.forms.uz;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;

import java.util.ArrayList;
import java.util.List;

public class UZ extends FormBase {

  public UZ() {
    super(Sending.FormName.uz);
    add(new UZlayout1());
  }

  @Override
  public Sending.FormName getId() {
    return Sending.FormName.uz;
  }

  @Override
  public String getName() {
    return Services.getText(2200);
  }

  @Override
  public ItemList getGoodsItems(Sending sending) {
    List<GoodsItem> result = new ArrayList<GoodsItem>();
    for (GoodsItem goodsItem : sending.getItemListForForm(Sending.FormName.uz).getGoodsItems()) {
      if (hasBgLetter(goodsItem)) {
        result.add(goodsItem);
      }
    }

    // If no item qualifies, an empty ItemList is returned; the sending's own list is left
    // unchanged.
    return new ItemList(result);
  }

}
