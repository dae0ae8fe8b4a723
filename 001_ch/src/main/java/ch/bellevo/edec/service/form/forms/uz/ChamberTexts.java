/*
 * Maps each chamber constant to a base text number and a language, both registered together in the
 * static block. getText adds an offset to the chamber's base and fetches that text in the
 * chamber's language through ITextService. The bases are 20 apart, from 12000 to 12360.
 */
package ch.bellevo.edec.service.form.forms.uz;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.service.text.ITextService.Language;

import java.util.HashMap;
import java.util.Map;

/**
 * Enthält Textbasis und Sprache der einzelnen Handelskammern.
 */
public class ChamberTexts {

    // Handelskammern
    public static final DomainValue AG = new DomainValue("AG");
    /**
     * These constants are the keys of both maps. Each one is registered in the static block.
     */
    public static final DomainValue BS = new DomainValue("BS");
    public static final DomainValue BE = new DomainValue("BE");
    public static final DomainValue FR = new DomainValue("FR");
    public static final DomainValue GE = new DomainValue("GE");
    public static final DomainValue GL = new DomainValue("GL");
    public static final DomainValue GR = new DomainValue("GR");
    public static final DomainValue JU = new DomainValue("JU");
    public static final DomainValue LU = new DomainValue("LU");
    public static final DomainValue NE = new DomainValue("NE");
    public static final DomainValue SG = new DomainValue("SG");
    public static final DomainValue SO = new DomainValue("SO");
    public static final DomainValue TG = new DomainValue("TG");
    public static final DomainValue TI = new DomainValue("TI");
    public static final DomainValue VD = new DomainValue("VD");
    public static final DomainValue VS = new DomainValue("VS");
    public static final DomainValue WI = new DomainValue("WI");    // Winterthur
    public static final DomainValue ZH = new DomainValue("ZH");
    public static final DomainValue FL = new DomainValue("FL");
    
    
    /**
     * Base text number per chamber. getText adds an offset to it.
     */
    private static final Map<DomainValue, Integer> hks = new HashMap<>();
    /**
     * Language in which each chamber's texts are fetched, for example French for GE and Italian
     * for TI.
     */
    private static final Map<DomainValue, Language> languageMap = new HashMap<>();

    static {
        put(AG, 12000, Language.de);
        put(BE, 12020, Language.de);
        put(BS, 12040, Language.de);
        put(FR, 12060, Language.fr);
        put(GE, 12080, Language.fr);
        put(GL, 12100, Language.de);
        put(GR, 12120, Language.de);
        put(JU, 12140, Language.fr);
        put(LU, 12160, Language.de);
        put(NE, 12180, Language.fr);
        put(SG, 12200, Language.de);
        put(SO, 12220, Language.de);
        put(TG, 12240, Language.de);
        put(TI, 12260, Language.it);
        put(VD, 12280, Language.fr);
        put(VS, 12300, Language.fr);
        put(WI, 12320, Language.de);
        put(ZH, 12340, Language.de);
        put(FL, 12360, Language.de);
    }

    /**
     * Writing both maps in one call keeps them on the same set of keys.
     */
    private static void put(DomainValue hk, int text, Language language) {
        hks.put(hk, text);
        languageMap.put(hk, language);
    }

    /**
     * For GE with offset 3, this fetches text 12083 in French. For a chamber not in hks, unboxing
     * the null base throws NullPointerException.
     */
    public static String getText(DomainValue chamber, int offset) {
        return Services.get(ITextService.class).getText(getLanguage(chamber), hks.get(chamber) + offset);
    }
    
    /**
     * Returns null for a chamber that is not registered.
     */
    public static Language getLanguage(DomainValue chamber) {
        return languageMap.get(chamber);
    }

    /**
     * Returns the base text number. The unboxing throws NullPointerException for a chamber that is
     * not registered.
     */
    public static int getChamber(DomainValue chamber) {
        return hks.get(chamber);
    }
}
