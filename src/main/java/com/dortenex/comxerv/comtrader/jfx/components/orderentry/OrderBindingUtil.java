/*
 * Provides static helpers that derive product-dependent bindings from a contract observable and
 * link order properties to form controls.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ObservableValue;

public class OrderBindingUtil {
    public static ObservableValue<Product> productBinding(ObservableValue<Contract> contract) {
        return DependentBinding.get(Contract::getProduct, contract);
    }

    public static ObservableValue<LongDisplayValue> minPriceBinding(ObservableValue<Contract> contract) {
        // The price bounds are derived through the product binding. The third DependentBinding.get
        // argument is LongDisplayValue.ZERO for the minimum and
        // LongDisplayValue(Integer.MAX_VALUE, 0) for the maximum.
        return DependentBinding.get(Product::getPriceMinValue, productBinding(contract), LongDisplayValue.ZERO);
    }

    public static ObservableValue<LongDisplayValue> maxPriceBinding(ObservableValue<Contract> contract) {
        return DependentBinding.get(Product::getPriceMaxValue, productBinding(contract), new LongDisplayValue(Integer.MAX_VALUE, 0));
    }

    public static <T> void setAndBind(ObjectProperty<T> orderProperty, ObjectProperty<T> guiProperty) {
        // The order of steps matters: the control first takes the order's current value, then the
        // order is bound to it, so the existing value survives the binding instead of being
        // replaced by the control's default.
        guiProperty.setValue(orderProperty.get());
        orderProperty.bind(guiProperty);
    }
}
