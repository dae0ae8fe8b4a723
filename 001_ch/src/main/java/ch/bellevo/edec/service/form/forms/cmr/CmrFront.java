/*
 * Front page of the CMR form. Editing adds a stamp-image button and a free-text area, and
 * rendering draws the gross mass total, consignor, consignee, delivery place, stamp and free text.
 * Both paths share the sending's CMR form data. The button stores the chosen file as Base64 in the
 * stamp node that renderStamp decodes, and the free-text area edits the node that
 * renderFreeTextField prints. The layout spec is spec.xml beside this class, and there is no
 * background image.
 */
package ch.bellevo.edec.service.form.forms.cmr;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.Base64;
import ch.bellevo.edec.util.FileChooserUtil;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class CmrFront extends AbstractFormPageDesc {

    /**
     * The free-text geometry is shared by the edit area and the printed text, so both use the same
     * box. The row limit of 8 is given both to the rows listener and to showFreeText.
     */
    private static final int ROW_LIMIT_FOR_FREE_TEXT = 8;
    private static final int FREE_TEXT_X = 15;
    private static final int FREE_TEXT_Y = 166;
    private static final int FREE_TEXT_WIDTH = 116;
    private static final int FREE_TEXT_HEIGHT = 13;


    public CmrFront() {
        super(Sending.FormName.cmr);
    }

    @Override
    public URL getDescUrl() {
        return getClass().getResource("spec.xml");
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/white.png");
    }

    @Override
    public String getId() {
        return "cmr";
    }

    @Override
    public URL getImageUrl() {
        return null;
    }

    @Override
    public String getGuiName() {
        return Services.getText(740);
    }

    @Override
    public double getPositionHeight() {
        return 4.5;
    }

    @Override
    public int getPositionsPerPage() {
        return 14;
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        addStampChooseButton(sending, panel, c);
        addFreeText(disposables, sending, panel, c);
    }

    /**
     * The button sits at converted page coordinates (48, 260) with a fixed 90 by 20 size. A click
     * opens the stamp file chooser for this sending.
     */
    private void addStampChooseButton(Sending sending, PageContentPanel panel, IUnitConverter c) {
        JButton button = new JButton(Services.getText(741));
        panel.add(button);
        button.setLocation(c.px(48), c.py(260));
        button.setSize(90, 20);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadStampImage(sending);

            }
        });
    }

    private void addFreeText(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        StringArea freeText = createStringArea(disposables, sending.getForms().getCmr().getFreeTextInGoodsItemList(), panel, c,
                FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, FREE_TEXT_HEIGHT);
        addRowsListener(disposables, sending, freeText, ROW_LIMIT_FOR_FREE_TEXT);
    }


    /**
     * Any selection other than exactly one file returns without changing the stamp. The stored
     * value is the whole file's bytes in Base64, not a re-encoded image, so renderStamp later
     * decodes the original file format.
     */
    private void loadStampImage(Sending sending) {
        File[] files = FileChooserUtil.chooseFiles(new File("."), Services.getText(742), "", Services.getText(306));
        if (files.length != 1) {
            return;
        }
        File imageFile = files[0];
        try {
            // The file is read as an image before it is stored. If this read throws or finds no
            // readable image, setValue is never reached and the dialog is shown instead.
            BufferedImage image = ImageIO.read(imageFile);
            if (image == null) {
                DialogUtil.showInfoDialog("Bild konnte nicht geöffnet werden", imageFile.getName());
                return;
            }
            String base64 = Base64.encodeBytes(FileUtil.getFileAsByteArray(imageFile));
            sending.getForms().getCmr().getStampImage().setValue(base64);
        } catch (Exception e) {
            DialogUtil.showInfoDialog("Bild konnte nicht geöffnet werden", e.getMessage());
        }
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // The goods items passed in are used only for the gross mass total; every other block is
        // read from the sending.
        renderTotalGrossMass(goodsItems, dataContext, renderContext);
        renderConsignor(sending, renderContext);
        renderConsignee(sending, renderContext);
        renderDeliveryPlace(sending, renderContext);
        renderStamp(sending, renderContext);
        renderFreeTextField(sending, renderContext);
    }

    private void renderFreeTextField(Sending sending, IRenderContext rc) {
        // On screen the editable free-text area already shows this text, so it is drawn only for
        // non-screen output. Whether it is drawn there also depends on showFreeText with the 8-row
        // limit.
        if (rc.isScreen()) {
            return;
        }
        boolean showFreeText = showFreeText(sending, ROW_LIMIT_FOR_FREE_TEXT);
        if (!showFreeText) {
            return;
        }
        String text = sending.getForms().getCmr().getFreeTextInGoodsItemList().getValue();
        rc.drawStringWrap(FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, Fonts.font8, Color.BLACK, text);
    }

    private void renderStamp(Sending sending, IRenderContext renderContext) {
        StringNode imageString = sending.getForms().getCmr().getStampImage();
        // A stamp never chosen draws nothing. A stored value that fails to decode or read only
        // prints the stack trace, so the rest of the page still renders.
        if (!imageString.isInitialized()) {
            return;
        }
        try {
            byte[] imageBytes = Base64.decode(imageString.getValue());

            ByteArrayInputStream bais = new ByteArrayInputStream(imageBytes);
            BufferedImage image = ImageIO.read(bais);
            // The stamp is scaled into a 54 by 18 box at (15, 261).
            renderContext.renderIcon(15, 261, 54, 18, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderDeliveryPlace(Sending sending, IRenderContext c) {
        Address address = sending.getDeliveryAddress();
        c.drawString(32, 79.5, Fonts.font8, Color.BLACK, address.getZipAndCity());
        c.drawString(32, 83.5, Fonts.font8, Color.BLACK, address.getCountry().getValue().getDesc());
    }

    private void renderTotalGrossMass(ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // The total starts at item index 0 rather than at a page start, so it covers every item up
        // to dataContext.to(). It is right-aligned at x 170 so its digits end at the same edge.
        DecimalNode totalGrossMass = goodsItems.getTotalGrossMass(0, dataContext.to());
        renderContext.drawStringRightAligned(170, 217.5, Fonts.font8, Color.BLACK, totalGrossMass.toString());
    }

    private void renderConsignor(Sending sending, IRenderContext renderContext) {
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignor().getAddress();
        // Consignor and consignee share x 35 and differ only in y (16 and 50), so their address
        // blocks line up.
        renderer.render(renderContext, 35, 16, Fonts.font8);
    }

    private void renderConsignee(Sending sending, IRenderContext renderContext) {
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignee().getAddress();
        renderer.render(renderContext, 35, 50, Fonts.font8);
    }


}
