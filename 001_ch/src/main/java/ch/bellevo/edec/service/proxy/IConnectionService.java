package ch.bellevo.edec.service.proxy;

/**
 * Service that manages the connections like ssl and proxy.
 */
public interface IConnectionService {

	/**
	 * Installs SSL trust and proxy settings JVM-wide. Each call adds another config listener.
	 */
	void init();

}
