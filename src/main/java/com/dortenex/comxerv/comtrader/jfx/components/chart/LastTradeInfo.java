/*
 * Holds one trade's price, quantity and execution time in final fields, which
 * LastTradeInfoText.loadValues turns into label text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import org.joda.time.DateTime;

public class LastTradeInfo {

    private final LongDisplayValue price;
    private final LongDisplayValue quantity;
    private final DateTime executionTime;

    /**
     * No argument is checked for null. LastTradeInfoText calls toString on price and quantity, so
     * both must be set there.
     */
    public LastTradeInfo(LongDisplayValue price, LongDisplayValue quantity, DateTime executionTime) {
        this.price = price;
        this.quantity = quantity;
        this.executionTime = executionTime;
    }

    public LongDisplayValue getPrice() {
        return price;
    }

    public LongDisplayValue getQuantity() {
        return quantity;
    }

    public DateTime getExecutionTime() {
        return executionTime;
    }
}
