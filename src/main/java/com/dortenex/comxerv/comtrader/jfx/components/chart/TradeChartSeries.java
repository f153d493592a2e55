/*
 * Keeps one chart series in step with the public trade confirmation data model. Each point pairs a
 * trade's execution time in epoch milliseconds with a value chosen by tradeProperty. Only trades
 * of the given contract are plotted, and only if their buy or sell delivery area lies in the given
 * market area, they pass displayFilter and they are in an active-like state. The constructor loads
 * existing trades, then registers through a WeakDataModelListener. Additions are inserted in time
 * order, while removals and updates of matching trades rebuild the whole list.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.chart.XYChart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds data of one data series of the trades chart panel.
 *
 */
public class TradeChartSeries extends AbstractDataModelListener<PublicTradeConfirmation> {

    private static final Logger LOG = LoggerFactory.getLogger(TradeChartSeries.class);


    private final SmallFastDataModel<Long, PublicTradeConfirmation> publicTradeConfirmationDataModel;
    private final XYChart.Series<Number, Number> chartSeries;
    private final ObservableList<XYChart.Data<Number, Number>> data;

    private final Contract contract;
    private final MarketArea marketArea;

    private final Function<PublicTradeConfirmation, LongDisplayValue> tradeProperty;
    private final Predicate<PublicTradeConfirmation> displayFilter;
    /**
     * When true, points with the same execution time are merged by summing their values; when
     * false, each trade keeps its own point.
     */
    private final boolean aggregateValuesWithSameTimestamp;

    /**
     * Time of the first and last inserted point; only addData sets them, so a reload that finds no
     * trades leaves their previous values.
     */
    private final ObjectProperty<Number> minXValue;
    private final ObjectProperty<Number> maxXValue;

    TradeChartSeries(ApplicationContext applicationContext, Contract contract, MarketArea marketArea,
                     Function<PublicTradeConfirmation, LongDisplayValue> tradeProperty,
                     Predicate<PublicTradeConfirmation> displayFilter,
                     boolean aggregateValuesWithSameTimestamp) {

        this.contract = contract;
        this.marketArea = marketArea;
        this.tradeProperty = tradeProperty;
        this.displayFilter = displayFilter;
        this.aggregateValuesWithSameTimestamp = aggregateValuesWithSameTimestamp;

        this.minXValue = new SimpleObjectProperty<>(0);
        this.maxXValue = new SimpleObjectProperty<>(0);

        this.data = FXCollections.observableArrayList();
        this.chartSeries = new XYChart.Series<>(this.data);
        this.chartSeries.setName(null);
        this.publicTradeConfirmationDataModel = applicationContext.getSmallDataModel(PublicTradeConfirmation.class);

        reloadChart();
        publicTradeConfirmationDataModel.registerHencePostOperationListener(new WeakDataModelListener<>(this));
    }

    /**
     * Re-adds matching trades sorted by execution time, so each addData lands at or merges into
     * the end: the first point sets minXValue and each appended one moves maxXValue.
     */
    void reloadChart() {
        LOG.info("Reloading chart for contract {} and market area {}", this.contract.getName(), this.marketArea.getName());
        this.data.clear();
        publicTradeConfirmationDataModel.getAllEntitiesAsStream()
                .filter(this::isRelevantAndActive)
                .sorted(this::compareTradeTimestamps)
                .forEach(this::addData);
    }

