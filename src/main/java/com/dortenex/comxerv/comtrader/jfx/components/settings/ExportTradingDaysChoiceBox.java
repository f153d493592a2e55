/*
 * Choice box that offers trading-day counts from 1 up to the active exchange's contract store time
 * in days, rebuilding the list whenever the active exchange changes. For example, a store time of
 * 5 days gives the items 1 to 5, and 0 gives an empty list.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

import java.util.stream.IntStream;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.scene.control.ChoiceBox;

public class ExportTradingDaysChoiceBox extends ChoiceBox<Integer> {

    private final ActiveExchange activeExchange;
    /**
     * Held in a field because the property gets only a weak reference; without it the listener
     * could be collected and updates would stop.
     */
    private final InvalidationListener exchangeChange;

    public ExportTradingDaysChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ExportTradingDaysChoiceBox(ApplicationContext applicationContext) {
        this.activeExchange = applicationContext.getService(ActiveExchange.class);
        this.exchangeChange = observable -> {
            Exchange exchange = this.activeExchange.getActiveExchange().get();
            // With no active exchange, the current items are kept.
            if (exchange != null) {
                int contractStoreTimeInDays = exchange.getSystemInfo().getContractStoreTimeInDays();
                this.getItems().clear();
                IntStream.rangeClosed(1, contractStoreTimeInDays).forEach(this.getItems()::add);
            }
        };

        this.activeExchange.getActiveExchange().addListener(new WeakInvalidationListener(this.exchangeChange));
        // Fills the list once at construction, since the listener fires only on later changes.
        this.exchangeChange.invalidated(null);
    }
}
