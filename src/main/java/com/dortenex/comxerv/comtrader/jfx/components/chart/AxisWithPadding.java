/*
 * Keeps a value axis's bounds at the current minimum and maximum, widened on both sides by a fixed
 * fraction of their range, and recomputes them whenever either observable changes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import javafx.beans.value.ObservableValue;
import javafx.scene.chart.ValueAxis;

public class AxisWithPadding {

    private final ValueAxis<Number> axis;
    private final ObservableValue<Number> minValue;
    private final ObservableValue<Number> maxValue;
    private final double paddingRelativeToRange;

    public AxisWithPadding(ValueAxis<Number> axis, ObservableValue<Number> minValue, ObservableValue<Number> maxValue,
                           double paddingRelativeToRange) {
        this.axis = axis;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minValue.addListener(observable -> setPadding());
        this.maxValue.addListener(observable -> setPadding());
        this.paddingRelativeToRange = paddingRelativeToRange;
    }

    /**
     * Bounds are set only from these listeners, never at construction. Example: min 10, max 30 and
     * fraction 0.1 give range 20, padding 2, and bounds 8 and 32.
     */
    private void setPadding() {
        double max = maxValue.getValue().doubleValue();
        double min = minValue.getValue().doubleValue();
        double range = max - min;
        double padding = range * paddingRelativeToRange;

        axis.setLowerBound(min - padding);
        axis.setUpperBound(max + padding);
    }
}
