/*
 * Contract for a module model: it collects disposables, starts loading in initialize, and releases
 * everything it collected on dispose.
 */
package ch.bellevo.edec.ui.pm;

import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.IDisposable;

public interface IModulePm extends IPm, IDisposable {

	void add(IDisposable disposable);
	
	void initialize();
}
