/*
 * Input for an iceberg order's price delta, in the product's price units. init wires it to the
 * order form: the field is enabled only for ICEBERG orders with a contract, it is cleared when the
 * type leaves ICEBERG, and focus changes reapply the price decimal shift and set the step to the
 * tick size. The bounds depend on direction: buy deltas run from a negative minimum up to zero,
 * and sell deltas run from zero up to a positive maximum. Each bound is the tighter of the
 * product's iceberg delta range and the room between the limit price and the product's price
 * limit, divided over the later peaks.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractProductAwareLongDisplayValueField;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.Node;

public class PeakPriceDeltaField extends AbstractProductAwareLongDisplayValueField {

    public PeakPriceDeltaField() {
    }

    public PeakPriceDeltaField(final LongDisplayValue initialValue) {
        super(initialValue);
    }

    public PeakPriceDeltaField(final LongDisplayValue initialValue, final int delta) {
        super(initialValue, delta);
    }

    public void init(
            final ReadOnlyObjectProperty<Direction> direction,
            final ReadOnlyObjectProperty<Contract> contract,
            final ReadOnlyObjectProperty<OrderType> orderType,
            final ReadOnlyObjectProperty<LongDisplayValue> price,
            final ReadOnlyObjectProperty<LongDisplayValue> quantity,
            final ReadOnlyObjectProperty<LongDisplayValue> peakQuantity) {

        // Supplies the product that getInitialValue and the base class rely on.
        productProperty().bind(OrderBindingUtil.productBinding(contract));

        disableProperty().bind(Bindings.or(
                orderType.isNotEqualTo(OrderType.ICEBERG),
                contract.isNull()));

        promptTextProperty().bind(new DependentBinding<String>(orderType) {
            @Override
            protected String computeValue() {
                if (orderType.getValue() == OrderType.ICEBERG) {
                    return Util.getLabel("commons_delta");
                }
                return null;
            }
        });

        // Does nothing without a contract. On focus gain, or on any change while the value is
        // valid, it re-applies the price decimal shift to the value, sets the step to the tick
        // size and selects all. On focus loss with a value, the shift is applied again, so a valid
        // value leaving focus passes through both branches.
        textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            if (contract.get() != null) {
                final Product product = contract.get().getProduct();
                final int decimalShift = product.getPriceDecimalShift();
                final int tickSize = (int) product.getPriceTickSize().getValue();

                if ((!oldValue && newValue) || isValid()) {
                    final LongDisplayValue oldpeakPriceDelta = getValue();
                    if (oldpeakPriceDelta != null) {
                        setValue(oldpeakPriceDelta.applyShift(decimalShift));
                    }
                    setDelta(tickSize);
                    selectAllIfFocused();
                }
                if (getValue() != null && oldValue && !newValue) {
                    setValue(getValue().applyShift(decimalShift));
                }
            }
        });

        // Leaving ICEBERG clears the delta, so no stale value stays in the disabled field.
        orderType.addListener((observableValue, oldValue, newValue) -> {
            if (newValue != OrderType.ICEBERG) {
                setValue(null);
            }
        });

        // A BUY order's maximum is zero, keeping buy deltas non-positive. The field has no maximum
        // (null) only when the direction is not BUY and there is no contract.
        maximumProperty().bind(new DependentBinding<LongDisplayValue>(direction, contract, quantity, peakQuantity, price) {
            @Override
            protected LongDisplayValue computeValue() {
                final Direction directionValue = direction.get();
                final Contract contractValue = contract.getValue();

                if (Direction.BUY.equals(directionValue)) {
                    if (contractValue != null) {
                        return new LongDisplayValue(0L, contractValue.getProduct().getPriceDecimalShift());
                    } else {
                        return new LongDisplayValue(0L, 0);
                    }
                } else if (contractValue != null) {
                    final Product product = contractValue.getProduct();
                    long maxDelta = Long.MAX_VALUE;
                    // Without quantity, peak or price, or with a zero peak, maxDelta stays at
                    // Long.MAX_VALUE, so the product range alone decides.
                    if (quantity.get() != null && peakQuantity.get() != null && price.get() != null && peakQuantity.get().getValue() != 0) {
                        // Number of peaks, rounded up: a quantity of 100 with a peak of 30 gives
                        // ceil(3.33) = 4.
                        int numberOfPeaks = (int) Math.ceil((double) quantity.get().getValue()/peakQuantity.get().getValue());
                        final LongDisplayValue limitPrice = price.get();
                        // With a single peak no delta is applied, so the bound is 0. Otherwise the
                        // room from the limit price to the maximum price is spread over the later
                        // peaks: a maximum of 1000 and a limit of 400 over 4 peaks gives 600/3 =
                        // 200, and with a range of 150 the result is 150.
                        maxDelta = numberOfPeaks==1
                                ? 0
                                : product.getPriceMaxValue().subtract(limitPrice.getValue()).getValue()/(numberOfPeaks-1);
                    }
                    long range = product.getIcebergPriceDeltaRange().getValue();
                    long minValue = Math.min(maxDelta, range);
                    return new LongDisplayValue(minValue, contractValue.getProduct().getPriceDecimalShift());
                } else {
                    return null;
                }
            }
        });
        // Mirrors the maximum: a SELL order's minimum is zero, and other directions get a negative
        // bound, or null when there is no contract.
        minimumProperty().bind(new DependentBinding<LongDisplayValue>(direction, contract, quantity, peakQuantity, price) {
            @Override
            protected LongDisplayValue computeValue() {
                final Direction directionValue = direction.get();
                final Contract contractValue = contract.getValue();

                if (Direction.SELL.equals(directionValue)) {
                    if (contractValue != null) {
                        return new LongDisplayValue(0L, contractValue.getProduct().getPriceDecimalShift());
                    } else {
                        return new LongDisplayValue(0L, 0);
                    }
                } else if (contractValue != null) {
                        final Product product = contractValue.getProduct();
                        // Long.MIN_VALUE lets the negated range decide when inputs are missing or
                        // the peak is zero.
                        long maxDelta = Long.MIN_VALUE;
                        if (quantity.get() != null && peakQuantity.get() != null && price.get() != null && peakQuantity.get().getValue() != 0) {
                            int numberOfPeaks = (int) Math.ceil((double) quantity.get().getValue()/peakQuantity.get().getValue());
                            final LongDisplayValue limitPrice = price.get();
                            // With a minimum price of 0, a limit of 400 and 4 peaks, the bound is
                            // -400/3 = -133 (integer division truncates toward zero); against a
                            // range of -150, Math.max keeps -133.
                            maxDelta = numberOfPeaks==1
                                    ? 0
                                    : product.getPriceMinValue().subtract(limitPrice.getValue()).getValue()/(numberOfPeaks-1);
                        }
                        long range = -product.getIcebergPriceDeltaRange().getValue();
                        long maxValue = Math.max(maxDelta, range);

                        return new LongDisplayValue(maxValue, contractValue.getProduct().getPriceDecimalShift());
                } else {
                        return null;
                }
            }
        });
    }

    @Override
    public LongDisplayValue getInitialValue() {
        // Zero expressed with the product's price decimal shift, so a product must already be set.
        return LongDisplayValue.ZERO.applyShift(getProduct().getPriceDecimalShift());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // A disabled copy that tracks this field's width. It is not passed through init, so it
        // carries no bindings.
        final PeakPriceDeltaField simpleLongDisplayValueField = new PeakPriceDeltaField(getValue());
        simpleLongDisplayValueField.setValue(getValue());

        simpleLongDisplayValueField.prefWidthProperty().bind(widthProperty());
        simpleLongDisplayValueField.setDisable(true);
        return simpleLongDisplayValueField;
    }
}
