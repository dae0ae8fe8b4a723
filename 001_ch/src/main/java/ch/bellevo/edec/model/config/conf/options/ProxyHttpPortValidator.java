/*
 * Reduces a proxy port entry to its digits only, falling back to port 8080 when nothing is left,
 * it is zero or it is above 65535.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.node.IStringNodeValidator;

public class ProxyHttpPortValidator implements IStringNodeValidator {

    public final static String defaultProxyPort = "8080";

    @Override
    public String validate(final String newVal, final String oldVal) {
        String val = newVal.replaceAll("\\D", "");
        // The five-digit check runs before Integer.parseInt so overlong input cannot overflow it;
        // "123456" falls back.
        if (val.isEmpty()
                || val.matches("0+")
                || val.replaceFirst("^0+", "").length() > 5
                || Integer.parseInt(val) > 65535) {
            return defaultProxyPort;
        }
        return val;
    }

}
