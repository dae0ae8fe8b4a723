/*
 * Callback that GuiService.moduleChanged runs after the UI is rebuilt.
 */
package ch.bellevo.edec.service.gui;

public interface IModuleListener {

    void moduleChanged();
}
