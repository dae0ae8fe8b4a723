/*
 * Ordered list of ErrorMarkers that accepts duplicates.
 */
package ch.bellevo.edec.service.validate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErrorList implements Iterable<ErrorMarker> {
    
    private List<ErrorMarker> markers = new ArrayList<>();

    public void add(ErrorMarker errorMarker) {
        markers.add(errorMarker);
    }
    
    @Override
    public Iterator<ErrorMarker> iterator() {
        return markers.iterator();
    }

    /**
     * Removes every marker equal to one in other, meaning the same error id on the same node
     * instance, and returns this for chaining. The other list is left unchanged.
     */
    public ErrorList removeAll(ErrorList other) {
        markers.removeAll(other.markers);
        return this;
    }
    
    @Override
    public String toString() {
        // Produces one line per marker: the node path, a colon, then the message.
        StringBuilder builder = new StringBuilder();
        for (ErrorMarker current: markers) {
            builder.append(current.getNode().getPath());
            builder.append(": ");
            builder.append(current.getMessage());
            builder.append("\n");
        }
        return builder.toString();
    }

    public boolean isEmpty() {
        return markers.isEmpty();
    }
    
}
