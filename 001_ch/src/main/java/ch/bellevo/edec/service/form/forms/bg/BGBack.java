/*
 * Back page of the BG form: it has no background image, reads its layout description from
 * bg_back.xml and holds 14 positions per page, each 4 units high. For on-screen editing it places
 * four text fields bound to the sending's BG back explanations. For printing it first draws fixed
 * headings and paragraphs from numbered texts, then a wrapped paragraph that weaves the
 * explanation values and an optional chamber text between further numbered texts. Coordinates are
 * in form units and are converted by the unit converter or render context.
 */
package ch.bellevo.edec.service.form.forms.bg;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.forms.uz.ChamberTexts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.net.URL;

import javax.swing.ImageIcon;

public class BGBack extends BgBase {

    @Override
    public URL getImageUrl() {
        // Returning null makes EditorModel.hasImage false for this page.
        return null;
    }

    @Override
    public URL getDescUrl() {
        // Resolved relative to this class's package.
        return getClass().getResource("bg_back.xml");
    }

    @Override
    public String getPrintName() {
        return Services.getText(705);
    }

    @Override
    public String getGuiName() {
        return Services.getText(706);
    }

    @Override
    public String getId() {
        return "bg_back";
    }

    @Override
    public double getPositionHeight() {
        return 4;
    }

    @Override
    public int getPositionsPerPage() {
        return 14;
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/bg.png");
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        addExplanationFields(disposables, sending, panel, c);
    }

    private void addExplanationFields(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        // The four fields sit on one row at y 180. Each is 35 units wide, so starts at 20, 60, 100
        // and 140 leave a 5-unit gap, for example 20 + 35 = 55 before 60.
        addTextField(disposables, sending, panel, c, 20, sending.getForms().getBg().getBackExplanation1());
        addTextField(disposables, sending, panel, c, 60, sending.getForms().getBg().getBackExplanation2());
        addTextField(disposables, sending, panel, c, 100, sending.getForms().getBg().getBackExplanation3());
        addTextField(disposables, sending, panel, c, 140, sending.getForms().getBg().getBackExplanation4());
    }

    private void addTextField(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c, double x, StringNode stringNode) {
        // The presentation model is registered with disposables so its lifetime is tied to that
        // collection.
        StringPm pm = new StringPm(stringNode);
        disposables.add(pm);
        StringField text = new StringField(pm);
        text.setFont(c.getFont(Fonts.font8));
        // Form units become pixels through c.px and c.py; every field is 35 by 5 units.
        text.setBounds(c.px(x), c.py(180), c.px(35), c.py(5));
        panel.add(text);
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        renderFieldDescs(sending, renderContext);
        renderText(sending, renderContext);
    }

    private void renderText(Sending sending, IRenderContext c) {
        String text = createText(sending);
        // The assembled paragraph is drawn wrapped in font 8, just below the section 3 heading at
        // y 160.
        c.drawStringWrap(20, 165, 175, Fonts.font8, Color.BLACK, text);
    }

    /**
     * The parts follow a fixed order: text 11087, explanation 1, 11088, explanation 2, 11089,
     * explanation 3, 11090, the optional chamber text, 11091, explanation 4, 11092.
     */
    private String createText(Sending sending) {
        ch.bellevo.edec.model.sending.forms.BG bg = sending.getForms().getBg();

        StringBuilder result = new StringBuilder();
        result.append(getText(sending, 11087));
        result.append(bg.getBackExplanation1().getValue());
        result.append(getText(sending, 11088));
        result.append(bg.getBackExplanation2().getValue());
        result.append(getText(sending, 11089));
        result.append(bg.getBackExplanation3().getValue());
        result.append(getText(sending, 11090));
        DomainValue chamber = sending.getForms().getUz().getChamgerOfCommerceChooser().getValue();
        // The chamber text is added only when a chamber is chosen; otherwise text 11090 runs
        // straight into 11091.
        if (chamber.isInitialized()) {
            result.append(ChamberTexts.getText(chamber, 11));
        }
        result.append(getText(sending, 11091));
        result.append(bg.getBackExplanation4().getValue());
        result.append(getText(sending, 11092));
        return result.toString();
    }

    /**
     * The page title comes first in 14-point bold. Sections 1 to 4 each put their number at x 15
     * and the heading at x 20. Calls with several text ids hand them together to the inherited
     * render helper.
     */
    private void renderFieldDescs(Sending sending, IRenderContext c) {
        render(sending, c, 15, 10, Fonts.font14bold, 11070);

        render(c, 15, 19, Fonts.font8bold, "1.");
        render(sending, c, 20, 19, Fonts.font8bold, 11071);
        render(sending, c, 20, 25, Fonts.font8, 11072, 11073, 11074, 11075, 11106);

        render(c, 15, 45, Fonts.font8bold, "2.");
        render(sending, c, 20, 45, Fonts.font8bold, 11076);
        render(sending, c, 20, 51, Fonts.font8, 11077, 11078);

        // Small bold captions at y 70 are placed in three columns, at x 15, 90 and 130.
        render(sending, c, 15, 70, Fonts.font6bold, 11079);
        render(sending, c, 90, 70, Fonts.font6bold, 11080, 11081, 11082);
        render(sending, c, 130, 70, Fonts.font6bold, 11083);

        render(sending, c, 15, 131, Fonts.font6bold, 11084, 11085);

        render(c, 15, 160, Fonts.font8bold, "3.");
        render(sending, c, 20, 160, Fonts.font8bold, 11086);

        render(c, 15, 185, Fonts.font8bold, "4.");
        render(sending, c, 20, 185, Fonts.font8, 11093, 11094, 11095, 11096, 11097, 11098);

        render(sending, c, 20, 206, Fonts.font8, 11099, 11100);

        // A bold line at y 220 is followed by normal text at y 226 and y 240 to close the page.
        render(sending, c, 20, 220, Fonts.font8bold, 11101);
        render(sending, c, 20, 226, Fonts.font8, 11102, 11103);

        render(sending, c, 20, 240, Fonts.font8, 11104, 11105);
    }

}
