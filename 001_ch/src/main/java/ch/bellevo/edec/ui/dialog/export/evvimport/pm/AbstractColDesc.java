/*
 * Base for column descriptions shown as rows of a table. Each row exposes four cells through
 * getValueAt: a spreadsheet column letter, category text, caption and the enabled flag.
 * getColumnName and getColumnClass describe the same four columns, and only the enabled flag is
 * changed through setEnabled. Disabled rows show an empty letter cell.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;

public abstract class AbstractColDesc implements IImportColDesc {

    public enum DescCategory {header, common, vvm, vvz};

    protected final int id;

    protected final int categoryId;

    protected DescCategory category;

    protected final int label;

    protected boolean enabled;

    public AbstractColDesc(int id, int categoryId, DescCategory category, boolean enabled, int label) {
        super();
        this.id = id;
        this.categoryId = categoryId;
        this.category = category;
        this.enabled = enabled;
        this.label = label;
    }

    public static String getColLetters(int cellIndex) {
        StringBuilder result = new StringBuilder();
        // steps is the count of leading letters before the last one and base is 26^steps. Example
        // 28: steps 1, base 26, and appendColLetter gives "AB".
        int steps = cellIndex > 26 ? (int) (Math.log(cellIndex) / Math.log(26)) : 0;
        int base = (int) Math.pow(26, steps);
        return appendColLetter(base, cellIndex, result).toString();
    }

    public String getCategoryText() {
        // A categoryId of 0 means no category, so no text lookup is done.
        if (categoryId == 0) {
            return null;
        }
        return Services.getText((categoryId));
    }

    @Override
    public Object getValueAt(int columnIndex, int cellIndex) {
        switch (columnIndex) {
        case 0:
            // Row indexes are zero-based but letters start at 1, so row 0 shows "A".
            return isEnabled() ? getColLetters(cellIndex+1) : "";
        case 1:
            return getCategoryText();
        case 2:
            return getCaption();
        case 3:
            return isEnabled();
        }
        throw Check.fail("invalid columnIndex: "+columnIndex);
    }

    public static StringBuilder appendColLetter(int base, int remaining, StringBuilder result) {
        // Values 1 to 26 map to 'A' to 'Z' through 64+n. Example: 28 with base 26 gives current 1
        // ('A'), remaining 2, and then 'B'.
        if (remaining < 27) {
            result.append((char)(64+remaining));
            return result;
        }

        int current = (remaining-1)/base;
        remaining = remaining - (current * base);
        result.append((char)(64+current));
        base = base / 26;

        return appendColLetter(base, remaining, result);
    }

    public static String getColumnName(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return Services.getText(4752);
        case 1:
            return Services.getText(4753);
        case 2:
            return Services.getText(4754);
        case 3:
            return Services.getText(4755);
        }
        throw Check.fail("invalid columnIndex: "+columnIndex);
    }

    public static Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return String.class;
        case 1:
            return String.class;
        case 2:
            return String.class;
        case 3:
            return Boolean.class;
        }
        throw Check.fail("invalid columnIndex: "+columnIndex);
    }

    @Override
    public void setEnabled(Object value) {
        // The cast expects a Boolean, matching the class reported for column 3; a null value fails
        // when it is unboxed.
        enabled = (Boolean)value;
    }

    @Override
    public DescCategory getCategory() {
        return category;
    }

}
