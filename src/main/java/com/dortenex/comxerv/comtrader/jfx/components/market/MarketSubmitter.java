/*
 * Contract for sending a wrapper's batch of modified orders; the wrapper is passed along so that
 * progress can be reported back to it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.market;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.List;

public interface MarketSubmitter {
    void sendModifiedOrders(final AbstractMarketOrderWrapper marketOrderWrapper,
                            final List<Order> ordersToSend);
}
