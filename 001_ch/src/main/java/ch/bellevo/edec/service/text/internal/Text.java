/*
 * Holds one text entry in four languages. TextLoader fills it through the setters, and callers
 * read it by language. Each value starts as an empty string, so a language the loader never set
 * yields "".
 */
package ch.bellevo.edec.service.text.internal;

import ch.bellevo.edec.service.text.IText;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.util.Check;

public class Text implements IText {
	
	private String textDe = "";
	private String textFr = "";
	private String textIt = "";
	private String textEn = "";

	@Override
	public String getText(ITextService.Language language) {
		switch (language) {
		case de:
			return textDe;
		case fr:
			return textFr;
		case it:
			return textIt;
		case en:
			return textEn;
		default:
			throw Check.fail("unknown langauge", language);
		}
	}
	
	public void setDe(String de) {
		this.textDe = de;
	}
	
	public void setFr(String fr) {
		this.textFr = fr;
	}
	
	public void setIt(String it) {
		this.textIt = it;
	}
	
	public void setEn(String en) {
		this.textEn = en;
	}

}
