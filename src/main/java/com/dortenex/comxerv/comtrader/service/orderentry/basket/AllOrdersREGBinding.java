/*
 * Computes true when every order in the list has the regular order type, including for an empty
 * list; Basket negates it to disable switching all orders to fill-or-kill.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import javafx.beans.binding.BooleanBinding;
import javafx.collections.ObservableList;

public class AllOrdersREGBinding extends BooleanBinding{

    private final ObservableList<Order> orders;

    public AllOrdersREGBinding(ObservableList<Order> orders) {
        this.orders = orders;
        bind(orders);
    }

    @Override
    protected boolean computeValue() {
        return orders.stream()
                .allMatch(order -> order.getOrderType() == OrderType.REGULAR);
    }
}
