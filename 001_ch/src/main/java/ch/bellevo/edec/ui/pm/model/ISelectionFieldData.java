/*
 * Describes a selectable entry by key and description, optionally in a given language.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.service.text.ITextService;

public interface ISelectionFieldData {
    public String getKey();
    public String getDesc(ITextService.Language language);
    public String getDesc();
}
