/*
 * A two-column label/value table that describes one selected product or contract as
 * InstrumentProperty rows. The constructor resolves the services and the risk-set data model from
 * the application context, then loads the component's FXML. Each select method clears the table
 * and appends rows in a fixed order through the addProperty overloads. These translate label keys,
 * turn booleans into yes/no labels and drop any null value, so the row count depends on which
 * fields are set.
 */
package com.dortenex.comxerv.comtrader.jfx.components.instruments;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.OrderLimitQueries;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.RiskSet;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;
import java.util.Optional;

import javafx.scene.control.TableView;

import org.apache.commons.lang3.ObjectUtils;

public class InstrumentsTableView extends TableView<InstrumentProperty> {

    private LocalService localService;
    private OrderbookQueries orderbookQueries;

    private OrderLimitQueries orderLimitQueries;
    private SmallFastDataModel<Long, RiskSet> riskSetDataModel;

    public InstrumentsTableView() {
        // Uses the application context held by FXMLLoaderWithContext, for use when the table is
        // built from FXML without arguments.
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected InstrumentsTableView(final ApplicationContext applicationContext) {
        this.localService = applicationContext.getService(LocalService.class);
        this.orderbookQueries = applicationContext.getService(OrderbookQueries.class);
        this.orderLimitQueries = applicationContext.getService(OrderLimitQueries.class);
        this.riskSetDataModel = applicationContext.getSmallDataModel(RiskSet.class);
        // Runs after every service field is assigned.
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);
    }

    public void selectProduct(final Product product) {
        // Clearing first keeps rows from the previous selection from mixing with the new ones.
        getItems().clear();

        addProperty("commons_exchange", product.getExchange().getDisplayName());
        addProperty("commons_productType", product.getProductType().name());
        addProperty("commons_timeZone", product.getTimeZone());
        addProperty("commons_currency", product.getCurrencyCode());
        addProperty("commons_quantityUnit", product.getQuantityUnit());
        // Null becomes "" so the row still shows with a blank value; null values further down,
        // such as price limits, drop their row instead.
        addProperty("commons_groupName", product.getGroupName() == null ? "" : product.getGroupName());
        addProperty("commons_baseProduct", product.getBaseProductId() == null ? "" : product.getBaseProductId());
        addProperty("commons_masterProduct", product.getMasterProductId() == null ? "" : product.getMasterProductId());
        addProperty("commons_linkedProduct", product.getLinkedProductId() == null ? "" : product.getLinkedProductId());
        addProperty("commons_executionRestriction", product.getExecutionRestriction() == null ? "" : product.getExecutionRestriction().getDisplayName());
        addProperty("commons_priceMinimalValue", product.getPriceMinValue());
        addProperty("commons_priceMaximalValue", product.getPriceMaxValue());
        addProperty("instrumentsPanel_details_priceTickSize", product.getPriceTickSize());
        addProperty("instrumentsPanel_details_quantityMinValue", product.getQuantityMinValue());
        Optional<OrderLimit> orderLimit = orderLimitQueries.findOrderLimitForProduct(product);
        // An order limit for the product replaces the product's own maximum quantity; the product
        // getter is only called when no limit exists.
        addProperty("commons_quantityMaxValue", orderLimit.map(OrderLimit::getMaxQuanity).orElseGet(product::getQuantityMaxValue));
        if (orderLimit.isPresent()) {
            // A limit amount of 0 shows the not-available label; otherwise the amount's display
            // value is shown.
            addProperty("commons_amount_maximum_value", orderLimit.get().getMaxAmount().getValue() == 0 ? Util.getLabel("commons_NotAvailableShort") : orderLimit.get().getMaxAmount().getDisplayValue());
        } else {
            // With no order limit, a missing or zero product amount shows not-available; otherwise
            // the cell text comes from the amount object's toString, not getDisplayValue.
            addProperty("commons_amount_maximum_value", product.getAmountMaxValue() == null || product.getAmountMaxValue().getValue() == 0 ? Util.getLabel("commons_NotAvailableShort") : product.getAmountMaxValue());
        }
        addProperty("instrumentsPanel_details_quantityLotSize", product.getQuantityLotSize());
        addProperty("instrumentsPanel_details_deliveryUnits", product.getDeliveryUnits());

        addProperty("productConfigInfo_ICEBERG_ORDER_PRODUCT", product.isIcebergOrdersSupported());
        // The peak-size and price-delta rows appear only for products that support iceberg orders.
        if (product.isIcebergOrdersSupported()) {
            addProperty("productConfigInfo_ICEBERG_MIN_PEAK_SIZE", product.getIcebergMinPeakSize());
            addProperty("productConfigInfo_ICEBERG_PRICE_DELTA_RANGE", product.getIcebergPriceDeltaRange());
        }

        addProperty("productConfigInfo_LIFT_ORDER_PRODUCT", product.isLiftOrderProduct());
        addProperty("productConfigInfo_LINKED_ORDER_PRODUCT", product.isLinkedOrderProduct());
        addProperty("productConfigInfo_OTC_PRODUCT", product.isOtcTradingSupported());
        addProperty("productConfigInfo_OTC_ONLY", product.isOtcOnlyProduct());
        addProperty("productConfigInfo_STOP_ORDER_PRODUCT", product.isStopOrderSupported());
        addProperty("productConfigInfo_PRIVATE_AND_CONFIDENTIAL", product.isPrivateAndConfidential());
        addProperty("productConfigInfo_ON_EXCHANGE_PREARRANGED_TRADE", product.isOnExchangePrearrangedTrade());

        // findById may return null, and then the product gets no risk-set rows.
        Optional<RiskSet> riskSet = Optional.ofNullable(riskSetDataModel.findById(product.getRiskSetId()));
        if (riskSet.isPresent()) {
            // The three-argument overload with showHint true attaches the shared risk-set hint
            // label to each of these twelve rows.
            addProperty("productConfigInfo_RISK_SET_POS_BUY_ORDER", true, riskSet.get().getPosBuyOrder());
            addProperty("productConfigInfo_RISK_SET_POS_SELL_ORDER", true, riskSet.get().getPosSellOrder());
            addProperty("productConfigInfo_RISK_SET_POS_BUY_TRADE", true, riskSet.get().getPosBuyTrade());
            addProperty("productConfigInfo_RISK_SET_POS_SELL_TRADE", true, riskSet.get().getPosSellTrade());
            addProperty("productConfigInfo_RISK_SET_NEG_BUY_ORDER", true, riskSet.get().getNegBuyOrder());
            addProperty("productConfigInfo_RISK_SET_NEG_SELL_ORDER", true, riskSet.get().getNegSellOrder());
            addProperty("productConfigInfo_RISK_SET_NEG_BUY_TRADE", true, riskSet.get().getNegBuyTrade());
            addProperty("productConfigInfo_RISK_SET_NEG_SELL_TRADE", true, riskSet.get().getNegSellTrade());
            addProperty("productConfigInfo_RISK_SET_ALPHA_BUY_ORDER", true, riskSet.get().getAlphaBuyOrder());
            addProperty("productConfigInfo_RISK_SET_ALPHA_SELL_ORDER", true, riskSet.get().getAlphaSellOrder());
            addProperty("productConfigInfo_RISK_SET_ALPHA_BUY_TRADE", true, riskSet.get().getAlphaBuyTrade());
            addProperty("productConfigInfo_RISK_SET_ALPHA_SELL_TRADE", true, riskSet.get().getAlphaSellTrade());
        }
    }

