package ch.bellevo.edec.util.ui;

import java.nio.file.Path;

import javax.swing.JPanel;

public interface ResponsiveItem {

    /**
     * May return null; the button is then shown without an icon.
     */
    public Path getIconPath();

    /**
     * Also used as the card name, so labels must be unique within one disclosure.
     */
    public String getLabel();

    /**
     * Create the content for this item.
     *
     * A single panel is created when a card to the
     * disclosure is added.
     *
     * @param panelToAddComponents The panel containing the components.
     *      The layout is a left aligned FlowLayout.
     */
    public void createContent(JPanel panelToAddComponents);

}
