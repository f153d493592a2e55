/*
 * Is true when the order validation service says that the currently selected orders can be
 * activated. The base class recomputes it whenever the selection changes, and the service receives
 * the whole selected list.
 */
package com.dortenex.comxerv.comtrader.jfx.components.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;

import javafx.scene.control.MultipleSelectionModel;

public class OrdersCanBeActivatedBinding extends OrderActionPossibleBinding {
    private OrderValidationService orderValidationService;

    public OrdersCanBeActivatedBinding(MultipleSelectionModel<Order> selectionModel, OrderValidationService orderValidationService) {
        super(selectionModel);
        this.orderValidationService = orderValidationService;
    }

    @Override
    protected boolean computeValue() {
        // The selection list is passed even when it is empty, so the service alone decides how an
        // empty selection is judged.
        return orderValidationService.canBeActivated(getSelectedOrders());
    }
}
