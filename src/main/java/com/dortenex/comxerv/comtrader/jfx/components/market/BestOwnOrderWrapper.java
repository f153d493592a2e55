/*
 * Market wrapper for a trader's own orders on one orderbook: it finds the best own buy and sell
 * order through OrderQueries and sends modifications with its own OwnMarketSubmitter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.market;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderQueries;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;

import java.util.Optional;

public class BestOwnOrderWrapper extends AbstractMarketOrderWrapper {
    private final OwnMarketSubmitter ownMarketSubmitter;
    private final OrderQueries orderQueries;

    public BestOwnOrderWrapper(final Orderbook wrapped,
            final OrderbookRemovalCallback orderbookRemovalCallback,
            final ApplicationContext appContext,
            final ContractAdditionOrigin origin) {
        super(orderbookRemovalCallback, appContext, origin);
        this.ownMarketSubmitter = new OwnMarketSubmitter(appContext);
        this.orderQueries = appContext.getService(OrderQueries.class);
        // Set after super, so the base constructor runs while no orderbook is wrapped yet.
        setOrderbook(wrapped);
    }

    @Override
    public Optional<Order> getBestOwnBuyOrder() {
        // Empty when no orderbook is set; otherwise whatever OrderQueries finds for this side.
        return Optional.ofNullable(getOrderbook())
                .flatMap(orderbook -> orderQueries.findBestOrderForOrderbook(orderbook, Direction.BUY));
    }

    @Override
    public Optional<Order> getBestOwnSellOrder() {
        return Optional.ofNullable(getOrderbook())
                .flatMap(orderbook -> orderQueries.findBestOrderForOrderbook(orderbook, Direction.SELL));
    }

    @Override
    protected MarketSubmitter getMarketSubmitter() {
        return ownMarketSubmitter;
    }
}
