/*
 * Supplies the trader column's text for one side of an extended orderbook row. It takes the entry
 * for the direction, then loads the order by id from the order data model. The user's display name
 * is shown when the order has a user, otherwise the order's trader user code. A missing row, entry
 * or order gives an empty string.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import java.util.Optional;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class ExtendedOrderbookEntriesTraderCellValueFactory implements Callback<TableColumn.CellDataFeatures<ExtendedOrderbookEntryRow, String>, ObservableValue<String>> {
    private final DataModel<Long, Order> orderDataModel;
    private final Direction direction;

    public ExtendedOrderbookEntriesTraderCellValueFactory(ApplicationContext applicationContext, Direction direction) {
        this.orderDataModel = applicationContext.getDataModel(Order.class);
        this.direction = direction;
    }

    @Override
    public ObservableValue<String> call(TableColumn.CellDataFeatures<ExtendedOrderbookEntryRow, String> param) {
        // A null row, or a null from getOrder, empties the Optional, so the chain ends at the
        // shared EMPTY_STRING constant.
        return Optional.ofNullable(param.getValue())
                .map(this::getOrder)
                .map(this::getTraderDisplayName)
                .orElse(ConstantObservableValue.EMPTY_STRING);
    }

    private Order getOrder(ExtendedOrderbookEntryRow entry) {
        ExtendedOrderbookEntry orderbookEntry = entry.getOrderbookEntry(direction);
        return orderbookEntry != null ? orderDataModel.findById(orderbookEntry.getOrderId()) : null;
    }

    /**
     * Returns a property rather than a snapshot string, so the table can observe later changes to
     * the name or code.
     */
    private ObservableValue<String> getTraderDisplayName(Order order) {
        return order.getUser() == null
                ? order.traderUserCodeProperty()
                : order.getUser().displayNameProperty();
    }
}
