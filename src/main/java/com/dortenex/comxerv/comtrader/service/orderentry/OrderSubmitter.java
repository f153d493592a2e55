package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.m7.trading.api.Request;
import com.google.common.collect.ListMultimap;

import java.util.List;

/**
 * Service for create order request, validating responses and processing the response.
 * Related to {@link OrderSender} and {@link com.dortenex.comxerv.comtrader.service.orderentry.SentOrders}.
 */
public interface OrderSubmitter {

    /**
     * Convert {@link com.dortenex.comxerv.comtrader.entities.Order} orders
     * to {@link Request}.
     *
     * @param orders            Orders to send
     * @param requestType       Request type
     * @param basketRestriction Used for linked basket, if null then normal order is created
     * @param onBehalfOfUser    obo user information
     *
     * @return Requests to send
     */
    ListMultimap<Request, Order> createOrderRequests(List<Order> orders, RequestType requestType, BasketRestriction basketRestriction, User onBehalfOfUser);

    /**
     * Creates an emergency order request.
     *
     * @param requestType  type to send
     * @param singleTransaction if specified, only the first incoming order is used in this transaction. All the remaining orders in this transaction are ignored
     * @return Request to send
     */
    Request createEmergencyOrderRequest(RequestType requestType, boolean singleTransaction);

    /**
     * Process response for async order entry request
     *
     * @param response   async response from server
     * @param sentOrders orders sent through this async response session
     * @return true if all requests were sent and responded
     */
    boolean processAsyncServerResponse(Object response,
                                       SentOrders sentOrders);

    /**
     * Process response for immediate (sync) order entry request
     *
     * @param response          response from server
     * @param responseHandlerWithTimeout sync response handler with timeout
     * @return true if all requests were sent and responded
     */
    boolean processImmediateServerResponse(Object response,
                                           ResponseHandler responseHandlerWithTimeout);

    /**
     * Check if response is orderbook update broadcast or brokers error
     *
     * @param response response from server
     * @return true if given response is orderbook update or error
     */
    boolean isOrderbookUpdateBroadcastOrError(Object response);
}
