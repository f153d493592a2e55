/*
 * Is true only when exactly one order is selected and its status is ACTIVE or HIBERNATE, so an
 * empty or multiple selection gives false.
 */
package com.dortenex.comxerv.comtrader.jfx.components.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;

import javafx.scene.control.MultipleSelectionModel;

public class OrdersCanBeModified extends OrderActionPossibleBinding {
    public OrdersCanBeModified(MultipleSelectionModel<Order> selectionModel) {
        super(selectionModel);
    }

    @Override
    protected boolean computeValue() {
        // The size check comes first, so get(0) is never called on an empty selection.
        return getSelectedOrders().size() == 1 &&
                (getSelectedOrders().get(0).getStatus() == OrderStatus.ACTIVE
                        || getSelectedOrders().get(0).getStatus() == OrderStatus.HIBERNATE);
    }
}
