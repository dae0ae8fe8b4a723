/*
 * Maps sendings, bordereaus and import sending lists to files under the directories given by
 * IConfigService, and walks those trees for handlers. Sendings live in <sending
 * dir>/<year>/<MM-dd-n>, and a sending id joins the year and that folder name with a dash, which
 * getSendingDir splits again. Bordereaus and import sending lists are stored per year as gzipped
 * XML, and the walkers also accept plain XML when no gzipped twin exists. The isRead flag is
 * passed to the config service; when it is false, the path methods create missing directories.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.ISendingHandler;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.IBordereauHandler;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.IImportSendingListHandler;
import ch.bellevo.edec.service.config.IConfigService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Helper methods for finding/creating paths related to sendings
 *
 */
public class SendingUtil {

    public static final String SENDING_FILE_NAME = "sending.xml";
    public static final String AL_FILE_NAME = "al.pdf";
    public static final String EVV_FILE_NAME = "evv.xml";
    public static final String SIG_CHECK = "Signature Check";
    public static final String SIG_PROTOCOL_FILE_NAME = "eVV " + SIG_CHECK + ".txt";

    /**
     * matches() anchors these patterns at both ends, so only a folder named with exactly four
     * digits counts as a year. Bordereau names must be digits only, and import sending list names
     * must have a yyyy-MM-dd date form.
     */
    public static final Pattern yearPattern = Pattern.compile("\\d{4}");
    public static final Pattern bordereauFileNamePatternGZ = Pattern.compile("^\\d+\\.xml\\.gz$");
    public static final Pattern bordereauFileNamePatternXML = Pattern.compile("^\\d+\\.xml$");
    public static final Pattern importSendingListFileNamePatternGZ = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}\\.xml\\.gz$");;
    public static final Pattern importSendingListFileNamePatternXML = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}\\.xml$");;


    /**
     * Creates a new sending id based on the creation date of the sending
     *
     */
    public static String createSendingId(Sending sending) {
        // The id is made from the creation date: the folder <year> is searched for the first free
        // name <MM-dd->n. If folders ending in 1 and 2 already exist, this gives an id such as
        // "<year>-<MM>-<dd>-3".
        File sendingDir = Services.get(IConfigService.class).getSendingDir(true);
        String yearPart = DateUtil.getSimpleDateFormat("yyyy").format(sending.getCreationDate().getValue());
        sendingDir = new File(sendingDir, yearPart);
        String sendingPart = DateUtil.getSimpleDateFormat("MM-dd-").format(sending.getCreationDate().getValue());
        return yearPart + '-' + findNextAvailableId(sendingDir, sendingPart);
    }

    /**
     * Counts up from 1 and returns the first name with no existing file or folder. Nothing is
     * created here, so the id is only taken once its directory is made, for example by
     * getSendingDir with isRead false; two calls before that return the same id.
     */
    private static String findNextAvailableId(File rootDir, String base) {
        int i  = 1;
        for (;;) {
            String newId = base + Integer.toString(i);
            File newDir = new File(rootDir, newId);
            if (!newDir.exists()) {
                return newId;
            }
            i++;
        }
    }

    public static void forAllImportSendingLists(IImportSendingListHandler handler) {
        // The receipt docs directory also holds the per-customs-number folders made by
        // getReceiptDir. Those sit inside the year folder and are passed over because their names
        // fail the date file patterns.
        File receiptDocDir = getReceiptDocDir(true);
        if (!receiptDocDir.exists()) {
            return;
        }
        String[] yearsFilenames = receiptDocDir.list();
        if (yearsFilenames == null) {
            return;
        }
        for (String yearFilename: yearsFilenames) {
            if (!yearPattern.matcher(yearFilename).matches()) {
                continue;
            }
            File yearFile = new File(receiptDocDir, yearFilename);
            if (!yearFile.isDirectory()) {
                continue;
            }
            // The folder name is known to be four digits here, so parseInt cannot fail.
            handleImportSendingListsOfOneYear(handler, yearFile, Integer.parseInt(yearFilename));
        }
    }

    /** Handles all import sending lists in the given year directory */
    public static void handleImportSendingListsOfOneYear(IImportSendingListHandler handler, File file, int year) {
        // The entries are files in the year directory. A name can match at most one of the two
        // patterns, so each file is handled once. A plain file beside its .gz is skipped: the .gz
        // is the one FileUtil.readFile reads and every save writes.
        final File[] monthDirs = file.listFiles();
        if (monthDirs == null) {
            return;
        }
        for (File monthFile : monthDirs) {
            if (importSendingListFileNamePatternGZ.matcher(monthFile.getName()).matches()) {
                handler.handleGZ(monthFile, year);
            }
            if (importSendingListFileNamePatternXML.matcher(monthFile.getName()).matches() && !new File(monthFile.getPath() + ".gz").exists()) {
                handler.handleXML(monthFile, year);
            }
        }
    }

    /**
     * For each bordereau, passes the file and its year to the handler
     */
    public static void forAllBordereaus(IBordereauHandler handler) {
        File bordereauDocDir = getBordereauDocDir(true);
        if (!bordereauDocDir.exists()) {
            return;
        }
        String[] yearsFilenames = bordereauDocDir.list();
        if (yearsFilenames == null) {
            return;
        }
        for (String yearFilename: yearsFilenames) {
            if (!yearPattern.matcher(yearFilename).matches()) {
                continue;
            }
            File yearFile = new File(bordereauDocDir, yearFilename);
            if (!yearFile.isDirectory()) {
                continue;
            }
            handleBordereausOfOneYear(handler, yearFile, Integer.parseInt(yearFilename));
        }
    }

    /**
     * Works like handleImportSendingListsOfOneYear but with bordereau number names: "123.xml.gz"
     * goes to handleGZ, and "123.xml" goes to handleXML only when "123.xml.gz" does not exist
     * beside it.
     */
    private static void handleBordereausOfOneYear(IBordereauHandler handler, File file, int year) {
        final File[] monthDirs = file.listFiles();
        if (monthDirs == null) {
            return;
        }
        for (File monthFile : monthDirs) {
            if (bordereauFileNamePatternGZ.matcher(monthFile.getName()).matches()) {
                handler.handleGZ(monthFile, year);
            }
            if (bordereauFileNamePatternXML.matcher(monthFile.getName()).matches() && !new File(monthFile.getPath() + ".gz").exists()) {
                handler.handleXML(monthFile, year);
            }
        }
    }

    /**
     * Visits every sending folder inside every four-digit year folder. Files, and top-level
     * folders with other names, are skipped.
     */
    public static void forAllSendings(ISendingHandler handler) {
        File sendingsDir = getSendingsDir(true);
        if (!sendingsDir.exists()) {
            return;
        }
        String[] yearsFilenames = sendingsDir.list();
        if (yearsFilenames == null) {
            return;
        }
        for (String yearFilename: yearsFilenames) {
            if (!yearPattern.matcher(yearFilename).matches()) {
                continue;
            }
            File yearFile = new File(sendingsDir, yearFilename);
            if (!yearFile.isDirectory()) {
                continue;
            }
            handleSendingsOfOneYear(handler, yearFile, yearFilename);
        }
    }

    /**
     * Entry point for a single year. Nothing happens when the sendings directory or the year
     * folder is missing, or when the year entry is not a folder.
     */
    public static void handleSendingsOfOneYear(ISendingHandler handler, int year) {
        File sendingsDir = getSendingsDir(true);
        if (!sendingsDir.exists()) {
            return;
        }
        String yearFilename = Integer.toString(year);
        File yearFile = new File(sendingsDir, yearFilename);
        if (!yearFile.exists()) {
            return;
        }
        if (!yearFile.isDirectory()) {
            return;
        }
        handleSendingsOfOneYear(handler, yearFile, yearFilename);
    }

    /**
     * Every subfolder counts as a sending. The handler gets the folder, its sending.xml (whose
     * existence is not checked), the year name, and the folder name, which is the id part after
     * the year.
     */
    private static void handleSendingsOfOneYear(ISendingHandler handler, File file, String yearFilename) {
        String[] monthsFilenames = file.list();
        if (monthsFilenames == null) {
            return;
        }
        for (String monthFilename : monthsFilenames) {
            File monthFile = new File(file, monthFilename);
            if (!monthFile.isDirectory()) {
                continue;
            }
            handler.handle(monthFile, new File(monthFile, "sending.xml"), yearFilename, monthFilename);
        }
    }

    /**
     * Returns the File for a sending.xml from the given sendingId
     *
     */
    public static File getSendingPath(String sendingId, boolean isRead) {
        return new File(getSendingDir(sendingId, isRead), SENDING_FILE_NAME);
    }

    /**
     * Bordereaus are filed by the year of their creation date and named by their bordereau number,
     * so number 123 created in year Y gives <bordereau dir>/Y/123.
     */
    public static File getBordereauInfoPathWithoutExtension(BordereauEntry bordereau, boolean isRead) {
        File path = getBordereauDir(bordereau, isRead);
        return new File(path, bordereau.getBordereauNumber().getValue());
    }

    /**
     * Returns the File for a bordereau document for the given bordereau
     *
     */
    public static File getBordereauInfoPath(BordereauEntry bordereau, boolean isRead) {
        File path = getBordereauInfoPathWithoutExtension(bordereau, isRead);
        // Appends the gzipped XML extension to the name, giving <dir>/<year>/123.xml.gz, which is
        // the name the GZ bordereau pattern matches.
        return new File(path.getParentFile(), path.getName() + ".xml.gz");
    }

    public static File getImportSendingListPathWithoutExtension(EdecDateNode receptionDate, boolean isRead) {
        File rootSeg = getReceiptDocDir(isRead);
        String yearsPart = Integer.toString(receptionDate.getYear());
        File result = new File(rootSeg, yearsPart);
        if (!isRead) {
            result.mkdirs();
        }
        // The file name is the reception date node's text value, and the import sending list
        // walker only picks it up if that text has the yyyy-MM-dd form. Only the year folder is
        // created when writing.
        result = new File(result, receptionDate.getValue());
        return result;
    }

    /**
     * Returns the File for an import sending list for the given receptionDate
     *
     */
    public static File getImportSendingListPath(EdecDateNode receptionDate, boolean isRead) {
        File path = getImportSendingListPathWithoutExtension(receptionDate, isRead);
        return new File(path.getParentFile(), path.getName() + ".xml.gz");
    }

    private static File getReceiptDocDir(boolean isRead) {
        return Services.get(IConfigService.class).getReceiptDocsDir(isRead);
    }

    /**
     * Returns the File for an AL pdf
     *
     */
    public static File getAlPath(StringNode sendingId, boolean isRead) {
        return getAlPath(sendingId.getValue(), isRead);
    }

    public static File getAlPath(String sendingId, boolean isRead) {
        return new File(getSendingDir(sendingId, isRead), AL_FILE_NAME);
    }

    /**
     * Returns the File for an e-VV xml
     *
     */
    public static File getEvvPath(String sendingId, boolean isRead) {
        return new File(getSendingDir(sendingId, isRead), EVV_FILE_NAME);
    }

    /**
     * Reads the year from the first four characters of the id, matching the format built by
     * createSendingId.
     */
    public static int getYear(String sendingId) {
        return Integer.parseInt(sendingId.substring(0, 4));
    }

    /**
     * Returns the directory for the given sending
     *
     */
    public static File getSendingDir(String sendingId, boolean isRead) {
        try {
            File rootSeg = getSendingsDir(isRead);
            // Characters 0 to 3 are the year and the dash at index 4 is skipped, so
            // "<year>-<MM>-<dd>-3" maps to <sending dir>/<year>/<MM>-<dd>-3. An id shorter than
            // five characters fails in substring and is reported with the id through Check.fail.
            String yearsPart = sendingId.substring(0, 4);
            String namePart = sendingId.substring(5, sendingId.length());
            File result = new File(rootSeg, yearsPart);
            result = new File(result, namePart);
            if (!isRead) {
                result.mkdirs();
            }
            return result;
        } catch (Exception x) {
            throw Check.fail(x, "unexpected sendingId: " + sendingId);
        }
    }

    /**
     * Returns the directory for the given bordereau
     *
     */
    public static File getBordereauDir(BordereauEntry bordereau, boolean isRead) {
        File rootSeg = getBordereauDocDir(isRead);
        String yearsPart = Integer.toString(bordereau.getCreationDate().getYear());
        File result = new File(rootSeg, yearsPart);
        if (!isRead) {
            result.mkdirs();
        }
        return result;
    }

    private static File getBordereauDocDir(boolean isRead) {
        return Services.get(IConfigService.class).getBordereauDocsDir(isRead);
    }

    /**
     * Receipt folders sit under the receipt docs directory, first by the year of the bordereau
     * date and then by customs number.
     */
    public static File getReceiptDir(String customsNumber, Date bordereauDate, boolean isRead) {
        File rootSeg = getReceiptDocDir(isRead);
        String yearsPart = Integer.toString(DateUtil.getYear(bordereauDate));
        File result = new File(rootSeg, yearsPart);
        result = new File(result, customsNumber);
        if (!isRead) {
            result.mkdirs();
        }
        return result;
    }

    private static File getSendingsDir(boolean isRead) {
        return Services.get(IConfigService.class).getSendingDir(isRead);
    }

    /**
     * The sending id is not taken from the XML but is set from the given name.
     */
    public static Sending readSending(String name, File file) throws Exception, FileNotFoundException {
        XMLReader reader = new XMLReader();
        Sending sending = reader.read(new FileInputStream(file), Sending.class);
        sending.setSendingId(name);
        return sending;
    }

}
