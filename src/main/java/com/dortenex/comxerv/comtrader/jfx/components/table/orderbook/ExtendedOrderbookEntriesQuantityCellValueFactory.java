/*
 * Formats the quantity column for one side of an extended orderbook row as a constant text value.
 * An iceberg entry with a known remaining quantity shows both; for example, quantity 100 and
 * remaining 20 give "100 (20)". Other entries show the quantity alone, and a missing row or side
 * gives an empty string.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class ExtendedOrderbookEntriesQuantityCellValueFactory implements Callback<TableColumn.CellDataFeatures<ExtendedOrderbookEntryRow, String>, ObservableValue<String>> {
    private final Direction direction;

    public ExtendedOrderbookEntriesQuantityCellValueFactory(Direction direction) {
        this.direction = direction;
    }

    @Override
    public ObservableValue<String> call(TableColumn.CellDataFeatures<ExtendedOrderbookEntryRow, String> param) {
        if (param.getValue() != null && param.getValue().getOrderbookEntry(direction) != null) {
            final ExtendedOrderbookEntry entry = param.getValue().getOrderbookEntry(direction);
            // Comparing the constant with == means a null order type simply takes the plain
            // branch. getQuantity must not be null on either branch, since toString is called on
            // it unguarded.
            if (OrderType.ICEBERG == entry.getOrderType() && entry.getRemainingQuantity() != null) {
                return new ConstantObservableValue<>(entry.getQuantity().toString() + " (" + entry.getRemainingQuantity().toString() + ")");
            } else {
                return new ConstantObservableValue<>(entry.getQuantity().toString());
            }
        } else {
            return ConstantObservableValue.EMPTY_STRING;
        }
    }
}
