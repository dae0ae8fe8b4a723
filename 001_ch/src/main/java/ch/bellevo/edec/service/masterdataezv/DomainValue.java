/*
 * Immutable selection entry pairing a key with descriptions in German, French, Italian and
 * English; getDesc picks the text for the text service's current language, and toString shows "key
 * description" or only the description. A shared sentinel instance marks a value that has not been
 * set yet.
 */
package ch.bellevo.edec.service.masterdataezv;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.pm.model.ISelectionFieldData;
import ch.bellevo.edec.util.Check;

public class DomainValue implements ISelectionFieldData {
    private final String key;
    private final String textDe;
    private final String textFr;
    private final String textIt;
    private final String textEn;
    private final boolean showDescOnly;
    /**
     * isInitialized compares by identity, so another DomainValue built with the same empty strings
     * still counts as initialized.
     */
    private static DomainValue uninitialized = new DomainValue("", "", "", "", "");

    public static DomainValue getUninitialized() {
        return uninitialized;
    }

    /**
     * Gives a value with the key only and empty descriptions, so createUnknown("X") displays as "X
     * ".
     */
    public static DomainValue createUnknown(final String valueName) {
        return new DomainValue(valueName);
    }

    public DomainValue(final String key) {
        this(key, "", "", "", "");
    }

    public DomainValue(final String key, final String de, final String fr, final String it, final String en) {
        this(key, de, fr, it, en, false);
    }

    public DomainValue(final String key, final String de, final String fr, final String it, final String en, final boolean showDescOnly) {
        this.showDescOnly = showDescOnly;
        // Only the key is checked; passing null texts makes containsText throw
        // NullPointerException later.
        Check.assertNotNull(key);
        this.key = key;
        this.textDe = de;
        this.textFr = fr;
        this.textIt = it;
        this.textEn = en;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getDe() {
        return textDe;
    }

    public String getFr() {
        return textFr;
    }

    public String getIt() {
        return textIt;
    }

    public String getEn() {
        return textEn;
    }

    public int getKeyAsInt() {
        // Throws NumberFormatException for keys that are not decimal integers, such as the
        // sentinel's empty key.
        return Integer.parseInt(key);
    }

    @Override
    public String toString() {
        if (showDescOnly) {
            return getDesc();
        }
        return getKey() + " " + getDesc();
    }

    public boolean isInitialized() {
        return this != uninitialized;
    }

    @Override
    public String getDesc() {
        return getDesc(Services.get(ITextService.class).getCurrentLanguage());
    }

    @Override
    public String getDesc(final ITextService.Language language) {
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
            throw Check.fail("unknown langauge", Services.get(ITextService.class).getCurrentLanguage());
        }

    }

    public String getDescEn() {
        return textEn;
    }

    /**
     * Case-sensitive substring match over all four languages regardless of the current one; an
     * empty search text matches every value.
     */
    public boolean containsText(final String text) {
        return textDe.contains(text)
            || textFr.contains(text)
            || textIt.contains(text)
            || textEn.contains(text);
    }

    public INode getDescAsStringNode() {
        return new StringNode(getDesc());
    }
}
