/*
 * Callback contract for listeners registered through IConfigService.add.
 */
package ch.bellevo.edec.service.config;

public interface IConfigServiceListener
{
    public void configurationChanged();

    public void rootChanged();

    public void modeChanged(boolean active);
}
