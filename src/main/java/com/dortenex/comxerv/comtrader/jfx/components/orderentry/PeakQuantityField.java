/*
 * Input for an iceberg order's peak quantity. init binds it to the order form's contract, type and
 * total quantity. The field is enabled only for ICEBERG orders with a contract and is cleared when
 * the type leaves ICEBERG. Its maximum is the order quantity, and its minimum is the product's
 * iceberg minimum peak size. Focus changes reapply the quantity decimal shift and set the step to
 * the lot size.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractProductAwareLongDisplayValueField;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.Node;

public class PeakQuantityField extends AbstractProductAwareLongDisplayValueField {

    public PeakQuantityField() {
    }

    public PeakQuantityField(final LongDisplayValue initialValue) {
        super(initialValue);
    }

    public PeakQuantityField(final LongDisplayValue initialValue, final int delta) {
        super(initialValue, delta);
    }

    public void init(final ReadOnlyObjectProperty<Contract> contract,
                     final ReadOnlyObjectProperty<OrderType> orderType,
                     final ReadOnlyObjectProperty<LongDisplayValue> quantity) {

        productProperty().bind(OrderBindingUtil.productBinding(contract));

        promptTextProperty().bind(new DependentBinding<String>(orderType) {
            @Override
            protected String computeValue() {
                if (orderType.getValue() == OrderType.ICEBERG) {
                    return Util.getLabel("commons_peak");
                }
                return null;
            }
        });

        // Does nothing without a contract. Unlike the price-delta field, a null value becomes zero
        // on focus gain or on a valid change, so the field always holds a number once entered.
        textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            final Contract contractValue = contract.get();
            if (contractValue != null) {
                final Product product = contractValue.getProduct();
                if ((!oldValue && newValue) || isValid()) {
                    final LongDisplayValue oldPeakQuantity = getValue();
                    setValue((oldPeakQuantity != null ? oldPeakQuantity : LongDisplayValue.ZERO).applyShift(product.getQuantityDecimalShift()));
                    setDelta((int) product.getQuantityLotSize().getValue());

                    selectAllIfFocused();
                }
                // On focus loss with a value, the quantity decimal shift is applied again.
                if (getValue() != null && oldValue && !newValue) {
                    setValue(getValue().applyShift(product.getQuantityDecimalShift()));
                }
            }
        });

        orderType.addListener((observableValue, oldValue, newValue) -> {
            if (newValue != OrderType.ICEBERG) {
                setValue(null);
            }
        });

        // A peak can never be set above the order's total quantity.
        maximumProperty().bind(quantity);

        // The product's iceberg minimum applies only to ICEBERG orders with a contract; otherwise
        // the minimum is zero with no decimal shift.
        minimumProperty().bind(new DependentBinding<LongDisplayValue>(orderType, contract) {
            @Override
            protected LongDisplayValue computeValue() {
                final Contract contractValue = contract.getValue();
                if (contractValue != null && orderType.getValue() == OrderType.ICEBERG) {
                    final Product product = contractValue.getProduct();
                    return product.getIcebergMinPeakSize();
                } else {
                    return new LongDisplayValue(0L, 0);
                }

            }
        });

        disableProperty().bind(Bindings.or(
                orderType.isNotEqualTo(OrderType.ICEBERG),
                Bindings.isNull(contract)));
    }

    @Override
    public LongDisplayValue getInitialValue() {
        // Zero expressed with the product's quantity decimal shift, so a product must already be
        // set.
        return LongDisplayValue.ZERO.applyShift(getProduct().getQuantityDecimalShift());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // A disabled, unbound copy sized to this field's width.
        final PeakQuantityField simpleLongDisplayValueField = new PeakQuantityField(getValue());
        simpleLongDisplayValueField.setValue(getValue());

        simpleLongDisplayValueField.prefWidthProperty().bind(widthProperty());
        simpleLongDisplayValueField.setDisable(true);
        return simpleLongDisplayValueField;
    }
}
