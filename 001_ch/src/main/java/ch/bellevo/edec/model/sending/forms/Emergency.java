/*
 * A form that declares nothing beyond the variant node that FormBase requires.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.node.StringNode;

public class Emergency extends FormBase {

	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

}
