/*
 * Groups one child node per form and answers selection queries by id. findForm maps a form
 * descriptor's id to a child through the inherited find, and the public methods read or set that
 * child's enabled state or variant id. hasSelectedForm walks all children through ReflectionUtil.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.util.ReflectionUtil;

import java.util.List;

public class Forms extends ModelNode {

	
	private Eur1 eur1;

	/**
	 * Only spedi carries a declared default, the string "enabled".
	 */
	@defaultValue("enabled")
	private Spedi spedi;

	private Bill bill;

	private Cmr cmr;

	private BG bg;
	
	private UZ uz;

	private Emergency emergency;
	
	private DeliveryNote deliveryNote;
	
	
	
	
	private ItemListForm itemListForm;
	
	
	public ItemListForm getItemListForm() {
		return itemListForm;
	}

	
	
	public Spedi getSpedi() {
		return spedi;
	}

	
	public Eur1 getEur1() {
		return eur1;
	}


	public Bill getBill() {
		return bill;
	}


	public DeliveryNote getDeliveryNote() {
		return deliveryNote;
	}




	public Cmr getCmr() {
		return cmr;
	}


	public Emergency getEmergency() {
		return emergency;
	}

	public BG getBg() {
		return bg;
	}

	
	
	public UZ getUz() {
		return uz;
	}


	


	/**
	 * Returns the index of the first page whose id equals the form's stored variant id; for
	 * example, pages with ids "A", "B", "C" and a stored "B" give 1. An unset variant and a stored
	 * id with no match both give 0.
	 */
	public int getSelectedVariantIndex(IFormDesc form, List<IFormPageDesc> pages) {
		final StringNode id = findForm(form).getVariantId();
		if(!id.isInitialized()) {
			return 0;
		}
		for (int i = 0; i < pages.size(); i++) {
			if(pages.get(i).getId().equals(id.getValue())) {
				return i;
			}
		}
		return 0;
	}



	


	public boolean isSelected(IFormDesc form) {
		return findForm(form).isEnabled();
	}


	public void setSelected(IFormDesc form, boolean value) {
		findForm(form).setEnabled(value);
	}
	
	
	/**
	 * Requires form.getId() to name a child of this node.
	 */
	private FormBase findForm(IFormDesc form) {
		return find(form.getId());
	}
	
	public void setVariantId(IFormDesc form, IFormPageDesc page) {
		 findForm(form).setVariantId(page);
	}


	public boolean hasSelectedForm() {
		// A one-element array lets the anonymous handler set the flag, because a captured local
		// variable must be effectively final. Every child passed in is cast to FormBase. Visiting
		// continues after a match, and the result is true if any form is enabled.
		final Boolean[] result = new Boolean[]{false};
		ReflectionUtil.handleChildren(this, new ReflectionUtil.NodeHandler() {
			@Override
			public void handle(INode node) {
				final FormBase form = (FormBase) node;
				if(form.isEnabled()) {
					result[0] = true;
				}
			}
		});
		return result[0];
		
	}
	
}
