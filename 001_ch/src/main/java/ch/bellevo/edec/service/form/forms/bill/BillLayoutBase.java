/*
 * Builds the editor controls and the printed rendering for a bill form page, binding each Swing
 * control to a node of the sending's bill model and drawing the same data through an
 * IRenderContext. addControls lays out free texts, type radios, weight and language checkboxes and
 * a footer whose radio choice decides which panel is visible, which cumulation controls are
 * enabled and whether the small or large bottom text area shows. render draws labels always, but
 * skips most user-entered values on screen, where the bound controls at the same coordinates
 * already show them. Several fields hold controls created in createPrefPanel and read later by
 * updatePrefFields and updateReference, so createPrefPanel must run before either.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.IAddress;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.forms.Bill;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.gui.control.DateField;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringArea;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.DatePm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.NumberUtil;
import ch.bellevo.edec.util.RadioButtonUtil;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

/**
 * Coordinates passed to the converter's px and py and to the render context share one form unit
 * system, so a control and the text printed in its place use the same constants.
 */
public abstract class BillLayoutBase extends AbstractFormPageDesc {

    /**
     * Used as the x coordinate of the three footer radio buttons.
     */
    private static final int RADIO_GAP = 0;

    /**
     * Shared by the editor's rows listener and by showFreeText at print time, so both apply the
     * same limit of 8 rows to the goods free text.
     */
    private static final int ROW_LIMIT_FOR_FREE_TEXT = 8;

    private static final int FREE_TEXT_X = 32;

    private static final int FREE_TEXT_Y = 169;

    private static final int FREE_TEXT_WIDTH = 130;

    private static final int FREE_TEXT_HEIGHT = 8;

    private static final int TEXT_X = 30;

    private static final int TEXT_Y = 225;

    private static final int TEXT_WIDTH = 162;

    /**
     * The small and large bottom text areas share TEXT_X, TEXT_Y and TEXT_WIDTH and differ only in
     * rows, 3 versus 14, so they overlap and only one is visible at a time.
     */
    private static final int TEXT_SMALL_ROWS = 3;

    private static final int TEXT_LARGE_ROWS = 14;

    private StringField field;

    private DateField date;

    private StringField name;

    private BooleanField declarantAsNameCheckbox;

    /**
     * namePm and declarantPm are both created up front and registered for disposal, so
     * updateReference can swap the name field between them without creating or leaking models.
     */
    private StringPm namePm;

    private StringPm declarantPm;

    private StringField cumulationCountry;

    private JRadioButton noCumulation;

    private JRadioButton cumulation;

    private StringArea textSmall;

    private StringArea textLarge;

    public BillLayoutBase() {
        super(Sending.FormName.bill);
    }

    @Override
    public String getPrintName() {
        return Services.getText(709);
    }

    @Override
    public URL getImageUrl() {
        return null;
    }

    /**
     * getClass() yields the concrete subclass at runtime, so spec.xml is looked up next to that
     * subclass rather than next to this abstract class.
     */
    @Override
    public URL getDescUrl() {
        return getClass().getResource("spec.xml");
    }

    /**
     * Together with getPositionsPerPage this gives 14 positions of 4.5 units, so the item rows
     * take 63 units of page height.
     */
    @Override
    public double getPositionHeight() {
        return 4.5;
    }

    @Override
    public int getPositionsPerPage() {
        return 14;
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/white.png");
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        addFreeText(disposables, sending, panel, c);
        addType(disposables, sending, panel, c);
        addShowWeights(disposables, sending, panel, c);
        addFooter(disposables, sending, panel, c);
        addCheckboxes(panel, c, sending, disposables);
        addTextSmallOrLarge(panel, c, sending, disposables);
    }

    /**
     * Both areas are always created and bound to separate bill nodes; switching only toggles
     * visibility, so text typed into the hidden one is kept.
     */
    private void addTextSmallOrLarge(PageContentPanel panel, IUnitConverter c, Sending sending, Disposables disposables) {
        textSmall = createStringArea(disposables, sending.getForms().getBill().getFreeTextBottom(), panel, c, TEXT_X, TEXT_Y, TEXT_WIDTH, TEXT_SMALL_ROWS);
        textLarge = createStringArea(disposables, sending.getForms().getBill().getFreeTextBottomLarge(), panel, c, TEXT_X, TEXT_Y, TEXT_WIDTH, TEXT_LARGE_ROWS);
        setTextSmallOrLargeState(sending);
    }

