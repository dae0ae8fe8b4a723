/*
 * Holds certificate-related string nodes together with several identifiers and logins. isReady
 * reports whether enough certificate material has been set to use it.
 */
package ch.bellevo.edec.model.config.conf.license;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class CertificateInfo extends ModelNode {
    private StringNode uid;
    private StringNode tin;
    private StringNode spediteurNumber;
    /**
     * The password and the certificate data are the only fields that isReady inspects.
     */
    private StringNode certificatePassword;
    private StringNode certFileName;
    private StringNode zkvLogin1;
    private StringNode zkvLogin2;
    private StringNode zkvLogin3;
    private StringNode certificateData;


    public StringNode getUID() {
        return uid;
    }

    public StringNode getTin() {
        return tin;
    }

    public StringNode getCertFileName() {
        return certFileName;
    }

    public StringNode getSpediteurNumber() {
        return spediteurNumber;
    }

    public StringNode getCertificatePassword() {
        return certificatePassword;
    }

    public StringNode getCertificateData() {
        return certificateData;
    }

    public StringNode getZkvLogin1() {
        return zkvLogin1;
    }

    public StringNode getZkvLogin2() {
        return zkvLogin2;
    }

    public StringNode getZkvLogin3() {
        return zkvLogin3;
    }

    /**
     * Returns true only when both the certificate data and its password are initialized. The uid,
     * tin, file name and logins do not affect the result, so for example data plus password with
     * no file name still counts as ready.
     */
    public boolean isReady()
    {
        if (!getCertificateData().isInitialized())
            return false;

        if (!getCertificatePassword().isInitialized())
            return false;

        return true;
    }
}
