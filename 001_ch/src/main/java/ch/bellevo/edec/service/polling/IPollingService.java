/*
 * Starts background polling of status mail, eVVs, license state and eVV import.
 */
package ch.bellevo.edec.service.polling;

public interface IPollingService {
    public void startEdecMailPolling();

    public void startEVVpolling();

    public void startStatePolling();

    public void startEvvImportPolling();
}