    private void setTextSmallOrLargeState(Sending sending) {
        // Exactly one of the two overlapping areas is made visible, chosen by the same test
        // renderFreeTextSmallOrLarge uses when printing.
        if (isLargeFreeText(sending)) {
            textSmall.setVisible(false);
            textLarge.setVisible(true);
        } else {
            textSmall.setVisible(true);
            textLarge.setVisible(false);
        }
    }

    private boolean isLargeFreeText(Sending sending) {
        // Large text is used when no footer choice has been made yet or when the bill reports
        // isUrsprungsland; otherwise the three-row area is used.
        return !sending.getForms().getBill().getFooter().isInitialized() ||
                sending.getForms().getBill().isUrsprungsland();
    }

    private void addCheckboxes(PageContentPanel panel, IUnitConverter c, Sending sending, Disposables disposables) {
        BooleanNode node = sending.getForms().getBill().getDescriptionInEnglish();
        // The two checkboxes sit 5 units apart vertically at x 122; the first toggles English
        // texts, which getText consults for every label drawn by render.
        addCheckBox(disposables, panel, c, Services.getText(738), node, 122d, 10d);
        node = sending.getForms().getBill().getShowAdditianalUnit();
        addCheckBox(disposables, panel, c, Services.getText(739), node, 122d, 15d);
    }

    private void addFreeText(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        StringArea freeText = createStringArea
            (disposables, sending.getForms().getBill().getFreeTextGoods(), panel, c, FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, FREE_TEXT_HEIGHT);
        // The same row limit guards printing, where showFreeText decides whether the goods free
        // text is drawn at all.
        addRowsListener(disposables, sending, freeText, ROW_LIMIT_FOR_FREE_TEXT);
    }