    @Override
    public DataModelListener.NotificationResult notifyAdd(PublicTradeConfirmation object) {
        // Only active matches are inserted; insertion keeps time order, so no reload is needed.
        if (isRelevantAndActive(object)) {
            addData(object);
        }

        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyRemove(PublicTradeConfirmation object) {
        // Uses isRelevant without the state check, so removing a matching trade in any state
        // triggers a full reload.
        if (isRelevant(object)) {
            reloadChart();
        }

        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemoveAll(Collection<PublicTradeConfirmation> objects) {
        // Reloads at most once for the whole batch, and only if some removed trade matches.
        objects.stream()
                .filter(this::isRelevant)
                .findAny()
                .ifPresent(publicTradeConfirmation -> reloadChart());

        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyUpdate(PublicTradeConfirmation object) {
        // An update can change a trade's state and move it in or out of the active set, so any
        // matching trade causes a full reload rather than an in-place edit.
        if (isRelevant(object)) {
            reloadChart();
        }

        return NotificationResult.RETAIN_LISTENER;
    }

    ObservableValue<Number> minXValue() {
        return this.minXValue;
    }

    ObservableValue<Number> maxXValue() {
        return this.maxXValue;
    }

    /**
     * A matching trade counts as active in ACTIVE state, or while a recall or cancel is requested
     * or was rejected; every other state is left out.
     */
    private boolean isRelevantAndActive(PublicTradeConfirmation tradeConfirmation) {
        final TradeState state = tradeConfirmation.getState();

        return isRelevant(tradeConfirmation) && (
                state.equals(TradeState.ACTIVE) ||
                        state.equals(TradeState.RECALL_REQUESTED) ||
                        state.equals(TradeState.RECALL_REJECTED) ||
                        state.equals(TradeState.CANCEL_REQUESTED) ||
                        state.equals(TradeState.CANCEL_REJECTED)
        );
    }

    private boolean isRelevant(PublicTradeConfirmation tradeConfirmation) {
        // Either delivery area may match, and a trade still yields a single point when both sides
        // lie in the market area.
        return this.contract.equals(tradeConfirmation.getContract()) &&
                this.displayFilter.test(tradeConfirmation) &&
                (isAreaRelevant(tradeConfirmation.getBuyDeliveryArea()) ||
                        isAreaRelevant(tradeConfirmation.getSellDeliveryArea()));
    }

    private boolean isAreaRelevant(DeliveryArea deliveryArea) {
        // Gives false for a null delivery area or one without a market area.
        return Optional.ofNullable(deliveryArea)
                .map(DeliveryArea::getMarketArea)
                .filter(this.marketArea::equals)
                .isPresent();
    }

    XYChart.Series<Number, Number> asChartSeries() {
        return this.chartSeries;
    }


    private XYChart.Data<Number, Number> getData(PublicTradeConfirmation publicTradeConfirmation) {
        // x is the execution time in epoch milliseconds; y is the raw long value of the chosen
        // LongDisplayValue.
        return new XYChart.Data<>(publicTradeConfirmation.getTradeExecutionTime().getMillis(),
                this.tradeProperty.apply(publicTradeConfirmation).getValue());
    }


    private void addData(PublicTradeConfirmation publicTradeConfirmation) {
        final XYChart.Data<Number, Number> dataPoint = getData(publicTradeConfirmation);
        final Number xValue = dataPoint.getXValue();

        // find insert position to keep data points sorted
        int index = findIndexForInsert(xValue);
        if (index == 0) {
            minXValue.setValue(xValue);
        }
        if (index == data.size()) {
            maxXValue.setValue(xValue);
        }

        // Example with aggregation: for xs [100, 200] and a new 200, the index is 1 because 200 <
        // 200 fails, so the values at 200 are summed; without aggregation the index is 2 and the
        // point is appended after the equal one.
        if (this.aggregateValuesWithSameTimestamp && index < data.size() && data.get(index).getXValue().equals(xValue)) {
            mergeData(index, dataPoint);
        } else {
            data.add(index, dataPoint);
        }
    }

    /**
     * Scans linearly from the start, so each insert costs time proportional to the number of
     * points.
     */
    private int findIndexForInsert(Number xValue) {
        int index = 0;

        while (index < data.size() && continueToNext(xValue, index)) {
            index++;
        }

        return index;
    }

    /**
     * Strict less-than stops on an equal timestamp so that point can be merged; less-or-equal
     * moves past equal ones, so ties keep arrival order.
     */
    private boolean continueToNext(Number xValue, int index) {
        return this.aggregateValuesWithSameTimestamp ?
                data.get(index).getXValue().longValue() < xValue.longValue() :
                data.get(index).getXValue().longValue() <= xValue.longValue();
    }

    private void mergeData(int index, XYChart.Data<Number, Number> newDataPoint) {
        // Sums the values as long and changes the existing point in place.
        data.get(index).setYValue(data.get(index).getYValue().longValue() + newDataPoint.getYValue().longValue());
    }

    private int compareTradeTimestamps(PublicTradeConfirmation o1, PublicTradeConfirmation o2) {
        return o1.getTradeExecutionTime().compareTo(o2.getTradeExecutionTime());
    }
}
