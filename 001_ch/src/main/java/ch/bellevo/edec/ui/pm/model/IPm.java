package ch.bellevo.edec.ui.pm.model;

/**
 * Marker interface for presentation models.
 */
public interface IPm {

}
