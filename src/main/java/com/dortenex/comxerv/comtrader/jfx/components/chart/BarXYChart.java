package com.dortenex.comxerv.comtrader.jfx.components.chart;

import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.chart.Axis;
import javafx.scene.chart.XYChart;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

/**
 * Chart that draws each data item as a vertical bar from its y value down to zero, offset slightly
 * right of its x position.
 */
public class BarXYChart extends XYChart<Number,Number> {

    private static final int DISPLAY_POSITION_NULL = 0;
    private static final Color DEFAULT_COLOR = Color.RED;
    private static final double LAYOUT_X_GAP = 0.5;

    /**
     * The bar node. setAutoSizeChildren(false) keeps the Group from resizing the line, so the
     * coordinates set in update are used as given.
     */
    private static final class QtyLine extends Group {
        private static final double STROKE_WIDTH = 3;
        private Line line = new Line();

        private QtyLine() {
            setAutoSizeChildren(false);
            line.setStrokeWidth(STROKE_WIDTH);
            line.setStroke(DEFAULT_COLOR);
            getChildren().addAll(line);
        }

        /**
         * Coordinates are relative to the node's layout position; the x of the line stays 0.
         */
        public void update(double highY, double lowY) {
            line.setStartY(highY);
            line.setEndY(lowY);

        }
    }

    public BarXYChart(Axis<Number> xAxis, Axis<Number> yAxis) {
        super(xAxis, yAxis);
        setAnimated(false);
        xAxis.setAnimated(false);
        yAxis.setAnimated(false);
    }

// --------------------------- METHODS ---------------------------

    /**
     * Called to update and layout the plot children. This should lay out
     * all children in visible area of plot. This is called whenever the plot
     * children or plot area changes. All plot children are positioned in this method.
     */
    @Override
    protected void layoutPlotChildren() {
        // No data means nothing to lay out.
        if (getData() == null) return;

        for (int seriesIndex = 0; seriesIndex < getData().size(); seriesIndex++) {
            Series<Number,Number> series = getData().get(seriesIndex);
            Iterator<Data<Number,Number>> it = getDisplayedDataIterator(series);

            while (it.hasNext()) {
                Data<Number,Number> item = it.next();
                double x = getXAxis().getDisplayPosition(getCurrentDisplayedXValue(item));
                double y = getYAxis().getDisplayPosition(getCurrentDisplayedYValue(item));

                Node itemNode = item.getNode();
                // Only items whose node is a QtyLine are positioned; any other node set on an item
                // is left alone.
                if (itemNode instanceof QtyLine) {
                    QtyLine qtyLine = (QtyLine) itemNode;

                    // line runs from the item's value down to zero, relative to the node's layout position
                    double high = getYAxis().getDisplayPosition(item.getYValue());
                    double low = getYAxis().getDisplayPosition(DISPLAY_POSITION_NULL);
                    // The node sits at the item's y, so the line starts at 0 and ends at the zero
                    // line's offset. For example, y at 40 px and zero at 100 px gives a line from
                    // 0 to 60.
                    qtyLine.update(high - y, low - y);

                    // LAYOUT_X_GAP shifts the bar half a pixel right of the x position.
                    qtyLine.setLayoutX(x + LAYOUT_X_GAP);
                    qtyLine.setLayoutY(y);
                }
            }
        }
    }

    /**
     * Called when a data item has changed its current value, so we need
     * to update the node associated with it.
     *
     * @param item The data item that has changed
     */
    @Override
    protected void dataItemChanged(Data<Number, Number> item) {
    }

    /**
     * This is the called when a data item is added to the series
     *
     * @param series The XYChart.series that the data is added to
     * @param itemIndex The index of the item that is added to the series
     * @param item The data item that has been added
     */
    @Override
    protected void dataItemAdded(Series<Number,Number> series, int itemIndex, Data<Number,Number> item) {
        // Each added item replaces its node with a fresh bar.
        Node qtyLine = createQtyLine(item);
        show(qtyLine);

        // Keeps the series node drawn above the bars.
        if (series.getNode() != null) {
            series.getNode().toFront();
        }
    }

    /**
     * This is called when a data item is removed from the series.
     *
     * @param series The XYChart.series the data is been removed from
     * @param item The data item that has been removed
     */
    @Override
    protected void dataItemRemoved(Data<Number, Number> item, Series<Number, Number> series) {
        Node qtyLine = item.getNode();
        hide(qtyLine);
        removeDataItemFromDisplay(series, item);
    }

    private void hide(Node qtyLine) {
        getPlotChildren().remove(qtyLine);
    }

    /**
     * Called when a new series is added to chart, which requires that all its data items and chart symbols need to be added to chart.
     *
     * @param series The XYChart.series that has been added
     * @param seriesIndex The index of the series added
     */
    @Override
    protected void seriesAdded(Series<Number, Number> series, int seriesIndex) {
        for (int j = 0; j < series.getData().size(); j++) {
            Data<Number, Number> item = series.getData().get(j);
            Node qtyLine = createQtyLine(item);
            show(qtyLine);
        }
    }

    private void show(Node qtyLine) {
        getPlotChildren().add(qtyLine);
    }

    /**
     * Called when a series is removed from the chart. All of its data items and chart symbols must be removed
     *
     * @param series The XYChart.series that has been removed
     */
    @Override
    protected void seriesRemoved(final Series<Number, Number> series) {
        series.getData().stream()
                .map(Data::getNode)
                .forEach(this::hide);
        removeSeriesFromDisplay(series);
    }

    private Node createQtyLine(Data item) {
        Node qtyLine = new QtyLine();
        item.setNode(qtyLine);
        return qtyLine;
    }

    /**
     * This is called when the range has been invalidated and we should update the range.
     */
    @Override
    protected void updateAxisRange() {
        // Ranges are recomputed only for axes that auto-range; fixed axes keep their bounds.
        invalidateRange(getXAxis(), d -> d.getXValue());
        invalidateRange(getYAxis(), d -> d.getYValue());
    }

    private void invalidateRange(Axis<Number> axis, Function<Data<Number,Number>,Number> dataProperty) {
        if (axis.isAutoRanging()) {
            List<Number> yData = getData().stream()
                    .flatMap(series -> series.getData().stream())
                    .map(dataProperty)
                    .collect(Collectors.toList());
            axis.invalidateRange(yData);
        }

    }
}
