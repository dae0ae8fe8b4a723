package ch.bellevo.edec.ui.gui.control.combo;

import ch.bellevo.edec.ui.img.IconLoader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box look whose arrow button shows the project's own combo arrow image, the same image the
 * table renderer draws for selection cells.
 */
public class ComboBoxUI extends BasicComboBoxUI {

	/**
	 * The image is drawn as it is, without button border or background.
	 */
	@Override
	protected JButton createArrowButton() {
		JButton result = new JButton(IconLoader.getIcon("icon/Combo-arrow.png"));
		result.setBorder(BorderFactory.createEmptyBorder());
		result.setContentAreaFilled(false);
		return result;
	}

}
