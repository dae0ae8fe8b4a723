package ch.bellevo.edec.util.ui.disclosure;

import ch.bellevo.edec.util.ui.ResponsiveItem;

/**
 * Callback notified with the newly selected item of a ResponsiveDisclosure.
 */
public interface ResponsiveDisclosureListener {

    public void selectionChanged(ResponsiveItem aNewSelection);

}
