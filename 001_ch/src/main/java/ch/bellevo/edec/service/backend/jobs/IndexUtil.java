/*
 * Reads and writes three families of index (sendings, bordereaux and receipts), each with one
 * current file and one archive file per year, in directories supplied by IConfigService. Every
 * reader goes through readIndexFile with a read-only directory, and every writer goes through
 * internalWriteIndex or internalWriteArchive with a writable directory, writing gzip files named
 * "<name>.xml.gz". A missing file is read as an empty index, while write failures go to Check.fail
 * instead of being thrown as checked exceptions.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.index.Index;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.indexhandling.IndexEntryBase;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Isolates the index stuff
 *
 */
public class IndexUtil {

    /**
     * This is the base name without an extension; ".xml.gz" is added on write, and readIndexFile
     * also checks for ".xml".
     */
    private static final String INDEX_FILE_NAME = "index";

    /**
     * readOnly is passed through to the config service unchanged: readers here pass true, and
     * writers pass false.
     */
    public static File getArchiveDir(boolean readOnly) {
        return Services.get(IConfigService.class).getArchiveDir(readOnly);
    }

    public static File getIndexDir(boolean readOnly) {
        return Services.get(IConfigService.class).getIndexDir(readOnly);
    }

    /**
     * If no index file exists in the read-only index directory, the result is an empty Index.
     */
    public static Index readIndex() throws Exception {
        return readIndexFile(IndexUtil.getIndexDir(true), INDEX_FILE_NAME, Index.class);
    }

    public static void writeIndex(Index index) {
        internalWriteIndex(index, getIndexDir(false));
    }

    /**
     * The archive file for a year is named by that year's decimal string, so each year reads its
     * own separate file.
     */
    public static Index readArchive(int year) throws Exception {
        return readIndexFile(IndexUtil.getArchiveDir(true), getArchiveFileName(year), Index.class);
    }


    public static void writeArchive(int year, Index index) {
        internalWriteArchive(year, index, IndexUtil.getArchiveDir(false));
    }

    /**
     * The bordereau methods mirror the sending ones, differing only in the bordereau directories
     * and the BordereauIndex type.
     */
    public static File getBordereauArchiveDir(boolean readOnly) {
        return Services.get(IConfigService.class).getBordereauArchiveDir(readOnly);
    }

    public static File getBordereauIndexDir(boolean readOnly) {
        return Services.get(IConfigService.class).getBordereauIndexDir(readOnly);
    }

    public static BordereauIndex readBordereauIndex() throws Exception {
        return readIndexFile(IndexUtil.getBordereauIndexDir(true), INDEX_FILE_NAME, BordereauIndex.class);
    }

    public static void writeBordereauIndex(BordereauIndex index) {
        internalWriteIndex(index, getBordereauIndexDir(false));
    }

    public static BordereauIndex readBordereauArchive(int year) throws Exception {
        return readIndexFile(IndexUtil.getBordereauArchiveDir(true), getArchiveFileName(year), BordereauIndex.class);
    }


    public static void writeBordereauArchive(int year, BordereauIndex index) {
        internalWriteArchive(year, index, IndexUtil.getBordereauArchiveDir(false));
    }

    /**
     * The receipt methods mirror the sending ones, using the receipt directories and the
     * ReceiptIndex type.
     */
    public static File getReceiptArchiveDir(boolean readOnly) {
        return Services.get(IConfigService.class).getReceiptArchiveDir(readOnly);
    }

    public static File getReceiptIndexDir(boolean readOnly) {
        return Services.get(IConfigService.class).getReceiptIndexDir(readOnly);
    }

    public static ReceiptIndex readReceiptIndex() throws Exception {
        return readIndexFile(IndexUtil.getReceiptIndexDir(true), INDEX_FILE_NAME, ReceiptIndex.class);
    }

    public static void writeReceiptIndex(ReceiptIndex index) {
        internalWriteIndex(index, getReceiptIndexDir(false));
    }

    public static ReceiptIndex readReceiptArchive(int year) throws Exception {
        return readIndexFile(IndexUtil.getReceiptArchiveDir(true), getArchiveFileName(year), ReceiptIndex.class);
    }


    public static void writeReceiptArchive(int year, ReceiptIndex index) {
        internalWriteArchive(year, index, IndexUtil.getReceiptArchiveDir(false));
    }



    /**
     * Integer.toString produces a plain decimal string with no padding, shared by the archive
     * readers and writers so that both resolve the same name.
     */
    public static String getArchiveFileName(int year) {
        return Integer.toString(year);
    }

    /**
     * The target is always "index.xml.gz" in the given directory. Any exception is passed to
     * Check.fail, so callers never have to handle a checked exception.
     */
    public static <X extends IndexEntryBase, T extends IndexBase<X>> void internalWriteIndex(T index, File indexDir) {
        try {
            File file = new File(indexDir, INDEX_FILE_NAME + ".xml.gz");
            FileUtil.writeGZipFile(index, file);
        } catch (Exception ex) {
            Check.fail(ex);
        }
    }

    /**
     * Works the same way as internalWriteIndex, but names the file "<year>.xml.gz".
     */
    public static <X extends IndexEntryBase, T extends IndexBase<X>> void internalWriteArchive(int year, T index, File archvieDir) {

        try {
            File file = new File(archvieDir, getArchiveFileName(year) + ".xml.gz");
            FileUtil.writeGZipFile(index, file);
        } catch (Exception ex) {
            Check.fail(ex);
        }
    }

    /**
     * Reads and returns the index data from <code>folder</code>.
     * Returns an empty index if the file does not exist.
     */
    private static <X extends IndexEntryBase, T extends IndexBase<X>> T readIndexFile(File folder,
            String filenameWithoutExtension, Class<T> klass) throws Exception, FileNotFoundException {
        // A missing file gives an empty index; a file that exists but cannot be read is reported
        // to the caller.
        try {
            // Any failure here, including a simple absence of the file, is sorted out in the catch
            // block below.
            return FileUtil.readFile(folder, filenameWithoutExtension, klass);
        } catch (Exception e) {
            // Three names are checked: the gzip file, its corrupt-renamed form and a plain ".xml"
            // file. The exception is swallowed only when none of them exists, which is also the
            // case when the folder itself is missing.
            File gz = new File(folder, filenameWithoutExtension + ".xml.gz");
            // readGZipFile renames an unreadable file to .corrupt before it throws.
            if (gz.exists() || FileUtil.getCorruptFileName(gz).exists()
                    || new File(folder, filenameWithoutExtension + ".xml").exists()) {
                // The original exception is rethrown unchanged, so callers see the real cause of
                // the read failure.
                throw e;
            }
            // create empty index
            return NodeFactory.create(klass);
        }
    }

}
