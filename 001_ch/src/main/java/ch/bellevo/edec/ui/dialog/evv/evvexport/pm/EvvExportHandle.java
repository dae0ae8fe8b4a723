/*
 * Holds one row of the export list (date, customs declaration number and consignee) and also
 * defines, through static methods, the table columns that EvvListPm shows. Column 0 is the date,
 * column 1 the customs declaration number and column 2 the consignee, and the column count,
 * classes, names and values must all keep that same order.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;

import java.util.Date;

public class EvvExportHandle {

    private Date date;

    private String consignee;

    private String customsDeclarationNumber;

    public EvvExportHandle() {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }

    public void setCustomsDeclarationNumber(String customsDeclarationNumber) {
        this.customsDeclarationNumber = customsDeclarationNumber;
    }

    /**
     * Must match the three cases handled by each switch below, because EvvListPm reports this
     * value as the table's column count.
     */
    public static int getColumnCount() {
        return 3;
    }

    public static Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return Date.class;
        case 1:
            return String.class;
        case 2:
            return String.class;
        default:
            throw Check.fail("invalid columnIndex " + columnIndex);
        }
    }

    public static String getColumnName(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return Services.getText(523);
        case 1:
            return Services.getText(526);
        case 2:
            return Services.getText(527);
        default:
            throw Check.fail("invalid columnIndex " + columnIndex);
        }
    }

    /**
     * Returns the field for one column in the same order as getColumnClass, so column 0 gives a
     * Date and columns 1 and 2 give Strings; any index outside 0 to 2 throws the result of
     * Check.fail.
     */
    public Object getValueAt(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return date;
        case 1:
            return customsDeclarationNumber;
        case 2:
            return consignee;
        default:
            throw Check.fail("invalid columnIndex " + columnIndex);
        }
    }

}
