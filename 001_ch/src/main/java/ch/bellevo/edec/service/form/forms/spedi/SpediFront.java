/*
 * Builds the forwarding-order form page: in the editor it places Swing controls over the form's
 * data nodes, and for output it draws the page through an IRenderContext. addControls runs a fixed
 * chain of helpers that create radio-button groups bound to integral nodes via connectRadio, text
 * fields backed by StringPm models, and listeners that show, hide, enable or swap those fields as
 * selections change. render first draws what both screen and print share (title, goods type,
 * addresses, static captions, a fixed document list on screen) and returns early on screen. Print
 * output adds checkbox states, free texts, only the supplied documents, and the footer reference.
 * Labels are fetched by numeric text id through getText, which switches to English when the form's
 * English flag is set.
 */
package ch.bellevo.edec.service.form.forms.spedi;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.forms.Spedi;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

public class SpediFront extends AbstractFormPageDesc {

    /**
     * Font for addresses and for the print document list in DocumentPlacer, which reads this
     * static field because it is a static nested class.
     */
    private static final Fonts font = Fonts.font9;
    /**
     * Shared by the first title radio button in addTitleType and by renderTitleType, so the editor
     * control and the printed title start at the same x.
     */
    private static final double TITLE_X = 25;
    private static final double TITLE_Y = 7;
    /**
     * x position of the English-language checkbox added in addCheckboxes.
     */
    private static final double ENGLISH_CHECKBOX_X = 110;
    /**
     * y of the two header captions drawn first in renderAllTexts.
     */
    private static final double HEADER_LABEL_Y = 17;
    private static final double gap11 = 5;

    /**
     * Created in addReferenceControls; updateReference swaps its model between referencePm and
     * declarantPm, so updateReference must not run before that method has set all three fields.
     */
    private StringField referenceText;
    /**
     * Editable model over the form's own footer reference, shown when the declarant-as-reference
     * flag is false.
     */
    private StringPm referencePm;
    /**
     * Model over the declarant name from the goods declaration header, shown read-only when the
     * declarant-as-reference flag is true.
     */
    private StringPm declarantPm;

    public SpediFront() {
        super(Sending.FormName.spedi);
    }

    @Override
    public URL getImageUrl() {
        return null;
    }

    @Override
    public URL getDescUrl() {
        // The page layout description is loaded as a classpath resource next to this class.
        return getClass().getResource("spedi.xml");
    }

    @Override
    public String getGuiName() {
        // Uses text 750 in the default language, the same id as the first title option, regardless
        // of the form's English flag.
        return Services.getText(750);
    }

    @Override
    public String getId() {
        return "spedi";
    }

    @Override
    public double getPositionHeight() {
        return 4;
    }

    @Override
    public int getPositionsPerPage() {
        return 0;
    }

    @Override
    public ImageIcon getIcon() {
        return IconLoader.getIcon("icon/forms/white.png");
    }

    @Override
    public void addControls(
            Disposables disposables,
            Sending sending,
            PageContentPanel panel,
            IUnitConverter c) {

        // Each helper adds its controls to the panel and hands the created StringPm models and
        // change-listener registrations to disposables, so they are owned by the same lifetime as
        // the panel.
        addCheckboxes(panel, c, sending, disposables);
        addTitleType(disposables, sending, panel, c);
        addGoodsType(disposables, sending, panel, c);
        addDeliveryMode(disposables, sending, panel, c);
        addForwarding(disposables, sending, panel, c);
        addCleared(disposables, sending, panel, c);
        addTaxed(disposables, sending, panel, c);
        addInsurance(disposables, sending, panel, c);
        addReferenceControls(disposables, sending, panel, c);
    }

