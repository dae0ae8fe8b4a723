/*
 * Lays out one white row of totals for the goods items: a title, label and value pairs for
 * position count, net mass, gross mass and statistical value in CHF, a further pair whose label
 * and field hide while their text is empty, and the goods item toolbar. Each field shows a
 * document taken from the total model.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LabelField;
import ch.bellevo.edec.ui.pm.sending.itemlist.TotalPm;

import java.awt.Color;
import java.awt.Component;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import net.miginfocom.swing.MigLayout;

public class TotalPanel extends DefaultPanel {

    public TotalPanel(TotalPm totalPm) {
        super();
        // The twelve column specs match the twelve components added below, in the same order. The
        // row has no top or bottom inset.
        setLayout(new MigLayout("",
                "[50!][50::50][30:70:][100][30:70:][100][30:70:][100][30:70:][100!][30:70:][grow, right]20",
                "0[]0"));
        setOpaque(true);
        setBackground(Color.WHITE);
        add(new Label(getText(1300), true));
        add(new Label(getText(1289)), "right");
        add(new LabelField(totalPm.getPosCountModel(), true), "growx");
        add(new Label(getText(1206)), "right");
        add(new LabelField(totalPm.getNetMassModel(), true), "growx");
        add(new Label(getText(1207)), "right");
        add(new LabelField(totalPm.getGrossMassModel(), true), "growx");
        add(new Label(getText(1208)), "right");
        add(new LabelField(totalPm.getStatisticalValueCHF(), true), "growx");
        // This label has no border and cannot take focus, so it reads as plain text. Like its
        // value field it only appears while its document holds text.
        add(createHidableLabelField(totalPm.getStatisticalValueDCLabel(), false, false), "right");

        add(createHidableLabelField(totalPm.getStatisticalValueDC(), true, true), "growx");
        add(totalPm.getGoodsItemToolBar());
    }

    /**
     * Builds the field and sets its visibility once for the current text. The listener then keeps
     * it in step with every insert, remove or attribute change of the document.
     */
    private Component createHidableLabelField(Document doc, boolean focusable, boolean showBorder) {
        LabelField result = new LabelField(doc, focusable);
        if(!showBorder) {
            result.setBorder(null);
        }
        update(result, doc);
        doc.addDocumentListener(new DocumentListener() {

            @Override
            public void removeUpdate(DocumentEvent e) {
                update(result, doc);
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                update(result, doc);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                update(result, doc);
            }
        });
        return result;
    }

    private void update(LabelField result, Document doc) {
        // Length 0 hides the field; a single character is enough to show it.
        result.setVisible(doc.getLength() != 0);
    }

}
