/*
 * Talks to the customs SOAP web services through JAX-WS ports: it sends goods declarations (AZA),
 * lists and fetches receipts (EVV), and lists and fetches bordereaux. Each network call builds a
 * fresh port. To do so it refreshes the certificate, picks a test or production WSDL from the
 * class's own resources, optionally redirects the endpoint through the ezv.url system property and
 * appends SOAP handlers. Requests come from the AzaTranslator, EvvTranslator and
 * BordereauTranslator helpers, and answers are copied into response objects or into a collection
 * the caller passes in. The network methods are synchronized, so only one runs at a time per
 * instance.
 */
package ch.bellevo.edec.service.ezv;

import ch.e_dec.services.edecbordereauservice.v1.EdecBordereauPortType;
import ch.e_dec.services.edecreceiptservice.v3.EdecReceiptPortType;
import ch.e_dec.services.edecservice.v4.EdecPortType;
import ch.e_dec.services.edecservice.v4.EdecService;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarations;
import ch.e_dec.xml.schema.edecbordereaurequest.v1.BordereauRequest;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauListType;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestResponse;
import ch.e_dec.xml.schema.edecreceiptrequest.v3.ReceiptRequestType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentTypeList;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptListType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationAcceptanceType;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.State;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.certificate.ICertificateService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.aza.AzaResponse;
import ch.bellevo.edec.service.ezv.aza.AzaTranslator;
import ch.bellevo.edec.service.ezv.bordereau.BordereauResponse;
import ch.bellevo.edec.service.ezv.bordereau.BordereauTranslator;
import ch.bellevo.edec.service.ezv.evv.EvvResponse;
import ch.bellevo.edec.service.ezv.evv.EvvTranslator;
import ch.bellevo.edec.service.ezv.evv.ResponseFetchHandler;
import ch.bellevo.edec.service.ezv.evv.Role;
import ch.bellevo.edec.service.ezv.evv.SecurityHandler;
import ch.bellevo.edec.util.Base64;
import ch.bellevo.edec.util.Check;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import jakarta.xml.ws.Binding;
import jakarta.xml.ws.BindingProvider;
import jakarta.xml.ws.Holder;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.handler.Handler;

public class EZVService implements IEZVService
{
    private static final String trust_password = "<TRUST_PASSWORD>";

    /**
     * The declaration goes out in a single goodsDeclarations call whose results come back in
     * Holder output parameters. Only the response holder and the export document holder are read;
     * the six holders made by holder() take outputs that are then dropped. Only the first status
     * and the first acceptance are copied, and with no acceptance the export document is never
     * decoded.
     */
    @Override
    public synchronized AzaResponse sendAza(Sending sending) throws Exception
    {
        EdecPortType edecService = getAzaService(sending);
        Holder<GoodsDeclarationsResponse> response = new Holder<GoodsDeclarationsResponse>();
        Holder<byte[]> eDecExportAL = new Holder<byte[]>();
        GoodsDeclarations gd = new AzaTranslator(sending).createGoodsDeclaration();
        edecService.goodsDeclarations(gd, response, holder(),
            holder(),
            holder(),
            holder(),
            holder(),
            holder(),
            eDecExportAL);
        final AzaResponse result = new AzaResponse();
        // An empty status list leaves the result's status unset rather than failing.
        if (!response.value.getGoodsDeclarationStatus().isEmpty())
        {
            result.setStatus(response.value.getGoodsDeclarationStatus().get(0));
        }
        if (!response.value.getGoodsDeclarationAcceptance().isEmpty())
        {
            GoodsDeclarationAcceptanceType acceptance = response.value.getGoodsDeclarationAcceptance().get(0);
            byte[] al = decode(eDecExportAL);
            result.setAl(al, acceptance);
        }
        return result;
    }

    /**
     * Gives each unread output parameter its own Holder, since JAX-WS writes a result into
     * whatever holder sits in each position.
     */
    private Holder<byte[]> holder()
    {
        return new Holder<byte[]>();
    }

