/*
 * Describes the printed "bg" form page and builds its on-screen editing controls. addControls
 * places Swing controls on the page panel at form coordinates converted by the IUnitConverter, and
 * registers every model and listener it creates with the passed Disposables. render draws the
 * printed page straight from the Sending: addresses, totals, label texts, chamber address,
 * reference and free text. Labels come from BgBase.getText, so their language follows the chamber
 * chosen in the chooser added here. Reference and phone have two sources, and a boolean node picks
 * between them, both for the edit fields and for the printed output.
 */
package ch.bellevo.edec.service.form.forms.bg;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.editor.gui.controls.BooleanField;
import ch.bellevo.edec.service.form.forms.uz.ChamberTexts;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.sending.forms.FormUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.Color;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

public class BGFront extends BgBase {

  /**
   * Returned by getTextBackgroundColor as the background behind the page's text.
   */
  public static final Color BG_COLOR = new Color(255, 250, 150);
  public static final Fonts FONT1 = Fonts.font8;
  /**
   * Passed to showFreeText; when that returns false the free-text box is skipped entirely.
   */
  private static final int ROW_LIMIT_FOR_FREE_TEXT = 7;

  /**
   * Position and wrap width of the free-text box, in the same form units as the other drawString
   * coordinates.
   */
  private static final int FREE_TEXT_X = 16;
  private static final int FREE_TEXT_Y = 161;
  private static final int FREE_TEXT_WIDTH = 120;

  /**
   * The field and both of its possible models are kept so updateReference can swap models without
   * rebuilding the field; all are set in addReferenceControls, which must run before
   * updateReference.
   */
  private StringField referenceText;
  private StringPm referencePm;
  private StringPm declarantNamePm;

  private StringField telText;
  private StringPm telPm;
  private StringPm declarantPhonePm;

  @Override
  public URL getImageUrl() {
    return null;
  }

  @Override
  public URL getDescUrl() {
    // Resolved relative to this class's package, so the XML has to sit beside the class.
    return this.getClass().getResource("bg_front.xml");
  }

  @Override
  public String getPrintName() {
    return Services.getText(707);
  }

  @Override
  public String getGuiName() {
    return Services.getText(708);
  }

  @Override
  public String getId() {
    return "bg_front";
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
    addChooseConsigneeAddressMode(sending, panel, c, disposables);
    addChamberOfCommerceChooser(disposables, sending, panel, c);
    addPrintInfo(panel, c);
    addCheckboxForItemDescriptionLanguageSelection(panel, c, sending, disposables);
    addReferenceControls(disposables, sending, panel, c);
  }

  /**
   * The two radio buttons share one ButtonGroup, and connectRadio ties them to the consignee
   * address mode node that renderConsignee reads when choosing which address to print.
   */
  private void addChooseConsigneeAddressMode( Sending sending, PageContentPanel panel, IUnitConverter c, Disposables disposables ) {
    ButtonGroup radioGrop = new ButtonGroup();
    JRadioButton mode1 = createRadioButton(panel, c, radioGrop, 70, 66, Services.getText(788));
    JRadioButton mode2 = createRadioButton(panel, c, radioGrop, 70, 71, Services.getText(789));
    connectRadio(disposables, null, sending.getForms().getBg().getConsigneeAddressMode(), mode1, mode2);
  }

  private void addReferenceControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
    // Four models are built once: the form's own reference and phone, plus the declarant's name
    // and phone from the header data; each field later gets one pair or the other.
    referencePm = new StringPm(sending.getForms().getBg().getRef());
    disposables.add(referencePm);
    declarantNamePm = new StringPm(sending.getGoodsDeclaration().getDeclarant().getDeclarantName());
    disposables.add(declarantNamePm);
    referenceText = new StringField();
    referenceText.setFont(FormUnitConverter.font(Fonts.font9));
    panel.add(referenceText);
    // These coordinates match those in renderReference (x 139, y 243.5 and 250.5), so the edit
    // field sits over the printed text.
    referenceText.setBounds(c.px(139), c.py(243.5), c.px(59), c.py(5));

    telPm = new StringPm(sending.getForms().getBg().getTel());
    disposables.add(telPm);
    declarantPhonePm = new StringPm(sending.getGoodsDeclaration().getDeclarant().getPhone());
    disposables.add(declarantPhonePm);
    telText = new StringField();
    telText.setFont(FormUnitConverter.font(Fonts.font9));
    panel.add(telText);
    telText.setBounds(c.px(139), c.py(250.5), c.px(59), c.py(5));

    BooleanNode declarantAsReference = sending.getForms().getBg().getDeclarantAsReference();
    // Placed at x 200, just right of the reference field, which is 59 wide from x 139.
    BooleanField checkbox = addCheckBox(disposables, panel, c, "", declarantAsReference, 200, 243.5);
    checkbox.setToolTipText("Deklarant Name und Telefon aus Kopfdaten verwenden");
    // The subscription is added to disposables so the listener goes away with the other page
    // controls; each change of the flag re-runs the model swap.
    disposables.add(declarantAsReference.addChangeListener(new IChangeListener() {
      @Override
      public void changed(INode source, IChangeInfo info) {
        updateReference(sending);
      }
    }));

