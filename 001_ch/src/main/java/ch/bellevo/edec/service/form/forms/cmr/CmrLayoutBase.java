/*
 * Base for CMR form pages, with an editing side and a drawing side. On the editing side,
 * addControls places a stamp chooser button and a free-text area on the page panel. Both controls
 * write into the sending's CMR form nodes: the stamp is kept as a Base64 string and the free text
 * as a string node. On the drawing side, render reads those same nodes together with the goods
 * declaration and the delivery address, and draws them at fixed page coordinates. The free-text
 * constants are shared by the area and by the printed text, so both appear at the same spot.
 */
package ch.bellevo.edec.service.form.forms.cmr;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.FileNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.Sending.FormName;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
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
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public abstract class CmrLayoutBase extends AbstractFormPageDesc {
    
    /**
     * Row limit passed both to the rows listener on the editing area and to showFreeText when
     * printing, so the two use the same rule.
     */
    private static final int ROW_LIMIT_FOR_FREE_TEXT = 8;
    private static final int FREE_TEXT_X = 15;
    private static final int FREE_TEXT_Y = 166;
    private static final int FREE_TEXT_WIDTH = 116;
    private static final int FREE_TEXT_HEIGHT = 13;

    /**
     * Ties every subclass to the cmr form name.
     */
    public CmrLayoutBase() {
        super(FormName.cmr);
    }

    @Override
    public String getPrintName() {
        return Services.getText(740);
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/white.png");
    }

    @Override
    public double getLineHeight() {
        return 4.5;
    }

    @Override
    public int getLinesPerPage() {
        return 14;
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        addStampChooseButton(sending, panel, c);
        addFreeText(disposables, sending, panel, c);
    }

    private void addStampChooseButton(Sending sending, PageContentPanel panel, IUnitConverter c) {
        JButton button = addButton(panel, c, Services.getText(741), 48, 260, 21, 4.66);
        // The listener captures this sending, so the chosen stamp is stored on the sending shown
        // when the controls were built.
        button.addActionListener(e -> loadStampImage(sending));
    }

    private void addFreeText(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        StringArea freeText = addStringArea(disposables,sending.getForms().getCmr().getFreeTextInGoodsItemList(),
            panel, c, FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, FREE_TEXT_HEIGHT);
        addRowsListener(disposables, panel.getDataContext(), freeText, ROW_LIMIT_FOR_FREE_TEXT);
    }

    /**
     * The user picks a file and its folder is remembered in the preferences. The file's raw bytes
     * are stored Base64-encoded in the stamp node, which renderStamp later decodes.
     */
    private void loadStampImage(Sending sending) {
        FileNode lastUsedDir = Services.get(IConfigService.class).getPreferences().getLastUsedFolders().getCmrStampImageFolder();
        File[] files = FileChooserUtil.chooseFiles(lastUsedDir.getValue(), Services.getText(742),
            "" , Services.getText(306));
        // A cancelled chooser or a choice of several files gives a length other than 1 and returns
        // without any change.
        if (files.length != 1) {
            return;
        }
        File imageFile = files[0];
        // The folder is saved before the image is checked, so it is remembered even when the file
        // turns out to be unreadable.
        lastUsedDir.setValue(imageFile.getParentFile());
        Services.get(IConfigService.class).savePreferences();
        try {
            // ImageIO.read returns null when no installed reader accepts the format. Throwing
            // sends that case to the same dialog as I/O errors, with the file name as the message.
            if (ImageIO.read(imageFile) == null) {
                throw new IllegalArgumentException(imageFile.getName());
            }
            // The original file bytes are stored as they are, not a re-encoded image.
            String base64 = Base64.encodeBytes(FileUtil.getFileAsByteArray(imageFile));
            sending.getForms().getCmr().getStampImage().setValue(base64);
        } catch (Exception e) {
            DialogUtil.showInfoDialog("Bild konnte nicht geöffnet werden", e.getMessage());
        }
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        render(sending, goodsItems, dataContext, renderContext, false);
    }

    /**
     * The english flag reaches only renderDeliveryPlace; each of the six parts draws independently
     * of the others.
     */
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext,
        IRenderContext renderContext, boolean english) {
        renderTotalGrossMass(goodsItems, dataContext, renderContext);
        renderConsignor(sending, renderContext);
        renderConsignee(sending, renderContext);
        renderDeliveryPlace(sending, renderContext, english);
        renderStamp(sending, renderContext);
        renderFreeTextField(sending, dataContext, renderContext);
    }

    private void renderFreeTextField(Sending sending, IDataContext dataContext, IRenderContext rc) {
        // On screen the StringArea added by addFreeText already shows this text, so it is drawn
        // only for other output.
        if (rc.isScreen()) {
            return;
        }
        if (!showFreeText(dataContext, ROW_LIMIT_FOR_FREE_TEXT)) {
            return;
        }
        String text = sending.getForms().getCmr().getFreeTextInGoodsItemList().getValue();
        rc.drawStringWrap(FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, 
                Fonts.font8, Color.BLACK, text);
    }

    private void renderStamp(Sending sending, IRenderContext renderContext) {
        StringNode imageString = sending.getForms().getCmr().getStampImage();
        // An uninitialized node means no stamp was chosen, so nothing is drawn.
        if (!imageString.isInitialized()) {
            return;
        }
        // A decode or read failure is only printed, so the stamp is skipped and the rest of the
        // page still renders.
        try {
            byte[] imageBytes = Base64.decode(imageString.getValue());
            ByteArrayInputStream bais = new ByteArrayInputStream(imageBytes);
            BufferedImage image = ImageIO.read(bais);
            renderContext.renderIcon(15, 261, 54, 18, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zip and city go at y 79.5 and the country one line lower at 83.5 (79.5 + 4). The english
     * flag chooses getDescEn or getDesc.
     */
    void renderDeliveryPlace(Sending sending, IRenderContext c, boolean english) {
        Address address = sending.getDeliveryAddress();
        c.drawString(34, 79.5, Fonts.font8, Color.BLACK, address.getZipAndCity());
        final String country = english ? address.getCountry().getValue().getDescEn() : address.getCountry().getValue().getDesc();
        c.drawString(34, 83.5, Fonts.font8, Color.BLACK, country);
    }

    private void renderTotalGrossMass(ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // The sum starts at item index 0 and runs up to dataContext.to(), so it is counted from
        // the first item onward. Right alignment at x 170 makes totals of any width end at the
        // same edge.
        DecimalNode totalGrossMass = goodsItems.getTotalGrossMass(0, dataContext.to());
        renderContext.drawStringRightAligned(170, 217.5, Fonts.font8, Color.BLACK, totalGrossMass.toString());
    }

    private void renderConsignor(Sending sending, IRenderContext renderContext) {
        // The consignor and consignee blocks share x 35 and differ only in their y position (16
        // versus 50).
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignor().getAddress();
        renderer.render(renderContext, 35, 16, Fonts.font8);
    }

    private void renderConsignee(Sending sending, IRenderContext renderContext) {
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignee().getAddress();
        renderer.render(renderContext, 35, 50, Fonts.font8);
    }
}