    private void addReferenceControls(Disposables disposables, Sending sending, PageContentPanel panel,
            IUnitConverter c) {
        // Two separate models are kept so switching the flag back and forth never copies the
        // declarant name into the footer reference node or the other way round.
        referencePm = new StringPm(sending.getForms().getSpedi().getFooterReference());
        disposables.add(referencePm);
        declarantPm = new StringPm(sending.getGoodsDeclaration().getDeclarant().getDeclarantName());
        disposables.add(declarantPm);

        referenceText = new StringField();
        referenceText.setFont(FormUnitConverter.font(Fonts.font10));
        panel.add(referenceText);
        // Placed at form position 130/249, the same point renderReference draws the printed
        // reference.
        referenceText.setBounds(c.px(130), c.py(249), c.px(50), c.py(5.5));

        // The checkbox sits just right of the text field at x 180 and has no label; its meaning is
        // carried only by the tooltip.
        BooleanNode declarantAsReference = sending.getForms().getSpedi().getDeclarantAsReference();
        BooleanField checkbox = addCheckBox(disposables, panel, c, "", declarantAsReference, 180, 249);
        checkbox.setToolTipText("Deklarant-Name aus Kopfdaten verwenden");

        // Re-runs the model swap whenever the flag node changes, whether through the checkbox or
        // any other writer of the node.
        disposables.add(declarantAsReference.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                updateReference(sending);
            }
        }));
        // The listener fires only on later changes, so this call sets the correct model and
        // read-only state for the value loaded with the sending.
        updateReference(sending);
    }

    /**
     * True flag: the field shows the declarant name and cannot be edited; false: it edits the
     * footer reference. The printed output makes the same choice in renderReference.
     */
    private void updateReference(Sending sending) {
        if (sending.getForms().getSpedi().getDeclarantAsReference().getValue()) {
            referenceText.setModel(declarantPm);
            referenceText.setReadOnly(true);
        } else {
            referenceText.setModel(referencePm);
            referenceText.setReadOnly(false);
        }
    }

    // -----------------------------------------------------------
    // Header
    // -----------------------------------------------------------

    private void addCheckboxes(PageContentPanel panel, IUnitConverter c, Sending sending, Disposables disposables) {
        // Caption 2317 is fetched in the default language, not through getText, so it does not
        // change when the English flag is toggled.
        BooleanNode node = sending.getForms().getSpedi().getSpediInEnglish();
        addCheckBox(disposables, panel, c, Services.getText(2317), node, ENGLISH_CHECKBOX_X, 11);
        // Every label on the page is fetched through getText at creation time, so toggling the
        // language flag rebuilds the whole panel via reCreateUi to show the labels in the new
        // language.
        disposables.add(node.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                panel.reCreateUi();
            }
        }));
    }

    /**
     * Three options in one row at x 25, 55 and 85; their labels 750–752 are the same ids
     * getTitleTypeLine maps to values 0, 1 and 2.
     */
    private void addTitleType(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton type1 = createRadioButton(panel, c, radioGroup, TITLE_X, 1, getText(sending, 750));
        JRadioButton type2 = createRadioButton(panel, c, radioGroup, 55, 1, getText(sending, 751));
        JRadioButton type3 = createRadioButton(panel, c, radioGroup, 85, 1, getText(sending, 752));

        // Passed a null group here, while addForwarding, addInsurance, addCleared and addTaxed
        // pass their ButtonGroup.
        connectRadio(disposables, null, sending.getForms().getSpedi().getTitleType(),
                type1, type2, type3);
    }

    // -----------------------------------------------------------
    // Boxes in the middle
    // -----------------------------------------------------------

    private void addGoodsType(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        // Two stacked options at y 130 and 134; their order matches getGoodsTypeLine, where value
        // 0 maps to text 772 and 1 to 773.
        double gap = 4;

        ButtonGroup radioGroup = new ButtonGroup();
        double x = 1;
        double y = 130;
        JRadioButton type1 = createRadioButton(panel, c, radioGroup, x, y, getText(sending, 753));
        JRadioButton type2 = createRadioButton(panel, c, radioGroup, x, y + gap, getText(sending, 754));

        connectRadio(disposables, null, sending.getForms().getSpedi().getGoodsType(),
                type1, type2);

        // The carnet number field is shown only while the goods type value is 1, matching
        // renderCarnetATAnumber, which prints the number only for that value.
        StringPm carnetAtaNumber = new StringPm(sending.getForms().getSpedi().getCarnetATAnumber());
        disposables.add(carnetAtaNumber);
        StringField carnetATAnumber = new StringField(carnetAtaNumber);
        Font insuranceFont = FormUnitConverter.font(Fonts.font11);
        carnetATAnumber.setFont(insuranceFont);
        panel.add(carnetATAnumber);
        carnetATAnumber.setBounds(c.px(39), c.py(138.5), c.px(50), c.py(5));

        // Sets the initial visibility for the loaded goods type; the listener below handles later
        // clicks.
        updateInsuranceState(sending, carnetATAnumber);
        ActionListener insuranceListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateInsuranceState(sending, carnetATAnumber);
            }
        };

        // Both buttons get the listener because clicking either one can change the goods type, and
        // only the clicked button fires an action.
        type1.addActionListener(insuranceListener);
        type2.addActionListener(insuranceListener);

    }

    /**
     * The visibility check is queued with invokeLater, so it reads the goods-type node only after
     * the events already queued on the Swing event thread have been handled, instead of inside the
     * click handler.
     */
    private void updateInsuranceState(final Sending sending, final StringField carnetATAnumber) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Any value other than 1, including 0, hides the field.
                carnetATAnumber.setVisible(sending.getForms().getSpedi().getGoodsType().getIntValue() == 1);
            }
        });

    }

    /**
     * Six options in a grid of three columns (x 117, 137, 157) and two rows (y 92, 96); going down
     * each column first gives the order f1..f6 passed to connectRadio.
     */
    private void addForwarding(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        double gap = 4;
        double x1 = 117;
        double x2 = x1 + 20;
        double x3 = x2 + 20;
        double y = 92;

        ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton f1 = createRadioButton(panel, c, radioGroup, x1, y, getText(sending, 755));
        JRadioButton f2 = createRadioButton(panel, c, radioGroup, x1, y + gap, getText(sending, 756));
        JRadioButton f3 = createRadioButton(panel, c, radioGroup, x2, y, getText(sending, 757));
        JRadioButton f4 = createRadioButton(panel, c, radioGroup, x2, y + gap, getText(sending, 758));
        JRadioButton f5 = createRadioButton(panel, c, radioGroup, x3, y, getText(sending, 759));
        // The sixth option has no label; the free-text field placed right of it at x 162 supplies
        // its wording.
        JRadioButton f6 = createRadioButton(panel, c, radioGroup, x3, y + gap, "");

        connectRadio(disposables, radioGroup, sending.getForms().getSpedi().getForwarding(),
                f1, f2, f3, f4, f5, f6);

        StringPm insuranceTextPm = new StringPm(sending.getForms().getSpedi().getForwardingText());
        disposables.add(insuranceTextPm);
        StringField insuranceText = new StringField(insuranceTextPm);
        insuranceText.setFont(FormUnitConverter.font(Fonts.font8));
        panel.add(insuranceText);
        insuranceText.setBounds(c.px(162), c.py(96.5), c.px(30), c.py(5));
        insuranceText.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                // nop
            }

            // Focusing the free text selects the sixth button and writes 5 straight into the
            // forwarding node, the value getForwardingText maps to this free text when printing.
            @Override
            public void focusGained(FocusEvent e) {
                f6.setSelected(true);
                sending.getForms().getSpedi().getForwarding().setValue(5L);
            }
        });
    }

    /**
     * Insurance mode options run down from y 217 in 4-unit steps. The risk options and the amount
     * and text fields are enabled only while the third mode is selected.
     */
    private void addInsurance(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        double gap = 4;
        double x1 = 117;
        double y1 = 217;

        // mode
        {
            ButtonGroup insuranceGroup = new ButtonGroup();
            final JRadioButton mode1 = createRadioButton(panel, c, insuranceGroup, x1, y1,
                    getText(sending, 760));
            final JRadioButton mode2 = createRadioButton(panel, c, insuranceGroup, x1, y1 + gap,
                    getText(sending, 761));
            final JRadioButton mode3 = createRadioButton(panel, c, insuranceGroup, x1, y1 + 2 * gap,
                    getText(sending, 762));
            // Mode values follow button order: mode1, mode2, mode3. renderInsurance prints the
            // third mode, value 2, with caption 781 instead of 762.
            connectRadio(disposables, insuranceGroup, sending.getForms().getSpedi().getInsurance(),
                    mode1, mode2, mode3);

            // risk
            {
                // Risk options are indented to x 121 and start 12 units below the first mode, at y
                // 229, 233, 237 and 241.
                double x2 = 121;
                double y2 = y1 + 12;
                ButtonGroup riskGroup = new ButtonGroup();
                final JRadioButton risk1 = createRadioButton(panel, c, riskGroup, x2, y2,
                        getText(sending, 763));
                final JRadioButton risk2 = createRadioButton(panel, c, riskGroup, x2, y2 + gap,
                        getText(sending, 764));
                final JRadioButton risk3 = createRadioButton(panel, c, riskGroup, x2, y2 + 2 * gap,
                        getText(sending, 765));
                // The fourth risk option has no label; its wording comes from the free-text field,
                // and getInsuranceText maps risk value 3 to that text.
                final JRadioButton risk4 = createRadioButton(panel, c, riskGroup, x2, y2 + 3 * gap,
                        "");
                connectRadio(disposables, null, sending.getForms().getSpedi().getInsuranceRisk(),
                        risk1, risk2, risk3, risk4);

                // Amount
                StringPm insuranceAmountPm = new StringPm(sending.getForms().getSpedi().getInsuranceAmount());
                // The amount and the free text both use 11-point form font, created once and
                // shared by the two fields.
                disposables.add(insuranceAmountPm);
                StringField insuranceAmount = new StringField(insuranceAmountPm);
                Font insuranceFont = FormUnitConverter.font(Fonts.font11);
                insuranceAmount.setFont(insuranceFont);
                panel.add(insuranceAmount);
                // Placed at 165/225.5 with width 25, to the right of the third mode option at y
                // 225.
                insuranceAmount.setBounds(c.px(165), c.py(225.5), c.px(25), c.py(5));

                // Text
                StringPm insuranceTextPm = new StringPm(sending.getForms().getSpedi().getInsuranceText());
                disposables.add(insuranceTextPm);
                StringField insuranceText = new StringField(insuranceTextPm);
                insuranceText.setFont(insuranceFont);
                panel.add(insuranceText);
                insuranceText.setBounds(c.px(126), c.py(241.5), c.px(64), c.py(5));
                insuranceText.addFocusListener(new FocusListener() {

                    @Override
                    public void focusLost(FocusEvent e) {
                        // nop
                    }

                    @Override
                    public void focusGained(FocusEvent e) {
                        // Unlike addForwarding, which sets the node directly, this uses doClick,
                        // so the button's normal action handling runs as if the user had clicked
                        // it.
                        risk4.doClick();
                    }
                });

                // Update
                updateInsuranceState(sending, mode3, risk1, risk2, risk3, risk4, insuranceAmount, insuranceText);
                // The state is applied once now for the loaded values. The listener is attached to
                // all three mode buttons because choosing mode1 or mode2 deselects mode3 without
                // firing an action on mode3.
                ActionListener insuranceListener = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        updateInsuranceState(sending, mode3, risk1, risk2, risk3, risk4, insuranceAmount,
                                insuranceText);
                    }
                };

                // The risk buttons get no listener, since only the mode selection decides the
                // enabled state.
                mode1.addActionListener(insuranceListener);
                mode2.addActionListener(insuranceListener);
                mode3.addActionListener(insuranceListener);
            }
        }
    }

    /**
     * Runs at once, not through invokeLater, and enables or disables every given component from
     * the radio's current selection. For example, when mode2 is clicked, mode3 is no longer
     * selected, so the four risk buttons and both text fields become disabled.
     */
    private void updateInsuranceState(Sending sending, JRadioButton radio, JComponent... components) {
        boolean value = radio.isSelected();
        for (JComponent component : components) {
            component.setEnabled(value);
        }
    }

    /**
     * Two options side by side at y 232, 30 units apart (x 32 and 62), the same positions
     * renderCleared uses for its checkboxes.
     */
    private void addCleared(
            Disposables disposables,
            Sending sending,
            PageContentPanel panel,
            IUnitConverter c) {
        double d2 = 30;
        double x1 = 32;
        double y = 232;
        ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton mode1 = createRadioButton(panel, c, radioGroup, x1, y, getText(sending, 766));
        JRadioButton mode2 = createRadioButton(panel, c, radioGroup, x1 + d2, y, getText(sending, 767));
        connectRadio(disposables, radioGroup, sending.getForms().getSpedi().getCleared(), mode1, mode2);
    }

    /**
     * The same layout as addCleared, one row lower at y 237, matching renderTaxed.
     */
    private void addTaxed(
            Disposables disposables,
            Sending sending,
            PageContentPanel panel,
            IUnitConverter c) {
        double d2 = 30;
        double x1 = 32;
        double y = 237;
        ButtonGroup radioGroup = new ButtonGroup();
        JRadioButton mode1 = createRadioButton(panel, c, radioGroup, x1, y, getText(sending, 768));
        JRadioButton mode2 = createRadioButton(panel, c, radioGroup, x1 + d2, y, getText(sending, 769));
        connectRadio(disposables, radioGroup, sending.getForms().getSpedi().getTaxed(), mode1, mode2);
    }

    /**
     * Options at x 116 and 150 on y 57; the printed checkboxes in renderDeliveryMode sit one unit
     * further right and down, at 117/58 and 150/58.
     */
    private void addDeliveryMode(
            Disposables disposables,
            Sending sending,
            PageContentPanel panel,
            IUnitConverter c) {
        double y = 57;
        ButtonGroup radioGrop = new ButtonGroup();
        JRadioButton mode1 = createRadioButton(panel, c, radioGrop, 116, y, getText(sending, 770));
        JRadioButton mode2 = createRadioButton(panel, c, radioGrop, 150, y, getText(sending, 771));
        connectRadio(disposables, null, sending.getForms().getSpedi().getDeliveryMode(), mode1, mode2);
    }

    // -----------------------------------------------------------
    // Render
    // -----------------------------------------------------------

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        // This first group is drawn for both screen and print; the order matters only where later
        // strings overlap earlier ones.
        renderTitleType(sending, renderContext);
        renderGoodsType(sending, renderContext);
        renderConsignor(sending, renderContext);
        renderCarrier(sending, renderContext);
        renderConsignee(sending, renderContext);
        renderDeliveryAddress(sending, renderContext);
        renderAllTexts(sending, renderContext);
        renderDocumentsForScreen(sending, renderContext);

        // The screen view stops here because those values are edited through the Swing controls
        // laid over the page; only print output draws them.
        if (renderContext.isScreen()) {
            return;
        }

        renderCarnetATAnumber(sending, renderContext);
        renderDeliveryMode(sending, renderContext);
        renderForawrding(sending, renderContext);
        renderCleared(sending, renderContext);
        renderTaxed(sending, renderContext);
        renderInsurance(sending, renderContext);

        renderDocumentsForPrint(sending, renderContext);
        renderReference(sending, renderContext);
    }

    /**
     * Makes the same choice as updateReference, so the printed reference matches what the editor
     * field showed.
     */
    private void renderReference(Sending sending, IRenderContext renderContext) {
        BooleanNode declarantAsReference = sending.getForms().getSpedi().getDeclarantAsReference();
        String reference = declarantAsReference.getValue() ?
                sending.getGoodsDeclaration().getDeclarant().getDeclarantName().getValue() :
                sending.getForms().getSpedi().getFooterReference().getValue();
        // Drawn at 130/249 in 10-point font, the same position and font as the editor field.
        renderContext.drawString(130, 249, Fonts.font10, Color.BLACK, reference);
    }

    /**
     * Shows all seven standard document captions as a fixed list on screen, whether or not they
     * are filled in; print output uses renderDocumentsForPrint instead.
     */
    private void renderDocumentsForScreen(Sending sending, IRenderContext rc) {
        if (!rc.isScreen()) {
            return;
        }

        // The line step of 4 equals DocumentPlacer.advance, and the start y of 252 (144 + 108)
        // equals its initial y, so screen and print lists line up.
        double fontSize = 4;
        double x = 32;
        double y = 144 + 108;
        rc.drawString(x + 5, y, Fonts.font8, Color.BLACK, getText(sending, 774));
        // The second line reads caption 787 instead of 775 when the EUR.1 form reports EUR-MED as
        // selected; renderDocumentsForPrint does the same.
        rc.drawString(x + 5, y + fontSize, Fonts.font8, Color.BLACK, getText(sending, isEurMEDSelected(sending) ? 787 : 775));
        rc.drawString(x + 5, y + 2 * fontSize, Fonts.font8, Color.BLACK, getText(sending, 776));
        rc.drawString(x + 5, y + 3 * fontSize, Fonts.font8, Color.BLACK, getText(sending, 777));
        rc.drawString(x + 5, y + 4 * fontSize, Fonts.font8, Color.BLACK, getText(sending, 778));
        rc.drawString(x + 5, y + 5 * fontSize, Fonts.font8, Color.BLACK, getText(sending, 779));
        rc.drawString(x + 5, y + 6 * fontSize, Fonts.font8, Color.BLACK, getText(sending, 780));
    }

    /**
     * Reads the selection from the EUR.1 form of the same sending, not from this form's own nodes.
     */
    private boolean isEurMEDSelected(Sending sending) {
		return sending.getForms().getEur1().isEurMEDSelected();
	}

	/**
	 * Static captions for every box on the page, placed at left column x 26 and right column x 111
	 * at fixed y offsets from 89.
	 */
	private void renderAllTexts(Sending sending, IRenderContext rc) {
        // Header
        rc.drawString(26, HEADER_LABEL_Y, Fonts.font8, Color.BLACK, getText(sending, 2300));
        rc.drawString(111, HEADER_LABEL_Y, Fonts.font8, Color.BLACK, getText(sending, 2301));
        // The delivery box caption switches to text 2319 when a separate delivery address is
        // enabled; otherwise text 2302 is used.
        rc.drawString(26, 55, Fonts.font8, Color.BLACK, getText(sending,
                sending.getGoodsDeclaration().getDelivery().isEnabled() ? 2319 : 2302));
        rc.drawString(26, 89, Fonts.font8, Color.BLACK, getText(sending, 2303));
        rc.drawString(111, 89, Fonts.font8, Color.BLACK, getText(sending, 2304));
        rc.drawString(111, 89 + 16, Fonts.font8, Color.BLACK, getText(sending, 2305));
        rc.drawString(26, 89 + 35, Fonts.font8, Color.BLACK, getText(sending, 2306));
        rc.drawString(111, 89 + 35, Fonts.font8, Color.BLACK, getText(sending, 2307));
        rc.drawString(26, 89 + 61, Fonts.font8, Color.BLACK, getText(sending, 2308));
        rc.drawString(111, 89 + 61, Fonts.font8, Color.BLACK, getText(sending, 2309));
        rc.drawString(26, 89 + 76, Fonts.font8, Color.BLACK, getText(sending, 2310));

        rc.drawString(26, 212, Fonts.font8, Color.BLACK, getText(sending, 2311));
        // Indented to x 32 and set 11.3 below the caption at 212.
        rc.drawString(32, 212 + 11.3, Fonts.font8, Color.BLACK, getText(sending, 2318));
        rc.drawString(111, 212, Fonts.font8, Color.BLACK, getText(sending, 2312));

        rc.drawString(26, 247, Fonts.font8, Color.BLACK, getText(sending, 2313));

        rc.drawString(111, 250, Fonts.font8, Color.BLACK, getText(sending, 2314));
        rc.drawString(111, 255, Fonts.font8, Color.BLACK, getText(sending, 2315));
        rc.drawString(111, 260, Fonts.font8, Color.BLACK, getText(sending, 2316));
    }

    /**
     * Draws at the same 39/138 spot where renderGoodsType prints the customs declaration number
     * for type 0, so only one of the two ever appears there.
     */
    private void renderCarnetATAnumber(Sending sending, IRenderContext rc) {
        if (sending.getForms().getSpedi().getGoodsType().getIntValue() != 1) {
            return;
        }

        rc.drawString(39, 138, Fonts.font11, Color.BLACK,
                sending.getForms().getSpedi().getCarnetATAnumber().getValue());
    }

    private void renderGoodsType(Sending sending, IRenderContext rc) {
        rc.drawString(32, 131, Fonts.font11bold, Color.BLACK, getGoodsTypeLine(sending));
        // Goods type 0 prints the customs declaration number from the goods declaration; type 1
        // prints the carnet number, but only on paper, through renderCarnetATAnumber.
        if (sending.getForms().getSpedi().getGoodsType().getIntValue() == 0) {
            // write number
            rc.drawString(39, 138, Fonts.font11, Color.BLACK,
                    sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue());
        }
    }

    /**
     * Goods type values other than 0 and 1 fail through Check.fail, and that failure stops the
     * render because renderGoodsType runs for both screen and print.
     */
    private String getGoodsTypeLine(Sending sending) {
        switch (sending.getForms().getSpedi().getGoodsType().getIntValue()) {
        case 0:
            return getText(sending, 772);
        case 1:
            return getText(sending, 773);
        default:
            throw Check.fail("unexpected type " + sending.getForms().getSpedi().getGoodsType().getIntValue());
        }
    }

    /**
     * Drawn in 20-point bold at the same x as the first title radio button in the editor.
     */
    private void renderTitleType(Sending sending, IRenderContext rc) {
        rc.drawString(TITLE_X, TITLE_Y, Fonts.font20bold, Color.BLACK, getTitleTypeLine(sending));
    }

    /**
     * Uses the same ids 750–752 as the editor's three title buttons; any other value fails through
     * Check.fail.
     */
    private String getTitleTypeLine(Sending sending) {
        switch (sending.getForms().getSpedi().getTitleType().getIntValue()) {
        case 0:
            return getText(sending, 750);
        case 1:
            return getText(sending, 751);
        case 2:
            return getText(sending, 752);
        default:
            throw Check.fail("unexpected type " + sending.getForms().getSpedi().getTitleType().getIntValue());
        }
    }

    /**
     * Stacks document lines downward and skips absent ones, so included entries leave no gaps: the
     * node's number is drawn at x 32, the caption at x 36, and y advances by 4 after each drawn
     * line.
     */
    private static class DocumentPlacer {

        private static final double x1 = 32;
        private static final double x2 = 36;

        private static final double advance = 4;

        /**
         * Mutable per instance, so a new placer is needed for each render pass;
         * renderDocumentsForPrint creates one each call.
         */
        private double y = 252;
        private final IRenderContext context;

        public DocumentPlacer(IRenderContext context) {
            this.context = context;
        }

        /**
         * For example, if only the first and third calls have a true condition, they land at y 252
         * and 256 and the second call leaves no blank line.
         */
        public void add(boolean condition, IntegralNode node, String text) {
            if (!condition) {
                return;
            }

            context.drawString(x1, y, font, Color.BLACK, node.getStringValue());
            context.drawString(x2, y, font, Color.BLACK, text);
            y += advance;
        }
    }

    /**
     * The order of the add calls fixes the printed order of the documents.
     */
    private void renderDocumentsForPrint(Sending sending, IRenderContext renderContext) {
    	DocumentPlacer placer = new DocumentPlacer(renderContext);
        Spedi spedi = sending.getForms().getSpedi();

        placer.add(spedi.getDocAusfuhrliste().isInitialized(),
                spedi.getDocAusfuhrliste(), getText(sending, 774));

        // && binds tighter than ||, so the EUR.1 line is printed when its own node is set, or when
        // the EUR.1 form is enabled and has a number. The number's value is appended to the
        // caption after a space.
        placer.add(spedi.getDocEUR1().isInitialized() ||
                sending.getForms().getEur1().getEur1Number().isInitialized() &&
                sending.getForms().getEur1().isEnabled(),
                spedi.getDocEUR1(), getText(sending, isEurMEDSelected(sending) ? 787 : 775) + " "
                + sending.getForms().getEur1().getEur1Number().getValue());

        placer.add(spedi.getDocUZ().isInitialized(),
                spedi.getDocUZ(), getText(sending, 776));

        placer.add(spedi.getDocHandelsrechnung().isInitialized(),
                spedi.getDocHandelsrechnung(), getText(sending, 777));

        placer.add(spedi.getDocPacklisten().isInitialized(),
                spedi.getDocPacklisten(), getText(sending, 778));

        placer.add(spedi.getDocAkkreditiv().isInitialized(),
                spedi.getDocAkkreditiv(), getText(sending, 779));

        placer.add(spedi.getDocAusfuhrbewilligung().isInitialized(),
                spedi.getDocAusfuhrbewilligung(), getText(sending, 780));

        // The custom document uses the user's own text as its caption instead of a text id.
        placer.add(spedi.getDocCustom().isInitialized(),
                spedi.getDocCustom(), spedi.getDocCustomText().getValue());
    }

    /**
     * Printed at 117/94 in 11-point font, in the forwarding box the editor options occupy.
     */
    private void renderForawrding(Sending sending, IRenderContext renderContext) {
        String text = getForwardingText(sending);
        renderContext.drawString(117, 94, Fonts.font11, Color.BLACK, text);
    }

    /**
     * An uninitialized node prints nothing. Values 0–4 map to captions 755–759 in button order,
     * and value 5 prints the free text typed next to the sixth button. Any other value fails
     * through Check.fail.
     */
    private String getForwardingText(Sending sending) {
        IntegralNode forwarding = sending.getForms().getSpedi().getForwarding();
        if (!forwarding.isInitialized()) {
            return "";
        }

        switch (forwarding.getIntValue()) {
        case 0:
            return getText(sending, 755);
        case 1:
            return getText(sending, 756);
        case 2:
            return getText(sending, 757);
        case 3:
            return getText(sending, 758);
        case 4:
            return getText(sending, 759);
        case 5:
            return sending.getForms().getSpedi().getForwardingText().getValue();
        default:
            throw Check.fail("unexpected forwarding:", forwarding);
        }
    }

    /**
     * Printed checkbox rows use a gap of 5, while the editor buttons use 4, so the printed layout
     * differs slightly from the editor. An uninitialized mode prints nothing at all.
     */
    private void renderInsurance(Sending sending, IRenderContext renderContext) {
        double gap = 5;
        double x1 = 117;
        double y1 = 217;

        Spedi spedi = sending.getForms().getSpedi();

        IntegralNode insurance = spedi.getInsurance();
        if (!insurance.isInitialized()) {
            return;
        }

        int value = insurance.getIntValue();

        // Exactly one of the three boxes is checked for values 0, 1 and 2; any other value draws
        // all three unchecked.
        renderContext.renderCheckBox(getText(sending, 760), Fonts.font11, value == 0, x1, y1);
        renderContext.renderCheckBox(getText(sending, 761), Fonts.font11, value == 1, x1, y1 + gap);
        renderContext.renderCheckBox(getText(sending, 781), Fonts.font11, value == 2, x1, y1 + 2 * gap);

        // The amount and risk lines belong only to the third mode, value 2, the same mode that
        // enables their controls in the editor.
        if (value != 2) {
            return;
        }

        // The amount is turned into a string with the node's toString, not getValue as the other
        // fields use, and is printed after caption 782 and a space.
        renderContext.drawString(121, 232, Fonts.font11, Color.BLACK,
                getText(sending, 782) + " " + spedi.getInsuranceAmount().toString());

        String text = getInsuranceText(sending, spedi);
        renderContext.drawString(121, 237, Fonts.font11, Color.BLACK, text);
    }

    /**
     * Risk values 0–2 map to captions 763–765, and 3 maps to the free text of the unlabeled fourth
     * button. Any other value fails through Check.fail.
     */
    private String getInsuranceText(Sending sending, Spedi spedi) {
        switch (spedi.getInsuranceRisk().getIntValue()) {
        case 0:
            return getText(sending, 763);
        case 1:
            return getText(sending, 764);
        case 2:
            return getText(sending, 765);
        case 3:
            return spedi.getInsuranceText().getValue();
        default:
            throw Check.fail("unknown risk", spedi.getInsuranceRisk());
        }
    }

    /**
     * The consignee box starts at 32/59, so its contact and phone lines fall at y 81 and 84.
     */
    private void renderConsignee(Sending sending, IRenderContext renderContext) {
        final Address consignee = sending.getGoodsDeclaration().getConsignee();
        renderAddress(consignee, renderContext, 32, 59);
    }

    private void renderDeliveryAddress(Sending sending, IRenderContext renderContext) {
        Address deliveryAddress = sending.getGoodsDeclaration().getDelivery();
        // With no separate delivery address, the box holds caption 783 in place of an address.
        if (!deliveryAddress.isEnabled()) {
            renderContext.drawString(32, 94, Fonts.font9, Color.BLACK, getText(sending, 783));
            return;
        }

        renderAddress(deliveryAddress, renderContext, 32, 94);
    }

    /**
     * An uninitialized node prints neither box. A value of 0 checks the left box, and any other
     * value checks the right one.
     */
    private void renderCleared(Sending sending, IRenderContext renderContext) {
        IntegralNode cleared = sending.getForms().getSpedi().getCleared();
        if (!cleared.isInitialized()) {
            return;
        }

        boolean value = cleared.getIntValue() == 0;

        renderContext.renderCheckBox(getText(sending, 766), Fonts.font11, value, 32, 232);
        renderContext.renderCheckBox(getText(sending, 767), Fonts.font11, !value, 32 + 30, 232);
    }

    /**
     * Same rules as renderCleared, one row lower at y 237.
     */
    private void renderTaxed(Sending sending, IRenderContext renderContext) {
        IntegralNode taxed = sending.getForms().getSpedi().getTaxed();
        if (!taxed.isInitialized()) {
            return;
        }

        boolean value = taxed.getIntValue() == 0;

        renderContext.renderCheckBox(getText(sending, 768), Fonts.font11, value, 32, 237);
        renderContext.renderCheckBox(getText(sending, 769), Fonts.font11, !value, 32 + 30, 237);
    }

    /**
     * Unlike renderCleared and renderTaxed, there is no isInitialized check here, so a value is
     * always read. Value 0 checks the first box and every other value checks the second.
     */
    private void renderDeliveryMode(Sending sending, IRenderContext renderContext) {
        boolean value = sending.getForms().getSpedi().getDeliveryMode().getIntValue() == 0;

        renderContext.renderCheckBox(getText(sending, 770), Fonts.font8, value, 117, 58);
        renderContext.renderCheckBox(getText(sending, 771), Fonts.font8, !value, 150, 58);
    }

    /**
     * The carrier block in the right column mirrors renderConsignor on the left: address from y
     * 21, then contact at 47 and phone/e-mail at 50, each cut to width 75.
     */
    private void renderCarrier(Sending sending, IRenderContext renderContext) {
        Carrier carrier = sending.getGoodsDeclaration().getCarrier();
        AddressRenderer renderer = carrier.getAddress();
        renderer.render(renderContext, 117, 21, font);

        drawSmallString(renderContext, 117, 47, 75, carrier.getContact().getValue());
        drawSmallString(renderContext, 117, 50, 75, carrier.getPhoneAndEmail());
    }


    /**
     * The consignor column shows the declarant name, not a consignor contact, on the contact line.
     */
    private void renderConsignor(Sending sending, IRenderContext renderContext) {
        AddressRenderer renderer = sending.getGoodsDeclaration().getConsignor().getAddress();
        renderer.render(renderContext, 32, 21, font);

        drawSmallString(renderContext, 32, 47, 75,
                sending.getGoodsDeclaration().getDeclarant().getDeclarantName().getValue());

        // Two spaces are added only when a phone number exists. For example, phone "" and e-mail
        // "a@b" give "a@b", while phone "123" gives "123  a@b".
        String telMail = sending.getPhone();
        if (!telMail.isEmpty()) {
            telMail += "  ";
        }
        telMail += sending.getConsignorEMail();
        drawSmallString(renderContext, 32, 50, 75, telMail);
    }

    /**
     * The contact and phone lines sit 22 and 25 units below the address start, so the address
     * block is given about 22 units of height.
     */
    private void renderAddress(Address address, IRenderContext renderContext, double x, double y) {
        address.getAddress().render(renderContext, x, y, font);
        drawSmallString(renderContext, x, y + 22, 75,
                address.getContact().getValue());
        drawSmallString(renderContext, x, y + 25, 75,
                address.getPhoneAndEmail());
    }

    /**
     * All small lines use 8-point black text, limited to maxWidth through drawStringCut.
     */
    private void drawSmallString(IRenderContext renderContext, double x, double y,
            double maxWidth, String text) {
        renderContext.drawStringCut(x, y, maxWidth, Fonts.font8, Color.BLACK, text);
    }

    /**
     * The same numeric id is looked up in both branches: the English variant comes from the text
     * service when the form's English flag is set, otherwise Services.getText supplies the default
     * language.
     */
    private String getText(Sending sending, int id) {
        if (sending.getForms().getSpedi().getSpediInEnglish().getValue()) {
            return Services.get(ITextService.class).getText(ITextService.Language.en, id);
        } else {
            return Services.getText(id);
        }
    }

}
