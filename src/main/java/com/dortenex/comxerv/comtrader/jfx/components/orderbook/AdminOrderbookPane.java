/*
 * Orderbook pane that adds the total traded quantity and the open capital of the buy and sell
 * sides. When the base class loads an orderbook, the total label is bound to the orderbook's
 * traded-quantity property. Two OpenCapital helpers are also built, and their text properties
 * drive the buy and sell labels. A null orderbook unbinds all three labels. Each helper listens to
 * one side's entries and recomputes the sum of quantity × price × delivery units whenever a batch
 * of updates finishes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.property.binding.LongDisplayValueStringBinding;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.FlashingLabel;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideExcelConfiguration;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;

@OverrideExcelConfiguration(
        overrideId = "AdminOrderbookPane",
        defaultHeadersStrategy = "com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.AdminOrderbookPaneExcelHeadersStrategy",
        defaultRowsStrategy = "com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.AdminOrderbookPaneExcelRowsStrategy")
public class AdminOrderbookPane extends AbstractOrderbookPane {

    @FXML
    private FlashingLabel totalText;
    @FXML
    private FlashingLabel buyText;
    @FXML
    private FlashingLabel sellText;

    /**
     * These fields keep each OpenCapital, and with it its entries listener, strongly reachable
     * while its orderbook is shown, since the listener is only registered through a weak wrapper.
     */
    private OpenCapital openBuysCapital;
    private OpenCapital openSellsCapital;

    public AdminOrderbookPane(ApplicationContext appContext, Orderbook initialOrderbook, CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack, ObservableValue<Integer> rowLimit, AbstractAreaChoiceBox switchAllDaChoiceBox) {
        super(appContext, initialOrderbook, closeRemoveOrderbookCallBack, rowLimit, switchAllDaChoiceBox);
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Clears any click handler the base initialization placed on the name control, so clicking
        // the name does nothing in this pane.
        name.setOnMouseClicked(null);
    }

    @Override
    protected void loadOrderbookProperties(Orderbook currentOrderbookValue) {
        super.loadOrderbookProperties(currentOrderbookValue);
        loadTotal(currentOrderbookValue);
        loadOpenBuySell(currentOrderbookValue);
    }

    private void loadTotal(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            // Binding an already bound JavaFX property replaces the old binding, so switching
            // orderbooks needs no explicit unbind first.
            this.totalText.textProperty().bind(new WeakObservableValue<>(new LongDisplayValueStringBinding(currentOrderbookValue.totalTradedQtyProperty(), true, "-")));
        } else {
            this.totalText.textProperty().unbind();
        }
    }

    private void loadOpenBuySell(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            this.openBuysCapital = new OpenCapital(currentOrderbookValue, true);
            this.buyText.textProperty().bind(this.openBuysCapital.textValueProperty());

            this.openSellsCapital = new OpenCapital(currentOrderbookValue, false);
            this.sellText.textProperty().bind(this.openSellsCapital.textValueProperty());
        } else {
            // Unbinding keeps the label's last text, and dropping the helpers lets their listeners
            // go.
            this.openBuysCapital = null;
            this.buyText.textProperty().unbind();

            this.openSellsCapital = null;
            this.sellText.textProperty().unbind();
        }
    }

    /**
     * Keeps a formatted open-capital string for one side of an orderbook, refreshed after every
     * batch update of that side's entries.
     */
    static class OpenCapital {
        private StringProperty textValue = new SimpleStringProperty("");
        private BatchUpdateListener<OrderbookEntry> entriesListener;

        OpenCapital(Orderbook orderbook, boolean buysOrSells) {
            Product product = orderbook.getContract().getProduct();
            // Quantity and price are fixed-point longs, so their product carries both scales. For
            // example, a quantity shift of 1 and a price shift of 2 give shift 3, and a quantity
            // of 25 (2.5) at a price of 1050 (10.50) yields 26250, read as 26.250.
            int shift = product.getQuantityDecimalShift() + product.getPriceDecimalShift();
            BigDecimal coefficient = BigDecimal.valueOf(orderbook.getContract().getDeliveryUnits());

            OrderbookEntries orderbookEntries = buysOrSells ? orderbook.getBuys() : orderbook.getSells();

            entriesListener = new BatchUpdateAdapter<OrderbookEntry>() {

                @Override
                public NotificationResult batchFinished() {
                    // Recomputes over the whole entry set on each batch rather than applying the
                    // individual changes.
                    LongDisplayValue openCapital = computeOpenCapital(orderbookEntries.getEntries(), shift, coefficient);
                    String value = new LongDisplayValueStringBinding(new SimpleObjectProperty<>(openCapital), true, "-").get();
                    textValue.setValue(value);

                    return NotificationResult.RETAIN_LISTENER;
                }
            };

            orderbookEntries.addListener(new WeakBatchUpdateListener<>(entriesListener));

            // Fills the text immediately so the label is correct before the first batch arrives.
            entriesListener.batchFinished();
        }

        LongDisplayValue computeOpenCapital(Set<OrderbookEntry> set, int shift, BigDecimal coefficient) {
            // An empty side yields null instead of zero, which the string binding renders through
            // its "-" argument.
            if (set.isEmpty()) {
                return null;
            }

            BigDecimal sum = BigDecimal.ZERO;

            for (OrderbookEntry entry : set) {
                // Each entry's gross value is scaled by the combined shift and then multiplied by
                // the delivery units. With 24 units, the 26.250 example contributes 630.000 to the
                // sum.
                BigDecimal grossValue = BigDecimal.valueOf(entry.getQuantity().getValue() * entry.getPrice().getValue(), shift);
                sum = sum.add(grossValue.multiply(coefficient));
            }

            // Fixes the result to the combined scale, rounding half up, before wrapping it for
            // display.
            return new LongDisplayValue(sum.setScale(shift, RoundingMode.HALF_UP));
        }

        StringProperty textValueProperty() {
            return this.textValue;
        }
    }

}
