/*
 * Receives the form whose row became the lead selection in FormsPm.
 */
package ch.bellevo.edec.ui.pm.sending.forms;

import ch.bellevo.edec.service.form.IFormDesc;

public interface IFormSelectionListener {
    void selected(IFormDesc form);
}