    public void selectContract(final Contract contract) {
        // Clears product rows too, since one table serves both kinds of selection.
        getItems().clear();

        addProperty("commons_exchange", contract.getExchange().getDisplayName());
        addProperty("commons_contractStatus", contract.getCompoundStatus().getContractStatus().getDisplayName());
        addProperty("commons_product", contract.getProduct().getDisplayName());
        addProperty("commons_productType", contract.getProductType().name());
        // All four contract times are formatted in the product's time zone, not the local one.
        addProperty("commons_activationPoint", localService.formatDateTime(contract.getActivationPoint(), contract.getProduct().getTimeZone()));
        addProperty("commons_expiryPoint", localService.formatDateTime(contract.getExpiryPoint(), contract.getProduct().getTimeZone()));
        addProperty("commons_deliveryStart",localService.formatDateTime(contract.getDeliveryStart(), contract.getProduct().getTimeZone()));
        addProperty("commons_deliveryEnd", localService.formatDateTime(contract.getDeliveryEnd(), contract.getProduct().getTimeZone()));
        addProperty("commons_canonical", contract.getType().isCanonical());

        // Strike price and put/call rows exist only for option contracts.
        if (contract.isOption()) {
            addProperty("commons_strikePrice", contract.getStrikePrc());
            addProperty("commons_putOrCall", contract.getPutOrCall().name());
        }

        // One trading phase and contract state row per delivery area, ordered by area name
        List<Orderbook> orderbooks = orderbookQueries.findByContract(contract).stream().sorted((o1, o2) -> ObjectUtils.compare(o1.getDeliveryArea().getDisplayName(),
            o2.getDeliveryArea().getDisplayName())).toList();
        // Orderbooks are sorted by delivery-area display name, with a null name first under
        // ObjectUtils.compare; areas "B" and "A" give A's two rows, then B's. The labels are built
        // from already-translated parts, so they bypass key lookup and carry no hint. A null phase
        // or status drops just that row.
        for (Orderbook orderbook : orderbooks) {
            addTranslatedProperty(Util.getLabel("commons_deliveryArea") + " " +
                orderbook.getDeliveryArea().getDisplayName() + " - " +
                Util.getLabel("commons_tradingPhase"), null, orderbook.getTradingPhase());
            addTranslatedProperty(Util.getLabel("commons_deliveryArea") + " " +
                orderbook.getDeliveryArea().getDisplayName() + " - " +
                Util.getLabel("commons_contractState"), null, orderbook.getContractStatus());
        }
    }

    /**
     * Two-argument form with no hint; a String value also resolves here, not to the boolean
     * overload.
     */
    private void addProperty(final String labelKey, final Object value) {
        addProperty(labelKey, false, value);
    }
    /**
     * Translates the key and, only when showHint is true, adds the risk-set hint label.
     */
    private void addProperty(final String labelKey, final boolean showHint, final Object value) {
        addTranslatedProperty(Util.getLabel(labelKey), showHint ? Util.getLabel("productConfigInfo_RISK_SET_HINT") : null, value);
    }

    /**
     * The yes/no labels are never null, so a boolean flag always produces a row.
     */
    private void addProperty(final String labelKey, final boolean value) {
        addProperty(labelKey, value ? Util.getLabel("commons_yes") : Util.getLabel("commons_no"));
    }

    // Null values produce no row
    private void addTranslatedProperty(final String label, String hint, final Object value) {
        if (value != null) {
            // The cell shows the value's toString, so non-String values such as numbers or enums
            // show in their default text form.
            getItems().add(new InstrumentProperty(label, value.toString(), hint));
        }
    }

    /**
     * Empties the table without selecting anything new, for example when the selection is cleared.
     */
    public void clear() {
        getItems().clear();
    }
}
