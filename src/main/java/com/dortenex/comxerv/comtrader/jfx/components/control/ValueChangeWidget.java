/*
 * Shows an icon for a ValueChange: a green up arrow, a red down arrow, a blue right arrow, or a
 * transparent icon when the value is null. A listener on the value property swaps the icon style
 * class on every change.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * A widget that displays whether the value of the property is higher, lower or stays
 * the same.
 */
public class ValueChangeWidget extends IconView {
    private final ObjectProperty<ValueChange> value;

    public ValueChangeWidget() {
        // Starts with a null value, so the widget shows the transparent icon until a value is set.
        this(null);
    }

    public ValueChangeWidget(ValueChange value) {
        this.value = new SimpleObjectProperty<>(value);
        // An invalidation listener only fires again after the property is read; valueChanged reads
        // it through getValue, so every later set is seen.
        this.value.addListener((observable) -> valueChanged());
        // The listener does not fire for the initial value, so the icon for it is applied here.
        valueChanged();
    }


    private void valueChanged() {
        ValueChange currentValue = getValue();
        if (currentValue == ValueChange.UP) {
            setIconStyleClass("icon-arrow-up-green");
        } else if (currentValue == ValueChange.DOWN) {
            setIconStyleClass("icon-arrow-down-red");
        } else if (currentValue == ValueChange.SAME) {
            setIconStyleClass("icon-arrow-right-blue");
        } else {
            setIconStyleClass("icon-transparent");
        }
    }

    public ValueChange getValue() {
        return value.get();
    }

    public ObjectProperty<ValueChange> valueProperty() {
        return value;
    }

    public void setValue(ValueChange value) {
        this.value.set(value);
    }
}
