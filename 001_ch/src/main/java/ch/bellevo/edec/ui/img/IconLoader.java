package ch.bellevo.edec.ui.img;

import ch.bellevo.edec.util.Check;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class IconLoader {

	/**
	 * Icons loaded so far, keyed by the resource name passed to getIcon.
	 */
	private static Map<String, ImageIcon> iconCash;
	
	static {
		iconCash = new HashMap<String, ImageIcon>();
	}
	
	/**
	 * Looks up the requested icon resource (image is always retrieved via the class IconLoader).
	 * If the icon was loaded before, gets the loaded icon from cache. If not, loads the resource.
	 * 
	 * @param name the resource name of the icon
	 * @return the loaded icon
	 */
	public static ImageIcon getIcon(String name) {
		ImageIcon result = iconCash.get(name);
		if (result == null) {
			result = loadIcon(name);
			// Later calls with the same name return this same ImageIcon instance.
			iconCash.put(name, result);
		}
		return result;
	}
	
	private static ImageIcon loadIcon(String name) {
		// Class.getResource resolves a name without a leading '/' relative to this class's
		// package.
		URL imageURL = IconLoader.class.getResource(name);
		// A missing resource is reported through Check, with the requested name appended.
		Check.assertNotNull(imageURL, "icon not found: ", name);
		
		return new ImageIcon(imageURL);
	}

}
