/*
 * Presentation model of a master-data detail editor, told when to save.
 */
package ch.bellevo.edec.ui.dialog.masterdata;

import ch.bellevo.edec.ui.pm.model.IPm;

public interface IMasterdataPm extends IPm {

    void saveChanges();

}
