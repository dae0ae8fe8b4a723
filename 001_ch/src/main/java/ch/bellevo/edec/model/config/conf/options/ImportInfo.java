/*
 * Import settings: an encoding selection from the encoding domain with default CP1252, an import
 * key selection from the importKey domain with default "1", and a path string.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class ImportInfo extends ModelNode {

    @domainRef(Domain.encoding)
    @defaultValue("CP1252")
    private SelectionNode encoding;
    
    @domainRef(Domain.importKey)
    @defaultValue("1")
    private SelectionNode importKey;
    
    private StringNode path;
    
    /**
     * Exposes the field path under the name getImportPath; no default is declared for it.
     */
    public StringNode getImportPath() {
        return path;
    }

    public SelectionNode getEncoding() {
        return encoding;
    }
    
    public SelectionNode getImportKey() {
        return importKey;
    }

}
