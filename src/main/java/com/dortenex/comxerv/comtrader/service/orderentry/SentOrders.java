/*
 * Holds the context of one submission for use while its responses are processed. That context is
 * the response handler, the overriding exchange, the basket restriction, the correlation id, and
 * the order type sent for each client order id.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

import java.util.Map;
import java.util.Set;

public class SentOrders {
    private final ResponseHandler responseHandler;
    private final Exchange exchange;
    private final BasketRestriction basketRestriction;
    /**
     * Kept as the map passed in, not copied, so changes made by the caller remain visible here.
     */
    private final Map<String, OrderType> clientOrderIds;
    private final String correlationId;

    public SentOrders(ResponseHandler responseHandler,
                      Exchange overriddenMarket,
                      BasketRestriction basketRestriction,
                      Map<String, OrderType> clientOrderIds,
                      String correlationId) {
        this.responseHandler = responseHandler;
        this.exchange = overriddenMarket;
        this.basketRestriction = basketRestriction;
        this.clientOrderIds = clientOrderIds;
        this.correlationId = correlationId;
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public BasketRestriction getBasketRestriction() {
        return basketRestriction;
    }

    /**
     * Returns the map's key-set view, so removing an id from the returned set also removes its
     * order type.
     */
    public Set<String> getClientOrderIds() {
        return clientOrderIds.keySet();
    }

    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Returns null for a client order id that is not in the map.
     */
    public OrderType getSentOrderType(String clientOrderId) {
        return clientOrderIds.get(clientOrderId);
    }
}
