/*
 * Supplies the collapse column's value by wrapping the row's own collapsed and needsMore
 * properties in an OrderbookCollapsibleInfo, so a toggle made through the info writes straight
 * into the row wrapper.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class OrderbookCollapsibleCellValueFactory
        implements Callback<TableColumn.CellDataFeatures<CollapsibleValueOrderbookWrapper, OrderbookCollapsibleInfo>, ObservableValue<OrderbookCollapsibleInfo>> {

    @Override
    public ObservableValue<OrderbookCollapsibleInfo> call(TableColumn.CellDataFeatures<CollapsibleValueOrderbookWrapper, OrderbookCollapsibleInfo> cellDataFeatures) {
        final CollapsibleValueOrderbookWrapper collapsibleOrderbook = cellDataFeatures.getValue();

        // A new info object is made per call, but it shares the wrapper's properties rather than
        // copying their values; a null row value fails here.
        final OrderbookCollapsibleInfo orderbookCollapsibleInfo = new OrderbookCollapsibleInfo(collapsibleOrderbook.collapsedProperty(),
                collapsibleOrderbook.needsMoreProperty());
        return new SimpleObjectProperty<>(orderbookCollapsibleInfo);
    }
}
