package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javafx.beans.NamedArg;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.scene.Node;
import javafx.scene.chart.Axis;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.ValueAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

import org.joda.time.DateTime;

/**
 * An {@code XYChart} implementation that displays data in a gantt chart.
 */
public class GanttChart<S, R extends LabeledBar> extends XYChart<Number, String> {

    /*
     * We will set this height for each data item's bar.
     */
    private DoubleProperty blockHeight = new SimpleDoubleProperty(40);

    /**
     * Vertical line marking the current time across the plot.
     */
    private final Line currentTimeLine = new Line();

    private final ObjectProperty<DateTime> currentTime = new SimpleObjectProperty<>(new DateTime());
    
    /**
     * Default factory reuses a given bar or makes a plain LabeledBar.
     */
    private ObjectProperty<GanttChartBarFactory<S, R>> barFactory
            = new SimpleObjectProperty<>((currentBar, item) ->
            currentBar == null ? new LabeledBar() : currentBar);

    /**
     * Constructs a GanttChart given the axis instances. The X axis is numbered and represents the timeline.
     * The Y axis is not numbered and represents the contracts.
     *
     * @param xAxis The X axis to use
     * @param yAxis The Y axis to use
     */
    public GanttChart(@NamedArg("xAxis") Axis<Number> xAxis, @NamedArg("yAxis") Axis<String> yAxis) {
        super(xAxis, yAxis);
        // Animation is off, so layout applies new bar sizes at once.
        setAnimated(false);
        setData(FXCollections.observableArrayList());

        currentTimeLine.setStartY(0);
        // Spans the full chart height.
        currentTimeLine.endYProperty().bind(heightProperty());
        StyleUtil.addStyleClass(currentTimeLine, "currentTime");

        // Recomputed when the current time or the X axis scale or lower bound changes; the X axis
        // turns its millis into a pixel position.
        final ObjectBinding<Number> currentTimeOnXAxis = new ObjectBinding<Number>() {
            {
                bind(currentTime);
                if (getXAxis() instanceof ValueAxis) {
                    final ValueAxis<?> valueAxis = (ValueAxis<?>) getXAxis();
                    bind(valueAxis.scaleProperty(), valueAxis.lowerBoundProperty());
                }
            }

            @Override
            protected Number computeValue() {
                return getXAxis().getDisplayPosition(currentTime.get().getMillis());
            }
        };
        // Start and end share the same X, keeping the line vertical.
        currentTimeLine.endXProperty().bind(currentTimeOnXAxis);
        currentTimeLine.startXProperty().bind(currentTimeOnXAxis);
        getPlotChildren().add(currentTimeLine);
    }

    public ObjectProperty<DateTime> currentTimeProperty() {
        return currentTime;
    }
    
    /**
     * Get the length of a data item in the gantt chart. This is in terms of xAxis data space.
     *
     * @return the length of the data item in the gantt chart.
     */
    private static double getLength(Object obj) {
        // Every extra value is taken to be a Contract; anything else fails the cast.
        final Contract contract = (Contract) obj;
        final long millis = contract.getDeliveryDuration().getMillis();
        // Absolute value so a negative duration still yields a positive length.
        return Math.abs(millis);
    }

    /**
     * Called when layout and styling has been completed. This is where we update the bars to represent the new data.
     */
    @Override
    protected void layoutPlotChildren() {
        // update node positions
        for (Series<Number, String> series : getData()) {
            Iterator<Data<Number, String>> iter = getDisplayedDataIterator(series);
            while (iter.hasNext()) {
                Data<Number, String> item = iter.next();
                double x = getXAxis().getDisplayPosition(item.getXValue());
                double y = getYAxis().getDisplayPosition(item.getYValue());
                // Items whose position the axes cannot map are not laid out.
                if (Double.isNaN(x) || Double.isNaN(y)) {
                    continue;
                }
                if (item.getNode() != null && item.getNode() instanceof LabeledBar) {
                    @SuppressWarnings("unchecked")
                    R labeledBar = (R) item.getNode();
                    StackPane bar = labeledBar.getBar();
                    Rectangle ellipse;
                    // The first layout makes a rectangle; later layouts resize the existing one.
                    if (bar.getShape() == null) {
                        ellipse = new Rectangle(getLength(item.getExtraValue()), getBlockHeight());
                    } else if (labeledBar.getBar().getShape() instanceof Rectangle) {
                        ellipse = (Rectangle) labeledBar.getBar().getShape();
                    } else {
                        // only rectangular bar shapes are supported
                        return;
                    }
                    // The duration in millis is scaled to pixels; for example 3600000 ms at a
                    // scale of 0.0001 gives a 360 pixel bar.
                    ellipse.setWidth(getLength(item.getExtraValue())
                            * (getXAxis() instanceof NumberAxis ? Math.abs(((NumberAxis) getXAxis()).getScale()) : 1));
                    ellipse.setHeight(getBlockHeight());
                    // Display Y is the category centre, so half the block height moves the bar to
                    // its top edge.
                    y -= getBlockHeight() / 2.0;

                    // update
                    bar.setShape(null);
                    bar.setShape(ellipse);
                    // The shape is used at its own size and position, not stretched or centred in
                    // the pane.
                    bar.setScaleShape(false);
                    bar.setCenterShape(false);
                    bar.setCacheShape(true);
                    
                    labeledBar.getContrainer().toFront();
                    // The label area never extends past the bar.
                    labeledBar.getContrainer().setMaxWidth(ellipse.getWidth());
                    // Centres the label area vertically within the bar.
                    labeledBar.getContrainer().setLayoutY((getBlockHeight() - labeledBar.getContrainer().getHeight())
                            / 2);
                    labeledBar.getContrainer().setLayoutX(2);
                    labeledBar.setLayoutX(x);
                    labeledBar.setLayoutY(y);
                }
            }
        }
        // Keeps the time line above bars moved during layout.
        currentTimeLine.toFront();
    }

