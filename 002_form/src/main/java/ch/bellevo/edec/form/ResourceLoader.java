/*
 * Looks up a classpath resource by path and returns its URL.
 */
package ch.bellevo.edec.form;

import java.net.URL;

public class ResourceLoader {

    public static URL get( final String path ) {
        // Paths without a leading slash resolve relative to this package; missing resources yield
        // null.
        return ResourceLoader.class.getResource( path );
    }
}
