package ch.bellevo.edec.service.ezv.evv.sigcheck;

/**
 * Outcome of one signature check: whether the document is valid, and the protocol text written
 * while checking it.
 */
public class ValidatorResult {

    private final boolean valid;

    private final byte[] protocol;

    public ValidatorResult(boolean valid, byte[] protocol) {
        this.valid = valid;
        this.protocol = protocol;
    }

    public boolean isValid() {
        return valid;
    }

    public byte[] getProtocol() {
        return protocol;
    }

}
