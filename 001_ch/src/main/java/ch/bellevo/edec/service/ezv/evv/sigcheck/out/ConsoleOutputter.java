/*
 * Sends all output to System.out; close does nothing, so standard output is never closed by this
 * outputter.
 */
package ch.bellevo.edec.service.ezv.evv.sigcheck.out;

public class ConsoleOutputter extends StreamOutputter {

    public ConsoleOutputter() {
        super(System.out);
    }

    @Override
    public void close() {
    }

}