    private void addFooter(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton countryRadio = createRadioButton(panel, c, radioGroup, RADIO_GAP, 252d, Services.getText(712));
        JRadioButton prefEur1Radio = createRadioButton(panel, c, radioGroup, RADIO_GAP, 262d, Services.getText(713));
        JRadioButton prefEurMedRadio = createRadioButton(panel, c, radioGroup, RADIO_GAP, 270d, Services.getText(714));
        // The three radios are bound to the footer integral node; renderFooter treats value 0 as
        // country of origin and any other value as a preference footer, and updatePrefFields
        // treats 2 as EUR-MED.
        connectRadio(disposables, radioGroup, sending.getForms().getBill().getFooter(), countryRadio, prefEur1Radio, prefEurMedRadio);
        StringPm countryPanelPm = new StringPm(sending.getForms().getBill().getCountryOfOrigin());
        disposables.add(countryPanelPm);
        StringField countryPanel = new StringField(countryPanelPm);
        // The country field is placed at y 216, the same spot where renderCountryOfOrigin prints
        // the value on paper.
        countryPanel.setBounds(new Rectangle(c.px(60d), c.py(216d), c.px(132d), c.py(4d)));
        JPanel prefPanel = createPrefPanel(disposables, sending, c);
        prefPanel.setBounds(new Rectangle(c.px(30d), c.py(252d), c.px(162d), c.py(27d)));
        panel.add(countryPanel, "growx, wrap");
        panel.add(prefPanel);
        // Called once at setup so visibility matches the stored footer before any click; the
        // listener below repeats it on every radio action.
        updateFooterState(sending, countryPanel, prefPanel, countryRadio, prefEur1Radio, prefEurMedRadio);
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateFooterState(sending, countryPanel, prefPanel, countryRadio, prefEur1Radio, prefEurMedRadio);
            }
        };
        countryRadio.addActionListener(listener);
        prefEur1Radio.addActionListener(listener);
        prefEurMedRadio.addActionListener(listener);
    }

    private void updateFooterState(Sending sending, StringField countryPanel, JPanel prefPanel, JRadioButton countryRadio, JRadioButton prefRadio, JRadioButton prefEurMedRadio) {
        // Deferring to the event queue lets the current action event finish first, so every
        // listener on the clicked radio has run before the footer value is read here; it also
        // means the work runs after addControls has created textSmall and textLarge when
        // addControls is on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                countryPanel.setVisible(countryRadio.isSelected());
                // The pref panel is shown for either preference radio; with no radio selected both
                // the country field and the pref panel stay hidden.
                prefPanel.setVisible(prefRadio.isSelected() || prefEurMedRadio.isSelected());
                updatePrefFields(sending);
                setTextSmallOrLargeState(sending);
            }
        });
    }

    private JPanel createPrefPanel(Disposables disposables, Sending sending, IUnitConverter c) {
        JPanel result = new JPanel();
        result.setOpaque(false);
        result.setBorder(new TitledBorder(Services.getText(715)));
        // Two columns, labels then a growing field, and four rows with no top gap: perf country,
        // date, name with its checkbox, and the cumulation pair.
        result.setLayout(new MigLayout("", "[][grow]", "0[][][][]"));
        // PERF
        result.add(new Label(getText(sending, 698)));
        StringPm fieldPm = new StringPm(sending.getForms().getBill().getPerfCountryOfOrigin());
        disposables.add(fieldPm);
        field = new StringField(fieldPm);
        result.add(field, "growx, wrap");
        // DATE
        result.add(new Label(getText(sending, 718)));
        DatePm datePm = new DatePm(sending.getForms().getBill().getDateBottom());
        disposables.add(datePm);
        date = new DateField(datePm);
        result.add(date, "growx, wrap");
        // NAME
        result.add(new Label(getText(sending, 719)));
        namePm = new StringPm(sending.getForms().getBill().getNameBottom());
        disposables.add(namePm);
        declarantPm = new StringPm(sending.getGoodsDeclaration().getDeclarant().getDeclarantName());
        disposables.add(declarantPm);
        name = new StringField();
        result.add(name, "growx");
        BooleanNode declarantAsName = sending.getForms().getBill().getDeclarantAsName();
        // The checkbox has an empty label and is then added again into this MigLayout panel with a
        // gap so it lines up after the name field; its coordinates are passed only to satisfy
        // addCheckBox.
        declarantAsNameCheckbox = addCheckBox(disposables, result, c, "", declarantAsName, 180d, 249d);
        declarantAsNameCheckbox.setToolTipText("Deklarant-Name aus Kopfdaten verwenden");
        result.add(declarantAsNameCheckbox, "gapx 10, wrap");
        // The handle returned by addChangeListener goes into disposables, so the listener is
        // released with the page; each change of the flag rebinds the name field.
        disposables.add(declarantAsName.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                updateReference(sending);
            }
        }));
        // Called directly once because the listener only fires on later changes; without it the
        // name field would have no model.
        updateReference(sending);
        ButtonGroup radioGroup = new ButtonGroup();
        cumulation = createRadioButton(result, c, radioGroup, 1d, 10d, "Cumulation applied with");
        StringPm cumulationCountryPm = new StringPm(sending.getForms().getBill().getCumulationCountry());
        disposables.add(cumulationCountryPm);
        cumulationCountry = new StringField(cumulationCountryPm);
        result.add(cumulationCountry, "growx");
        noCumulation = RadioButtonUtil.createRadioButton(c, radioGroup, 1d, 13d, "No cumulation applied");
        result.add(noCumulation, "gapx 10");
        // The cumulationApplied node is bound to the two radios; renderCumulation prints the
        // applied text when its value is 0 and the no-cumulation text for any other value.
        connectRadio(disposables, null, sending.getForms().getBill().getCumulationApplied(), cumulation, noCumulation);
        // Runs here because date, name, the checkbox and the cumulation controls now all exist;
        // calling it earlier would hit null fields.
        updatePrefFields(sending);
        return result;
    }

    private void updateReference(Sending sending) {
        // When the flag is set the field shows the declarant name from the goods declaration and
        // is read-only, so edits cannot go to that node through this field; otherwise it edits the
        // bill's own name node.
        if (sending.getForms().getBill().getDeclarantAsName().getValue()) {
            name.setModel(declarantPm);
            name.setReadOnly(true);
        } else {
            name.setModel(namePm);
            name.setReadOnly(false);
        }
    }

    private void updatePrefFields(Sending sending) {
        StringNode auth = sending.getGoodsDeclaration().getConsignor().getAuthorizationNumber();
        // A filled consignor authorization number turns the date and name inputs off;
        // renderFooterFields likewise prints no date, name or signature line in that case.
        boolean enabled = !auth.isInitialized();
        date.setEnabled(enabled);
        name.setEnabled(enabled);
        declarantAsNameCheckbox.setEnabled(enabled);
        if (enabled) {
            date.setToolTipText(null);
            name.setToolTipText(null);
        } else {
            // The tooltip text is a format string from text 720 filled with the authorization
            // number, telling the user why the fields are disabled.
            String text = String.format(Services.getText(720), auth.getValue());
            date.setToolTipText(text);
            name.setToolTipText(text);
        }
        // With no footer chosen the cumulation controls keep whatever enabled state they had,
        // which at first is the default.
        if (!sending.getForms().getBill().getFooter().isInitialized()) {
            return;
        }
        // Only footer value 2 enables the cumulation radios and country; for 0 or 1 they are
        // disabled and carry the explanatory text 721 as tooltip, while value 2 sets an empty
        // tooltip.
        boolean eurMed = sending.getForms().getBill().getFooter().getIntValue() == 2;
        String tooltip = eurMed ? "" : Services.getText(721);
        cumulation.setEnabled(eurMed);
        cumulation.setToolTipText(tooltip);
        noCumulation.setEnabled(eurMed);
        noCumulation.setToolTipText(tooltip);
        cumulationCountry.setEnabled(eurMed);
        cumulationCountry.setToolTipText(tooltip);
    }

    private void addShowWeights(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        BooleanNode node = sending.getForms().getBill().getShowWeights();
        // The checkbox at y 206 sits beside where renderWeights prints the gross weight line.
        addCheckBox(disposables, panel, c, Services.getText(722), node, 105d, 206d);
    }

    private void addType(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton type1 = createRadioButton(panel, c, radioGroup, 0d, 89d, Services.getText(723));
        JRadioButton type2 = createRadioButton(panel, c, radioGroup, 0d, 93d, Services.getText(724));
        JRadioButton type3 = createRadioButton(panel, c, radioGroup, 0d, 97d, Services.getText(725));
        // Radios are stacked 4 units apart from y 89; the stored type index chooses the heading
        // that renderType prints at y 88.
        connectRadio(disposables, null, sending.getForms().getBill().getType(), type1, type2, type3);

    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // Each step draws an independent area, so the order only affects overlap; most value
        // drawing is skipped on screen where the bound controls show the data.
        renderFreeTextField(sending, renderContext);
        renderFreeTextSmallOrLarge(sending, renderContext);
        renderType(sending, renderContext);
        renderWeights(sending, goodsItems, dataContext, renderContext);
        renderPageNumber(dataContext, renderContext);
        // Totals and currency use the sending's own item list from getItemList, not the goodsItems
        // passed in for this page.
        renderStatisticalValueTotal(getItemList(sending), dataContext, renderContext);
        renderCurrency(getItemList(sending), dataContext, renderContext);
        renderFooter(sending, renderContext);
        renderTexts(sending, renderContext);
    }

    private void renderPageNumber(IDataContext dataContext, IRenderContext renderContext) {
        // A single-page bill prints no page number; otherwise it prints the current page over the
        // page count, for example 2/3, centered across a width of 210 at y 12.
        if (dataContext.getPageCount() == 1) {
            return;
        }
        String pageNumber = dataContext.getCurrentPage() + "/" + dataContext.getPageCount();
        renderContext.drawStringCentered(0, 12, 210, Fonts.font8, Color.BLACK, pageNumber);
    }

    private void renderTexts(Sending sending, IRenderContext rc) {
        // The two strings at y 90 are drawn only on screen, next to the type radios; the remaining
        // column headings are drawn on screen and on paper.
        if (rc.isScreen()) {
            rc.drawString(120, 90, Fonts.font8, Color.BLACK, getText(sending, 2403));
        }
        if (rc.isScreen()) {
            rc.drawString(165, 90, Fonts.font8, Color.BLACK, getText(sending, 2404));
        }
        rc.drawString(30, 103, Fonts.font8, Color.BLACK, getText(sending, 2400));
        rc.drawString(30, 107, Fonts.font8, Color.BLACK, getText(sending, 2401));
        rc.drawString(30, 111, Fonts.font8, Color.BLACK, getText(sending, 2402));
        rc.drawString(120, 103, Fonts.font8, Color.BLACK, getText(sending, 2405));
        rc.drawString(120, 107, Fonts.font8, Color.BLACK, getText(sending, 2406));
        rc.drawString(120, 111, Fonts.font8, Color.BLACK, getText(sending, 2407));
        rc.drawString(37, 120, Fonts.font8, Color.BLACK, getText(sending, 2416));
        rc.drawString(37, 124, Fonts.font8, Color.BLACK, getText(sending, 2417));
        rc.drawString(56, 120, Fonts.font8, Color.BLACK, getText(sending, 2409));
        rc.drawString(80, 120, Fonts.font8, Color.BLACK, getText(sending, 2418));
        rc.drawString(80, 124, Fonts.font8, Color.BLACK,  getText(sending, 2419));
        rc.drawStringRightAligned(114, 120, Fonts.font8, Color.BLACK, getText(sending, 2420));
        rc.drawString(116, 120, Fonts.font8, Color.BLACK, getText(sending, 2411));
    }

    private void renderFreeTextField(Sending sending, IRenderContext rc) {
        if (rc.isScreen()) {
            return;
        }
        // Printing stops when showFreeText rejects the text against the 8-row limit, so oversize
        // text is dropped rather than spilling over.
        if (!showFreeText(sending, ROW_LIMIT_FOR_FREE_TEXT)) {
            return;
        }
        String text = sending.getForms().getBill().getFreeTextGoods().getValue();
        rc.drawStringWrap(FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, Fonts.font8, Color.BLACK, text);
    }

    private void renderFreeTextSmallOrLarge(Sending sending, IRenderContext rc) {
        if (rc.isScreen()) {
            return;
        }
        // Uses the same isLargeFreeText test as the editor, so only the text of the visible area
        // is printed and the hidden area's text is ignored.
        if (isLargeFreeText(sending)) {
            String text = sending.getForms().getBill().getFreeTextBottomLarge().getValue();
            rc.drawStringWrap(TEXT_X, TEXT_Y, TEXT_WIDTH, Fonts.font8, Color.BLACK, text);
        } else {
            String text = sending.getForms().getBill().getFreeTextBottom().getValue();
            rc.drawStringWrap(TEXT_X, TEXT_Y, TEXT_WIDTH, Fonts.font8, Color.BLACK, text);
        }
    }

    private void renderFooter(Sending sending, IRenderContext renderContext) {
        IntegralNode footer = sending.getForms().getBill().getFooter();
        // An unset footer prints nothing; value 0 prints the country of origin and any other value
        // prints the preference declaration.
        if (!footer.isInitialized()) {
            return;
        }
        if (footer.getIntValue() == 0) {
            renderCountryOfOrigin(sending, renderContext);
        }
        if (footer.getIntValue() != 0) {
            renderPref(sending, renderContext);
        }
    }

    private void renderPref(Sending sending, IRenderContext rc) {
        Bill bill = sending.getForms().getBill();
        renderPrefText(sending, rc, bill);
        renderCumulation(sending, rc, bill);
        renderFooterFields(sending, rc, bill);
    }

    private void renderCumulation(Sending sending, IRenderContext rc, Bill bill) {
        if (rc.isScreen()) {
            return;
        }
        // Cumulation text belongs only to the EUR-MED preference; for example with
        // cumulationApplied 0 and country AT it prints the applied text followed by AT, and with 1
        // the no-cumulation text.
        if (!bill.isPrefEUR_MED()) {
            return;
        }
        String text;
        if (bill.getCumulationApplied().getIntValue() == 0) {
            text = "- cumulation applied with  " + bill.getCumulationCountry().getValue();
        } else {
            text = "- no cumulation applied";
        }
        rc.drawString(30, 255, Fonts.font9bold, Color.BLACK, text);
    }

    private void renderFooterFields(Sending sending, IRenderContext rc, Bill bill) {
        if (rc.isScreen()) {
            return;
        }
        // With an authorization number the declaration carries that number in its text instead, so
        // date, name and signature line are left off.
        if (sending.getGoodsDeclaration().getConsignor().getAuthorizationNumber().isInitialized()) {
            return;
        }
        int gap = 265;
        rc.drawString(30, 268, Fonts.font8, Color.BLACK, getText(sending, 726));
        rc.drawString(40, 267, Fonts.font10, Color.BLACK, bill.getDateBottom().getStringValue());
        rc.drawString(70, 268, Fonts.font8, Color.BLACK, getText(sending, 727));
        // Mirrors updateReference: the declarant flag picks the declaration's declarant name,
        // otherwise the bill's own name.
        String nameStr = bill.getDeclarantAsName().getValue() ? sending.getGoodsDeclaration().getDeclarant().getDeclarantName().getStringValue() : bill.getNameBottom().getStringValue();
        rc.drawString(80, 267, Fonts.font10, Color.BLACK, nameStr);
        rc.drawString(126, 268, Fonts.font8, Color.BLACK, getText(sending, 728));
        // A 0.5-wide line from x 142 to 192 at y 271.5 gives the space for a signature after label
        // 728.
        rc.drawLine (142, 271.5, 192, 271.5, 0.5, Color.BLACK);
    }

    private void renderPrefText(Sending sending, IRenderContext rc, Bill bill) {
        String text = getAuthText(sending);
        rc.drawStringWrap(30, 238, 160, Fonts.font9bold, Color.BLACK, text);
    }

    private String getAuthText(Sending sending) {
        StringNode auth = sending.getGoodsDeclaration().getConsignor().getAuthorizationNumber();
        // With an authorization number the first format argument becomes a space, label 729 and
        // the number in parentheses; without one it is empty, so text 711 reads without it.
        String number = auth.isInitialized() ? " (" + getText(sending, 729) + " " + auth.getValue() + ")" : "";
        return String.format(getText(sending, 711), number, sending.getForms().getBill().getPerfCountryOfOrigin());
    }

    private void renderCountryOfOrigin(Sending sending, IRenderContext rc) {
        // The label is drawn on screen too, since the editor's country field only covers the value
        // area starting at x 60.
        rc.drawString(30, 216, Fonts.font8bold, Color.BLACK, getText(sending, 698));
        if (rc.isScreen()) {
            return;
        }
        String text = sending.getForms().getBill().getCountryOfOrigin().getValue();
        rc.drawString(60, 216, Fonts.font8bold, Color.BLACK, text);
    }

    private void renderWeights(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // Weights are printed only with the last part, so a multi-page bill shows the totals once.
        if (!dataContext.isLastPart()) {
            return;
        }
        if (!sending.getForms().getBill().getShowWeights().getValue()) {
            return;
        }
        // Precision follows net mass alone: net 250.5 gives three decimals for both gross and net,
        // while net 1500 gives none, even for gross.
        int fractionDigits = goodsItems.getTotalNetMass().getValue().doubleValue() < 1000 ? 3 : 0;
        String gross = NumberUtil.format(fractionDigits, goodsItems.getTotalGrossMass().getValue());
        String net = NumberUtil.format(fractionDigits, goodsItems.getTotalNetMass().getValue());
        renderContext.drawString(30, 206, Fonts.font8bold, Color.BLACK, getText(sending, 730));
        renderContext.drawString(60, 206, Fonts.font8bold, Color.BLACK,  gross);
        renderContext.drawString(30, 211, Fonts.font8bold, Color.BLACK, getText(sending, 731));
        renderContext.drawString(60, 211, Fonts.font8bold, Color.BLACK,  net);
    }

    private void renderCurrency(ItemList itemList, IDataContext dataContext, IRenderContext renderContext) {
        renderContext.drawString(158, 205, Fonts.font8bold, Color.BLACK, itemList.getTotalCurrency().getValue());
    }

    private void renderStatisticalValueTotal(ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // Sums statistical value from position 0 up to dataContext.to(), so each page shows the
        // running total through its last position rather than a per-page subtotal.
        DecimalNode totalGrossMass = goodsItems.getTotalStatisticalValue(0, dataContext.to());
        renderContext.drawStringRightAligned(190, 205, Fonts.font8bold, Color.BLACK, totalGrossMass.toString());
    }

    private void renderType(Sending sending, IRenderContext rc) {
        rc.drawString(30, 88, Fonts.font14bold, Color.BLACK, getTypeLine1(sending));
    }

    private String getTypeLine1(Sending sending) {
        // Types 0, 1 and 2 map to headings 732, 733 and 734; any other value fails through
        // Check.fail, so render throws instead of printing a page without a heading.
        switch (sending.getForms().getBill().getType().getIntValue()) {
        case 0:
            return getText(sending, 732);
        case 1:
            return getText(sending, 733);
        case 2:
            return getText(sending, 734);
        default:
            throw Check.fail("unexpected bill-type " + sending.getForms().getBill().getType().getIntValue());
        }
    }

    protected void addConsignor(Sending sending, IRenderContext renderContext, double x, double y, boolean showLabel) {
        addAddress(sending, sending.getGoodsDeclaration().getConsignor(), 735, renderContext, x, y, showLabel);
    }

    protected void addConsignee(Sending sending, IRenderContext renderContext, double x, double y, boolean showLabel) {
        addAddress(sending, sending.getGoodsDeclaration().getConsignee(), 736, renderContext, x, y, showLabel);
    }

    /**
     * The optional label is drawn 18 units above y in 12-point bold; the address lines come from
     * the address object in the bill form language, not in the English-flag language getText uses.
     */
    protected void addAddress(Sending sending, IAddress address, int labelTextId, IRenderContext renderContext, double x, double y, boolean showLabel) {
        if (showLabel) {
            renderContext.drawString(x, y - 18, Fonts.font12bold, Color.BLACK, getText(sending, labelTextId));
        }
        AddressRenderer renderer = address.getAddress(sending.getBillFormLanguage());
        renderer.render(renderContext, x, y, Fonts.font11);
    }

    protected void renderTextField(Sending sending, IRenderContext renderContext, double x, double y) {
        // On screen the editable area added by addTextBesideConsignee occupies this place, so only
        // print draws the text, wrapped at the same width of 60.
        if (renderContext.isScreen()){
            return;
        }
        String text = sending.getForms().getBill().getTextBesideConsignee().getValue();
        renderContext.drawStringWrap(x, y, 60, Fonts.font10, Color.BLACK, text);
    }

    @SuppressWarnings("serial")
    protected void addTextBesideConsignee(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c, double x, double y) {
        StringPm countryPanelPm = new StringPm(sending.getForms().getBill().getTextBesideConsignee());
        disposables.add(countryPanelPm);

        // The area is 60 by 36 units and uses the 10-point font, matching renderTextField's width
        // and font so the screen and print wrap alike.
        StringArea countryPanel = new StringArea(countryPanelPm, 8);
        countryPanel.getTextArea().setFont(FormUnitConverter.font(Fonts.font10));
        countryPanel.setBounds(new Rectangle(c.px(x), c.py(y), c.px(60d), c.py(36d)));
        panel.add(countryPanel);
    }

    private String getText(Sending sending, int id) {
        // English texts are chosen when the bill's English description flag is set; otherwise
        // Services.getText supplies the text in its default language.
        if (isBillEnglish(sending)) {
            return Services.get(ITextService.class).getText(ITextService.Language.en, id);
        } else {
            return Services.getText(id);
        }
    }

    private Boolean isBillEnglish(Sending sending) {
        return sending.getForms().getBill().getDescriptionInEnglish().getValue();
    }

}
