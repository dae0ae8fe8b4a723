/*
 * Moves the selected goods item one place down in its item list. selectionChanged stores the item
 * and enables the action only when a row exists below it, and actionPerformed moves the stored
 * item.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist.action;

import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.Check;

import java.awt.event.ActionEvent;

public class MoveDownAction extends ActionBase implements IGoodsItemAction {

  private final ItemList itemList;
  /**
   * Null while the empty line is selected, and actionPerformed then does nothing.
   */
  private GoodsItem selected;

  public MoveDownAction(ItemList itemList) {
    super(Services.getText(1546), "icon/arrow-down-small.png");
    this.itemList = itemList;
    setTooltip(Services.getText(1547));
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (selected == null) {
      return;
    }
    // Committing the editor first keeps pending edits with the item as it moves.
    Services.get(IGuiService.class).commitCurrentEditor();
    itemList.moveDown(selected);
  }

  @Override
  public void selectionChanged(GoodsItem current, boolean isEmptyLine) {
    if (isEmptyLine) {
      setEnabled(false);
      this.selected = null;
    } else {
      this.selected = current;
      int index = this.itemList.indexOf(current);
      Check.assertTrue(index > -1, "invalid index " + index + " listsize" + itemList.size());
      // Enabled unless the item is last: with four items, index 3 gives 3 < 3, which is false, so
      // the action is disabled.
      setEnabled(index < this.itemList.size()-1);
    }
  }
}
