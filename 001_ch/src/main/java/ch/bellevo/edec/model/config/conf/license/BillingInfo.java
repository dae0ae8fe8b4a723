/*
 * Holds billing preferences and converts them in both directions. createTransferable builds a
 * BillingData object, and set copies a BillingData back into the nodes.
 */
package ch.bellevo.edec.model.config.conf.license;

import ch.bellevo.crm.ws.customer.v4.BillingData;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class BillingInfo extends ModelNode
{
    @mandatory
    private BooleanNode electronicBill;
    @mandatory
    @maxlen(50)
    private StringNode billEmail;
    /**
     * The CC address is the only optional field and is limited to 50 characters.
     */
    @maxlen(50)
    private StringNode billEmailCc;

    public BooleanNode getElectronicBill()
    {
        return electronicBill;
    }

    public StringNode getBillEmail()
    {
        return billEmail;
    }

    public StringNode getBillEmailCc()
    {
        return billEmailCc;
    }

    /**
     * Unlike AddressInfo, all three values are copied unconditionally, including the optional CC
     * address.
     */
    public BillingData createTransferable()
    {
        BillingData billingData = new BillingData();
        billingData.setElectronicBill(electronicBill.getValue());
        billingData.setBillMail(billEmail.getValue());
        billingData.setBillMailCc(billEmailCc.getValue());
        return billingData;
    }

    /**
     * This writes the reverse of createTransferable, one node per BillingData field, overwriting
     * any current values.
     */
    public void set(BillingData billingData)
    {
        getElectronicBill().setValue(billingData.isElectronicBill());
        getBillEmail().setValue(billingData.getBillMail());
        getBillEmailCc().setValue(billingData.getBillMailCc());
    }
}
