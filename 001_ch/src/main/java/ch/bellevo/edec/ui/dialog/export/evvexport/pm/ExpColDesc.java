/*
 * Describes one selectable export column: a relative XPath read from document nodes, a caption and
 * optional group text, and an enabled flag the user can toggle. The static methods define the
 * layout of the four-column Swing table that lists these descriptions. The factory methods set the
 * first enabled flag from colInfo.isEnabled(id, default). The constructor compiles the path once,
 * and getString evaluates it later against a node. For the table model, getValueAt draws one row;
 * the model passes in how many enabled columns come before it, so column 0 can show the letter
 * this column will get.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.model.config.conf.extract.IColInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.export.IColDesc;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.XMLUtil;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;

import org.w3c.dom.Node;

public class ExpColDesc implements IColDesc {

    public enum DescCategory {
        global, header, common, vvm, vvz
    }

    /**
     * Numeric key passed to colInfo.isEnabled and returned as text by getId.
     */
    private int id;
    private int categoryId;
    private String path;
    private DescCategory category;
    private boolean enabled;
    /**
     * Compiled once from path in the constructor, so repeated getString calls do not parse the
     * path again.
     */
    private XPathExpression expression;
    /**
     * Text id of the caption; 0 makes getCaption fall back to the last path segment.
     */
    private final int label;

    public static ExpColDesc createGlobal(final int id, final int label, final int categoryId, final String path, final boolean defaultEnablement,
            final IColInfo colInfo) {
        return new ExpColDesc(id, label, categoryId, DescCategory.global, path, colInfo.isEnabled(id, defaultEnablement));
    }

    public static ExpColDesc createHeader(final int id, final int label, final int categoryId, final String path, final boolean defaultEnablement,
            final IColInfo colInfo) {
        return new ExpColDesc(id, label, categoryId, DescCategory.header, path, colInfo.isEnabled(id, defaultEnablement));
    }

    public static ExpColDesc createItem(final int id, final int label, final int categoryId, final DescCategory category, final String path,
            final boolean defaultEnablement, final IColInfo colInfo) {
        return new ExpColDesc(id, label, categoryId, category, path, colInfo.isEnabled(id, defaultEnablement));
    }

    private ExpColDesc(final int id, final int label, final int categoryId, final DescCategory category, final String path, final boolean enabled) {
        this.id = id;
        this.label = label;
        this.categoryId = categoryId;
        this.path = path;
        this.category = category;
        this.enabled = enabled;
        this.expression = XMLUtil.createExpression(path);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public String getCategoryText() {
        // Zero means no group text. The factory gives a non-zero categoryId only to the first
        // entry of each group, so only that row shows the group name.
        if (this.categoryId == 0) {
            return null;
        }
        return Services.getText(this.categoryId);
    }

    public DescCategory getCategory() {
        return this.category;
    }

    @Override
    public String getId() {
        return Integer.toString(this.id);
    }

    public String getCaption() {
        if (this.label == 0) {
            // Example: "./consignor/name" splits into ".", "consignor" and "name", so the caption
            // becomes "name".
            String[] segs = this.path.split("/");
            return segs[segs.length - 1];
        }
        return Services.getText(this.label);
    }

    public String getPath() {
        return this.path;
    }

    public Object getValueAt(final int columnIndex, final int cellIndex) {
        switch (columnIndex) {
            case 0:
                // cellIndex is the number of enabled rows before this one, and +1 makes it
                // 1-based. With three enabled rows above, getColLetters(4) gives "D". Disabled
                // rows show no letter.
                return this.isEnabled() ? getColLetters(cellIndex + 1) : "";
            case 1:
                return getCategoryText();
            case 2:
                return getCaption();
            case 3:
                // The boolean here is the checkbox cell, the only editable column.
                return this.isEnabled();

            default:
                throw Check.fail("invalid columnIndex: " + columnIndex);
        }
    }

    // Converts a 1-based column index into spreadsheet-style column letters (A, B, ..., Z, AA, ...).
    public static String getColLetters(final int cellIndex) {
        StringBuilder result = new StringBuilder();
        int steps;
        if (cellIndex > 26) {
            // steps is the power of 26 of the leading letter. For 28, log(28)/log(26) is about
            // 1.02, so steps is 1 and base is 26. Values up to 26 keep steps 0 and base 1, which
            // gives a single letter.
            steps = (int) (Math.log(cellIndex) / Math.log(26));
        } else {
            steps = 0;
        }
        int base = (int) Math.pow(26, steps);
        return appendColLetter(base, cellIndex, result).toString();
    }

    /**
     * Writes the leading letter as (remaining - 1) / base, then recurses with the rest and base /
     * 26; a remaining from 1 to 26 ends with one letter. Trace for 28 with base 26: current is 1,
     * giving "A"; next is 2, giving "B"; result "AB". For 53: current 2 gives "B", next 1 gives
     * "A", so "BA".
     */
    public static StringBuilder appendColLetter(final int base, final int remaining, final StringBuilder result) {
        if (remaining < 27) {
            result.append((char) ('A' - 1 + remaining));
            return result;
        }
        int current = (remaining - 1) / base;
        int next = remaining - current * base;
        result.append((char) ('A' - 1 + current));
        return appendColLetter(base / 26, next, result);
    }

    public void setEnabled(final Object value) {
        // value must be a Boolean. Only column 3 is edited, and getColumnClass reports Boolean for
        // it.
        this.enabled = ((Boolean) value);
    }

    public static boolean isCellEditable(final int columnIndex) {
        // Only the checkbox column accepts edits; letter, group and caption are read-only.
        return columnIndex == 3;
    }

    public static String getColumnName(final int columnIndex) {
        switch (columnIndex) {
            case 0:
                return Services.getText(4752);
            case 1:
                return Services.getText(4753);
            case 2:
                return Services.getText(4754);
            case 3:
                return Services.getText(4755);

            default:
                throw Check.fail("invalid columnIndex: " + columnIndex);
        }
    }

    public static Class<?> getColumnClass(final int columnIndex) {
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3:
                return Boolean.class;

            default:
                throw Check.fail("invalid columnIndex: " + columnIndex);
        }
    }

    public static int getColumnCount() {
        return 4;
    }

    public String getString(final Node node) throws Exception {
        // A missing node gives an empty cell instead of an evaluation error.
        if (node == null) {
            return "";
        }
        // The node is the context for the relative path. A path that matches nothing also gives
        // "", because XPath turns an empty node set into the empty string.
        return (String) this.expression.evaluate(node, XPathConstants.STRING);
    }
}
