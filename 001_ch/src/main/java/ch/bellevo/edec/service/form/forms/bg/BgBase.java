/*
 * Base for the bg form pages: binds the page to FormName.bg and offers helpers that turn text ids
 * into strings and draw them in black. Every lookup uses the chamber's language when a chamber is
 * chosen, and otherwise the text service's current language.
 */
package ch.bellevo.edec.service.form.forms.bg;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.forms.uz.ChamberTexts;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.text.ITextService;

import java.awt.Color;

public abstract class BgBase extends AbstractFormPageDesc {

  public BgBase() {
    super(Sending.FormName.bg);
  }

  /**
   * Draws two texts in one call, the first in f1 and the second in f2.
   */
  protected void render(Sending sending, IRenderContext c, double x, double y, Fonts f1, Fonts f2, int s1, int s2) {
    c.drawString(x, y, f1, f2, getText(sending, s1), getText(sending, s2));
  }

  protected void renderCenter(Sending sending, IRenderContext c, double x, double y, double width, Fonts font, int... textIds) {
    String[] strs = getTexts(sending, textIds);
    c.drawStringCentered(x, y, width, font, Color.BLACK, strs);
  }

  protected void render(Sending sending, IRenderContext c, double x, double y, Fonts font, int... textIds) {
    String[] strs = getTexts(sending, textIds);
    render(c, x, y, font, strs);
  }

  protected void render(IRenderContext c, double x, double y, Fonts font, String... strs) {
    c.drawString(x, y, font, Color.BLACK, strs);
  }

  /**
   * Keeps the order of the ids; no ids give an empty array.
   */
  protected String[] getTexts(Sending sending, int... textIds) {
    String[] str = new String[textIds.length];
    for (int i = 0; i < textIds.length; i++) {
      str[i] = getText(sending, textIds[i]);
    }
    return str;
  }

  public String getText(Sending sending, int id) {
    return Services.get(ITextService.class).getText(getLanguage(sending), id);
  }

  /**
   * An uninitialized chamber value means none is chosen, so the text service's current language is
   * used instead of the chamber's.
   */
  private ITextService.Language getLanguage(Sending sending) {
    DomainValue chamber = sending.getForms().getUz().getChamgerOfCommerceChooser().getValue();
    if (!chamber.isInitialized()) {
      return Services.get(ITextService.class).getCurrentLanguage();
    }
    return ChamberTexts.getLanguage(chamber);
  }

}
