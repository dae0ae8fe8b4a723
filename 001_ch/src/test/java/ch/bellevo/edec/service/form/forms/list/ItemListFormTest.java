/*
 * Checks how the goods list form pages its lines. A demo sending is loaded, its goods items are
 * replaced by 65 copies of the first one with distinct codes and short descriptions, and the form
 * with id itemListForm is rendered to PDF through FormAttachment. The text of each PDF page is
 * then checked for the descriptions it holds, the page counter and where the total mass appears.
 */
package ch.bellevo.edec.service.form.forms.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.infra.XMLReader;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.IFormDesc;
import ch.bellevo.edec.service.form.IFormService;
import ch.bellevo.edec.ui.dialog.mail.model.FormAttachment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The goods list form over several pages: the first page holds 30 lines, each further page one
 * less, the page number reads "page n of m", and the totals close the last page only.
 */
class ItemListFormTest {

    @BeforeAll
    static void freshHome() {
        TestHome.reset();
    }

    @Test
    void sixtyFiveLinesFillThreePages() throws Exception {
        Sending sending;
        try (InputStream in = getClass().getResourceAsStream(
                "/ch/bellevo/edec/service/backend/jobs/demodata/data/Mustervorlage mit Warendaten.xml")) {
            sending = new XMLReader().read(in, Sending.class);
        }
        // The template's first item serves as the prototype, and clearing the list afterwards
        // leaves only the 65 copies on the form.
        GoodsItem prototype = sending.getItemList().getGoodsItems().get(0);
        sending.getItemList().getGoodsItems().clear();
        for (int i = 1; i <= 65; i++) {
            GoodsItem item = (GoodsItem) prototype.getCopy(null);
            // different commodity codes, so the list merges nothing
            item.getGoodsData().getCommodityCode().setValue(String.format("8471%04d", i));
            // With %02d item 6 reads Artikel-06, which is no part of Artikel-60 to Artikel-65, so
            // contains() in assertLines cannot match the wrong item.
            item.getGoodsData().getDescriptionShort().setValue(String.format("Artikel-%02d", i));
            sending.getItemList().getGoodsItems().add(item);
        }
        IFormDesc form = null;
        // Picks the form by id: if several forms share the id the last one wins, and if none
        // matches, form stays null.
        for (IFormDesc current : Services.get(IFormService.class).getForms()) {
            if (current.getId().equals("itemListForm")) {
                form = current;
            }
        }

        // getData(null) renders the whole list into PDF bytes, and pages() splits them into one
        // text per page.
        List<String> pages = pages(new FormAttachment(sending, form, "list.pdf").getData(null));

        assertEquals(3, pages.size());
        assertLines(pages.get(0), 1, 30);
        assertLines(pages.get(1), 31, 59);
        assertLines(pages.get(2), 60, 65);
        for (int page = 1; page <= 3; page++) {
            // The page text must contain the fixed parts around the page number and the page count
            // of 3; the page text is the failure message.
            assertTrue(pages.get(page - 1).contains("980 " + page + " 981 3"), pages.get(page - 1));
        }
        // 65 times a net mass of 2.000
        assertFalse(pages.get(1).contains("130.000"), pages.get(1));
        // The total 130.000 (65 × 2.000) appears on the last page and not on the middle one.
        assertTrue(pages.get(2).contains("130.000"), pages.get(2));
    }

    private static void assertLines(String page, int first, int last) {
        // Checks all 65 descriptions on each page, catching both a missing line and one on the
        // wrong page. For page 2 (first 31, last 59), Artikel-30 must be absent and Artikel-31
        // present.
        for (int i = 1; i <= 65; i++) {
            String line = String.format("Artikel-%02d", i);
            assertEquals(i >= first && i <= last, page.contains(line), line + " on\n" + page);
        }
    }

    private static List<String> pages(byte[] pdf) throws Exception {
        List<String> result = new ArrayList<>();
        PdfReader reader = new PdfReader(pdf);
        // PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            result.add(new PdfTextExtractor(reader).getTextFromPage(page));
        }
        // Closed only after every page has been extracted, since each extractor reads through this
        // reader.
        reader.close();
        return result;
    }
}
