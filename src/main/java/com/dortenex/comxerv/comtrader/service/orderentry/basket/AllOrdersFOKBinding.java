/*
 * Computes true while every order in the observed list is fill-or-kill with no validity
 * restriction, and also true for an empty list; Basket uses it to decide whether the linked
 * restriction may be chosen.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import javafx.beans.binding.BooleanBinding;
import javafx.collections.ObservableList;

public class AllOrdersFOKBinding extends BooleanBinding{
    private final ObservableList<Order> orders;

    public AllOrdersFOKBinding(ObservableList<Order> orders) {
        this.orders = orders;
        // Invalidation follows list changes only, so edits to an order's fields leave the value
        // stale until invalidate() is called.
        bind(orders);
    }

    @Override
    protected boolean computeValue() {
        for (Order order : orders) {
            if (order.getExecutionRestriction() != ExecutionRestriction.FILL_OR_KILL ||
                    order.getValidityRestriction() != ValidityRestriction.NONE)
                return false;
        }
        return true;
    }
}
