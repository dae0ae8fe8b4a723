package ch.bellevo.edec.service.form;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.desc.GoodsItemDesc;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Collects metadata for a form page.
 */
public interface IFormPageDesc {

    /**
     * URL for the image.
     */
    URL getImageUrl();

    /**
     * URL for the textual desc of the form.
     */
    URL getDescUrl();

    /**
     * Icon for the form.
     */
    ImageIcon getIcon();

    /**
     * Fill the page with values.
     */
    void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext);

    /**
     * Must be unique across the pages of all forms; FormService checks this at construction.
     */
    String getId();

    String getGuiName();

    String getPrintName();

    /**
     * Liefert die Anzahl Positionen, die auf diese Seite passen. Ist beim Drucken relevant;
     * es kann sein dass die Anzahl Positionen bei verschiedenen Seiten variiert.
     */
    int getPositionsPerPage();

    double getPositionHeight();

    ListNode<NodeDesc> getNodes();

    ListNode<LineDesc> getLines();

    ListNode<LabelDesc> getLabels();

    ListNode<GoodsItemDesc> getGoodsItems();

    void addControls(Disposables disposables, Sending sending, PageContentPanel pageContentPanel, IUnitConverter c);

    /**
     * Label for a unit count; the base class uses one text for 1 and another for every other
     * count.
     */
    String getUnitName(int units);

    /**
     * The PagePrintInfo print path prints each page part this many times.
     */
    int getNumberOfCopies();

    Color getTextBackgroundColor();

    /**
     * Selects which item list of the sending this page reads.
     */
    Sending.FormName getFormName();
}
