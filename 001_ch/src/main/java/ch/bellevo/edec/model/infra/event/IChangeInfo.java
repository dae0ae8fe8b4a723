/*
 * Describes a change handed to listeners, saying only whether it is dirty.
 */
package ch.bellevo.edec.model.infra.event;

public interface IChangeInfo {
	boolean isDirty();
}
