/*
 * Callback interface whose next method receives one Printer per call.
 */
package ch.bellevo.edec.service.printer;

public interface IPrinterRefreshProgress {

  void next(Printer printer);

}
