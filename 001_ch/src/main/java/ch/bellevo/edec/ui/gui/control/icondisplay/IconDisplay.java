/*
 * Panel that paints a model's icon scaled to fit, keeping its aspect ratio, centred, and inset by
 * gap pixels on each side. Every constructor ends in the model-and-gap one, which makes the panel
 * transparent and subscribes to the model, so an icon change repaints the panel and a tooltip
 * change sets its tooltip.
 */
package ch.bellevo.edec.ui.gui.control.icondisplay;

import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class IconDisplay extends JPanel {
	
	private static final int GAP = 2;

	private int gap;
	private final IconDisplayModel model;
	
	public IconDisplay() {
		this(new IconDisplayModel(), GAP);
	}
	
	public IconDisplay(final String iconName) {
		this(iconName, GAP);
	}
	
	public IconDisplay(final String iconName, final int gap) {
		this(new IconDisplayModel(iconName), gap);
	}
	
	public IconDisplay(final ImageIcon icon) {
		this(icon, GAP);
	}
	
	public IconDisplay(final ImageIcon icon, final int gap) {
		this(new IconDisplayModel(icon), gap);
	}
	
	public IconDisplay(final IconDisplayModel model) {
		this(model, GAP);
	}
	
	public IconDisplay(final IconDisplayModel model, final int gap) {
		this.model = model;
		this.gap = gap;
		setOpaque(false);
		model.addListener(new IIconDisplayChangeListener() {
			
			@Override
			public void iconChanged(final ImageIcon newIcon) {
				repaint();
			}
			
			@Override
			public void tooltipChanged(final String tooltip) {
				setToolTipText(tooltip);
				
			}
		});
	}
	
	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		final ImageIcon icon = model.getIcon();
		if (icon == null)
			return;
		final Dimension d = getSize();
		
		// The smaller ratio wins so the icon fits both ways: a 100x50 panel with a 20x20 icon
		// gives min(5, 2.5) = 2.5, so the icon scales to 50x50.
		final double scale = Math.min((double)d.width / icon.getIconWidth(), (double)d.height / icon.getIconHeight());
		
		final double width = icon.getIconWidth() * scale;
		final double height = icon.getIconHeight() * scale;
		
		// Centres the scaled icon and shifts it inward by gap, while the drawn size shrinks by
		// twice gap; with gap 2 the example draws 46x46 at (27, 2).
		final int x = (int) (d.width - width) / 2 + gap;
		final int y = (int) (d.height - height) / 2 + gap;
		
		g.drawImage(icon.getImage(), x, y, (int) width - 2 * gap, (int) height - 2 * gap, null);
	}
	
	public void setIcon(final ImageIcon result) {
		model.setIcon(result);
	}
	
	public void setIcon(final String iconName) {
		setIcon(IconLoader.getIcon(iconName));
	}
	
}