    /**
     * Treats the holder's bytes as Base64 text. When Base64.decode yields null, the bytes are
     * returned as they arrived, so both encoded and raw payloads reach setAl.
     */
    private byte[] decode(Holder<byte[]> decExportAL) throws IOException
    {
        byte[] result = Base64.decode(decExportAL.value);
        if (result == null)
        {
            result = decExportAL.value;
        }
        return result;
    }

    /**
     * The steps run in a fixed order: certificate refresh first, so the port is built after it,
     * then WSDL choice from the sending's mode, port creation, endpoint override and handlers.
     * Unlike the EVV and bordereau ports, this one gets only the LoggingHandler and no
     * SecurityHandler.
     */
    private EdecPortType getAzaService(Sending sending) throws Exception
    {
        updateCertificate();
        URL wsdlURL = getAzaWsdl(sending);
        String namespace = "http://www.e-dec.ch/services/EdecService/v4/";
        String serviceName = "EdecService";
        QName serviceQN = new QName(namespace, serviceName);
        // Service.create is static, so calling it through EdecService builds a generic Service for
        // the given WSDL location and qualified name.
        final Service service = EdecService.create(wsdlURL, serviceQN);
        final EdecPortType result = service.getPort(EdecPortType.class);
        setEndpoint((BindingProvider) result, "/EdecService");
        addHandlers((BindingProvider) result, new LoggingHandler());
        return result;
    }

    /**
     * The ResponseFetchHandler is appended after the SecurityHandler and LoggingHandler that
     * getEvvService already installed, so the port ends up with three handlers. What the fetcher
     * captured is handed to EvvResponse together with the parsed answer.
     */
    @Override
    public synchronized EvvResponse getEvv(OperatingMode operatingMode, String tin, String customsDeclarationNumber,
            BigInteger customsDeclarationVersion, ReceiptDocumentType docType) throws Exception
    {
        EdecReceiptPortType service = getEvvService(operatingMode);
        ResponseFetchHandler messageFetcher = new ResponseFetchHandler();
        addHandlers((BindingProvider) service, messageFetcher);
        ReceiptRequestType request = EvvTranslator.createReceipt(tin, customsDeclarationNumber,
            customsDeclarationVersion, docType);
        ReceiptRequestResponse response = service.receiptRequest(request);
        return new EvvResponse(messageFetcher.getSoapMessage(), response);
    }

    /**
     * updateCertificate runs here and again inside getEvvService. Each listed receipt is expected
     * to be an export taxation decision, which Check.assertTrue checks entry by entry. Because
     * result is a Set and EvvListEntry equality uses only number and version, a declaration
     * already present is not added twice. Export rows carry a null account.
     */
    @Override
    public synchronized void getEvvListExport(OperatingMode mode, String tin, Date startDate, Date endDate,
            boolean unreadOnly, Role role, Set<EvvListEntry> result) throws Exception
    {
        updateCertificate();
        EdecReceiptPortType service = getEvvService(mode);
        ReceiptRequestType request = EvvTranslator.createReceiptListExport(tin, startDate, endDate, role);
        ReceiptRequestResponse answer = service.receiptRequest(request);

        for (ReceiptListType.ReceiptInformation info : answer.getReceiptList().getReceiptInformation())
        {
            final DocumentTypeList type = info.getDocumentType();
            Check.assertTrue(type == DocumentTypeList.TAXATION_DECISION_EXPORT, "Unexpected type for export: " + type);
            final String customsDeclarationNumber = info.getCustomsDeclarationNumber();
            final BigInteger customsDeclarationVersion = info.getCustomsDeclarationVersion();
            final Date date = info.getDocumentDate().toGregorianCalendar().getTime();
            final String consignee = info.getConsigneeName();
            result.add(new EvvListEntry(
                customsDeclarationNumber, customsDeclarationVersion, type, date, consignee, null));
        }
    }

