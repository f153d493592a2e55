/*
 * Immutable pair of a capacity amount and its change marker, either of which may be null.
 * Instances compare by value, so two built from the same data are equal.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.entities.type.ValueChange;

import java.util.Objects;

public class CapacityValue {
    private final Long value;
    private final ValueChange valueChange;

    public CapacityValue(Long value,
                         ValueChange valueChange) {
        this.value = value;
        this.valueChange = valueChange;
    }

    public Long getValue() {
        return this.value;
    }

    /**
     * Returns the change marker stored in valueChange.
     */
    public ValueChange getPriceChange() {
        return this.valueChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CapacityValue that = (CapacityValue) o;
        // Objects.equals makes two null amounts equal, while the change markers are compared by
        // reference.
        return Objects.equals(value, that.value) &&
                valueChange == that.valueChange;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, valueChange);
    }
}
