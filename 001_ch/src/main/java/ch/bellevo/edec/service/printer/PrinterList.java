/*
 * Holds an ordered list of Printer entries, rejects null adds, and finds entries by id. getCopy
 * gives a separate list, so a caller can keep a snapshot while the original keeps growing.
 */
package ch.bellevo.edec.service.printer;

import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrinterList implements Iterable<Printer> {

    private List<Printer> printers;

    public PrinterList() {
        printers = new ArrayList<Printer>();
    }

    private PrinterList(List<Printer> printers) {
        // The list itself is copied, so adding to either list leaves the other unchanged. The
        // Printer objects inside are shared between the two.
        this.printers = new ArrayList<Printer>(printers);
    }

    public void add(Printer printer) {
        Check.assertNotNull(printer);
        printers.add(printer);
    }

    public PrinterList getCopy() {
        return new PrinterList(printers);
    }

    /**
     * Scans the list in order and returns the first entry whose id matches, or null if none does.
     * The default entry can also appear under its device name, so both ids can be found.
     */
    public Printer find(String printerId) {
        for (Printer current : printers) {
            if (current.getId().equals(printerId)) {
                return current;
            }
        }
        return null;
    }

    @Override
    public Iterator<Printer> iterator() {
        // This is the backing list's own iterator, so calling remove on it changes this list.
        return printers.iterator();
    }

    public Printer get(int i) {
        return printers.get(i);
    }

    public boolean isEmpty() {
        return printers.isEmpty();
    }

    public int size() {
        return printers.size();
    }

    @Override
    public String toString() {
        return printers.toString();
    }

}
