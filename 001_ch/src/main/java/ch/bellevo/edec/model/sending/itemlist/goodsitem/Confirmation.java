/*
 * Groups five boolean flags for one goods item, covering its statistical value, commodity code,
 * gross mass, net mass and additional unit, each declared with a default of false through the
 * defaultValue annotation and read through a getter. No code in this class assigns the fields, so
 * each getter returns whatever node the model base has put in place.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;

public class Confirmation extends ModelNode {

	@defaultValue("false")
	private BooleanNode statisticalValueConfirmation;

	@defaultValue("false")
	private BooleanNode commodityCodeConfirmation;

	@defaultValue("false")
	private BooleanNode grossMassConfirmation;

	@defaultValue("false")
	private BooleanNode netMassConfirmation;

	@defaultValue("false")
	private BooleanNode additionalUnitConfirmation;

	public BooleanNode getStatisticalValueConfirmation() {
		return statisticalValueConfirmation;
	}

	public BooleanNode getCommodityCodeConfirmation() {
		return commodityCodeConfirmation;
	}

	public BooleanNode getGrossMassConfirmation() {
		return grossMassConfirmation;
	}

	public BooleanNode getNetMassConfirmation() {
		return netMassConfirmation;
	}

	public BooleanNode getAdditionalUnitConfirmation() {
		return additionalUnitConfirmation;
	}

}
