/*
 * Holds the parts of a customs response that arrived: a byte array together with its acceptance,
 * and a status. Both setters reject null, and setAl stores the bytes and the acceptance together,
 * so after setAl both are set. hasAl and hasStatus tell callers which parts are present.
 */
package ch.bellevo.edec.service.ezv.aza;

import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationAcceptanceType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationStatusType;
import ch.bellevo.edec.util.Check;

import java.util.Arrays;

public class AzaResponse {

    private byte[] al;
    private GoodsDeclarationAcceptanceType acceptance;
    private GoodsDeclarationStatusType status;

    public void setStatus(GoodsDeclarationStatusType status) {
        Check.assertNotNull(status);
        this.status = status;
    }

    public void setAl(byte[] al, GoodsDeclarationAcceptanceType acceptance) {
        Check.assertNotNull(al);
        Check.assertNotNull(acceptance);
        this.al = al;
        this.acceptance = acceptance;
    }

    @Override
    public String toString() {
        // Prints only the bytes, as a list of signed numbers such as [37, 80], or "null" before
        // setAl was called.
        return Arrays.toString(al);
    }

    public byte[] getAl() {
        return al;
    }

    public GoodsDeclarationStatusType getStatus() {
        return status;
    }

    public GoodsDeclarationAcceptanceType getAcceptance() {
        return acceptance;
    }

    public boolean hasAl() {
        return al != null;
    }

    public boolean hasStatus() {
        return status != null;
    }
}
