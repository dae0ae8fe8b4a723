/*
 * A media tray with value -1 that prints as "default"; it heads every tray list, and choosing it
 * stores -1.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.pm;

import javax.print.attribute.standard.MediaTray;

public class DefaultTray extends MediaTray {

    protected DefaultTray() {
        super(-1);
    }

    @Override
    public String toString() {
        return "default";
    }

}
