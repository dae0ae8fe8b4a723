/*
 * Gives one text in a requested language; Text implements it.
 */
package ch.bellevo.edec.service.text;

public interface IText {
	
	public String getText(ITextService.Language language);

}
