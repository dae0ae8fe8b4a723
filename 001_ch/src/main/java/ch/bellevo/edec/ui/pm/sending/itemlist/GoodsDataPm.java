/*
 * Exposes one goods item's data nodes as presentation models for the user interface and, when
 * requested, keeps related values consistent as the user edits. The constructor wraps each node of
 * the item's goods data in a matching PM type. If logic is enabled, change listeners on the mass,
 * quantity, additional unit and gross-up nodes rescale dependent values from the master-data
 * record with the same id. Listeners on the currency PMs toggle the rate field and push the rate
 * into the current sending. Listener registrations on data nodes are collected so that dispose can
 * release them.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.INumberNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdata.IMasterDataJob;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.DecimalPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.IntegralPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class GoodsDataPm implements IPm, IDisposable {
    
    /**
     * Holds the handles returned when listeners are added to model nodes; dispose releases all of
     * them together.
     */
    private final Disposables disposables = new Disposables();
    
    private final GoodsItem goodsItem;
    private GoodsData data;
    
    private final StringPm id;
    private final StringPm descriptionShort;
    private final StringPm descriptionEn;
    private final StringPm descriptionLong;
    
    private final IntegralPm statisticalCode;
    private final StringPm commodityCode;
    private final SelectionPm origin;
    
    private final IntegralPm quantity;
    private final SelectionPm grossupType;
    
    private final SelectionPm packagingType;
    private final StringPm packageReferenceNumber;
    private final DecimalPm grossMass;
    private final DecimalPm netMass;
    
    private final SelectionPm customsClearanceType;
    private final SelectionPm commercialGood;
    private final DecimalPm statisticalValue;
    private final DecimalPm statisticalValueChf;
    private final CurrencyPm currency;
    private final DecimalPm currencyRate;

    private final DecimalPm additionalUnit;
    private final BooleanPm inEur;
    private final StringPm eurInvoices;
    private final StringPm bgLetter;
    
    private final SelectionPm refundType;
    private final DecimalPm VOCQuantity;

    /**
     * Every PM wraps the node obtained from the goods item at construction time, so the PMs and
     * the listeners below all act on the same node instances. With enableLogic false, only the
     * fields and the initial currency-rate enabling are set up.
     */
    public GoodsDataPm(GoodsItem goodsItem, boolean enableLogic) {
        super();
        
        this.goodsItem = goodsItem;
        this.data = goodsItem.getGoodsData();
        
        id = new StringPm(goodsItem.getId());
        commodityCode = new StringPm(data.getCommodityCode());
        origin = new SelectionPm(data.getOrigin());
        
        descriptionShort = new StringPm(data.getDescriptionShort());
        descriptionEn = new StringPm(data.getDescriptionEn());
        descriptionLong = new StringPm(data.getDescriptionLong());
        
        statisticalCode = new IntegralPm(data.getStatisticalCode());
        
        statisticalValue = new DecimalPm(data.getStatisticalValue());
        statisticalValueChf = new DecimalPm(data.getStatisticalValueChf());
        currency = new CurrencyPm(data.getCurrency(), data.getCurrencyRate());
        currencyRate = new DecimalPm(data.getCurrencyRate());
        // Runs before any listener exists, so the rate field starts enabled or disabled to match
        // the stored currency whether or not logic is enabled.
        setCurrencyRateEnabling();
        
        customsClearanceType = new SelectionPm(data.getCustomsClearanceType());
        commercialGood = new SelectionPm(data.getCommercialGood());
        
        quantity = new IntegralPm(data.getQuantity());
        grossupType = new SelectionPm(data.getGrossupType());
        
        packagingType = new SelectionPm(data.getPackagingType());
        packageReferenceNumber = new StringPm(data.getPackagingReferenceNumber());
        grossMass = new DecimalPm(data.getGrossMass());
        netMass = new DecimalPm(data.getNetMass());
        additionalUnit = new DecimalPm(data.getAdditionalUnit());
        
        eurInvoices = new StringPm(data.getEurInvoices());
        bgLetter = new StringPm(data.getBgLetter());
        inEur = new BooleanPm(data.getInEur());
        refundType = new SelectionPm(data.getRefundType());
        VOCQuantity = new DecimalPm(data.getVOCQuantity());
        
        if (enableLogic) {
            addQuantityListener();
            addAdditionalUnitListener();
            addGrossMassListener();
            addNetMassListener();
            addGrossupListener();
            addPackagingTypeListener();
            addCurrencyListener();
            addCurrencyRateListener();
        }
    }

    /**
     * Selecting the packaging key "--" clears the quantity; other packaging keys leave the
     * quantity unchanged.
     */
    private void addPackagingTypeListener() {
        disposables.add(data.getPackagingType().addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                if(data.getPackagingType().getValue().getKey().equals("--")) {
                    data.getQuantity().clear();
                }
            }
        }));
    }

    /**
     * This listener and the next three share one pattern: each forwards a node change to a
     * handler, and the handler rescales values only when the gross-up type names that node as the
     * source.
     */
    private void addAdditionalUnitListener() {
        disposables.add(data.getAdditionalUnit().addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                additionalUnitChanged((INumberNode) source);
            }
        }));
    }

    private void addGrossMassListener() {
        disposables.add(data.getGrossMass().addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                grossMassChanged((INumberNode) source);
            }
        }));
    }

    private void addNetMassListener() {
        disposables.add(data.getNetMass().addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                netMassChanged((INumberNode) source);
            }
        }));
    }

    private void addGrossupListener() {
        disposables.add(data.getGrossupType().addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                grossupChanged((SelectionNode) source);
            }
        }));
    }

    private void addQuantityListener() {
        disposables.add(data.getQuantity().addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                quantityChanged((INumberNode) source);
            }
        }));
    }
    
    
    /**
     * Changing the gross-up type immediately recalculates from the newly chosen source: 1 is
     * quantity, 2 is additional unit, 3 is gross mass and 4 is net mass. 0 does nothing, and any
     * other value is reported through Check.
     */
    private void grossupChanged(SelectionNode source) {
        if (source.asInt() == 0) {
            return;
        }
        if (source.asInt() == 1) {
            grossup(data.getQuantity());
        } else if (source.asInt() == 2) {
            grossup(data.getAdditionalUnit());
        } else if (source.asInt() == 3) {
            grossup(data.getGrossMass());
        } else if (source.asInt() == 4) {
            grossup(data.getNetMass());
        } else {
            Check.fail("unexpected grossupType: " + source.asInt());
        }
    }
    
    private void additionalUnitChanged(INumberNode node) {
        if (data.getGrossupType().asInt() == 2) {
            grossup(node);
        }
    }

    private void grossMassChanged(INumberNode node) {
        if (data.getGrossupType().asInt() == 3) {
            grossup(node);
        }
    }

    private void netMassChanged(INumberNode node) {
        if (data.getGrossupType().asInt() == 4) {
            grossup(node);
        }
    }

    private void quantityChanged(INumberNode node) {
        if (data.getGrossupType().asInt() == 1) {
            grossup(node);
        }
    }
    
    /**
     * Shared entry point for all gross-up recalculation. It stops if the source has no value, and
     * also if the item has no id, because the master-data record is found by id. Otherwise it
     * hands the work to the data service as a job that receives the goods-item master data.
     */
    private void grossup(final INumberNode source) {
        if (!source.isInitialized()) {
            return;
        }
        if (!goodsItem.getId().isInitialized()) {
            return;
        }
        getMasterDataService().executeOnMasterdata(DataType.GoodsItem, new IMasterDataJob<GoodsItems>() {
            @Override
            public void execute(GoodsItems masterData) {
                quantityChanged(source, masterData.getGoodsItems());
            }
        });
    }
    
    
    /**
     * Finds the master-data record whose id matches this item and sets each dependent field to
     * source value times the record's per-unit value. For example, if the quantity is 3 and the
     * record's net mass is 2.5, net mass becomes 7.5. If no record matches, nothing is changed.
     */
    private void quantityChanged(INumberNode source, ListNode<GoodsItem> listNode) {
        // If several master-data records share the id, the first match in list order is used.
        GoodsItem masterData = getMasterData(goodsItem.getId().getValue(), listNode);
        if (masterData == null) {
            return;
        }
        

        DecimalNode masterDataNode;
        
        masterDataNode = masterData.getGoodsData().getStatisticalValue();
        computeValue(masterDataNode, source, data.getStatisticalValue());
        
        
        masterDataNode = masterData.getGoodsData().getNetMass();
        computeValue(masterDataNode, source, data.getNetMass());
        
        masterDataNode = masterData.getGoodsData().getVOCQuantity();
        computeValue(masterDataNode, source, data.getVOCQuantity());
        
        masterDataNode = masterData.getGoodsData().getNetMass();
        computeValue(masterDataNode, source, data.getNetMass());
        
        masterDataNode = masterData.getGoodsData().getGrossMass();
        computeValue(masterDataNode, source, data.getGrossMass());

        masterDataNode = masterData.getGoodsData().getAdditionalUnit();
        computeValue(masterDataNode, source, data.getAdditionalUnit());
        
        
        
    }

    
    /**
     * The identity check keeps the source from overwriting itself. For example, with gross-up type
     * 3 the gross-mass node is the source, so it keeps the value the user entered. A target is
     * left untouched when the master record has no value for it.
     */
    private void computeValue(DecimalNode masterDataNode, INumberNode source, DecimalNode currentNode) {
        if (source == currentNode) {
            return;
        }
        if ((masterDataNode != null) && (masterDataNode.isInitialized())) {
            // Computed in double precision from both Number values before it is stored in the
            // decimal node.
            double value = source.getAsNumber().doubleValue() * masterDataNode.getValue().doubleValue();
            currentNode.setValue(value);
        }
    }


    /**
     * A linear scan that skips records without an id, so a record with an uninitialized id can
     * never match.
     */
    private GoodsItem getMasterData(String value, ListNode<GoodsItem> listNode) {
        for (GoodsItem current : listNode) {
            if (!current.getId().isInitialized()) {
                continue;
            }
            if (current.getId().getValue().equals(value)) {
                return current;
            }
        }
        return null;
    }

    private IDataService getMasterDataService() {
        return Services.get(IDataService.class);
    }
    
    
    /**
     * Re-evaluates the rate field's enabled state whenever the currency PM changes.
     */
    private void addCurrencyListener() {
        currency.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                setCurrencyRateEnabling();
            }
        });
    }

    /**
     * The rate can be edited only for currencies other than "CHF"; for "CHF" the field is
     * disabled.
     */
    private void setCurrencyRateEnabling() {
        currencyRate.setEnabled(!currency.getValue().equals("CHF"));
    }
    
    private void addCurrencyRateListener() {
        currencyRate.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                currencyRateChanged();
            }
        });
    }
    
    /**
     * Copies this item's currency and rate into the current sending by currency code, so that
     * other parts of the sending can use the rate. Nothing is copied until both values are set.
     */
    private void currencyRateChanged() {
        String thisCurrency = getCurrency().getValue();
        Number thisCurrencyRate = getCurrencyRate().getValue();
        if ((thisCurrency == null) || (thisCurrencyRate == null)) {
            return;
        }
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        sending.setCurrencyRate(thisCurrency, thisCurrencyRate);
    }
    

    /**
     * The returned registration is kept so that dispose also removes the error listener from the
     * goods data.
     */
    public void add(IErrorListener errorListener) {
        disposables.add(data.addErrorListener(errorListener));
    }
    
    @Override
    public void dispose() {
        disposables.dispose();
    }
    
    public ErrorInfo getErrorInfo() {
        return data.getErrorInfo();
    }

    
    public StringPm getDescriptionShort() {
        return descriptionShort;
    }

    
    public StringPm getDescriptionEn() {
        return descriptionEn;
    }

    
    public StringPm getDescriptionLong() {
        return descriptionLong;
    }

    
    public SelectionPm getCustomsClearanceType() {
        return customsClearanceType;
    }

    
    public SelectionPm getCommercialGood() {
        return commercialGood;
    }
    
    
    public DecimalPm getStatisticalValue() {
        return statisticalValue;
    }
    
    public IntegralPm getStatisticalCode() {
        return statisticalCode;
    }
    
    public StringPm getCommodityCode() {
        return commodityCode;
    }
    
    public SelectionPm getOrigin() {
        return origin;
    }
    
    public IntegralPm getQuantity() {
        return quantity;
    }
    
    
    public SelectionPm getGrossupType() {
        return grossupType;
    }
    
    public SelectionPm getPackagingType() {
        return packagingType;
    }
    
    public StringPm getPackageReferenceNumber() {
        return packageReferenceNumber;
    }

    public DecimalPm getStatisticalValueChf() {
        return statisticalValueChf;
    }

    public CurrencyPm getCurrency() {
        return currency;
    }

    public DecimalPm getCurrencyRate() {
        return currencyRate;
    }

    public DecimalPm getGrossMass() {
        return grossMass;
    }

    public DecimalPm getNetMass() {
        return netMass;
    }

    public BooleanPm getInEur() {
        return inEur;
    }

    public StringPm getEurInvoices() {
        return eurInvoices;
    }

    public StringPm getBgLetter() {
        return bgLetter;
    }

    public SelectionPm getRefundType() {
        return refundType;
    }

    public DecimalPm getVOCQuantity() {
        return VOCQuantity;
    }

    public DecimalPm getAdditionalUnit() {
        return additionalUnit;
    }

    public StringPm getId() {
        return id;
    }
    
    

    
}
