/*
 * Formats an observable LongDisplayValue as text and re-evaluates whenever the bound value
 * invalidates. A null value, or a zero when displayZero is false, yields defaultValue; any other
 * value uses its own toString.
 */
package com.dortenex.comxerv.comtrader.entities.property.binding;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import javafx.beans.binding.StringBinding;
import javafx.beans.value.ObservableValue;

public class LongDisplayValueStringBinding extends StringBinding {

    private ObservableValue<LongDisplayValue> longDisplayValue;
    private final boolean displayZero;
    private final String defaultValue;

    public LongDisplayValueStringBinding(final ObservableValue<LongDisplayValue> longDisplayValue) {
        // The shorter constructors default to showing zero and to an empty string for missing
        // values.
        this(longDisplayValue, true, "");
    }

    public LongDisplayValueStringBinding(final ObservableValue<LongDisplayValue> longDisplayValue, boolean displayZero) {
        this(longDisplayValue, displayZero, "");
    }

    public LongDisplayValueStringBinding(final ObservableValue<LongDisplayValue> longDisplayValue, boolean displayZero, String defaultValue) {
        this.longDisplayValue = longDisplayValue;
        this.defaultValue = defaultValue;
        this.displayZero = displayZero;
        bind(this.longDisplayValue);
    }

    @Override
    protected String computeValue() {
        LongDisplayValue value = longDisplayValue.getValue();
        if (value != null) {
            // With displayZero false, a value of 0 gives defaultValue; with displayZero true, 0 is
            // formatted by toString like any other number.
            if (value.getValue() == 0 && !this.displayZero) {
                return defaultValue;
            }

            return value.toString();
        }

        return defaultValue;
    }
}
