/*
 * Shared constants: separators, file extensions, XML attribute keys, currency and document-type
 * codes, customs declaration versions, and time spans in milliseconds. Callers compare against
 * these values directly, so changing one changes every place that uses it.
 */
package ch.bellevo.edec.util;

public class Const {

    /**
     * A regular expression, not a date pattern: it matches exactly two digits, a colon and two
     * digits, such as "09:30".
     */
    public static final String SHORT_TIME_FORMAT = "\\d\\d\\:\\d\\d";
    public static final String DOT = ".";
    public static final String COMMA = ",";
    public static final String COLON = ":";
    public static final String SEMICOLON = ";";
    public static final String SLASH = "/";
    public static final String SPACE = " ";
    public static final String NOW = "now";
    /**
     * NL is always a single line feed, whereas NEW_LINE below follows the running platform.
     */
    public static final String NL = "\n";
    public static final String EMPTY = "";
    public static final String DASH = "-";
    public static final String UNDERSCORE = "_";

    public static final String UTF8 = "utf-8";
    public static final String CHF = "CHF";
    public static final String EXPOVIT_LANGUAGE = "--";
    /**
     * platform line separator
     */
    public static final String NEW_LINE = System.getProperty("line.separator");

    public static final String XML_EXTENSION = "xml";
    public static final String GZIP_EXTENSION = "gz";
    /**
     * The combined form is used for names with two extensions, such as "name.xml.gz".
     */
    public static final String XML_GZIP_EXTENSION = "xml.gz";
    public static final String EDEC_EXTENSION = "edec";
    public static final String PDF_EXTENSION = "pdf";
    public static final String TXT_EXTENSION = "txt";

    public static final String SCHEMA_VERSION = "schemaVersion";

    public static final String ENABLED = "enabled";

    // EDECT parameter
    public static String traderDeclarationNumber = "traderDeclarationNumber";

    // document type code of EUR.1
    public static final String DOC_TYPE_EUR1 = "954";

    // time intervals
    public static final int MS = 1000;
    /**
     * MS is milliseconds per second, so MS_HOUR is 3,600,000 and MS_DAY is 86,400,000; both fit in
     * an int.
     */
    public static final int MS_HOUR = 60 * 60 * MS;
    public static final int MS_DAY = 24 * MS_HOUR;

    // gender in xml files
    public static final String MALE = "male";
    public static final String FEMALE = "female";

    // Customs declaration
    public static final String Cross = "x";
    /**
     * Version of the customs declaration.
     * "1" means new customs declaration
     * "X" means multiple customs declaration.
     */
    public static final String DEFAULT_CUSTOMS_DECLARATION_VERSION = "1";
    public static final String MULTIPLE_CUSTOMS_DECLARATION_VERSION = "X";

}
