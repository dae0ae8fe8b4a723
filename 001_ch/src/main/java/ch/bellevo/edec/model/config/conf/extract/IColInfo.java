/*
 * Reports whether a column id is enabled, falling back to a default.
 */
package ch.bellevo.edec.model.config.conf.extract;

public interface IColInfo
{
    boolean isEnabled(int id, boolean defaultEnablement);
}
