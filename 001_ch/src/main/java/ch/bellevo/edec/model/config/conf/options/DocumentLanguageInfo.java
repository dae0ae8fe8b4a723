/*
 * Holds a single selection for the document language, drawn from the documentLanguage domain and
 * declared with the default "--".
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class DocumentLanguageInfo extends ModelNode {

    @domainRef(Domain.documentLanguage)
    @defaultValue("--")
    private SelectionNode documentLanguage;

    /**
     * Returns the live node; read or change the value through it.
     */
    public SelectionNode getDocumentLanguage() {
        return documentLanguage;
    }
    
}
