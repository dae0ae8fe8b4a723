/*
 * Gives the available forms in screen order and in print order.
 */
package ch.bellevo.edec.service.form;

import java.util.List;

/**
 * Service for forms.
 */
public interface IFormService {

    List<IFormDesc> getForms();

    List<IFormDesc> getFormsInPrintOrder();

}
