/*
 * A single shared tooltip that, each time it is about to show, builds text saying how long ago the
 * current orderbook last traded, measured against server time. setOrderbook must be called before
 * the tooltip shows. With no orderbook set, the showing event is consumed and no text is set.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.scene.control.Tooltip;
import javafx.stage.WindowEvent;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

@Singleton
public class LastTradeTooltip extends Tooltip {
    private final TimeService timeService;
    private Orderbook orderbook;

    @Inject
    public LastTradeTooltip(TimeService timeService) {
        this.timeService = timeService;
        setOnShowing(this::onShowing);
    }

    private void onShowing(WindowEvent windowEvent) {
        if (orderbook != null) {
            DateTime serverTime = timeService.getServerTime();
            DateTime lastTradeTime = orderbook.getLastTradeTime();

            StyleUtil.addStyleClass(this, "tooltip");

            if (lastTradeTime != null) {
                // PeriodType.time() keeps only hours, minutes, seconds and millis, so days fold
                // into hours; for example, 1 day 2 hours 3 minutes 5 seconds ago gives 26, 3 and
                // 5.
                Period period = new Period(lastTradeTime, serverTime, PeriodType.time());

                String hours = Integer.toString(period.getHours());
                String minutes = Integer.toString(period.getMinutes());
                String seconds = Integer.toString(period.getSeconds());

                setText(Util.getLabel("orderbookPanel_lastTrade_tooltip", hours, minutes, seconds));
                setAnchorY(getAnchorY() + 7);
            } else {
                setText(Util.getLabel("orderbookPanel_lastTradeNotAvailable_tooltip"));
                setAnchorY(getAnchorY() + 7);
            }
        } else {
            windowEvent.consume();
        }
    }

    public Orderbook getOrderbook() {
        return orderbook;
    }

    public void setOrderbook(Orderbook orderbook) {
        this.orderbook = orderbook;
    }
}
