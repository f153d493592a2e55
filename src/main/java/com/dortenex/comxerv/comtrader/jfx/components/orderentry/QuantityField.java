/*
 * Integer entry field for an order quantity whose scale, step and bounds follow the product of the
 * current contract. The caller runs init once with the contract and order type observables. It
 * binds the product, installs a focus listener that re-applies the product's quantity decimal
 * shift and lot size, and binds the minimum and maximum to product limits. getInitialValue reads
 * the product, so it depends on the product being set, for example by init.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractProductAwareLongDisplayValueField;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.value.ObservableObjectValue;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;

public class QuantityField extends AbstractProductAwareLongDisplayValueField {

    public QuantityField() {
    }

    public QuantityField(LongDisplayValue initialValue) {
        super(initialValue);
    }

    public QuantityField(LongDisplayValue initialValue, int delta) {
        super(initialValue, delta);
    }

    public void init(ObservableObjectValue<Contract> contract, ObservableObjectValue<OrderType> orderType) {
        // Binding for product
        productProperty().bind(OrderBindingUtil.productBinding(contract));
        // Re-apply the product's decimal shift and lot size when the focus changes
        textFieldFocusedProperty().addListener((property, oldValue, newValue) -> {
            Contract contractValue = contract.get();
            if (contractValue != null) {
                Product product = contractValue.getProduct();
                if ((!oldValue && newValue) || isValid()) {
                    LongDisplayValue oldQuantity = getValue();
                    // An empty field is treated as ZERO, so gaining focus on a blank field shows
                    // zero at the product's quantity scale.
                    setValue((oldQuantity != null ? oldQuantity : LongDisplayValue.ZERO).applyShift(product.getQuantityDecimalShift()));
                    // The step size is the product's lot size value narrowed to int, so the arrow
                    // keys or spinner move by whole lots.
                    setDelta((int) product.getQuantityLotSize().getValue());
                    selectAllIfFocused();
                }
                // Applied on every focus loss with a non-null value, even when isValid() is false,
                // so a value left at another scale is normalized when the user tabs away.
                if (getValue() != null && oldValue && !newValue) {
                    setValue(getValue().applyShift(product.getQuantityDecimalShift()));
                }
            }
        });
        // Depends on both order type and contract, so switching to ICEBERG swaps the minimum to
        // the iceberg minimum peak size at once; with no contract the minimum is 0 at zero
        // decimals.
        minimumProperty().bind(new DependentBinding<LongDisplayValue>(orderType, contract) {
            @Override
            protected LongDisplayValue computeValue() {
                Contract contractValue = contract.getValue();
                if (contractValue != null) {
                    Product product = contractValue.getProduct();
                    if (orderType.getValue() == OrderType.ICEBERG) {
                        return product.getIcebergMinPeakSize();
                    } else {
                        return product.getQuantityMinValue();
                    }
                }
                return new LongDisplayValue(0, 0);
            }

        });
        ObservableValue<Product> productBinding = OrderBindingUtil.productBinding(contract);
        // Integer.MAX_VALUE at zero decimals is the maximum used alongside the product's quantity
        // maximum.
        DependentBinding<LongDisplayValue> maximumQuantityBinding = DependentBinding.get(Product::getQuantityMaxValue, productBinding,
                new LongDisplayValue(Integer.MAX_VALUE, 0)
        );
        maximumProperty().bind(maximumQuantityBinding);
    }

    @Override
    public LongDisplayValue getInitialValue() {
        // Zero shifted to the product's quantity scale; getProduct() must already hold a product
        // here.
        return LongDisplayValue.ZERO.applyShift(getProduct().getQuantityDecimalShift());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The copy is disabled and follows this field's width, so it serves as a read-only preview
        // of the current value.
        QuantityField simpleLongDisplayValueField = new QuantityField(this.getValue());
        simpleLongDisplayValueField.setValue(this.getValue());
        simpleLongDisplayValueField.prefWidthProperty().bind(this.widthProperty());
        simpleLongDisplayValueField.setDisable(true);
        return simpleLongDisplayValueField;
    }
}
