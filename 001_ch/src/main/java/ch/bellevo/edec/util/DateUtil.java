/*
 * Parses, formats and computes dates, always in the Europe/Zurich time zone. Each formatter comes
 * fresh from getSimpleDateFormat with that zone set, so no formatter instance is shared between
 * calls. Four string forms are handled: display dd.MM.yyyy, EZV date yyyy-MM-dd and time HH:mm:ss,
 * and long dd.MM.yyyy HH:mm:ss:SSS. A ParseException is rethrown unchecked through Check.fail. Day
 * arithmetic comes in two kinds: add and getAge use fixed spans of Const.MS_DAY, while
 * getDateOffset, getEndOfDay and toDate go through a Zurich Calendar.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.model.infra.node.EdecDateNode;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DateUtil {

    /**
     * Set once when the class loads, so the two-argument isValid compares against that moment
     * rather than the current time.
     */
    private static Date NOW = new Date();
    private static String dateFormat = "dd.MM.yyyy";
    private static String ezvDateFormat = "yyyy-MM-dd";
    /**
     * HH is the 0-23 hour field, as in longFormat.
     */
    private static String ezvTimeFormat = "HH:mm:ss";

    private static String longFormat = "dd.MM.yyyy HH:mm:ss:SSS";

    // used for EDEC date check
    private static Pattern edecDatePattern = Pattern.compile("\\d\\d\\d\\d-\\d\\d-\\d\\d");

    public static TimeZone getDefaultTimeZone() {
        return TimeZone.getTimeZone("Europe/Zurich");
    }

    /**
     * See formatDate(Date date) for getting a string representation of a Date
     */
    public static DateFormat getDateFormat() {
        return getSimpleDateFormat(dateFormat);
    }

    private static DateFormat getEzvDateFormat() {
        return getSimpleDateFormat(ezvDateFormat);
    }

    private static DateFormat getEzvTimeFormat() {
        return getSimpleDateFormat(ezvTimeFormat);
    }

    private static DateFormat getLongFormat() {
        return getSimpleDateFormat(longFormat);
    }

    /**
     * A new SimpleDateFormat is built on each call and is not shared with other threads.
     */
    public static DateFormat getSimpleDateFormat(String format) {
        SimpleDateFormat result = new SimpleDateFormat(format);
        result.setTimeZone(DateUtil.getDefaultTimeZone());
        return result;
    }

    /**
     * Holds a start and an end, both inclusive; toString prints both in the long format with
     * milliseconds.
     */
    public static class DateRange {
        public Date start;
        public Date end;

        public DateRange(Date start, Date end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return getLongFormat().format(start) + " - " + getLongFormat().format(end);
        }
    }

    /**
     * Splits [start, end] into consecutive ranges of interval days each, with the last one cut off
     * at end. For a start at midnight of day D, an end at D+19 and an interval of 7, the ranges
     * are D to D+7, D+8 to D+15 and D+16 to D+19. If start is after end the list is empty; if
     * start equals end and the interval is positive, the list holds one range.
     */
    public static List<DateRange> getRanges(Date start, Date end, int interval) {
        ArrayList<DateRange> result = new ArrayList<DateUtil.DateRange>();
        if (start.after(end)) {
            return result;
        }
        Date currentStart = start;
        do {
            Date currentEnd = add(currentStart, interval);
            if (currentEnd.after(end)) {
                result.add(new DateRange(currentStart, end));
                return result;
            }
            result.add(new DateRange(currentStart, currentEnd));
            // The next range begins one full day after the previous end, so ranges never share a
            // moment.
            currentStart = add(currentEnd, 1);
        } while (!currentStart.after(end));
        return result;
    }

    public static String getCurrentDateAsStr() {
        return formatDate(new Date());
    }

    public static synchronized String formatDate(Date date) {
        // A null date is formatted as the empty string instead of failing.
        if (date == null) {
            return Const.EMPTY;
        }
        return getDateFormat().format(date);
    }

    public static Date add(Date first, int days) {
        // The cast to long comes before the multiplication: 30 days * 86,400,000 = 2,592,000,000
        // would exceed the int maximum of 2,147,483,647.
        return new Date(first.getTime() + days * (long) Const.MS_DAY);
    }

    public static int getAge(Date date) {
        return getAge(date, new Date());
    }

    public static int getAge(Date date, Date now) {
        // Whole elapsed days of 24 hours each, truncated toward zero: 36 hours gives 1, and a date
        // in the future gives a negative or zero age.
        return (int) ((now.getTime() - date.getTime()) / Const.MS_DAY);
    }

    public static boolean isValid(String fromStr, String toStr) {
        return isValid(fromStr, toStr, NOW);
    }

    public static synchronized String formatEzvDate(Date date) {
        return getEzvDateFormat().format(date);
    }

    public static int getCurrentYear() {
        return getYear(new Date());
    }

    public static int getYear(Date date) {
        // The year is read in the Zurich zone, so near midnight on New Year it can differ from the
        // JVM's default zone.
        return Integer.parseInt(getSimpleDateFormat("yyyy").format(date));
    }

    public static List<Integer> getYearsBackFrom(Date start, int years) {
        return getYearsBackFrom(getYear(start), years);
    }

    public static List<Integer> getYearsBackFrom(int startYear, int years) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // Counts down from startYear: with 3 years the list is startYear, startYear - 1 and
        // startYear - 2; zero or a negative count gives an empty list.
        for (int i = 0; i < years; i++) {
            result.add(startYear - i);
        }
        return result;
    }

    public static boolean isValid(String fromStr, String toStr, Date now) {
        Date from = getDate(fromStr);
        Date to = getDate(toStr);
        // Both bounds are parsed as midnight in Zurich and compared strictly, so a from or to
        // equal to now counts as not valid.
        return from.before(now) && to.after(now);
    }

    public static synchronized Date getDate(String string) {
        try {
            return getEzvDateFormat().parse(string);
        } catch (ParseException e) {
            throw Check.fail(e);
        }
    }

    public static synchronized Date getDate(String date, String time) {
        try {
            Date result = getEzvDateFormat().parse(date);
            // Without a time the result is midnight at the start of the parsed day.
            if (time == null) {
                return result;
            }
            Calendar gregDate = createGregorianCalendar();
            gregDate.setTime(result);
            Calendar gregTime = createGregorianCalendar();
            gregTime.setTime(getEzvTimeFormat().parse(time));
            // The time string is parsed onto the epoch day, so only its hour, minute and second
            // fields are copied; the milliseconds stay zero from the date parse.
            gregDate.set(GregorianCalendar.HOUR_OF_DAY, gregTime.get(GregorianCalendar.HOUR_OF_DAY));
            gregDate.set(GregorianCalendar.MINUTE, gregTime.get(GregorianCalendar.MINUTE));
            gregDate.set(GregorianCalendar.SECOND, gregTime.get(GregorianCalendar.SECOND));
            return gregDate.getTime();
        } catch (ParseException e) {
            throw Check.fail(e);
        }
    }

    public static Calendar createGregorianCalendar() {
        Calendar gregDate = GregorianCalendar.getInstance();
        gregDate.setTimeZone(getDefaultTimeZone());
        return gregDate;
    }

    /**
     * The inverse of formatDate: parses dd.MM.yyyy.
     */
    public static synchronized Date parseDate(String string) {
        try {
            return getDateFormat().parse(string);
        } catch (ParseException e) {
            throw Check.fail(e);
        }
    }

    public static synchronized String formatDateTime(Date date) {
        return getLongFormat().format(date);
    }

    public static synchronized Date parseLongDate(String string) {
        try {
            return getLongFormat().parse(string);
        } catch (ParseException e) {
            throw Check.fail(e);
        }
    }

    public static Date getNormalizedDate(Date date) {
        try {
            // Formatting then parsing in dd.MM.yyyy drops the time, leaving midnight in Zurich on
            // the same calendar day.
            return getDateFormat().parse(getDateFormat().format(date));
        } catch (ParseException e) {
            throw Check.fail(e);
        }
    }

    public static String createId() {
        // The current time in milliseconds as a decimal string; two calls within the same
        // millisecond give the same id.
        return Long.toString(System.currentTimeMillis());
    }

    public static Date getTimestamp(XMLGregorianCalendar date, XMLGregorianCalendar time) {
        // The day comes from date and the hour, minute and second come from time; the milliseconds
        // are whatever date already carries.
        GregorianCalendar result = date.toGregorianCalendar();
        result.setTimeZone(getDefaultTimeZone());
        GregorianCalendar t = time.toGregorianCalendar();
        result.set(GregorianCalendar.HOUR_OF_DAY, t.get(GregorianCalendar.HOUR_OF_DAY));
        result.set(GregorianCalendar.MINUTE, t.get(GregorianCalendar.MINUTE));
        result.set(GregorianCalendar.SECOND, t.get(GregorianCalendar.SECOND));
        return result.getTime();
    }

    public static boolean isEdecDate(String str) {
        // Only the shape is checked (four digits, dash, two digits, dash, two digits), so an
        // out-of-range month or day still matches.
        return edecDatePattern.matcher(str).matches();
    }

    public static Date toDate(EdecDateNode node) {
        // The node must be initialized, or a RuntimeException is thrown.
        Check.assertTrue(node.isInitialized(), "EdecDate not initialized");
        Calendar cal = DateUtil.createGregorianCalendar();
        // Calendar months start at 0, hence the -1; this set leaves the milliseconds from
        // getInstance's current time untouched.
        cal.set(node.getYear(), node.getMonth() - 1, node.getDay(), 0, 0, 0);
        // Clearing the milliseconds makes equal day nodes produce equal Date values.
        cal.set(GregorianCalendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static String toEdecDateString(XMLGregorianCalendar cal) {
        return asEdecDate(cal.getYear(), cal.getMonth(), cal.getDay());
    }

    public static Date getEndOfDay(Date date) {
        Calendar cal = createGregorianCalendar();
        cal.setTime(date);
        // Moves to the last millisecond of the same Zurich calendar day.
        cal.set(GregorianCalendar.HOUR_OF_DAY, 23);
        cal.set(GregorianCalendar.MINUTE, 59);
        cal.set(GregorianCalendar.SECOND, 59);
        cal.set(GregorianCalendar.MILLISECOND, 999);
        return cal.getTime();
    }

    public static Date getDateOffset(Date date, int offsetDays) {
        Calendar cal = createGregorianCalendar();
        cal.setTime(date);
        // The shift goes through the calendar, so the time of day is kept across a daylight-saving
        // change, unlike add, which adds fixed 24-hour spans.
        cal.add(GregorianCalendar.DAY_OF_MONTH, offsetDays);
        return cal.getTime();
    }

    public static String asEdecDate(int year, int month, int day) {
        return fixIntSize(year, 4) + "-" + fixIntSize(month, 2) + "-" + fixIntSize(day, 2);
    }

    private static String fixIntSize(int number, int digits) {
        // Left-pads with zeros to the given width: (7, 2) gives "07", while (123, 2) fails the
        // assertion.
        String result = Integer.toString(number);
        Check.assertTrue(result.length() <= digits, number + "has more than " + digits + " digits");
        while (result.length() < digits) {
            result = "0" + result;
        }
        return result;
    }

    public static XMLGregorianCalendar toXmlGregorianCalendar(Date date) {
        try {
            // The yyyy-MM-dd string is parsed as an XML date, so the result has year, month and
            // day only, with no time or zone.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(getEzvDateFormat().format(date));
        } catch (DatatypeConfigurationException e) {
            throw new RuntimeException(e);
        }

    }

}
