/*
 * For each row, derives two observables from the row's orderbook property that follow the current
 * orderbook's last price and price change. It combines them into a binding that builds a new
 * LastPriceValue from both values. Both derived observables are passed as the binding's
 * dependencies.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class OrderbookLastPriceCellValueFactory<O extends OrderbookValueWrapper> implements Callback<TableColumn.CellDataFeatures<O, LastPriceValue>,
        ObservableValue<LastPriceValue>> {
    /**
     * The derived observables are created per call, so each cell value follows its own row's
     * orderbook property.
     */
    @Override
    public ObservableValue<LastPriceValue> call(TableColumn.CellDataFeatures<O, LastPriceValue> param) {
        ObjectProperty<Orderbook> orderbook = param.getValue().orderbookProperty();
        DependentObservableValue<Orderbook, LongDisplayValue> lastPrice = DependentObservableValue.get(orderbook,
                Orderbook::lastPriceProperty);
        DependentObservableValue<Orderbook, ValueChange> priceChange = DependentObservableValue.get(orderbook,
                Orderbook::priceChangeProperty);

        return DependentBinding.get(() -> new LastPriceValue(lastPrice.getValue(), priceChange.getValue()),
                lastPrice, priceChange);
    }
}
