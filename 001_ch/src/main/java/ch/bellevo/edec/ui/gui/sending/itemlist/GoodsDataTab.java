/*
 * Builds the goods data tab of the item list as six titled panels in a two-row, three-column grid.
 * Each create* builder makes its panel and assigns the controls it contains to the fields, so all
 * fields are set once the constructor returns. setModel then binds every control to the matching
 * sub-model of a GoodsDataPm. Most panels use the same column pattern: a right-aligned caption at
 * least 100px wide, a growing field, then a fixed 10px info-icon column.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DecimalField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.IntegralField;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.pm.sending.itemlist.GoodsDataPm;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class GoodsDataTab extends DefaultPanel {

    /**
     * No control is created where it is declared. Each is assigned inside a builder, so setModel
     * would fail with NullPointerException on any control a builder did not create.
     */
    private StringField                 id;
    private StringField                 commodityCode;
    private IntegralField               statisticalCode;
    private BooleanField                inEur;
    private StringField                 eurInvoices;
    private StringField                 bgLetter;
    private DecimalField                grossMass;
    private DecimalField                netMass;

    /**
     * These two sit in the permit panel, not in the statistics or packaging panels.
     */
    private SelectionField              refundType;
    private DecimalField                vocQuantity;

    /**
     * From here the fields are spread over the packaging, statistics and descriptions panels, not
     * in declaration order.
     */
    private IntegralField               quantity;
    private SelectionField              grossupType;
    private SelectionField              packagingType;
    private StringField                 packageReferenceNumber;
    private DecimalField                additionalUnit;
    private DecimalField                statisticalValue;
    private DecimalField                statisticalValueChf;
    private SelectionField              currency;
    private DecimalField                currencyRate;
    private SelectionField              customsClearanceType;
    private SelectionField              commercialGoods;
    private StringField                 descriptionShort;
    private StringField                 descriptionEn;
    private SelectionField              origin;

    public GoodsDataTab() {

        // Column widths are 20%, 45% and 35%. Both rows use fill, so the panels in a row stretch
        // to the same height.
        setLayout(new MigLayout("fillx", "[fill, grow, 20%]10[fill, grow, 45%]10[fill, grow, 35%]", "[fill][fill]"));
        // First row: abstract, statistics, descriptions. The wrap after descriptions starts the
        // second row.
        add(createAbstract    (), "");
        add(createStatistics  (), "");
        add(createDescriptions(), "wrap");

        // The second row uses the same columns, so forms sits under abstract, packaging under
        // statistics and permit under descriptions.
        add(createForms   (), "");
        add(createPackaging(), "");
        add(createPermit  (), "");
    }

    /**
     * The binding order does not follow the panel order. A null pm throws at the first line.
     */
    public void setModel (GoodsDataPm pm) {

        // id is the first control bound, though its row sits in the descriptions panel.
        id                      .setModel(pm.getId());
        commodityCode           .setModel(pm.getCommodityCode());
        statisticalCode         .setModel(pm.getStatisticalCode());

        inEur                   .setModel(pm.getInEur());
        eurInvoices             .setModel(pm.getEurInvoices());
        bgLetter                .setModel(pm.getBgLetter());

        // grossMass and netMass are created in the abstract panel; the other controls in this
        // group come from the packaging and statistics panels.
        grossMass               .setModel(pm.getGrossMass());
        netMass                 .setModel(pm.getNetMass());
        quantity                .setModel(pm.getQuantity());
        grossupType             .setModel(pm.getGrossupType());
        packagingType           .setModel(pm.getPackagingType());
        packageReferenceNumber  .setModel(pm.getPackageReferenceNumber());
        additionalUnit          .setModel(pm.getAdditionalUnit());
        statisticalValue        .setModel(pm.getStatisticalValue());
        statisticalValueChf     .setModel(pm.getStatisticalValueChf());

        currency                .setModel(pm.getCurrency());
        currencyRate            .setModel(pm.getCurrencyRate());
        customsClearanceType    .setModel(pm.getCustomsClearanceType());
        // The control is named commercialGoods, while the getter is getCommercialGood.
        commercialGoods         .setModel(pm.getCommercialGood());
        descriptionShort        .setModel(pm.getDescriptionShort());
        descriptionEn           .setModel(pm.getDescriptionEn());
        origin                  .setModel(pm.getOrigin());

        // Both controls come from the permit panel, which is why they are bound last.
        refundType              .setModel(pm.getRefundType());
        vocQuantity             .setModel(pm.getVOCQuantity());
    }

    private Component createAbstract() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // Label column at least 100px and right-aligned, field column grows, icon column fixed at
        // 10px.
        result.setLayout(new MigLayout("fillx", "[right, 100::][left, fill, grow][left, 10px!]", ""));
        result.setBorder(new TitledBorder(getText(1253)));

        result.add(new Label(getText(1209)));
        // width :80: sets only the preferred width to 80, and height 20! fixes the height at 20px.
        result.add(commodityCode = new StringField(), "width :80:, height 20!");
        result.add(new InfoIcon(168), "wrap");

        result.add(new Label    (getText(1254)));
        // The leading comma leaves an empty first constraint, so only the fixed 20px height is
        // set.
        result.add(statisticalCode = new IntegralField(), ", height 20!");
        result.add(new InfoIcon(169), "wrap");

        result.add(new Label    (getText(1256)));
        // The net mass row comes before the gross mass row in this panel.
        result.add(netMass = new DecimalField(), ", height 20!");
        result.add(new InfoIcon(170), "wrap");

        result.add(new Label    (getText(1255)));
        result.add(grossMass = new DecimalField(), ", height 20!");
        result.add(new InfoIcon(171), "wrap");
        return result;
    }

    private Component createForms() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // This layout omits the row constraints, so rows keep MigLayout's defaults.
        result.setLayout(new MigLayout("fillx", "[right, 100::][left, fill, grow][left, 10px!]"));
        result.setBorder(new TitledBorder(getText(1004)));

        result.add(new Label    (getText(1257), true));
        // The field gets empty text because the label to its left carries the caption. It is fixed
        // at 80 by 20 pixels.
        result.add(inEur = new BooleanField(""), "width 80!, height 20!");
        result.add(new InfoIcon(195), "wrap");

        result.add(new Label(getText(1258)));
        result.add(eurInvoices = new StringField(), "growx, height 20!");
        result.add(new InfoIcon(), "wrap");

        // Wrapping the caption in html lets a long label break over lines inside the 100px-minimum
        // column.
        result.add(new Label("<html>" + getText(1259) + "</html>"));
        result.add(bgLetter = new StringField(), "growx, height 20!");
        result.add(new InfoIcon(909), "wrap");
        return result;
    }

    private Component createPermit() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // Same three-column pattern as the abstract panel.
        result.setLayout(new MigLayout("fillx", "[right, 100::][left, fill, grow][left, 10px!]", ""));

        result.setBorder(new TitledBorder(getText(1260)));

        result.add(new Label    (getText(1250)));
        result.add(additionalUnit = new DecimalField(), ", height 20!");
        result.add(new InfoIcon(157), "wrap");

        result.add(new Label    (getText(1261)));
        result.add(refundType = new SelectionField(), ", height 20!");
        result.add(new InfoIcon(158), "wrap");

        result.add(new Label    (getText(1262)));
        result.add(vocQuantity = new DecimalField(), ", height 20!");
        result.add(new InfoIcon(159), "wrap");
        return result;
    }

    private Component createPackaging() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // Six columns form two label/field/icon triples side by side.
        result.setLayout(new MigLayout(
                "fillx",
                "[right, 100::][left, fill, grow][left, 10px!][right][left, fill, grow][left, 10px!]",
                ""));
        result.setBorder(new TitledBorder(getText(1263)));

        result.add(new Label(getText(1264)));
        result.add(quantity = new IntegralField(), "width :60:, height 20!");
        // No wrap here, so the grossup triple continues on the same row.
        result.add(new InfoIcon(200), "");

        result.add(new Label(getText(1301)));
        result.add(grossupType = new SelectionField(false, 0), "width :60:, height 20!");
        result.add(new InfoIcon(378), "wrap");

        result.add(new Label(getText(1203)));
        // With columns numbered 0 to 5, spanx 4 starting at column 1 covers columns 1 to 4. The
        // icon therefore lands in column 5, under the second triple's icon.
        result.add(packagingType = new SelectionField(), "spanx 4, height 20!");
        result.add(new InfoIcon(201), "wrap");

        result.add(new Label(getText(1204)));
        result.add(packageReferenceNumber = new StringField(), "spanx 4, height 20!");
        result.add(new InfoIcon(202), "wrap");
        return result;
    }

    private JPanel createStatistics() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // Same six-column double-triple layout as the packaging panel.
        result.setLayout(new MigLayout(
                "fillx",
                "[right, 100::][left, fill, grow][left, 10px!][right][left, fill, grow][left, 10px!]",
                ""));
        result.setBorder(new TitledBorder(getText(1240)));

        result.add(new Label(getText(1241)));
        result.add(statisticalValue = new DecimalField(), "width :60:, height 20!");
        result.add(new InfoIcon(172));

        // gap 10 adds 10px before the second caption to separate it from the first triple's icon.
        result.add(new Label(getText(1266)), "gap 10");
        // setReadOnly() returns the field, so it can be assigned and added in one expression.
        result.add(statisticalValueChf = new DecimalField().setReadOnly(), "width :60:, height 20!");
        result.add(new InfoIcon(), "wrap");

        result.add(new Label(getText(1267)));
        // width 70:70: sets both minimum and preferred width to 70px.
        result.add(currency = new SelectionField(), "width 70:70:, height 20!");
        result.add(new InfoIcon());

        result.add(new Label(getText(1268)), "gap 10");
        result.add(currencyRate = new DecimalField(), ", height 20!");
        result.add(new InfoIcon(), "wrap");

        result.add(new Label(getText(1242)));
        // spanx 4 runs the field across to column 4, so the icon ends in the last column, as in
        // the packaging panel.
        result.add(customsClearanceType = new SelectionField(), "spanx 4, height 20!");
        result.add(new InfoIcon(161), "wrap");

        result.add(new Label(getText(1243)));
        result.add(commercialGoods = new SelectionField(), "spanx 4, height 20!");
        result.add(new InfoIcon(162), "wrap");
        return result;
    }

    private JPanel createDescriptions() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // A three-column panel like the abstract one: caption, growing field, 10px icon.
        result.setLayout(new MigLayout("fillx", "[right, 100::][left,grow, fill][left, 10px!]", ""));

        result.setBorder(new TitledBorder(getText(1244)));

        result.add(new Label    (getText(1213)));
        result.add(id = new StringField(), ", height 20!");
        result.add(new InfoIcon(196), "wrap");

        result.add(new Label   (getText(1292)));
        result.add(descriptionShort = new StringField(), ", height 20!");
        result.add(new InfoIcon(197), "wrap");

        result.add(new Label    (getText(1247)));
        result.add(descriptionEn = new StringField(), ", height 20!");
        result.add(new InfoIcon(), "wrap");

        result.add(new Label    (getText(1302)));
        result.add(origin = new SelectionField(), ", height 20!");
        // The last row ends with wrap even though nothing follows it.
        result.add(new InfoIcon(544), "wrap");
        return result;
    }
}
