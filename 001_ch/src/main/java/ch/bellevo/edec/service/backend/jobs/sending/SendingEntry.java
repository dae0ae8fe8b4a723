/*
 * Plain holder of a sending with its EVV response and an AZA response that may be null.
 */
package ch.bellevo.edec.service.backend.jobs.sending;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;

public class SendingEntry {

    public Sending sending;
    public EvvResponse evv;
    public AzaResponse al;

}
