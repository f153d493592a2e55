package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;

/**
 * Callback used to tell the user that an order modification failed.
 */
public interface OrderModificationErrorDialog {

    /**
     * Called when sending a modification has failed. Possibly show error dialog to the user.
     *
     * @param order    the order whose modification failed
     * @param response the response of the failed modification
     */
    void orderModificationFailed(Order order, AsyncResponse response);
}
