/*
 * Root of the option settings, gathering seven mandatory sub-nodes: template, import, document
 * language, EVV, mail option, proxy and module import info. It adds no logic of its own; callers
 * navigate from here to the block they need and change values on the returned nodes.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ModelNode;

public class OptionInfo extends ModelNode {

    @mandatory
    private TemplateInfo templateInfo;

    @mandatory
    private ImportInfo importInfo;

    @mandatory
    private DocumentLanguageInfo documentLanguageInfo;

    @mandatory
    private EVVInfo evvInfo;
    
    @mandatory
    private MailOptionInfo mailOptionInfo;

    /**
     * ProxyInfo itself marks neither its host nor its auth block as mandatory.
     */
    @mandatory
    private ProxyInfo proxyInfo;

    @mandatory
    private ModuleImportInfo moduleImportInfo;

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }
    
    public ImportInfo getImportInfo() {
        return importInfo;
    }
    
    public DocumentLanguageInfo getDocumentLanguageInfo() {
        return documentLanguageInfo;
    }

    public EVVInfo getEvvInfo() {
        return evvInfo;
    }
    
    public MailOptionInfo getMailOptionInfo() {
        return mailOptionInfo;
    }
    
    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }
    
    public ModuleImportInfo getModuleImportInfo() {
        return moduleImportInfo;
    }

}
