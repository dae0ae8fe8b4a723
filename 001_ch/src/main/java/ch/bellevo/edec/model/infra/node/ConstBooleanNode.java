/*
 * Boolean node fixed at construction; setBooleanValue throws, so setValue, parseValue and clear
 * throw too.
 */
package ch.bellevo.edec.model.infra.node;

public class ConstBooleanNode extends BooleanNode {

	public ConstBooleanNode(boolean value) {
		super(value);
	}

	@Override
	public void setBooleanValue(boolean value, boolean dirty) {
		throw new UnsupportedOperationException();
	}
}
