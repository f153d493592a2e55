package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import javax.annotation.Nullable;

/**
 * A factory for the gantt chart bars: May either re-use them or create new ones.
 *
 * @param <P> {@code extraValue} of the corresponding chart item. See {@link javafx.scene.chart.XYChart.Data}.
 * @param <R> The bar type that this factory uses
 */
public interface GanttChartBarFactory<P, R extends LabeledBar> {

    /**
     * The factory call method used to obtain items (bars) to display in the {@link GanttChart}.
     * The {@code currentBar} parameter represents the bar that existing in a bar list and can be updated
     * to correspond with the new {@code item} parameter.
     *
     * @param currentBar The existing bar, may be null if no bar is currently existing that can be re-used
     * @param item The extra value of the new chart item. This won't be an instance of {@code <X,Y>} but the supplied
     *             {@code <P>} datatype which is related to an {@link javafx.scene.chart.XYChart.Data}.
     * @return The bar to display for the item
     */
    LabeledBar call(@Nullable R currentBar, P item);
}
