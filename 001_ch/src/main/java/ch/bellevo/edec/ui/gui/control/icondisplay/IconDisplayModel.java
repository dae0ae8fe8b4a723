/*
 * Holds the icon for an icon display and broadcasts changes to registered listeners. Setting or
 * removing the icon stores the new value first and then notifies each listener with it. The
 * tooltip is never stored, only forwarded, so a listener added later does not receive an earlier
 * tooltip.
 */
package ch.bellevo.edec.ui.gui.control.icondisplay;

import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.ImageIcon;

public class IconDisplayModel {
	
	private ListenerList<IIconDisplayChangeListener> listeners = new ListenerList<IIconDisplayChangeListener>();
	
	private ImageIcon icon;
	
	public IconDisplayModel() {
		
	}
	
	public IconDisplayModel(final String iconName) {
		this(IconLoader.getIcon(iconName));
	}
	
	public IconDisplayModel(final ImageIcon icon) {
		this.icon = icon;
	}
	
	public void setIcon(final String iconName) {
		setIcon(IconLoader.getIcon(iconName));
	}
	
	public void setIcon(final ImageIcon icon) {
		this.icon = icon;
		notifyIconChanged();
	}
	
	private void notifyIconChanged() {
		for (final IIconDisplayChangeListener listener : listeners) {
			listener.iconChanged(icon);
		}
	}
	
	private void notifyTooltipChanged(final String tooltip) {
		for (final IIconDisplayChangeListener listener : listeners) {
			listener.tooltipChanged(tooltip);
		}
	}
	
	public IDisposable addListener(final IIconDisplayChangeListener listener) {
		return listeners.add(listener);
	}
	
	public ImageIcon getIcon() {
		return icon;
	}
	
	/**
	 * Listeners receive null here, which the display treats as nothing to paint.
	 */
	public void removeIcon() {
		icon = null;
		notifyIconChanged();
	}
	
	public void setToolTip(final String message) {
		notifyTooltipChanged(message);
	}
}
