package ch.bellevo.edec.service.text;

/**
 * Supplies texts by numeric id and keeps the current language.
 */
public interface ITextService {
	
    /**
     * Returns the text repesenting the given id 
     */
	public String getText(int id);
	
	/**
     * Returns the text repesenting the given id 
     */
	public String getText(Language language, int id);
	
	/**
	 * Returns the current language of the configured text
	 */
	public Language getCurrentLanguage();
	
	/**
	 * Sets the current language of all texts.
	 */
	public void setCurrentLanguage(Language language);
	
	/**
	 * Adds component listener to be informed if language changes
	 */
	public void add(ITextServiceListener listener);
	
	/**
	 * The constant names are written to the language file and read back from it.
	 */
	public enum Language {
	    de,
	    fr,
	    it,
	    en;
	}
}
