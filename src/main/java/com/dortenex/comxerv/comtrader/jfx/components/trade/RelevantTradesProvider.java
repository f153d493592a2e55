/*
 * Base class for providers that select trades by the date and date type currently set in a bottom
 * toolbar date filter. Subclasses add how a listener is wired to data model changes. The filter is
 * read on every call, so each query reflects its current setting.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.domain.query.TradeQueries;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateFilterBottomToolbarComponent;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateTypeFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.filter.RelevantEntitiesProvider;

import java.util.stream.Stream;

import org.joda.time.DateTime;

/**
 * Implements {@link #getRelevantEntities()} using the date and date type of the date filter.
 */
public abstract class RelevantTradesProvider<T extends Trade> implements RelevantEntitiesProvider<T> {

    private final TradeQueries<T> tradeQueries;

    private final DateFilterBottomToolbarComponent<T> dateFilter;

    protected RelevantTradesProvider(TradeQueries<T> tradeQueries, DateFilterBottomToolbarComponent<T> dateFilter) {
        this.tradeQueries = tradeQueries;
        this.dateFilter = dateFilter;
    }

    @Override
    public Stream<T> getRelevantEntities() {
        DateTime dateTime = dateFilter.getDate();
        // With no date chosen there is nothing to query, so an empty stream is returned rather
        // than all trades.
        if (dateTime == null) {
            return Stream.empty();
        } else {
            DateTypeFilterChoice dateType = dateFilter.getDateType();
            // DELIVERY_DATE queries by delivery date and TRADING_DATE by trading date. Any other
            // choice throws, with the choice as the message, and a null date type makes the switch
            // itself throw a NullPointerException.
            switch (dateType) {
                case DELIVERY_DATE:
                    return tradeQueries.findByDeliveryDate(dateTime)
                            .getAll();
                case TRADING_DATE:
                    return tradeQueries.findByTradingDate(dateTime)
                            .getAll();
                default:
                    throw new IllegalStateException("" + dateType);
            }
        }
    }

}
