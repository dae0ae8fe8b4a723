/*
 * Base for every form node: each subclass supplies its own variant node, and setVariantId stores a
 * page descriptor's id in it.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.form.IFormPageDesc;

public abstract class FormBase extends ModelNode {

	public abstract StringNode getVariantId();

	
	public void setVariantId(IFormPageDesc formPageDesc) {
		getVariantId().setValue(formPageDesc.getId());
	}
	
}
