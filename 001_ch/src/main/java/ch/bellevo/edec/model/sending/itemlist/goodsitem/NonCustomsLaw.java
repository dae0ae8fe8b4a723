/*
 * Holds one entry of a goods item's non-customs law list: a single mandatory selection from the
 * nonCustomsLawType domain, shown as the only column of the table that the static adapter array
 * describes.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class NonCustomsLaw extends ListEntry {

	public static ITableAdapter[] tableConfig = new ITableAdapter[] { //
			new TableAdapter("nonCustomsLawType", 1218, SelectionNode.class) //
	};

	@domainRef(Domain.nonCustomsLawType)
	@mandatory
	private SelectionNode nonCustomsLawType;

	public SelectionNode getNonCustomsLawType() {
		return nonCustomsLawType;
	}

}
