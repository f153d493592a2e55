package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

/**
 * Service for sending orders, modifying orders and handling sent orders.
 *
 */
public interface OrderSender {

    /**
     * Sends order to the server
     *
     * @param ordersToSend contains orders to send, request type and response handler
     * @param withTimeout whether the order sending should be limited with timeout
     */
    void sendOrder(OrdersToSend ordersToSend, boolean withTimeout);

    /**
     * Sends order to the server with the given timeout
     *
     * @param ordersToSend contains orders to send, request type and response handler
     * @param withTimeout whether the order sending should be limited with timeout
     * @param timeout optional timeout
     */
    void sendOrder(OrdersToSend ordersToSend, boolean withTimeout, Integer timeout);

    /**
     * Sends order to the server
     *
     * @param ordersToSend contains orders to send, request type and response handler
     */
    void sendOrder(OrdersToSend ordersToSend);

    /**
     * Send emergency order to the server with specific market segment.
     *
     * @param overriddenMarketSegment market that should override market segment
     * @param requestType  type to send
     * @param singleTransaction if specified, only the first incoming order is used in this transaction. All the remaining orders in this transaction are ignored
     * @param responseHandler response handler to use
     */
    void sendEmergencyOrder(Exchange overriddenMarketSegment,
                     RequestType requestType,
                     boolean singleTransaction,
                     ResponseHandler responseHandler);
}
