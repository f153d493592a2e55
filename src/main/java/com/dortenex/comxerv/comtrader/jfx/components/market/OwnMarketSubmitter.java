/*
 * Sends a wrapper's modified orders as a single MODIFY request through OrderSender, expecting one
 * response per order.
 */
package com.dortenex.comxerv.comtrader.jfx.components.market;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OwnMarketSubmitter extends AbstractMarketSubmitter {
    private final OrderSender orderSender;

    public OwnMarketSubmitter(ApplicationContext appContext) {
        super(appContext);
        this.orderSender = appContext.getService(OrderSender.class);
    }

    @Override
    AtomicInteger getAwaitingResponses(List<Order> ordersToSend) {
        // One response is expected per order; for a batch of one buy and one sell, the counter
        // starts at 2.
        return new AtomicInteger(ordersToSend.size());
    }

    @Override
    void sendOrder(ResponseHandler responseHandler, List<Order> ordersToSend) {
        // The whole list goes in one OrdersToSend with no basket restriction, and responseHandler
        // gets the answers.
        orderSender.sendOrder(
                new OrdersToSend(ordersToSend, RequestType.MODIFY, BasketRestriction.NONE, responseHandler,
                        null), true);
    }
}
