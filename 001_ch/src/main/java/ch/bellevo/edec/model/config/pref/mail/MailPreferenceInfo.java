/*
 * Stores mail delivery settings as model nodes: a numeric channel, SSL and TLS flags, and
 * connection strings. The three getSendVia methods each compare the channel's int value with 0, 1
 * or 2. At most one of them can be true, and with the declared default of -1 all three are false.
 */
package ch.bellevo.edec.model.config.pref.mail;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class MailPreferenceInfo extends ModelNode {

    @defaultValue("-1")
    private IntegralNode emailChannel;

    @defaultValue("false")
    private BooleanNode useSSL;

    @defaultValue("false")
    private BooleanNode useTLS;

    private StringNode user;

    private StringNode password;

    private StringNode host;

    /**
     * The port is held as text in a StringNode, not as an IntegralNode.
     */
    private StringNode port;

    private StringNode senderEmailAdress;


    public BooleanNode getUseSSL() {
        return useSSL;
    }

    public BooleanNode getUseTLS() {
        return useTLS;
    }

    public StringNode getUser() {
        return user;
    }

    public StringNode getPassword() {
        return password;
    }

    public StringNode getHost() {
        return host;
    }

    public StringNode getPort() {
        return port;
    }

    public StringNode getSenderEmailAdress() {
        return senderEmailAdress;
    }

    public IntegralNode getEmailChannel() {
        return emailChannel;
    }

    /**
     * Tests for channel 0. For example, a value of 2 gives false here and true in getSendViaSMTP.
     */
    public boolean getSendViaBelleVoServer() {
        return getEmailChannel().getIntValue() == 0;
    }

    public boolean getSendViaOutlook() {
        return getEmailChannel().getIntValue() == 1;
    }

    public boolean getSendViaSMTP() {
        return getEmailChannel().getIntValue() == 2;
    }

}
