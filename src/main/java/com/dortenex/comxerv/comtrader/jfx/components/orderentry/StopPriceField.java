/*
 * Stop price entry field whose bounds come from the trade direction and a limit price the owner
 * supplies through the two properties. A SELL stop is bounded below by the limit price and above
 * by the product maximum. A BUY stop is bounded above by the limit price and below by the product
 * minimum. Contract handling is delegated to the parent init. The value is cleared whenever the
 * order type changes to anything but STOP.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableObjectValue;

public class StopPriceField extends LimitlessPriceField {

    private final SimpleObjectProperty<LongDisplayValue> limitPrice = new SimpleObjectProperty<>();

    /**
     * While direction is null it is neither BUY nor SELL, so both bounds fall back to the
     * product's price minimum and maximum.
     */
    private final SimpleObjectProperty<Direction> direction = new SimpleObjectProperty<>();

    public StopPriceField() {

    }

    public StopPriceField(LongDisplayValue initialValue) {
        super(initialValue);
    }

    public StopPriceField(LongDisplayValue initialValue, int delta) {
        super(initialValue, delta);
    }

    public void init(ObservableObjectValue<Contract> contract, ObservableObjectValue<OrderType> orderType) {
        super.init(contract);
        orderType.addListener((observableValue, oldValue, newValue) -> {
            // Reacts only to changes, so an order type that is already non-STOP when init runs
            // does not clear the value.
            if (newValue != OrderType.STOP) {
                setValue(null);
            }
        });

        // Example: SELL with limit price 50 gives minimum 50. BUY or null direction gives the
        // product's price minimum.
        minimumProperty().bind(new DependentBinding<LongDisplayValue>(contract, limitPrice, direction) {
            @Override
            protected LongDisplayValue computeValue() {
                if (contract.get() != null) {
                    return StopPriceField.this.direction.get() == Direction.SELL
                            ? StopPriceField.this.limitPrice.get()
                            : contract.get().getProduct().getPriceMinValue();
                } else {
                    return LongDisplayValue.ZERO;
                }
            }
        });
        // Example: BUY with limit price 50 gives maximum 50. SELL or null direction gives the
        // product's price maximum.
        maximumProperty().bind(new DependentBinding<LongDisplayValue>(contract, limitPrice, direction) {
            @Override
            protected LongDisplayValue computeValue() {
                if (contract.get() != null) {
                    return (StopPriceField.this.direction.get() == Direction.BUY || contract.get() == null)
                            ? StopPriceField.this.limitPrice.get()
                            : contract.get().getProduct().getPriceMaxValue();
                } else {
                    // With no contract the range is 0 to Integer.MAX_VALUE at zero decimals.
                    return new LongDisplayValue(Integer.MAX_VALUE, 0);
                }
            }
        });
    }

    public LongDisplayValue getLimitPrice() {
        return limitPrice.get();
    }

    public SimpleObjectProperty<LongDisplayValue> limitPriceProperty() {
        return limitPrice;
    }

    public void setLimitPrice(LongDisplayValue limitPrice) {
        this.limitPrice.set(limitPrice);
    }

    public Direction getDirection() {
        return direction.get();
    }

    public SimpleObjectProperty<Direction> directionProperty() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction.set(direction);
    }
}
