/*
 * Callback interface whose change method receives an ErrorInfo describing a validation error.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.service.validate.ErrorInfo;

public interface IErrorListener {

   void change(ErrorInfo error);
}
