/*
 * Declares the customs web service operations that EZVService implements, the version string and
 * WSDL location for each service, and two value types that carry list results. The list methods
 * fill a collection supplied by the caller instead of returning one. Export receipts go into a
 * Set, while import receipts and bordereaux go into a List. EvvListEntry identifies a receipt by
 * declaration number and version only, which lets the Set collapse repeats, while
 * BordereauListEntry exposes its fields directly.
 */
package ch.bellevo.edec.service.ezv;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentTypeList;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.bordereau.BordereauResponse;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.util.Check;

import java.math.BigInteger;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

public interface IEZVService
{
    public final static int MAX_EVV_DATE_RANGE = 10;

    public AzaResponse sendAza(Sending sending) throws Exception;

    public EvvResponse getEvv(OperatingMode operatingMode,
            String tin, String customsDeclarationNumber, BigInteger version, ReceiptDocumentType type) throws Exception;

    public void getEvvListExport(OperatingMode mode, String tin, Date startdate, Date enddate,
            boolean unreadOnly, Role role, Set<EvvListEntry> result) throws Exception;

    /**
     * Unlike the export variant this takes no role or unread flag; EZVService fixes the role
     * itself.
     */
    void getEvvListImport(OperatingMode mode, String importID, Date startDate, Date endDate,
            String zazAccount, List<EvvListEntry> result) throws Exception;

    void getBordereauList(OperatingMode mode, String spediteurNumber, String accountNumber, Date startDate,
            Date endDate, boolean unreadOnly, List<BordereauListEntry> result) throws Exception;

    BordereauResponse getBordereau(OperatingMode mode, String spediteurNumber, BordereauListEntry entry)
            throws Exception;

    public URL getAzaWsdl(Sending sending);

    public String getAzaVersion();

    public URL getEvvWsdl(OperatingMode operatingMode);

    public String getEvvVersion();

    public URL getBordereauWsdl(OperatingMode operatingMode);

    public String getBordereauVersion();

    /**
     * One receipt row from a list answer; number and version form its identity and the other
     * fields only describe it.
     */
    public static class EvvListEntry
    {
        private final String customsDeclarationNumber;
        private final BigInteger customsDeclarationVersion;
        private final DocumentTypeList type;
        private final Date date;
        private final String consignee;
        private final String account;

        public EvvListEntry(String customsDeclarationNumber, BigInteger customsDeclarationVersion, DocumentTypeList type,
                Date date, String consignee, String account)
        {
            // Both are required because equals and hashCode dereference them. Type, date,
            // consignee and account may be null, and export rows pass a null account.
            Check.assertNotNull(customsDeclarationNumber);
            Check.assertNotNull(customsDeclarationVersion);
            this.customsDeclarationNumber = customsDeclarationNumber;
            this.customsDeclarationVersion = customsDeclarationVersion;
            this.type = type;
            this.date = date;
            this.consignee = consignee;
            this.account = account;
        }

        @Override
        public String toString()
        {
            // Yields only the declaration number, so two versions of one declaration print alike.
            return customsDeclarationNumber;
        }

        public String getCustomsDeclarationNumber()
        {
            return customsDeclarationNumber;
        }

        public DocumentTypeList getType()
        {
            return type;
        }

        public Date getDate()
        {
            return date;
        }

        public String getConsignee()
        {
            return consignee;
        }

        public String getAccount()
        {
            return account;
        }

        /**
         * Maps the XML document type to the program's ReceiptDocumentType through that type's
         * static lookup.
         */
        public ReceiptDocumentType getReceiptDocumentType()
        {
            return ReceiptDocumentType.getReceiptDocumentType(getType());
        }

        public BigInteger getCustomsDeclarationVersion()
        {
            return customsDeclarationVersion;
        }

        /**
         * Type, date, consignee and account take no part, so rows that differ only there are equal
         * and a Set keeps whichever was added first.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            EvvListEntry that = (EvvListEntry) o;

            if (!customsDeclarationNumber.equals(that.customsDeclarationNumber)) return false;
            if (!customsDeclarationVersion.equals(that.customsDeclarationVersion)) return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            // Uses the same two fields as equals, combined as 31 times the number's hash plus the
            // version's hash, which keeps hashCode consistent with equals.
            int result = customsDeclarationNumber.hashCode();
            result = 31 * result + (customsDeclarationVersion.hashCode());
            return result;
        }
    }

    /**
     * A bordereau row as returned by the list call; its fields are public and final and are stored
     * without null checks.
     */
    public static class BordereauListEntry
    {
        public final BigInteger bordereauNumber;
        public final BigInteger processingCenterNumber;
        public final XMLGregorianCalendar creationDate;

        public BordereauListEntry(BigInteger bordereauNumber, BigInteger processingCenterNumber,
                XMLGregorianCalendar creationDate)
        {
            this.bordereauNumber = bordereauNumber;
            this.processingCenterNumber = processingCenterNumber;
            this.creationDate = creationDate;
        }

        /**
         * Needs bordereauNumber to be non-null; it gives the number's decimal text, for example
         * "12345" for a BigInteger of that value.
         */
        public String getBordereauNumberStr()
        {
            return bordereauNumber.toString();
        }
    }
}
