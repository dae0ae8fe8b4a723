package ch.bellevo.edec.util.ui.enablement;

/**
 * Act if the checkbox of a {@link ResponsiveEnablement} changes the status (selected or deselected)
 */
public interface ResponsiveEnablementListener {

	/**
	 * This receives the checkbox state after the item panel is updated. It also runs on
	 * programmatic setEnabledState.
	 */
	void selectionChanged(boolean newState);

}
