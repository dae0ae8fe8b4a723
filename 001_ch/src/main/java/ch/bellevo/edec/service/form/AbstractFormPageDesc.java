/*
 * Base class for a form page description. On construction it loads an XML layout, from the URL the
 * subclass supplies, into a FormPageDesc and exposes that layout's goods items, lines, labels and
 * nodes. It gives defaults of an empty render, no GUI controls and one copy. It offers helpers
 * that place Swing radio buttons, check boxes and text areas on a panel at positions converted by
 * an IUnitConverter. Listeners registered through Disposables keep these controls tied to model
 * nodes. A free-text area can be hidden once the form's item list grows past a row limit.
 */
package ch.bellevo.edec.service.form;

import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.GoodsItemDesc;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.RadioButtonUtil;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Abstraction for form page descs.
 */
public abstract class AbstractFormPageDesc implements IFormPageDesc {

    private FormPageDesc formDesc;

    private Sending.FormName formName;

    public AbstractFormPageDesc(Sending.FormName formName) {
        // readDesc runs during superclass construction and before formName is assigned. It calls
        // the subclass's getDescUrl, so that override must not depend on getFormName or on
        // subclass fields, which are still unset.
        formDesc = readDesc();
        this.formName = formName;
    }

    private FormPageDesc readDesc() {
        URL descUrl = getDescUrl();
        // A missing description URL is reported with the concrete class name instead of reaching
        // openStream.
        Check.assertNotNull(descUrl, "no desc for " + getClass().getSimpleName());
        try {
            XMLReader reader = new XMLReader();
            FormPageDesc desc = reader.read(descUrl.openStream(), FormPageDesc.class);
            return desc;
        } catch (Exception e) {
            // Any open or parse failure is rethrown through Check.fail with the URL, so no
            // instance is built without a layout.
            throw Check.fail(e, "form-desc konnte nicht gelesen werden: ", descUrl);
        }
    }

    /**
     * Pages that fill in no values can keep this empty default.
     */
    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel pageContentPanel, IUnitConverter c) {
        // muss nicht überschrieben werden, wenn ein formular keine gui-elemente hat
    }

    /**
     * Returns the layout parsed in the constructor; the list getters below all delegate to it.
     */
    public FormPageDesc getDesc() {
        return formDesc;
    }

    @Override
    public ListNode<GoodsItemDesc> getGoodsItems() {
        return formDesc.getGoodsItems();
    }

    @Override
    public ListNode<LineDesc> getLines() {
        return formDesc.getLines();
    }

    @Override
    public ListNode<LabelDesc> getLabels() {
        return formDesc.getLabels();
    }

    @Override
    public ListNode<NodeDesc> getNodes() {
        return formDesc.getNodes();
    }

    @Override
    public String getUnitName(int units) {
        // Chooses text 699 only when units is exactly 1, and text 702 for every other count,
        // including 0.
        return units == 1 ? Services.getText(699) : Services.getText(702);
    }

    @Override
    public int getNumberOfCopies() {
        // One copy per page unless a subclass overrides it; FormBase repeats each page's print job
        // this many times.
        return 1;
    }

    protected JRadioButton createRadioButton(JPanel panel, IUnitConverter c,
            ButtonGroup radioGroup, double x, double y, String label) {
        // The shared utility builds the button at the converted position; this helper only adds it
        // to the panel.
        JRadioButton result = RadioButtonUtil.createRadioButton(c, radioGroup, x, y, label);
        panel.add(result);
        return result;
    }

    protected void connectRadio(Disposables disposables, ButtonGroup radioGroup, IntegralNode node,
            JRadioButton... radioButtons) {
        RadioButtonUtil.connectRadio(disposables, radioGroup, node, radioButtons);
    }

    /**
     * Builds a transparent BooleanField sized to its preferred size at the converted position. It
     * also listens on the node so the box follows model changes.
     */
    protected BooleanField addCheckBox(Disposables disposables, JPanel panel, IUnitConverter c, String text, final BooleanNode node, double x, double y) {
        final BooleanField checkbox = new BooleanField(node);
        checkbox.setText(text);
        checkbox.setOpaque(false);
        checkbox.setSize(checkbox.getPreferredSize());
        checkbox.setLocation(c.px(x), c.py(y));
        panel.add(checkbox);

        // The listener handle goes into disposables, so the check box stops tracking the node when
        // those disposables are released.
        disposables.add(node.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                // Copies the node's current value into the box on each change, whatever the change
                // info says.
                checkbox.setSelected(node.getValue());
            }

        }));
        return checkbox;
    }

    @Override
    public String getPrintName() {
        // The print name defaults to the GUI name.
        return getGuiName();
    }

    /**
     * Registers on the goods items of this form's item list, then applies visibility once right
     * away. The area is therefore correct before any change fires.
     */
    protected void addRowsListener(Disposables disposables, Sending sending, StringArea freeText, int maxNumberOfRows) {
        disposables.add(sending.getItemListForForm(getFormName()).getGoodsItems().addChangeListener(
                createChangeListener(sending, freeText, maxNumberOfRows)));
        updateFreeTextVisibility(sending, freeText, maxNumberOfRows);

    }

    private IChangeListener createChangeListener(final Sending sending, final StringArea freeText, final int maxNumberOfRows) {
        return new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                updateFreeTextVisibility(sending, freeText, maxNumberOfRows);
            }
        };
    }

    /**
     * This is the single place where visibility is set, used both on registration and by every
     * change event.
     */
    private void updateFreeTextVisibility(Sending sending, StringArea freeText, int maxNumberOfRows) {
        freeText.setVisible(showFreeText(sending, maxNumberOfRows));
    }

    protected boolean showFreeText(Sending sending, int maxNumberOfRows) {
        // The limit is inclusive: with maxNumberOfRows 5 the area shows for 0 to 5 items and is
        // hidden from 6 on.
        return sending.getItemListForForm(getFormName()).size() <= maxNumberOfRows;
    }

    protected StringArea createStringArea(Disposables disposables, StringNode node, PageContentPanel panel,
            IUnitConverter c, int x, int y, int width, int rows) {
        StringPm stringPm = new StringPm(node);
        // The StringPm is registered in disposables, so its lifetime follows the page's controls.
        disposables.add(stringPm);
        StringArea stringArea = new StringArea(stringPm, rows);
        stringArea.getTextArea().setFont(FormUnitConverter.font(Fonts.font8));
        // The height is rows times 3.65 passed through py; for example, 4 rows give py(14.6).
        stringArea.setBounds(new Rectangle(c.px(x), c.py(y), c.px(width), c.py(rows * 3.65)));
        panel.add(stringArea);
        return stringArea;
    }

    @Override
    public Color getTextBackgroundColor() {
        return Design.CONTROL_BG;
    }

    @Override
    public final Sending.FormName getFormName() {
        return formName;
    }

    protected ItemList getItemList(Sending sending) {
        return sending.getItemListForForm(getFormName());
    }

}
