/*
 * Provides a price field whose product follows a contract observable passed to init, which must be
 * called for the focus handling to exist. On focus gain, or on any focus change while the value is
 * valid, the field's listener re-applies the product's price decimal shift, sets the arrow step to
 * the tick size and selects the text. On focus loss it re-applies the shift once more. No minimum
 * or maximum is set here.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractProductAwareLongDisplayValueField;

import javafx.beans.value.ObservableObjectValue;
import javafx.scene.Node;

public class LimitlessPriceField extends AbstractProductAwareLongDisplayValueField {
    public LimitlessPriceField() {
        super();
    }

    public LimitlessPriceField(LongDisplayValue initialValue) {
        super(initialValue);
    }

    public LimitlessPriceField(LongDisplayValue initialValue, int delta) {
        super(initialValue, delta);
    }

    public void init(ObservableObjectValue<Contract> contract) {
        productProperty().bind(OrderBindingUtil.productBinding(contract));

        textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            if (contract.get() != null) {
                Product product = contract.get().getProduct();

                int decimalShift = product.getPriceDecimalShift();
                int tickSize = (int) product.getPriceTickSize().getValue();

                // For example, a product whose tick size has raw value 5 makes each arrow step 5.
                // This block does nothing while the contract is null.
                if ((!oldValue && newValue) || isValid()) {
                    LongDisplayValue oldPrice = getValue();
                    if (oldPrice != null) {
                        setValue(oldPrice.applyShift(decimalShift));
                    }
                    setDelta(tickSize);
                    selectAllIfFocused();
                }
                if (getValue() != null && oldValue && !newValue) {
                    setValue(getValue().applyShift(decimalShift));
                }
            }
        });
    }

    @Override
    public LongDisplayValue getInitialValue() {
        // The empty value is zero under the current product's price decimal shift, so a product
        // must be bound when this is called.
        return LongDisplayValue.ZERO.applyShift(getProduct().getPriceDecimalShift());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The config-table preview is a disabled PriceField showing the same value and stretched
        // to this field's width.
        PriceField simpleLongDisplayValueField = new PriceField(getValue());
        simpleLongDisplayValueField.setValue(getValue());
        simpleLongDisplayValueField.prefWidthProperty().bind(widthProperty());
        simpleLongDisplayValueField.setDisable(true);
        return simpleLongDisplayValueField;
    }
}