    public double getBlockHeight() {
        return blockHeight.get();
    }

    public DoubleProperty blockHeightProperty() {
        return blockHeight;
    }

    public void setBlockHeight(double blockHeight) {
        this.blockHeight.set(blockHeight);
    }

    /**
     * This is called when a data item is added. This basically just adds the node to the scene graph.
     *
     * @param series    The series that the data item belongs too
     * @param itemIndex The index of the data item
     * @param item      The data item in the series that was added
     */
    @Override
    protected void dataItemAdded(Series<Number, String> series, int itemIndex, Data<Number, String> item) {
        // Each added item gets a node from the bar factory, reusing any node it already has.
        Node block = createContainer(item);
        getPlotChildren().add(block);
    }

    @Override
    protected void dataItemRemoved(final Data<Number, String> item, final Series<Number, String> series) {
        final Node block = item.getNode();
        getPlotChildren().remove(block);
        removeDataItemFromDisplay(series, item);
    }

    /**
     * Value changes are not handled here; positions are updated in the next layout.
     */
    @Override
    protected void dataItemChanged(Data<Number, String> item) {
    }

    @Override
    protected void seriesAdded(Series<Number, String> series, int seriesIndex) {
        // handle any data already in series
        for (int j = 0; j < series.getData().size(); j++) {
            Data<Number, String> item = series.getData().get(j);
            Node container = createContainer(item);
            getPlotChildren().add(container);
        }
    }

    @Override
    protected void seriesRemoved(final Series<Number, String> series) {
        for (Data<Number, String> d: series.getData()) {
            final Node container = d.getNode();
            getPlotChildren().remove(container);
        }
        removeSeriesFromDisplay(series);
    }

    @SuppressWarnings("unchecked")
    private Node createContainer(Data<Number, String> item) {
        // Passes the item's current node for reuse; the cast to R is unchecked.
        LabeledBar call = barFactory.get().call((R) item.getNode(), (S) item.getExtraValue());
        StyleUtil.addStyleClass(call.getBar(), "diagramContract");
        // The item keeps the node so removal and layout find it again.
        item.setNode(call);
        return call;
    }

    public final void setCellFactory(GanttChartBarFactory<S, R> value) {
        barFactory.set(value);
    }

    /**
     * X range covers each item's start and its start plus duration, so whole bars fit on screen.
     */
    @Override
    protected void updateAxisRange() {
        // For a gantt chart the Y axis is like a normal X axis but the X axis is like the Y axis because its value
        // needs to be auto-ranged based on the data.
        final Axis<Number> xa = getXAxis();
        final Axis<String> ya = getYAxis();
        List<Number> xData = null;
        List<String> yData = null;
        if(xa.isAutoRanging()) {
            xData = new ArrayList<>();
        }
        if(ya.isAutoRanging()) {
            yData = new ArrayList<>();
        }
        if(xData != null || yData != null) {
            for(Series<Number, String> series : getData()) {
                for(Data<Number, String> data : series.getData()) {
                    if (xData != null) {
                        xData.add(data.getXValue());
                        // End point: start plus contract duration in axis units.
                        xData.add(xa.toRealValue(xa.toNumericValue(data.getXValue()) + getLength(data.getExtraValue())));
                    }
                    if (yData != null) {
                        yData.add(data.getYValue());
                    }
                }
            }
            if (xData != null) {
                xa.invalidateRange(xData);
            }
            if (yData != null) {
                ya.invalidateRange(yData);
            }
        }

    }
}
