/*
 * Drives paging for one page of a form over the goods items it shows. A DataContext splits those
 * items into parts of the page's positions-per-page size. The back and forward button models step
 * through the parts, and updateState keeps their enabled flags and the "current/count" page number
 * text in step. PagePmListener callbacks fire after each button step, while changes to the
 * sending's item list recompute the parts and the state. Rendering, control setup, the image, the
 * name and the colours are delegated to the page description.
 */
package ch.bellevo.edec.ui.pm.sending.forms;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.render.DataContext;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.form.render.RenderContext;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.text.Document;

public class PagePm implements IDisposable {

    private ListenerList<PagePmListener> listeners = new ListenerList<PagePm.PagePmListener>();

    private final IFormPageDesc formPage;
    private SimpleDocument pageNumber = new SimpleDocument();
    private ButtonModel back = new DefaultButtonModel();
    private ButtonModel forward = new DefaultButtonModel();

    private DataContext dataContext;
    private Sending sending;
    /**
     * Replaced whenever the item list changes, so render and getGoodsItems use the latest list
     * from the form description.
     */
    private ItemList goodsItems;
    private final IFormDesc formDesc;
    private Disposables disposables = new Disposables();

    public PagePm(IFormPageDesc formSideDesc, Sending sending, IFormDesc formDesc) {
        formPage = formSideDesc;
        this.sending = sending;
        this.formDesc = formDesc;
        this.goodsItems = formDesc.getGoodsItems(sending);
        // The goods items must be loaded before the context is built, and updateState below needs
        // the context.
        dataContext = new DataContext(goodsItems, formPage.getPositionsPerPage());
        updateState();
        addListener();
    }

    private void addListener() {
        // The handle of this change listener is kept in disposables, so dispose() releases it.
        disposables.add(sending.getItemList().addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                numberOfGoodsItemsChanged();
            }
        }));
        back.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dataContext.decrementCurrentPart();
                updateState();
                notifyListeners();
            }
        });
        forward.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dataContext.incrementCurrentPart();
                updateState();
                notifyListeners();
            }
        });
    }

    private void numberOfGoodsItemsChanged() {
        goodsItems = formDesc.getGoodsItems(sending);
        // Unlike the button actions, this path does not call notifyListeners.
        dataContext.recompute(goodsItems);
        updateState();
    }

    private void notifyListeners() {
        for (PagePmListener listener : listeners) {
            listener.update();
        }
    }

    private void updateState() {
        // Example: on page 1 of 3, back is disabled, forward is enabled and the text reads 1/3; on
        // page 3 of 3, forward is disabled.
        back.setEnabled(dataContext.getCurrentPage() > 1);
        forward.setEnabled(dataContext.getCurrentPage() < dataContext.getPageCount());
        pageNumber.setText(dataContext.getCurrentPage() + "/" + dataContext.getPageCount());
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public String getName() {
        return formPage.getGuiName();
    }

    public Sending getSending() {
        return sending;
    }

    public boolean hasImage() {
        return formPage.getImageUrl() != null;
    }

    public void render(RenderContext renderContext) {
        formPage.render(sending, goodsItems, dataContext, renderContext);
    }

    public URL getImageUrl() {
        return formPage.getImageUrl();
    }

    public Document getPageNumberModel() {
        return pageNumber;
    }

    public ButtonModel getForwardButtonModel() {
        return forward;
    }

    public ButtonModel getBackButtonModel() {
        return back;
    }

    public IFormPageDesc getFormPage() {
        return formPage;
    }

    public ListNode<NodeDesc> getNodes() {
        return formPage.getNodes();
    }

    public IDataContext getDataContext() {
        return dataContext;
    }

    public IDisposable add(PagePmListener listener) {
        return listeners.add(listener);
    }

    public void addControls(PageContentPanel pageContentPanel, IUnitConverter c) {
        // Controls are created with this page's disposables, so whatever the page description
        // registers there is disposed together with this page.
        formPage.addControls(disposables, sending, pageContentPanel, c);
    }

    public ItemList getGoodsItems() {
        return goodsItems;
    }

    /**
     * Called after the back or forward button moves to another part.
     */
    public interface PagePmListener {
        void update();
    }

    public Color getTextBackgroundColor() {
        return getFormPage().getTextBackgroundColor();
    }

    public void addDisposable(IDisposable disposable) {
        disposables.add(disposable);
    }
}
