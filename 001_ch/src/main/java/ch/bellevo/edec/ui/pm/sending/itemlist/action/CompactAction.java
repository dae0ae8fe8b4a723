/*
 * Toolbar action that compacts the whole goods item list of the sending it was built with. It
 * ignores the selection, so it stays enabled whatever row is chosen.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist.action;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.gui.IGuiService;

import java.awt.event.ActionEvent;

public class CompactAction extends ActionBase implements IGoodsItemAction {

  private final Sending sending;

  public CompactAction(Sending sending) {
    super(Services.getText(1544), "icon/Compact-small.png", "icon/Compact-small.png");
    this.sending = sending;
    setTooltip("<html>" + Services.getText(1545) + "<html>");
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // The open cell editor is committed first so a value still being typed is in the item list
    // before the list is compacted.
    Services.get(IGuiService.class).commitCurrentEditor();
    sending.compact();
  }

  @Override
  public void selectionChanged(GoodsItem current, boolean isEmptyLine) {
    // Action is always enabled
  }

}
