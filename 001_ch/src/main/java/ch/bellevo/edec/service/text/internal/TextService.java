/*
 * Provides localized texts by id and keeps the user's chosen language. On construction it reads
 * the language from the file named by the config service, falling back to the system language. It
 * then fills texts from the XML resource through TextLoader. Changing the language writes it back
 * to that file, notifies the registered listeners and asks the GUI service to rebuild the UI.
 */
package ch.bellevo.edec.service.text.internal;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.service.text.ITextServiceListener;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

public class TextService implements ITextService {
	
	private Map<Integer, Text> texts = new HashMap<>();
	private Language currentLanguage;
	private ListenerList<ITextServiceListener> listeners = new ListenerList<>();
	
	public TextService() {
		super();
		currentLanguage = readCurrentLanguage();
		new TextLoader(texts).load();
	}

	/**
	 * Only the first line is read, and only "de" or "fr" are recognised. A missing or empty file,
	 * or any other value, falls back to getDefaultLanguage, while a read error returns de
	 * directly.
	 */
	private Language readCurrentLanguage() {
		File file = getLanguageFile();
		if(!file.exists()) {
			return getDefaultLanguage();
		}
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(file));
			String line = br.readLine();
			if (line == null) {
				return getDefaultLanguage();
			}
			if (line.equals(Language.de.name())) {
				return Language.de;
			}
			if (line.equals(Language.fr.name())) {
				return Language.fr;
			}
			return getDefaultLanguage();
		} catch (Exception e) {
			return Language.de;
		}
		finally {
			FileUtil.close(br);
		}
	}
	
	private Language getDefaultLanguage() {
		String lan = System.getProperty("user.language");
		if (lan == null) {
			return Language.de;
		}
		if (lan.isEmpty()) {
			return Language.de;
		}
		// This is a substring test, so "fr" gives fr. Every other system language, including it
		// and en, gives de.
		if (lan.contains("fr")) {
			return Language.fr;
		}
		return Language.de;
	}

	private File getLanguageFile() {
		return Services.get(IConfigService.class).getLanguageFilePath();
	}
	
	@Override
	public String getText(int id) {
		return getText(getCurrentLanguage(), id);
	}
	
	@Override
	public String getText(Language language, int id) {
		Text result = texts.get(id);
		// An unknown id returns the id itself as text, e.g. 948 yields "948".
		if (result == null) {
			return Integer.toString(id);
		}
		return result.getText(language);
	}
	
	@Override
	public Language getCurrentLanguage() {
		return currentLanguage;
	}
	
	@Override
	public void setCurrentLanguage(Language language) {
		Check.assertNotNull(language);
		this.currentLanguage = language;
		// The language is saved before listeners are notified. A failed save is only logged, so
		// the new language still applies in memory.
		saveLanguage();
		for (ITextServiceListener listener: listeners) {
			listener.languageChanged();
		}
		// The UI is rebuilt after the listeners have run.
		Services.get(IGuiService.class).createUi();
	}
	
	private void saveLanguage() {
		File file = getLanguageFile();
		FileWriter writer = null;
		try {
			writer = new FileWriter(file);
			writer.write(currentLanguage.name());
		} catch (Exception e) {
			Services.get(ILoggingService.class).logSilent(e, "Failed to save language-file");
			return;
		}
		finally {
			FileUtil.close(writer);
		}
	}
	
	@Override
	public void add(ITextServiceListener listener) {
		listeners.add(listener);
	}

}
