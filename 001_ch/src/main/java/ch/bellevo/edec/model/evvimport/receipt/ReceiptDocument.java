/*
 * Stores one receipt document as raw binary data, together with a numeric state and a validation
 * protocol. Whether content is available is derived from the state alone. The state defaults to 0,
 * meaning not received.
 */
package ch.bellevo.edec.model.evvimport.receipt;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;

public class ReceiptDocument extends ModelNode {

  public static final int DOC_NOT_RECEIVED = 0;

  public static final int DOC_RECEIVED = 1;

  public static final int DOC_VALID = 2;

  public static final int DOC_INVALID = 3;

  public static final int DOC_ERROR = 4;

  @mandatory
  @defaultValue("0")
  private IntegralNode state;

  @mandatory
  private BinaryNode data;

  @mandatory
  private BinaryNode validationProtocol;


  public IntegralNode getState() {
    return state;
  }

  public BinaryNode getData() {
    return data;
  }

  public BinaryNode getValidationProtocol() {
    return validationProtocol;
  }

  /**
   * True for every state except 0, including the error state.
   */
  public boolean hasDocumentOrError() {
    return getState().getValue() != DOC_NOT_RECEIVED;
  }

  /**
   * True only for states 1, 2 and 3. For example, state 4 counts as document-or-error but not as a
   * document, so ImportSending.getDoc returns null for it.
   */
  public boolean hasDocument() {
    return hasDocumentOrError() && !hasError();
  }

  public boolean hasError() {
    return getState().getValue() == DOC_ERROR;
  }
}
