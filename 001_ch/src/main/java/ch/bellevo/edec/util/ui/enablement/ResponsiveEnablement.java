/*
 * Builds a Swing component that shows a checkbox above a panel holding a ResponsiveItem's content,
 * and enables that content only while the checkbox is ticked. The constructor builds the checkbox
 * and item panel, lets the item fill its own sub-panel, then applies the starting selection. User
 * clicks and setEnabledState both go through changeEnablement, which pushes the checkbox state
 * down the item panel's component tree and reports it to registered ResponsiveEnablementListeners.
 */
package ch.bellevo.edec.util.ui.enablement;

import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;
import ch.bellevo.edec.util.ui.ResponsiveItem;

import java.awt.Container;
import java.awt.FlowLayout;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.VerticalLayout;

/** Allows to assemble {@link ResponsiveItem} next to a checkbox to indicate enabled controls. */
public final class ResponsiveEnablement extends JComponent {

	private JCheckBox checkBox;
	private ResponsiveItem responsiveItem;
	private JPanel itemPanel;
	/**
	 * Subscribers told of every checkbox state change; addListener hands back the IDisposable that
	 * this list's add returns.
	 */
	private final ListenerList<ResponsiveEnablementListener> listeners = new ListenerList<ResponsiveEnablementListener>();

	public ResponsiveEnablement(final ResponsiveItem item, final boolean enablement) {
		// Must run first, because setItem and setEnabledState use checkBox and itemPanel, which
		// only createMainPanel assigns. The final call notifies listeners, but none can have been
		// added during construction.
		createMainPanel();
		setItem(item);
		setEnabledState(enablement);
	}

	private void setItem(final ResponsiveItem item) {
		responsiveItem = item;
		configureCheckbox(item);
		JPanel panel = createItemPanel();
		// The item fills a fresh left-aligned flow panel, which is then stacked inside itemPanel.
		item.createContent(panel);
		itemPanel.add(panel);
	}

	public IDisposable addListener(final ResponsiveEnablementListener listener) {
		return listeners.add(listener);
	}

	public ResponsiveItem getItem() {
		return responsiveItem;
	}

	public boolean getState() {
		return checkBox.isSelected();
	}

	public void setEnabledState(final boolean enabledState) {
		checkBox.setSelected(enabledState);
		// Called explicitly because JCheckBox.setSelected fires no ActionEvent, so the checkbox
		// listener would not run.
		changeEnablement();
	}

	private void notifyListeners() {
		for (ResponsiveEnablementListener listener : listeners) {
			listener.selectionChanged(getState());
		}
	}

	private void changeEnablement() {
		setItemPanelEnabled(checkBox.isSelected());
		notifyListeners();
	}

	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		checkBox.setEnabled(enabled);
		// The content is active only if both flags hold: setEnabled(true) with the box unticked
		// still leaves the item panel disabled.
		setItemPanelEnabled(enabled && checkBox.isSelected());
	}

	private void setItemPanelEnabled(final boolean enabled) {
		itemPanel.setEnabled(enabled);
		setRecursiveEnabled(itemPanel, enabled);
	}

	/**
	 * Nested ResponsiveEnablement children receive setEnabled but are not descended into, so their
	 * own unticked content stays disabled.
	 */
	private void setRecursiveEnabled(final Container container, final boolean enabled) {
		Arrays.stream(container.getComponents()).forEach(current -> {
			current.setEnabled(enabled);
			if (current instanceof ResponsiveEnablement) {
				// Nested ResponsiveEnablements handle their children in their own setEnabled
			} else if (current instanceof Container) {
				setRecursiveEnabled((Container) current, enabled);
			}
		});
	}

	private void configureCheckbox(final ResponsiveItem item) {
		checkBox.setText(item.getLabel());
		checkBox.setIconTextGap(3);
		checkBox.setOpaque(false);
		Path path = item.getIconPath();
		if (path != null) {
			checkBox.setIcon(loadIcon(path));
		}
	}

	private JPanel createItemPanel() {
		JPanel jPanel = new JPanel();
		jPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		jPanel.setOpaque(false);
		return jPanel;
	}

	private void createMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		// One filling column with two rows; the wrap constraint below puts the checkbox on row one
		// and itemPanel on row two.
		mainPanel.setLayout(new MigLayout("fill", "[fill]", "[][]"));

		checkBox = new JCheckBox();
		checkBox.setOpaque(false);
		wireCheckboxListener();
		mainPanel.add(checkBox, "wrap");
		itemPanel = new JPanel();
		itemPanel.setOpaque(false);
		itemPanel.setLayout(new VerticalLayout(0));
		mainPanel.add(itemPanel);

		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		add(mainPanel);
	}

	private Icon loadIcon(final Path path) {
		return IconLoader.getIcon(path.toString());
	}

	private void wireCheckboxListener() {
		checkBox.addActionListener(e -> {
			if (e == null) {
				return;
			}
			changeEnablement();
		});
	}
}
