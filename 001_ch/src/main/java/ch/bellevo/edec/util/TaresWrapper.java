/*
 * Opens tares in the browser. It first loads the start page to pick up a session id, then builds a
 * deep link from that id and the current UI language.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.service.text.ITextService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens tares in a browser
 *
 */
public class TaresWrapper {

	/**
	 * Can be overridden with the system property "tares.url". All links are built from this base.
	 */
	private static final String BASE_URL = System.getProperty("tares.url", "http://xtares.admin.ch/tares");

    public static void openTares() {
        try {
            DocumentUtil.openBrowser(getURL());
        } catch (Exception e) {
            // Any failure, such as an unreachable start page, is logged and reported, and no
            // browser is opened.
            Services.get(ILoggingService.class).logAndReport(e, Services.getText(134));
        }
    }

    public static String getURL() throws Exception {
        // Read the start page to extract a session id
        URL url = new URL(BASE_URL);
        BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
        String sessionId;
        try {
            sessionId = getSessionId(reader);
        } finally {
            reader.close();
        }
        // Without a session id, the plain start address is opened instead of the form handler
        // link.
        if (sessionId == null) {
        	return BASE_URL;
        } else {
        	return BASE_URL + "/main/mainFormHandler.do;jsessionid=" + sessionId + "?kopfdaten.direction=export&l=" + Services.get(ITextService.class).getCurrentLanguage().name();
        }
    }

    private static String getSessionId(BufferedReader reader) throws Exception {
        String str = null;
        // matches() needs the whole line to match, and the greedy group takes everything up to the
        // last "';". So a line ending in jsessionid=ABC'; yields ABC, and the first matching line
        // wins.
        Pattern p = Pattern.compile(".*jsessionid=(.*)';");
        while ((str = reader.readLine()) != null) {
            Matcher mr = p.matcher(str);
            if (mr.matches()) {
                return mr.group(1);
            }
        }
        return null;
    }
}
