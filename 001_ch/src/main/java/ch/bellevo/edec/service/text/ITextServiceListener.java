/*
 * Callback that TextService runs after the current language has been changed and saved.
 */
package ch.bellevo.edec.service.text;

public interface ITextServiceListener {
	
	public void languageChanged();

}
