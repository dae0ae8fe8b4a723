/*
 * Holds the proxy settings as a DataNode of type ProxySettings at schema version 1. It carries a
 * mandatory ProxyInfo and an optional VmInfo, and both are read-only from this class.
 */
package ch.bellevo.edec.model.config.conf;

import ch.bellevo.edec.model.config.conf.options.ProxyInfo;
import ch.bellevo.edec.model.config.conf.options.VmInfo;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.masterdata.DataType;

public class ProxyConfiguration extends DataNode
{
    @mandatory
    private ProxyInfo proxyInfo;
    private VmInfo vmInfo;

    /**
     * @see ch.bellevo.edec.model.masterdata.DataNode#getType()
     */
    @Override
    public DataType getType()
    {
        return DataType.ProxySettings;
    }

    /**
     * @see ch.bellevo.edec.model.masterdata.DataNode#getSchemaVersion()
     */
    @Override
    public int getSchemaVersion()
    {
        return 1;
    }

    public ProxyInfo getProxyInfo()
    {
        return proxyInfo;
    }

    public VmInfo getVmInfo()
    {
        return vmInfo;
    }

    /**
     * @see ch.bellevo.edec.model.masterdata.DataNode#getCopy(ch.bellevo.edec.model.infra.node.NodeBase)
     */
    @Override
    public ProxyConfiguration getCopy(NodeBase parent)
    {
        // The cast succeeds only when DataNode.getCopy returns an instance of this class.
        return (ProxyConfiguration) super.getCopy(parent);
    }
}
