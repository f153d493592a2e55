/*
 * Creates the per-request timeout response handler from its orders, correlation id, client order
 * ids and optional timeout.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;

import java.util.Set;

public interface OrderResponseHandlerFactory {

    ResponseHandlerWithTimeout createResponseHandler(OrdersToSend ordersToSend, String correlationId,
        Set<String> clientOrderIds, Integer timeout);
}
