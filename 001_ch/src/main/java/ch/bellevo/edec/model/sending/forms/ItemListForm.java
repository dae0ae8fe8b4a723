/*
 * Carries only the variant node that FormBase requires and declares no other form fields.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.node.StringNode;

public class ItemListForm extends FormBase {

	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}
	

}
