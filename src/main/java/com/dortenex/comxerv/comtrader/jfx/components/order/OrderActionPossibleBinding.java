/*
 * Base for boolean bindings that report whether an action fits the orders selected in a table.
 * Because the constructor binds to the selected items, any change to the selection invalidates the
 * binding, and subclasses then recompute it from getSelectedOrders.
 */
package com.dortenex.comxerv.comtrader.jfx.components.order;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.List;

import javafx.beans.binding.BooleanBinding;
import javafx.scene.control.MultipleSelectionModel;

public abstract class OrderActionPossibleBinding extends BooleanBinding {
    private final MultipleSelectionModel<Order> selectionModel;

    protected OrderActionPossibleBinding(MultipleSelectionModel<Order> selectionModel) {
        this.selectionModel = selectionModel;
        bind(selectionModel.getSelectedItems());
    }

    protected List<Order> getSelectedOrders() {
        return selectionModel.getSelectedItems();
    }
}
