package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

import java.util.List;

/**
 * Service for handling of {@link com.dortenex.comxerv.comtrader.entities.Order}
 */
public interface OtcOrderService {

    /**
     * Accept orders
     *
     * @param order Order to accept
     */
    void acceptOtcOrder(Order order, ResponseHandler responseHandler);

    /**
     * Reject orders
     *
     * @param order Order to reject
     */
    void rejectOtcOrder(Order order);

    /**
     * Modify otc order.
     *
     * @param otcOrders     Otc orders to modify
     * @param requestType   Request type for otc orders
     */
    void modifyOtcOrder(List<Order> otcOrders, RequestType requestType);

    /**
     * Returns true if selected order is acceptable.
     *
     * @return true if otc order is acceptable
     */
    boolean isOtcOrderAcceptable(Order selected);

    /**
     * Returns true if selected order is rejectable.
     *
     * @return true if otc order is rejectable
     */
    boolean isOtcOrderRejectable(Order selected);

    /**
     * Returns true if selected order is modifiable.
     *
     * @return true if otc order is modifiable
     */
    boolean isOtcOrderModifiable(Order selected);

    /**
     * Returns true if selected order is cancellable.
     *
     * @return true if otc order is cancellable
     */
    boolean isOtcOrderCancellable(List<Order> selected);
}
