/*
 * Enumerates three message kinds: text, textId and status.
 */
package ch.bellevo.edec.model.sending.history;

public enum MessageType {
    text,
    textId,
    status;
}
