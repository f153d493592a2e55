/*
 * Wraps a container of implied order entries in a message that carries the standard header. The
 * outer type gets and sets the container, and Orders exposes the entries only through a getter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ImplOrdrRprtCommon<ImpliedOrders extends ImplOrdrRprtCommon.Orders, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    ImpliedOrders getOrders();

    void setOrders(ImpliedOrders orders);

    interface Orders<C extends ImpliedOrderTypeCommon>  {
        List<C> getOrders();
    }
}
