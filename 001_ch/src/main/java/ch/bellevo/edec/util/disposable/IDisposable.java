package ch.bellevo.edec.util.disposable;

/**
 * Something that holds registrations or resources and releases them when disposed.
 */
public interface IDisposable {

    void dispose();

}
