/*
 * Holds a calendar date as separate year, month and day integers and converts between them and the
 * text form checked by DateUtil.isEdecDate and built by DateUtil.asEdecDate. Values come from xml
 * through parseValue or from the setValue overloads. Date text is cut at fixed positions, while a
 * purely numeric string is read as epoch milliseconds. A year of Integer.MIN_VALUE marks the unset
 * state, which getValue reports as null and getStringValue and toString as an empty string.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DateUtil;

import java.util.Calendar;

import org.w3c.dom.Node;

public class EdecDateNode extends PrimitiveBase {
    
    /**
     * Sentinel for all three fields; isInitialized compares only the year, and against
     * Integer.MIN_VALUE directly.
     */
    private static int      UNINITIALIZED_VALUE    = Integer.MIN_VALUE;
    
    private int                 year = UNINITIALIZED_VALUE;
    private int                 month = UNINITIALIZED_VALUE;
    private int                 day = UNINITIALIZED_VALUE;
    
    
    public EdecDateNode() {
    }

    /**
     * Parses with a fresh LoggingContext, so a rejected date is logged there and the node stays
     * unset; an empty string also leaves it unset.
     */
    public EdecDateNode(String date) {
        parseValue(new LoggingContext(), date);
    }

    /**
     * Stores the numbers as given, without checking them against DateUtil.isEdecDate.
     */
    public EdecDateNode(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printEdecDate(node, this, tagName);
    }

    /**
     * Reads fixed positions once the check passes: characters 0-3 are the year, 5-6 the month and
     * 8-9 the day, with indexes 4 and 7 skipped. Null resets all three fields to the sentinel.
     */
    private void setValue(final String value) {
        if (value==null) {
            year = UNINITIALIZED_VALUE;
            month = UNINITIALIZED_VALUE;
            day = UNINITIALIZED_VALUE;
            return;
        }
        Check.assertTrue(DateUtil.isEdecDate(value), "Invalid date: " + value);
        year = Integer.parseInt(value.substring(0, 4));
        month = Integer.parseInt(value.substring(5, 7));
        day = Integer.parseInt(value.substring(8, 10));
    }

    public void setValue(final String value, final boolean dirty) {
        // Compares against the formatted current value, so setting the same date again, or null on
        // an unset node, returns without firing an event.
        if (isSameValue(getValue(), value)) {
            return;
        }
        setValue(value);
        fireEvent(dirty);
    }

    @Override
    public boolean isInitialized() {
        return year != Integer.MIN_VALUE;
    }

    @Override
    public String getValue() {
        if (!isInitialized()) {
            return null;
        }
        return DateUtil.asEdecDate(year, month, day);
    }
    
    @Override
    public String getStringValue() {
        if (!isInitialized()) {
            return "";
        }
        return getValue();
    }

    @Override
    public EdecDateNode getCopy(final NodeBase parent) {
        final EdecDateNode result = new EdecDateNode(getYear(), getMonth(), getDay());
        super.completeCopy(result, parent);
        return result;
    }
    
    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    @Override
    public boolean isEquals(final INode other) {
        final EdecDateNode node = (EdecDateNode)other;
        return isSameValue(getValue(), node.getValue());
    }

    /**
     * Called when the corresponding field has been read from an xml document
     */
    @Override
    public void parseValue(final LoggingContext context, final String text) {
        if (text.isEmpty()) {
            return;
        }
        // A text that parses as a long is taken as milliseconds since the epoch and converted
        // through DateUtil's Gregorian calendar, bypassing setValue and its equality check.
        if (isLong(text)) {
            final Calendar cal = DateUtil.createGregorianCalendar();
            cal.setTimeInMillis(Long.parseLong(text));
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1; // calendar starts with 0
            day = cal.get(Calendar.DATE);
            // A timestamp whose calendar hour is 11 yields the day before the calendar date, while
            // hour 12 or later keeps it. The fields are read again after the shift because
            // subtracting a day can also change month and year.
            if (cal.get(Calendar.HOUR_OF_DAY) < 12) {
                // timestamps before noon are taken as belonging to the previous day
                cal.add(Calendar.DATE, -1);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1; // calendar starts with 0
                day = cal.get(Calendar.DATE);
            }
            fireEvent();
            return;
        }
        // Non-numeric text that fails the date check is logged with the node path and ignored, so
        // the previous value stays.
        if (!DateUtil.isEdecDate(text)) {
            context.log(getPath() + Services.getText(606) + " " + text);
            return;
        }
        // Passes true as the dirty flag, so values read from xml are reported as changes.
        setValue(text, true);
    }

    private boolean isLong(final String date) {
        try {
            Long.parseLong(date);
            return true;
        }
        catch (NumberFormatException e) {
            return false;
        }
    }
    
    @Override
    public void setValue(final Object value, final boolean dirty) {
        if (value==null) {
            setValue((String)null, dirty);
            return;
        }
        if (value instanceof String) {
            setValue((String)value, dirty);
            return;
        }
        Check.fail("Unexpected type for EdecDate: " + value.getClass().getName());
    }

    @Override
    public String toString() {
        if (!isInitialized()) {
            return "";
        }
        return DateUtil.asEdecDate(year, month, day);
    }
    
    @Override
    public void traverse(final ITraversal traversal) {
        traversal.visit(this);
    }
    
    @Override
    public void clear() {
        // Goes through the event-firing setter with dirty set, so clearing an already unset node
        // fires nothing.
        setValue((String)null, true);
    }
    
    @Override
    public void cumulate(final INode other) {
        //Cumulative date values make no sense
    }
    
    /**
     * Compares year, then month, then day; equal dates give false. Unset fields hold
     * Integer.MIN_VALUE, so an unset node comes before any set one.
     */
    public boolean before(EdecDateNode date) {
        if (getYear()<date.getYear()) {
            return true;
        }
        if (getYear()>date.getYear()) {
            return false;
        }
        if (getMonth()<date.getMonth()) {
            return true;
        }
        if (getMonth()>date.getMonth()) {
            return false;
        }
        return getDay()<date.getDay();
    }

    public boolean isSame(EdecDateNode d2) {
        return (getYear()==d2.getYear() &&
            getMonth()==d2.getMonth() &&
            getDay()==d2.getDay());
    }

    @Override
    public boolean equals(final Object o) {
        if (this==o) {
            return true;
        }
        if (o==null || getClass()!=o.getClass()) {
            return false;
        }

        final EdecDateNode that = (EdecDateNode)o;

        if (year!=that.year) {
            return false;
        }
        if (month!=that.month) {
            return false;
        }
        return day==that.day;
    }

    @Override
    public int hashCode() {
        // Year 1, month 2, day 3 gives (1*31+2)*31+3 = 1026; equals uses the same three fields, so
        // equal nodes hash alike.
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        return result;
    }
}
