/*
 * Supplies the member column's text for one side of an extended orderbook row. The row's entry for
 * the configured direction yields an order id, and the order is looked up in the order data model.
 * The member's display name is then returned as an observable value, and a failure at any step
 * yields a constant empty string.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import java.util.Optional;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class ExtendedOrderbookEntriesMemberCellValueFactory implements Callback<TableColumn.CellDataFeatures<ExtendedOrderbookEntryRow, String>, ObservableValue<String>> {
    private final DataModel<Long, Order> orderDataModel;
    private final Direction direction;

    public ExtendedOrderbookEntriesMemberCellValueFactory(ApplicationContext applicationContext, Direction direction) {
        this.orderDataModel = applicationContext.getDataModel(Order.class);
        this.direction = direction;
    }

    @Override
    public ObservableValue<String> call(TableColumn.CellDataFeatures<ExtendedOrderbookEntryRow, String> param) {
        // Optional.map turns a null from getOrder into an empty Optional, so a null row and a row
        // without an entry for this direction both end at EMPTY_STRING.
        return Optional.ofNullable(param.getValue())
                .map(this::getOrder)
                .map(this::getMemberDisplayName)
                .orElse(ConstantObservableValue.EMPTY_STRING);
    }

    private Order getOrder(ExtendedOrderbookEntryRow entry) {
        ExtendedOrderbookEntry orderbookEntry = entry.getOrderbookEntry(direction);
        return orderbookEntry != null ? orderDataModel.findById(orderbookEntry.getOrderId()) : null;
    }

    /**
     * Falls back to the order's member code property when the order has no user, or the user has
     * no member. It returns a property rather than a snapshot string, so the table can observe
     * changes to it.
     */
    private ObservableValue<String> getMemberDisplayName(Order order) {
        return Optional.ofNullable(order.getUser())
                .map(User::getMember)
                .map(Member::displayNameProperty)
                .orElse(order.memberCodeProperty());
    }
}
