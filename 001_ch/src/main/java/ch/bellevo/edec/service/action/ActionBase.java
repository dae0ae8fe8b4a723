/*
 * Base for Swing actions that keeps the name, icons, tooltip and accelerator in AbstractAction's
 * key-value store, so buttons and menu items built from the action follow later changes. It also
 * serves as selection field data whose description is the current name and whose key is empty. It
 * owns a set of disposables that dispose releases together.
 */
package ch.bellevo.edec.service.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.model.ISelectionFieldData;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class ActionBase extends AbstractAction implements ISelectionFieldData, IDisposable {

    private Disposables disposables = new Disposables();

    public  ActionBase(String name) {
        super(name);
    }

    public ActionBase(String name, String smallIcon, String largeIcon) {
        this(name, IconLoader.getIcon(smallIcon), IconLoader.getIcon(largeIcon));
    }

    public ActionBase(String name, String smallIcon) {
        super(name, IconLoader.getIcon(smallIcon));
    }

    public ActionBase(String name, Icon smallIcon, Icon largeIcon) {
        super(name, smallIcon);
        setLargeIcon(largeIcon);
    }

    public void setLargeIcon(Icon largeIcon) {
        putValue(LARGE_ICON_KEY, largeIcon);
    }

    public void setSmallIcon(Icon largeIcon) {
        putValue(SMALL_ICON, largeIcon);
    }

    public void setTooltip(String text) {
        putValue(SHORT_DESCRIPTION, text);
    }

    public void setName(String name) {
        putValue(NAME, name);
    }

    /**
     * The key is always combined with Ctrl, e.g. KeyEvent.VK_S gives Ctrl+S.
     */
    protected void setAccelerator(int keyCode) {
        KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode, ActionEvent.CTRL_MASK);
        putValue(AbstractAction.ACCELERATOR_KEY, keyStroke);
    }

    protected static Icon getIcon(String string) {
        return IconLoader.getIcon(string);
    }

    protected static String getText(int id) {
        return Services.get(ITextService.class).getText(id);
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    @Override
    public String getDesc() {
        return getName();
    }

    @Override
    public String getDesc(ITextService.Language language) {
        return getDesc();
    }

    @Override
    public String getKey() {
        // Every action reports the same empty key, so the key does not tell actions apart.
        return "";
    }

    @Override
    public void dispose() {
        // Releases everything registered through add, such as the listener registrations that
        // LockedActionBase keeps.
        disposables.dispose();
    }

    public void add(IDisposable disposable) {
        disposables.add(disposable);
    }
}
