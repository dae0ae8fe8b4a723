/*
 * Provides file and stream helpers plus gzip-compressed XML storage for model nodes. A write
 * renames any existing file to name.backup, writes the new gzip, then deletes the backup and any
 * name.corrupt file. A read tries the gzip first; on a failure it renames the file to name.corrupt
 * and falls back to the backup, and readFile also falls back from name.xml.gz to a plain name.xml.
 * Temp files get a numeric suffix in the configured temp directory, and the recursive delete and
 * copy walk whole directory trees.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.XMLWriter;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FileUtil {

    /**
     * Suffixes are appended after the full file name; for example, data.xml.gz becomes
     * data.xml.gz.backup or data.xml.gz.corrupt.
     */
    private static final String BACKUP_FILE_NAME = "backup";
    private static final String CORRUPT_FILE_NAME = "corrupt";

    /**
     * Accepts null, and logs an IOException silently instead of throwing it, so it can be used in
     * finally blocks without replacing an earlier exception.
     */
    public static void close(Closeable closable) {
        if (closable==null) {
            return;
        }
        try {
           closable.close();
        } catch (IOException e) {
            Services.get(ILoggingService.class).logSilent(e, "failed to close handle");
        }
    }

    /**
     * seg2 is resolved relative to seg1; for example, /tmp and a/b give /tmp/a/b.
     */
    public static File concat(File seg1, File seg2) {
        return new File(seg1, seg2.getPath());
    }

    /**
     * The extension match ignores case, so report.PDF with ext pdf is returned unchanged, while
     * report.txt becomes report.txt.pdf.
     */
    public static File addExtension(File target, String ext) {
        if (target.getName().toLowerCase().endsWith("." + ext.toLowerCase())) {
            return target;
        }
        return new File(target.getPath() +  "." + ext);
    }

    public static void copy(InputStream input, File destFile) throws IOException {
        copy(input, new FileOutputStream(destFile));
    }

    /**
     * Copies byte by byte through buffers and closes both streams even on failure, so the caller's
     * streams cannot be reused afterwards.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        InputStream in = new BufferedInputStream(input);
        OutputStream out = new BufferedOutputStream(output);
        try {
            int c;
            while ((c = in.read()) != -1) {
                out.write(c);
            }
        } finally {
            out.flush();
            close(out);
            close(in);
        }
    }

    /**
     * Unlike copy, this flushes but leaves both streams open for the caller to close; the loop
     * ends when read returns -1 or 0.
     */
    public static void copyWithBuffer(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        try {
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } finally {
            os.flush();
        }
    }


    /**
     * Creates destFile if it is missing, then moves the whole source in one transferFrom call from
     * position 0. FileOutputStream truncates an existing destination first, so old content is
     * replaced.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        destFile.createNewFile();

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            FileUtil.close(source);
            FileUtil.close(destination);
        }
    }

    /**
     * An IOException is handed to Check.fail with both paths instead of being thrown, and the temp
     * file is returned otherwise.
     */
    public static File creatTempFile(File source, String name, String ext) {
        File dest = createTempFileName(name, ext);
        try {
            copyFile(source, dest);
        } catch (IOException e) {
            Check.fail(e, "copy failed from " + source + " to " + dest);
        }
        return dest;
    }

    /**
     * Stream variant; copy closes the source stream when it is done.
     */
    public static File creatTempFile(InputStream source, String name, String ext) {
        File dest = createTempFileName(name, ext);
        try {
            copy(source, dest);
        } catch (IOException e) {
            Check.fail(e);
        }
        return dest;
    }

    /**
     * Walks name0.ext, name1.ext and so on, deleting each one that exists until it hits a free
     * index, then restarts at 0 and returns the first free name. For example, if AL0.pdf and
     * AL1.pdf exist and both deletes succeed, AL0.pdf is returned; if AL0.pdf is locked and cannot
     * be deleted, AL1.pdf is returned.
     */
    public static File createTempFileName(String name, String ext) {
        File tempDir = Services.get(IConfigService.class).getTempDir();
        int i = 0;
        while (true) {
            File current = new File(tempDir, name + i + "." +ext);
            if (!current.exists()) {
                int j =0;
                while (true) {
                    File candidate = new File(tempDir, name + j + "." +ext);
                    if (!candidate.exists()) {
                        return candidate;
                    }
                    j++;
                }
            }
            current.delete();
            i++;
        }
    }



    /**
     * Deletes recursively the folder and its children. Returns all failed
     * objects, i.e. files that cant be deleted
     *
     * @param root the root of the tree to be deleted
     * @return all failed delete since some file maybe locked
     */
    public static List<File> recursiveDelete(File root) {
        // Each failed file and directory is collected, and the walk continues past it instead of
        // stopping.
        ArrayList<File> erros = new ArrayList<File>();
        delete(root, erros);
        return erros;
    }

    /**
     * Children are deleted depth first, so each directory is empty before its own delete. For a
     * plain file, list() returns null and the file is deleted directly.
     */
    private static void delete(File path, List<File> errors) {
        String[] children = path.list();
        if (children != null) {
            for (String child : children) {
                File current = new File(path, child);
                if (current.isDirectory()) {
                    delete(current, errors);
                } else {
                    if (!current.delete()) {
                        errors.add(current);
                    }
                }
            }
        }
        if (!path.delete()) {
            errors.add(path);
        }
    }

    /**
     * dest and its parents are created even when source is not a directory. Entries that are
     * neither a directory nor a regular file are skipped, and existing files in dest are
     * overwritten.
     */
    public static void recursiveCopy(File source, File dest) throws IOException {
        dest.mkdirs();
        String[] children = source.list();
        if (children==null) {
            return;
        }
        for (String child : children) {
            File currentSource = new File(source, child);
            File currentDest = new File(dest, child);
            if (currentSource.isDirectory()) {
                recursiveCopy(currentSource, currentDest);
            } else if (currentSource.isFile()) {
                copyFile(currentSource, currentDest);
            }
        }
    }


    /**
     * Reads the whole file into memory one byte at a time through a buffer; the stream is closed
     * even when reading fails.
     */
    public static byte[] getFileAsByteArray(File file) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int b;
        while ((b = in.read()) != -1) {
            out.write(b);
        }
        return out.toByteArray();
        }finally {
            close(in);
        }
    }

    /**
     * Returns true if child is a proper subdirectory of parent
     * @param parent the parent directory
     * @param child the child to check for
     * @return true if child is a proper child, otherwise false
     */
    public static boolean isChild(String parent, String child) {
        // Any IOException while resolving canonical paths is treated as not a child.
        try {
            return isChild(new File(parent), new File(child));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true if child is a proper subdirectory of parent
     * @param parent the parent directory
     * @param child the child to check for
     * @return true if child is a proper child, otherwise false
     * @throws IOException if the canonical paths cant be determined or access is not granted
     */
    public static boolean isChild(File parent, File child) throws IOException {
        // Only the child's parent directory is compared, by canonical path. For example, /a/b/c
        // counts under /a because /a/b starts with /a/, while /ab/x does not, because the
        // separator is appended before the prefix test.
        if (parent.equals(child)) {
            return false;
        }
        String p = parent.getCanonicalPath();
        String c = child.getParentFile().getCanonicalPath();
        return c.equals(p) || c.startsWith(p.endsWith(File.separator) ? p : p + File.separator);
    }

    

    // ---------------------------------------------------- //

    public static void writeGZipFile(RootNode node, File file) throws Exception {
        // The previous file is kept as .backup until XMLWriter has written the new one, so
        // readGZipFile can fall back to it if writing stops halfway; the backup and any .corrupt
        // leftover are deleted only after the write returns.
        File backup = getBackupFileName(file);
        File corrupt = getCorruptFileName(file);

        if (file.exists()) {
            safeRename(file, backup);
        }

        XMLWriter xmlWriter = new XMLWriter();
        OutputStream stream = new GZIPOutputStream(new FileOutputStream(file));
        xmlWriter.write(stream, node);

        backup.delete();
        corrupt.delete();
    }

    // ---------------------------------------------------- //

    public static <T extends ModelNode> T readFile(File pathWithoutExtension, Class<T> type) throws Exception {
        // Splits the path into folder and base name; the name must not already carry .xml or
        // .xml.gz.
        return readFile(pathWithoutExtension.getParentFile(), pathWithoutExtension.getName(), type);
    }

    public static <T extends ModelNode> T readFile(File folder, String fileName, Class<T> type) throws Exception {
        // Any failure with the gzip, including a missing file with no backup, falls back to
        // name.xml when that file exists; otherwise the gzip exception is rethrown.
        try {
            File gz = new File(folder, fileName + ".xml.gz");
            return readGZipFile(gz, type);
        } catch (Exception e) {
            File xml = new File(folder, fileName + ".xml");
            if (xml.exists()) {
                return readXMLFile(xml, type);
            } else {
                throw e;
            }
        }
    }

    public static <T extends ModelNode> T readGZipFile(File file, Class<T> type) throws Exception {
        File backup = getBackupFileName(file);
        File corrupt = getCorruptFileName(file);

        // A missing gzip goes straight to the backup, which covers the state where writeGZipFile
        // renamed the file to .backup but no new file exists.
        if (!file.exists()) {
            return internalReadBackup(file, type, backup);
        }
        try {
            return internalReadGZipFile(file, type);
        } catch (Exception e) {
            Services.get(ILoggingService.class).logSilent(e, "Failed to read file");
            safeRename(file, corrupt);
            return internalReadBackup(file, type, backup);
        }
    }

    private static void safeRename(File oldName, File newName) {
        oldName.renameTo(newName);
    }

    /**
     * When neither file exists, the FileNotFoundException names the original file, not the backup.
     */
    private static <T extends ModelNode> T internalReadBackup(File file, Class<T> type, File backup) throws Exception {
        if (backup.exists()) {
            return internalReadGZipFile(backup, type);
        } else {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
    }

    public static <T extends ModelNode> T readXMLFile(File file, Class<T> type) throws Exception {
        XMLReader reader = new XMLReader();
        return reader.read(new BufferedInputStream(new FileInputStream(file)), type);
    }

    private static <T extends ModelNode> T internalReadGZipFile(File file, Class<T> type) throws Exception {
        XMLReader reader = new XMLReader();
        return reader.read(new GZIPInputStream(new BufferedInputStream(new FileInputStream(file))), type);
    }

    
    

    public static File getBackupFileName(File file) {
        return new File(file.getParentFile(), file.getName() + "." + BACKUP_FILE_NAME);
    }

    public static File getCorruptFileName(File file) {
        return new File(file.getParentFile(), file.getName() + "." + CORRUPT_FILE_NAME);
    }

    /**
     * Cuts at the last dot; with no dot, or a dot only at index 0, the name is returned unchanged,
     * so .profile stays .profile and archive.tar.gz becomes archive.tar.
     */
    public static String getFileNameWithoutExtension(String name) {
        int index = name.lastIndexOf(".");
        if (index < 1) {
            return name;
        }
        return name.substring(0, index);
    }

    // ---------------------------------------------------------- //

}
