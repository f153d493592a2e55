package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Bundle of orders plus how to send them and who to notify. Orders are copied into a new list, but
 * the returned list is that internal, mutable list.
 */
public class OrdersToSend {
    private final List<Order> orders;
    private final RequestType requestType;
    private final BasketRestriction basketRestriction;
    private final ResponseHandler responseHandler;
    private final User onBehalfUser;

    /**
     * @param orders         Orders to send
     * @param requestType    Request type
     * @param responseHandler response handler to be notified about responses
     */
    public OrdersToSend(Collection<Order> orders, RequestType requestType, ResponseHandler responseHandler) {
        this(orders, requestType, null, responseHandler, null);
    }

    /**
     * @param order Orders to send
     * @param requestType Request type
     */
    public OrdersToSend(Order order, RequestType requestType) {
        // Uses ResponseHandler.EMPTY so the response handler is never null on this path.
        this(order, requestType, ResponseHandler.EMPTY, null);
    }

    /**
     * @param order Orders to send
     * @param requestType Request type
     * @param responseHandler response handler to be notified about responses
     */
    public OrdersToSend(Order order, RequestType requestType, ResponseHandler responseHandler) {
        this(Collections.singletonList(order), requestType, null, responseHandler, null);
    }

    /**
     * @param order Orders to send
     * @param requestType Request type
     * @param responseHandler response handler to be notified about responses
     * @param onBehalfUser obo user information
     */
    public OrdersToSend(Order order, RequestType requestType, ResponseHandler responseHandler, User onBehalfUser) {
        this(Collections.singletonList(order), requestType, null, responseHandler, onBehalfUser);
    }

    /**
     * @param orders            Orders to send
     * @param requestType       Request type to send
     * @param basketRestriction if specified, a linked basket (orders linked by {@link BasketRestriction}) is sent
     * @param responseHandler response handler to be notified about responses
     * @param onBehalfUser obo user information
     */
    public OrdersToSend(Collection<Order> orders, RequestType requestType, BasketRestriction basketRestriction, ResponseHandler responseHandler, User onBehalfUser) {
        // Copy taken so later changes to the caller's collection do not affect this request. A
        // null collection throws NullPointerException.
        this.orders = new ArrayList<>(orders);
        this.requestType = requestType;
        this.basketRestriction = basketRestriction;
        this.responseHandler = responseHandler;
        this.onBehalfUser = onBehalfUser;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public BasketRestriction getBasketRestriction() {
        return basketRestriction;
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public User getOnBehalfUser() {
        return onBehalfUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OrdersToSend that = (OrdersToSend) o;
        // Equality includes the response handler, so two otherwise equal requests with different
        // handlers differ.
        return Objects.equals(orders, that.orders) &&
                requestType == that.requestType &&
                basketRestriction == that.basketRestriction &&
                Objects.equals(responseHandler, that.responseHandler)&&
                Objects.equals(onBehalfUser, that.onBehalfUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orders, requestType, basketRestriction, responseHandler, onBehalfUser);
    }
}
