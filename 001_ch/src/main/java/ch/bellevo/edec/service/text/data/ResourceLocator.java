package ch.bellevo.edec.service.text.data;

/**
 * Dummy class to specify the location of the resources.
 */
public class ResourceLocator {

}