    // Initial call so the fields match the stored flag before any change event arrives.
    updateReference(sending);
  }

  /**
   * When the flag is set, both fields show the declarant's header values read-only; otherwise they
   * show the form's own editable values. The form's own ref and tel nodes stay unchanged while the
   * flag is set.
   */
  private void updateReference(Sending sending) {
    if (sending.getForms().getBg().getDeclarantAsReference().getValue()) {
      referenceText.setModel(declarantNamePm);
      referenceText.setReadOnly(true);
      telText.setModel(declarantPhonePm);
      telText.setReadOnly(true);
    } else {
      referenceText.setModel(referencePm);
      referenceText.setReadOnly(false);
      telText.setModel(telPm);
      telText.setReadOnly(false);
    }
  }

  private void addCheckboxForItemDescriptionLanguageSelection(PageContentPanel panel, IUnitConverter c, Sending sending, Disposables disposables) {
    BooleanNode node = sending.getForms().getBg().getDescriptionInEnglish();
    addCheckBox(disposables, panel, c, Services.getText(889), node, 56, 125);
  }

  private void addPrintInfo(PageContentPanel panel, IUnitConverter c) {
    InfoIcon info = new InfoIcon(Integer.valueOf(167), true);
    panel.add(info);
    // Placed in raw pixel coordinates, not through the unit converter like the other controls.
    info.setBounds(450, 16, 16, 16);
  }

  private void addChamberOfCommerceChooser(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
    // The chooser node belongs to the Uz form data; BgBase.getLanguage reads the same node, so
    // choosing a chamber also sets the language of the printed labels.
    SelectionPm pm = new SelectionPm(sending.getForms().getUz().getChamgerOfCommerceChooser());
    disposables.add(pm);
    SelectionField chooser = new SelectionField(pm);
    panel.add(chooser);
    chooser.setBounds(c.px(10), c.py(3), c.px(20), c.py(5));
  }

  @Override
  public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
    // Each step reads its data straight from the Sending and draws on the render context; none of
    // them passes state to the next.
    renderFreeTextField(sending, renderContext);
    renderConsignor(sending, renderContext);
    renderConsignee(sending, renderContext);
    renderTotals(sending, dataContext, renderContext);
    renderFieldDescs(sending, renderContext);
    renderChamberAddress(sending, renderContext);
    renderReference(sending, renderContext);
  }

  private void renderReference(Sending sending, IRenderContext renderContext) {
    BooleanNode declarantAsReference = sending.getForms().getBg().getDeclarantAsReference();
    // Uses the same flag as updateReference, so the printed values match what the edit fields
    // showed.
    String reference = declarantAsReference.getValue() ? sending.getGoodsDeclaration().getDeclarant().getDeclarantName().getValue() : sending.getForms().getBg().getRef().getValue();
    renderContext.drawString(139, 243.5, Fonts.font9, Color.BLACK, reference);
    String tel = declarantAsReference.getValue() ? sending.getGoodsDeclaration().getDeclarant().getPhone().getValue() : sending.getForms().getBg().getTel().getValue();
    renderContext.drawString(139, 250.5, Fonts.font9, Color.BLACK, tel);
  }

  private void renderChamberAddress(Sending sending, IRenderContext c) {
    DomainValue value = sending.getForms().getUz().getChamgerOfCommerceChooser().getValue();
    if (!value.isInitialized()) {
      return; // keine Kammer gewählt
    }
    // Chamber text indices 5 to 9 become five address lines: i = 0 reads index 5 and i = 4 reads
    // index 9.
    String[] lines = new String[5];
    for (int i = 0; i < 5; i++) {
      lines[i] = ChamberTexts.getText(value, i + 5);
    }
    c.drawString(103, 42, Fonts.font7bold, Color.BLACK, lines);
    String openHours = ChamberTexts.getText(value, 10);
    // The opening-hours caption and value are drawn only when index 10 yields a non-empty text.
    if (!openHours.isEmpty()) {
      c.drawString(103, 58.5, Fonts.font6, Color.BLACK, getText(sending, 11061));
      c.drawString(103, 61.5, Fonts.font6, Color.BLACK, openHours);
    }
  }

  /**
   * Each call draws the texts for the given ids from the given x, y onward; the overload with two
   * fonts draws the first id in the first font and the second in the second. Text 11035 is drawn
   * three times, at y 50, 54.5 and 59.
   */
  private void renderFieldDescs(Sending sending, IRenderContext c) {
    render(sending, c, 11, 10, FONT1, Fonts.font6, 11001, 11002);
    render(sending, c, 11, 37, FONT1, 11003);
    render(sending, c, 11, 85, FONT1, Fonts.font6, 11004, 11005);
    render(sending, c, 11, 120, FONT1, 11006);
    render(sending, c, 117, 120, FONT1, 11007, 11008, 11009);
    // Text 11011 serves as a format pattern that gets the unit list inserted.
    render(c, 150, 120, FONT1, getText(sending, 11010), format(sending, 11011, "kg, l, m³"));
    render(sending, c, 175, 120, FONT1, 11012, 11013);
    render(sending, c, 175, 195, FONT1, 11014, 11015);
    render(sending, c, 150, 195, FONT1, 11016);
    render(sending, c, 103, 32, Fonts.font7, 11017, 11018, 11019);
    render(sending, c, 103, 65, Fonts.font8bold, 11020);
    render(sending, c, 103, 85, Fonts.font8bold, 11021);
    render(sending, c, 115, 214.5, Fonts.font8bold, 11022, 11023, 11024);
    render(sending, c, 115, 226.5, Fonts.font8bold, 11025, 11026);
    render(sending, c, 115, 237, Fonts.font8, 11027);
    render(sending, c, 115, 244, Fonts.font8, 11028);
    render(sending, c, 115, 251, Fonts.font8, 11029);
    renderCenter(sending, c, 102, 27, 97, Fonts.font14bold, 11030);
    render(sending, c, 116, 259, Fonts.font8, 11031, 11032);
    render(sending, c, 11, 213.5, Fonts.font10bold, Fonts.font6, 11040, 11041);
    render(sending, c, 11, 218.5, Fonts.font6, 11042);
    render(sending, c, 11, 224.5, Fonts.font8bold, 11043);
    render(sending, c, 15, 228, Fonts.font7, 11044, 11045, 11046, 11047, 11048, 11049, 11050);
    // Letters go at x 11 beside the texts at x 15; the empty entry keeps its slot, so the seven
    // letters line up with the seven texts 11044 to 11050 and "F" lands beside 11050.
    render(c, 11, 228, Fonts.font7bold, "A", "B", "C", "D", "E", "", "F");
    render(sending, c, 11, 252.5, Fonts.font8bold, 11051);
    render(sending, c, 15, 256, Fonts.font7, 11052, 11053);
    render(c, 11, 256, Fonts.font7bold, "G");
    render(sending, c, 11, 264.5, Fonts.font8bold, 11054, 11055);
    render(sending, c, 15, 271.5, Fonts.font7, 11056, 11057, 11058, 11059);
    render(c, 11, 271.5, Fonts.font7bold, "H", "I");
    render(sending, c, 152, 11, Fonts.font8, 11000);
    render(sending, c, 155, 51, Fonts.font6, 11033);
    render(sending, c, 155, 55.5, Fonts.font6, 11034);
    render(sending, c, 187, 50, Fonts.font9, 11035);
    render(sending, c, 187, 54.5, Fonts.font9, 11035);
    render(sending, c, 187, 59, Fonts.font9, 11035);
    render(sending, c, 11, 286.5, Fonts.font8bold, 11060);

  }

  /**
   * The text looked up for textId is the String.format pattern, so its placeholder must accept a
   * string argument.
   */
  private String format(Sending sending, int textId, String arg) {
    return String.format(getText(sending, textId), arg);
  }

  protected void renderTotals(Sending sending, IDataContext dataContext, IRenderContext renderContext) {
    // Both sums take items from index 0 up to dataContext.to(), not from the page's first item.
    // They are right-aligned at x 171 and x 196 on the same line.
    DecimalNode totalGrossMass = getItemList(sending).getTotalGrossMass(0, dataContext.to());
    renderContext.drawStringRightAligned(171, 205, Fonts.font9, Color.BLACK, totalGrossMass.toString());
    DecimalNode statisticalValueChf = getItemList(sending).getTotalStatisticalValueChf(0, dataContext.to());
    renderContext.drawStringRightAligned(196, 205, Fonts.font9, Color.BLACK, statisticalValueChf.toString());
  }

  protected void renderConsignee(Sending sending, IRenderContext renderContext) {
    int addressMode = sending.getForms().getBg().getConsigneeAddressMode().getIntValue();
    // Mode 0 prints the consignee's address; any other value prints the delivery address.
    AddressRenderer renderer = addressMode == 0 ? sending.getGoodsDeclaration().getConsignee().getAddress() : sending.getGoodsDeclaration().getDelivery().getAddress();
    renderer.render(renderContext, 15, 42, Fonts.font9);
  }

  protected void renderConsignor(Sending sending, IRenderContext renderContext) {
    AddressRenderer renderer = sending.getGoodsDeclaration().getConsignor().getAddress();
    renderer.render(renderContext, 15, 15, Fonts.font9);
  }

  private void renderFreeTextField(Sending sending, IRenderContext rc) {
    if (!showFreeText(sending, ROW_LIMIT_FOR_FREE_TEXT)) {
      return;
    }
    // The free text comes from the Uz form data, not from the bg form.
    String text = sending.getForms().getUz().getFreeText().getValue();
    rc.drawStringWrap(FREE_TEXT_X, FREE_TEXT_Y, FREE_TEXT_WIDTH, Fonts.font9, Color.BLACK, text);
  }

  @Override
  public Color getTextBackgroundColor() {
    return BG_COLOR;
  }

}