    /**
     * The role is fixed to Kontoinhaber and the ZAZ account must be given. Export taxation
     * decisions are skipped, so only other document types land in result, and being a List it
     * keeps repeats. Each row takes the receipt's account number as text, so every listed receipt
     * must come with one.
     */
    @Override
    public synchronized void getEvvListImport(OperatingMode mode, String importID, Date startDate, Date endDate,
            String zazAccount, List<EvvListEntry> result) throws Exception
    {
        Check.assertNotNull(zazAccount);
        updateCertificate();
        EdecReceiptPortType service = getEvvService(mode);
        ReceiptRequestType request =
                EvvTranslator.createReceiptListImport(importID, startDate, endDate, Role.Kontoinhaber, zazAccount);
        ReceiptRequestResponse answer = service.receiptRequest(request);

        for (ReceiptListType.ReceiptInformation info : answer.getReceiptList().getReceiptInformation())
        {
            final DocumentTypeList type = info.getDocumentType();
            if (type == DocumentTypeList.TAXATION_DECISION_EXPORT) continue;
            final String customsDeclarationNumber = info.getCustomsDeclarationNumber();
            final BigInteger customsDeclarationVersion = info.getCustomsDeclarationVersion();
            final Date date = info.getDocumentDate().toGregorianCalendar().getTime();
            final String consignee = info.getConsigneeName();
            final BigInteger account = info.getAccountNumber();
            result.add(new EvvListEntry(
                customsDeclarationNumber, customsDeclarationVersion, type, date, consignee, account.toString()));
        }
    }

    /**
     * Rows are appended to the caller's list in the order the server returns them, with no
     * de-duplication.
     */
    @Override
    public synchronized void getBordereauList(OperatingMode mode, String spediteurNumber, String accountNumber,
            Date startDate, Date endDate, boolean unreadOnly, List<BordereauListEntry> result) throws Exception
    {
        EdecBordereauPortType service = getBordereauService(mode);
        BordereauRequest request =
                BordereauTranslator.createBordereauList(spediteurNumber, accountNumber, startDate, endDate, unreadOnly);
        BordereauRequestResponse answer = service.bordereauRequest(request);

        for (BordereauListType.BordereauInformation info : answer.getBordereauList().getBordereauInformation())
        {
            BigInteger bordereauNumber = info.getBordereauNumber();
            BigInteger processingCenterNumber = info.getProcessingCenterNumber();
            XMLGregorianCalendar creationDate = info.getCreationDate();
            result.add(new BordereauListEntry(bordereauNumber, processingCenterNumber, creationDate));
        }
    }

    /**
     * Uses the same capture pattern as getEvv: the fetcher's SOAP message travels with the
     * bordereau from the answer into BordereauResponse.
     */
    @Override
    public synchronized BordereauResponse getBordereau(OperatingMode mode, String spediteurNumber,
            IEZVService.BordereauListEntry entry) throws Exception
    {
        EdecBordereauPortType service = getBordereauService(mode);
        ResponseFetchHandler messageFetcher = new ResponseFetchHandler();
        addHandlers((BindingProvider) service, messageFetcher);
        BordereauRequest request = BordereauTranslator.createBordereau(spediteurNumber, entry);
        BordereauRequestResponse response = service.bordereauRequest(request);
        return new BordereauResponse(messageFetcher.getSoapMessage(), response.getBordereau());
    }

    /**
     * Built like the AZA port but from the EVV WSDL for the given mode, with the SecurityHandler
     * placed ahead of the LoggingHandler.
     */
    private EdecReceiptPortType getEvvService(OperatingMode operatingMode) throws Exception
    {
        updateCertificate();
        URL wsdlURL = getEvvWsdl(operatingMode);
        String namespace = "http://www.e-dec.ch/services/EdecReceiptService/v3/";
        String serviceName = "EdecReceiptService";
        QName serviceQN = new QName(namespace, serviceName);
        final Service service = EdecService.create(wsdlURL, serviceQN);
        final EdecReceiptPortType result = service.getPort(EdecReceiptPortType.class);
        setEndpoint((BindingProvider) result, "/EdecReceiptService");
        addHandlers((BindingProvider) result, new SecurityHandler(), new LoggingHandler());
        return result;
    }

