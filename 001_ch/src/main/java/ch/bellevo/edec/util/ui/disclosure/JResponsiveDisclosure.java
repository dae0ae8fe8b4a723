/*
 * A Swing component that shows one vertical radio button per item above a stack of content panels,
 * and only the card of the selected item is visible. Each added item gets a button and a content
 * panel, and the item's label is used as the card name. A button click, or a call to
 * setSelectedItem, looks up the selected value, shows its card and tells every registered
 * listener. The two panels are built in the constructor before the background is set, because the
 * setBackground override reaches into both.
 */
package ch.bellevo.edec.util.ui.disclosure;

import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;
import ch.bellevo.edec.util.ui.ResponsiveItem;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXRadioGroup;
import org.jdesktop.swingx.VerticalLayout;

/**
 * Displays a selection of items, only one of who can be active.
 */
public final class JResponsiveDisclosure extends JComponent {

    /**
     * The selected value of this radio group is the selection; the card that is shown follows it.
     */
    private JXRadioGroup<ResponsiveItem> buttonPanel;
    /**
     * Cards are keyed by item label, so items with the same label cannot be told apart when a card
     * is shown.
     */
    private JPanel itemPanel;
    private final ListenerList<ResponsiveDisclosureListener> listeners = new ListenerList<>();

    public JResponsiveDisclosure() {
        initComponents();
    }

    /**
     * Add a new item to display
     * @param item item that can be chosen and displayed
     */
    public void addItem(ResponsiveItem item) {
        buttonPanel.add(item);
        // The button for the item just added is the last child, so the first item gets index 0.
        int index = buttonPanel.getChildButtonCount() - 1;
        AbstractButton button = buttonPanel.getChildButton(index);
        button.setBackground(getBackground());
        configureButtonForItem(button, item);
        JPanel panel = createItemPanel();
        panel.setBackground(getBackground());
        item.createContent(panel);
        itemPanel.add(panel, item.getLabel());
        // Only the first item is selected automatically; changeSelectedItem is not called here, so
        // listeners are not told of this initial choice.
        if (index == 0) {
            buttonPanel.setSelectedValue(item);
        }
    }

    /**
     * Add a new listener that will be called when the selected item changes
     * @param listener listener to be added
     * @return disposable to remove it again
     */
    public IDisposable addListener(ResponsiveDisclosureListener listener) {
        return listeners.add(listener);
    }

    /**
     * @return the selected item
     */
    public ResponsiveItem getSelectedItem() {
        return buttonPanel.getSelectedValue();
    }

    /**
     * Select an item
     * @param item item to select
     */
    public void setSelectedItem(ResponsiveItem item) {
        buttonPanel.setSelectedValue(item);
        // Called explicitly so the card and listeners follow the new value even when the group
        // fires no action event.
        changeSelectedItem();
    }

    private void notifyListeners(ResponsiveItem selectedValue) {
        for (ResponsiveDisclosureListener listener : listeners) {
            listener.selectionChanged(selectedValue);
        }
    }

    private void changeSelectedItem() {
        final ResponsiveItem selectedValue = buttonPanel.getSelectedValue();
        // The label of the selected item must match the name its panel was added under in addItem.
        getItemStack().show(itemPanel, selectedValue.getLabel());
        notifyListeners(selectedValue);
    }

    private void configureButtonForItem(AbstractButton button, ResponsiveItem item) {
        button.setText(item.getLabel());
        button.setIconTextGap(3);
        Path path = item.getIconPath();
        // With no icon path the button shows only its text.
        if (path != null) {
            button.setIcon(loadIcon(path));
        }
    }

    private JPanel createItemPanel() {
        JPanel jPanel = new JPanel();
        jPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        return jPanel;
    }

    private void createMainPanel() {
        JPanel mainPanel = new JPanel();
        // Stacks the buttons above the content with no gap between them.
        mainPanel.setLayout(new VerticalLayout(0));
        buttonPanel = new JXRadioGroup<ResponsiveItem>();
        buttonPanel.setLayoutAxis(SwingConstants.VERTICAL);
        wireButtonPanelListener();
        mainPanel.add(buttonPanel);
        itemPanel = new JPanel();
        itemPanel.setLayout(new CardLayout());
        mainPanel.add(itemPanel);

        // A centred FlowLayout with zero gaps keeps the main panel at its preferred size and
        // centres it horizontally.
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        add(mainPanel);
    }

    @Override
    public void setBackground(Color bg) {
        super.setBackground(bg);
        // Both panels must already exist, which is why initComponents builds them before setting
        // the background.
        buttonPanel.setBackground(bg);
        itemPanel.setBackground(bg);
    }

    private CardLayout getItemStack() {
        return (CardLayout) itemPanel.getLayout();
    }

    private void initComponents() {
        createMainPanel();
        setBackground(Design.BG);
    }

    private Icon loadIcon(Path path) {
        return IconLoader.getIcon(path.toString());
    }

    private void wireButtonPanelListener() {
        buttonPanel.addActionListener(e -> {
            // A null event is ignored and does not change the card.
            if (e == null) {
                return;
            }
            changeSelectedItem();
        });
    }

}
