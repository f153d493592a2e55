/*
 * Price input that adds contract-derived minimum and maximum price bounds to LimitlessPriceField.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import javafx.beans.value.ObservableObjectValue;

public class PriceField extends LimitlessPriceField {

    public PriceField() {
    }

    public PriceField(final LongDisplayValue initialValue) {
        super(initialValue);
    }

    public PriceField(final LongDisplayValue initialValue, final int delta) {
        super(initialValue, delta);
    }

    @Override
    public void init(final ObservableObjectValue<Contract> contract) {
        // The base wiring runs first, then the bounds follow the contract's price limits from
        // OrderBindingUtil.
        super.init(contract);
        minimumProperty().bind(OrderBindingUtil.minPriceBinding(contract));
        maximumProperty().bind(OrderBindingUtil.maxPriceBinding(contract));
    }
}
