/*
 * Describes the back side of the EUR.1 form: its image and layout resources, its labels from
 * Services texts, a grid of 14 positions at height 5, and two copies. The page has no editable
 * controls, so it only supplies layout and naming to the shared page machinery.
 */
package ch.bellevo.edec.service.form.forms.eur1;

import ch.bellevo.edec.form.ResourceLoader;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.disposable.Disposables;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * EUR.1 back side.
 */
public class Eur1Back extends AbstractFormPageDesc {

	public Eur1Back() {
		super(Sending.FormName.eur1);
	}

	@Override
	public URL getImageUrl() {
        return ResourceLoader.get("eur1/eur1_back.png");
	}

	@Override
	public URL getDescUrl() {
		return getClass().getResource("eur1_back.xml");
	}

	@Override
	public String getGuiName() {
		return Services.getText(796);
	}

	@Override
	public String getPrintName() {
		return Services.getText(790);
	}

	@Override
	public String getId() {
		return "eur1_back";
	}

	@Override
	public double getPositionHeight() {
		return 5;
	}

	@Override
	public int getPositionsPerPage() {
		return 14;
	}

	@Override
	public void addControls(Disposables disposables, Sending sending, PageContentPanel pageContentPanel,
			IUnitConverter c) {
		// no controls on the back side
	}

	@Override
	public ImageIcon getIcon() {
		return IconLoader.getIcon("icon/forms/eur1_back.png");
	}

	@Override
	public String getUnitName(int units) {
		// Picks the singular text only for exactly 1; 0 and every larger count get the plural
		// text.
		return units == 1 ? Services.getText(791) : Services.getText(792);
	}

	@Override
    public int getNumberOfCopies() {
	    // Two copies, one fewer than the front page's three.
	    return 2;
	}

}
