/*
 * Writes output to a file that the constructor opens with a FileOutputStream, which creates or
 * truncates it. The constructor throws FileNotFoundException when the file cannot be opened. close
 * closes the inherited writer, which also closes the file.
 */
package ch.bellevo.edec.service.ezv.evv.sigcheck.out;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class FileOutputter extends StreamOutputter {

    public FileOutputter(File file) throws FileNotFoundException {
        super(new FileOutputStream(file));
    }

    @Override
    public void close() {
        writer.close();
    }

}