    /**
     * Same construction as getEvvService, using the bordereau WSDL, namespace and endpoint path.
     */
    private EdecBordereauPortType getBordereauService(OperatingMode operatingMode) throws Exception
    {
        updateCertificate();
        URL wsdlURL = getBordereauWsdl(operatingMode);
        String namespace = "http://www.e-dec.ch/services/EdecBordereauService/v1/";
        String serviceName = "EdecBordereauService";
        QName serviceQN = new QName(namespace, serviceName);
        final Service service = EdecService.create(wsdlURL, serviceQN);
        final EdecBordereauPortType result = service.getPort(EdecBordereauPortType.class);
        setEndpoint((BindingProvider) result, "/EdecBordereauService");
        addHandlers((BindingProvider) result, new SecurityHandler(), new LoggingHandler());
        return result;
    }

    /**
     * Appends handlers after any already on the binding. JAX-WS returns a copy of the handler
     * chain, so the list has to be set back for the additions to take effect. Calling this twice
     * on one port, as getEvv does, grows the chain rather than replacing it.
     */
    private void addHandlers(BindingProvider bindingProvider, Handler... handlers)
    {
        Binding binding = bindingProvider.getBinding();
        @SuppressWarnings("rawtypes")
        List<Handler> handlerList = binding.getHandlerChain();
        // Covers a binding with no chain yet, so the loop always has a list to add to.
        if (handlerList == null)
        {
            handlerList = new ArrayList<Handler>();
        }
        for (Handler handler : handlers)
        {
            handlerList.add(handler);
        }
        binding.setHandlerChain(handlerList);
    }

    /**
     * With the system property ezv.url set, the port talks to that address plus the service's path
     * instead of the address in its WSDL.
     */
    private void setEndpoint(BindingProvider port, String path)
    {
        String url = System.getProperty("ezv.url");
        if (url != null)
        {
            port.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url + path);
        }
    }

    /**
     * Asks the ICertificateService held in the Services registry to refresh before a port is
     * built.
     */
    private void updateCertificate()
    {
        Services.get(ICertificateService.class).updateCertificate();
    }

    /**
     * Example: a sending in mode test gets aza_4_0_test.xml and one in any other defined mode gets
     * aza_4_0.xml. A sending still undefined defers to the configuration's isTestSystem flag.
     */
    @Override
    public URL getAzaWsdl(Sending sending)
    {
        State state = sending.getState();
        if (state.getOperatingMode() == OperatingMode.undefined)
        {
            return createAzaWsdl(isTestSystem());
        }
        boolean testMode = state.getOperatingMode() == OperatingMode.test;
        return createAzaWsdl(testMode);
    }

    private boolean isTestSystem()
    {
        return Services.get(IConfigService.class).isTestSystem();
    }

    /**
     * A relative resource name resolves against this class's package, so the WSDL files sit in a
     * wsdl folder beside it on the classpath; a missing file yields null.
     */
    private URL createAzaWsdl(boolean testMode)
    {
        return testMode ? getClass().getResource("wsdl/aza_4_0_test.xml") : getClass().getResource("wsdl/aza_4_0.xml");
    }

    private URL createEvvWsdl(boolean testMode)
    {
        return testMode ? getClass().getResource("wsdl/evv_test_3_0.xml") : getClass().getResource("wsdl/evv_3_0.xml");
    }

    private URL createBordereauWsdl(boolean testMode)
    {
        return testMode ? getClass().getResource("wsdl/bordereau_test.xml") : getClass().getResource(
            "wsdl/bordereau.xml");
    }

    /**
     * Fixed string matching the 4_0 in the AZA WSDL file names.
     */
    @Override
    public String getAzaVersion()
    {
        return "4.0";
    }

    /**
     * Fixed string; the bordereau WSDL file names carry no version.
     */
    @Override
    public String getBordereauVersion()
    {
        return "0.1";
    }

    /**
     * Fixed string matching the 3_0 in the EVV WSDL file names.
     */
    @Override
    public String getEvvVersion()
    {
        return "3.0";
    }

    /**
     * Only test selects the test WSDL, so undefined falls to production here, unlike getAzaWsdl,
     * which consults isTestSystem for that case.
     */
    @Override
    public URL getEvvWsdl(OperatingMode operatingMode)
    {
        return createEvvWsdl(operatingMode == OperatingMode.test);
    }

    @Override
    public URL getBordereauWsdl(OperatingMode operatingMode)
    {
        return createBordereauWsdl(operatingMode == OperatingMode.test);
    }
}
