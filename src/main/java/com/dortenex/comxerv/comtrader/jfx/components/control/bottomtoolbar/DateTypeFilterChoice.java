/*
 * Defines two tests of whether a trade lies in a time window. One uses the trade's own timestamp,
 * the other whether the contract's delivery period overlaps the window. Each test carries a
 * localized label.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.util.Util;

import org.joda.time.DateTime;

public enum DateTypeFilterChoice implements DisplayName {

    TRADING_DATE("commons_tradingDate") {
        @Override
        public boolean isIn(Trade trade, DateTime from, DateTime to) {
            DateTime tradeTime = trade.getTimeStamp();

            // The window is half-open. A trade exactly at from is inside, and one exactly at to is
            // outside.
            return !tradeTime.isBefore(from) && tradeTime.isBefore(to);
        }
    },

    DELIVERY_DATE("commons_deliveryDate") {
        @Override
        public boolean isIn(Trade trade, DateTime from, DateTime to) {
            // This is an overlap test. Delivery from 10:00 to 11:00 is excluded from a window
            // starting at 11:00, because its end is not after from.
            return trade.getContract().getDeliveryStart().isBefore(to) && trade.getContract().getDeliveryEnd().isAfter(from);
        }
    };

    private String label;

    DateTypeFilterChoice(String labelId) {
        // The label is resolved once, when the enum is initialized.
        label = Util.getLabel(labelId);
    }

    @Override
    public String getDisplayName() {
        return label;
    }

    public abstract boolean isIn(Trade trade, DateTime from, DateTime to);
}
