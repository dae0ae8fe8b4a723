/*
 * Swing component that shows a vertical stack of radio buttons, one per added item, above a card
 * panel holding each item's content. Each item's label serves as both its button text and its card
 * name. Selecting a button, by click or through setSelectedItem, shows the card with that label
 * and notifies the registered listeners with the new item. The components are built once in the
 * constructor, and items are added afterwards through addItem.
 */
package ch.bellevo.edec.util.ui.disclosure;

import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;
import ch.bellevo.edec.util.ui.ResponsiveItem;

import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXRadioGroup;
import org.jdesktop.swingx.VerticalLayout;

/**
 *
 * A responsive disclosure component with vertically stacked buttons
 * and the content of the selected item below them.
 */
public final class ResponsiveDisclosure extends JComponent {

    /**
     * Radio group whose values are the items; the selected value decides which card is shown.
     */
    private JXRadioGroup<ResponsiveItem> buttonPanel;
    /**
     * Uses a CardLayout keyed by item label.
     */
    private JPanel itemPanel;

    /**
     * Listener list for notification.
     */
    private final ListenerList<ResponsiveDisclosureListener> listeners = new ListenerList<>();

    public ResponsiveDisclosure() {
        initComponents();
    }

    /**
     * Add an item, which displays a button to change
     * to the item, when clicked.
     *
     * @param aItem The item to display.
     */
    public void addItem(ResponsiveItem aItem) {
        buttonPanel.add(aItem);

        // The group has just created a button for the item, so that button is the last child; idx
        // 0 means this is the first item.
        int idx = buttonPanel.getChildButtonCount() - 1;
        AbstractButton b = buttonPanel.getChildButton(idx);
        configureButtonForItem(b, aItem);

        JPanel p = createItemPanel();
        aItem.createContent(p);
        // The label is the card name, so labels must differ between items for show to find the
        // right card.
        itemPanel.add(p, aItem.getLabel());

        // Selects the first item so the group has a value; CardLayout already shows the first card
        // added.
        if (idx == 0) {
            buttonPanel.setSelectedValue(aItem);
        }

    }

    public IDisposable addListener(ResponsiveDisclosureListener aListener) {
        return listeners.add(aListener);
    }

    public ResponsiveItem getSelectedItem() {
        return buttonPanel.getSelectedValue();
    }

    public void setSelectedItem(ResponsiveItem aItem) {
        buttonPanel.setSelectedValue(aItem);
        // Shows the matching card and notifies listeners directly after the programmatic
        // selection.
        changeSelectedItem();
    }

    private void notifyListeners(ResponsiveItem selectedValue) {
        for (ResponsiveDisclosureListener l : listeners) {
            l.selectionChanged(selectedValue);
        }
    }

    private void changeSelectedItem() {
        ResponsiveItem selectedValue = buttonPanel.getSelectedValue();
        // The card is looked up by the selected item's label, matching the name used in addItem.
        getItemStack().show(itemPanel, selectedValue.getLabel());
        notifyListeners(selectedValue);
    }

    // Components

    private void configureButtonForItem(AbstractButton aButton, ResponsiveItem aItem) {
        aButton.setText(aItem.getLabel());
        aButton.setIconTextGap(3);
        aButton.setOpaque(false);
        Path p = aItem.getIconPath();
        if (p != null) {
            aButton.setIcon(loadIcon(p));
        }
    }

    private JPanel createItemPanel() {
        JPanel p = new JPanel();

        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        p.setOpaque(false);

        return p;
    }

    private void createMainPanel() {

        JPanel mainPanel = new JPanel();
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new VerticalLayout(0));

        buttonPanel = new JXRadioGroup<>();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayoutAxis(BoxLayout.Y_AXIS);
        wireButtonPanelListener();
        mainPanel.add(buttonPanel);

        itemPanel = new JPanel();
        itemPanel.setOpaque(false);
        itemPanel.setLayout(new CardLayout());

        mainPanel.add(itemPanel);

        // Centers the stack horizontally without gaps around it.
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        add(mainPanel);

    }

    private CardLayout getItemStack() {
        return (CardLayout)itemPanel.getLayout();
    }

    private void initComponents() {
        createMainPanel();
    }

    private Icon loadIcon(Path aIconUrl) {
        return IconLoader.getIcon(aIconUrl.toString());
    }

    private void wireButtonPanelListener() {
        buttonPanel.addActionListener((e) -> {
            if (e == null) {
                return;
            }
            changeSelectedItem();
        });
    }

}
