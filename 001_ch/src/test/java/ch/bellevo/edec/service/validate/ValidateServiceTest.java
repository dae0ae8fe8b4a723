package ch.bellevo.edec.service.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.ProducedDocument;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;

import java.io.InputStream;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Validation of the open sending (toolbar "validate", and before sending) through the program's
 * ValidateService and rule set: the error markers on the fields, their goods item and the sending,
 * and some of the rules the validation rests on. The sending is the demo template with the
 * declarant picked and the trader declaration number its first save gives, as a new user has it.
 */
class ValidateServiceTest {

    private static final String TEMPLATE = "/ch/bellevo/edec/service/backend/jobs/demodata/data/Mustervorlage mit Warendaten.xml";

    @BeforeAll
    static void freshHome() {
        TestHome.reset();
    }

    private static Sending open() throws Exception {
        Sending sending;
        try (InputStream in = ValidateServiceTest.class.getResourceAsStream(TEMPLATE)) {
            sending = new XMLReader().read(in, Sending.class);
        }
        Declarant declarant = sending.getGoodsDeclaration().getDeclarant();
        declarant.getDeclarantNumber().setValue(1L);
        declarant.getDeclarantName().setValue("Muster AG");
        declarant.getCompanyName().setValue("Muster AG");
        declarant.getStreet().setValue("Musterstrasse 1");
        declarant.getPostalCode().setValue("8000");
        declarant.getCity().setValue("Zürich");
        // saving the new sending gives it its trader declaration number
        sending.getGoodsDeclaration().getTraderDeclarationNumber().setValue("2026-12-17-1");
        onEdt(() -> Services.get(IAppService.class).openSending(sending));
        return sending;
    }

    private static boolean validate(boolean forSending) throws Exception {
        boolean[] result = new boolean[1];
        onEdt(() -> result[0] = Services.get(IValidateService.class).validate(forSending));
        return result[0];
    }

    private static void onEdt(ThrowingRunnable runnable) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    private static GoodsData firstItem(Sending sending) {
        return sending.getItemList().getGoodsItems().get(0).getGoodsData();
    }

    private static boolean marked(INode node) {
        return node.getErrorInfo().hasError();
    }

    /** 3.1: a bad field is marked, with its goods item and the sending; the mark goes when mended. */
    @Test
    void validateMarksTheBadField() throws Exception {
        Sending sending = open();
        assertTrue(validate(false));
        assertEquals(ALState.validated, sending.getState().getAlState());

        GoodsItem item = sending.getItemList().getGoodsItems().get(0);
        onEdt(() -> item.getGoodsData().getNetMass().setValue(-2.0));
        assertFalse(validate(false));
        assertEquals(Services.getText(950), item.getGoodsData().getNetMass().getErrorInfo().getMesage());
        assertTrue(marked(item));
        assertTrue(marked(sending));
        assertFalse(marked(sending.getItemList().getGoodsItems().get(1)));
        assertEquals(ALState.error, sending.getState().getAlState());

        onEdt(() -> item.getGoodsData().getNetMass().setValue(2.0));
        assertTrue(validate(false));
        assertFalse(marked(item.getGoodsData().getNetMass()));
        assertFalse(marked(sending));
    }

    /** The declarant is mandatory: without one picked, its field is marked. */
    @Test
    void declarantIsMandatory() throws Exception {
        Sending sending = open();
        onEdt(() -> sending.getGoodsDeclaration().getDeclarant().getCompanyName().clear());

        assertFalse(validate(false));
        assertTrue(marked(sending.getGoodsDeclaration().getDeclarant().getCompanyName()));
    }

    /** A VOC quantity needs its refund type: both fields are marked until the type is chosen. */
    @Test
    void vocQuantityNeedsRefundType() throws Exception {
        Sending sending = open();
        GoodsData data = firstItem(sending);
        onEdt(() -> data.getVOCQuantity().setValue(0.5));

        assertFalse(validate(false));
        assertEquals(Services.getText(954), data.getVOCQuantity().getErrorInfo().getMesage());
        assertTrue(marked(data.getRefundType()));

        onEdt(() -> data.getRefundType().setValue("1"));
        assertTrue(validate(false));
    }

    /** Each produced document of type 865, 954, 862 or 3 needs an issue date, not only the first one. */
    @Test
    void everyProducedDocumentOfTheListedTypesNeedsAnIssueDate() throws Exception {
        Sending sending = open();
        GoodsItem item = sending.getItemList().getGoodsItems().get(0);
        ProducedDocument dated = NodeFactory.create(ProducedDocument.class);
        ProducedDocument undated = NodeFactory.create(ProducedDocument.class);
        onEdt(() -> {
            dated.getDocumentType().setValue("3");
            dated.getDocumentReferenceNumber().setValue("ZA-1");
            dated.getIssueDate().setValue(new Date());
            undated.getDocumentType().setValue("865");
            undated.getDocumentReferenceNumber().setValue("ZA-2");
            item.getProducedDocuments().add(dated);
            item.getProducedDocuments().add(undated);
        });

        assertFalse(validate(false));
        assertFalse(marked(dated));
        assertEquals(Services.getText(936), undated.getErrorInfo().getMesage());
    }

    /**
     * A sending whose AL is complete cannot be sent again as a new declaration (correction code
     * 1); validating without sending does not check that.
     */
    @Test
    void acceptedSendingIsNotSentAgainAsNew() throws Exception {
        Sending sending = open();
        onEdt(() -> sending.getState().setAlState(ALState.complete));

        assertTrue(validate(false));
        assertFalse(validate(true));
        assertTrue(marked(sending.getGoodsDeclaration().getCorrectionCode()));
        assertEquals(ALState.complete, sending.getState().getAlState());
    }
}
