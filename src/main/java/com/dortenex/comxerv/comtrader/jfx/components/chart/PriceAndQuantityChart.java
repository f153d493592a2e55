/*
 * Shows the trades of one contract in one market area as two charts stacked in a VBox. The upper
 * one is a line chart of trade prices: all trades, non-self-trades, self-trades and the opening
 * price. The lower one is a bar chart of trade quantities, summed per execution time. Setting the
 * contract or market area property rebuilds every series through loadChartData, which binds
 * minXValue and maxXValue to the all-prices series. Both x axes take the same lower bound, the
 * later of the first trade and the last trade minus range hours, so both charts cover the same
 * time span. enoughTrades is recomputed whenever price data change.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.List;
import java.util.Optional;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.layout.VBox;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Multi-series XY chart with
 * <ul>
 *     <li>One {@link LineChart} for the following price series:
 *          <ul>
 *              <li>All trades</li>
 *              <li>Non-self-trades</li>
 *              <li>Self-trades</li>
 *              <li>Opening price</li>
 *          </ul>
 *     </li>
 *     <li>One {@link BarXYChart} for all trade quantities</li>
 * </ul>
 *
 * The chart will update itself for changes in the backed data model.
 */
public class PriceAndQuantityChart extends VBox {

    /**
     * Both y axes get this same preferred width so that the price and quantity plot areas start at
     * the same horizontal position.
     */
    private static final int Y_AXIS_PREF_WIDTH = 75;
    /**
     * The same padding factor is given to both x axes, so their padded spans stay equal.
     */
    private static final double GRAPH_X_PADDING_RELATIVE_TO_RANGE = 0.02;

    /**
     * Exchange time zone, given to both date-time axes; it stays UTC until loadChartData runs with
     * a contract and a market area set.
     */
    private final ObjectProperty<DateTimeZone> timeZone;

    /**
     * Earliest and latest trade time in epoch milliseconds; both stay 0 until loadChartData binds
     * them to the all-prices series.
     */
    private final ObjectProperty<Number> minXValue;
    private final ObjectProperty<Number> maxXValue;
    private final ObjectProperty<Contract> contract;
    private final ObjectProperty<MarketArea> marketArea;
    /**
     * True when the opening price series has data or more than one quantity point lies at or after
     * minXValue; maintained only by setHasEnoughTrades.
     */
    private final BooleanProperty enoughTrades;
    /**
     * Maximum number of hours before the latest trade that the x axes show; getChartLowerBound
     * unboxes it, so it must not be null.
     */
    private final ObjectProperty<Integer> range;

    private final LineChart<Number, Number> priceChart;
    private final XYChart<Number, Number> quantityChart;

    private final TimeService timeService;

    private final ApplicationContext applicationContext;

    /**
     * These fields stay null until the first load with both contract and market area set; each
     * such load replaces all five.
     */
    private TradeChartSeries quantitySeries;
    private TradeChartSeries allPriceSeries;
    private TradeChartSeries nonSelfTradePriceSeries;
    private TradeChartSeries selfTradePriceSeries;
    private OpeningPriceChartSeries openingPriceSeries;

    public PriceAndQuantityChart() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected PriceAndQuantityChart(final ApplicationContext applicationContext) {
        final DependentBinding<Number> minXValueWithRangeLimit;
        this.applicationContext = applicationContext;

        this.timeService = applicationContext.getService(TimeService.class);
        this.timeZone = new SimpleObjectProperty<>(DateTimeZone.UTC);
        this.minXValue = new SimpleObjectProperty<>(0);
        this.maxXValue = new SimpleObjectProperty<>(0);
        this.contract = new SimpleObjectProperty<>();
        this.marketArea = new SimpleObjectProperty<>();
        this.range = new SimpleObjectProperty<>(1);
        this.enoughTrades = new SimpleBooleanProperty(false);


        DateTimeAxisFactory dateTimeAxisFactory = new DateTimeAxisFactory();
        final NumberAxis priceXAxis = dateTimeAxisFactory.createDateTimeAxis(this.timeZone, false);

        final NumberAxis priceYAxis = new LongDisplayValueAxisFactory().createLongDisplayValueAxis(this.contract,
                LongDisplayValueAxisFactory.PropertyType.PRICE);
        priceYAxis.setPrefWidth(Y_AXIS_PREF_WIDTH);

        // Lower x bound shared by both charts, computed by getChartLowerBound, with minXValue,
        // maxXValue and range passed as its dependencies.
        minXValueWithRangeLimit = DependentBinding.get(this::getChartLowerBound,
                this.minXValue,
                this.maxXValue,
                this.range);

        // Applies the shared lower bound and maxXValue, with the padding factor, to the price time
        // axis.
        new AxisWithPadding(priceXAxis,
                minXValueWithRangeLimit,
                this.maxXValue,
                GRAPH_X_PADDING_RELATIVE_TO_RANGE);

        /* initialize line chart */
        this.priceChart = new LineChart<>(priceXAxis,priceYAxis);
        this.priceChart.setCreateSymbols(true);
        this.priceChart.setAnimated(false);
        this.priceChart.setLegendVisible(false);

        final NumberAxis quantityYAxis = new LongDisplayValueAxisFactory().createLongDisplayValueAxis(this.contract,
                LongDisplayValueAxisFactory.PropertyType.QUANTITY);
        // Keeps zero inside the quantity axis range, so bar heights are measured from a zero
        // baseline.
        quantityYAxis.setForceZeroInRange(true);
        quantityYAxis.setPrefWidth(Y_AXIS_PREF_WIDTH);

        final NumberAxis quantityXAxis = dateTimeAxisFactory.createDateTimeAxis(this.timeZone, true);
        // Uses the same lower bound and maxXValue as the price axis, so the bars line up under the
        // matching prices.
        new AxisWithPadding(quantityXAxis, minXValueWithRangeLimit, this.maxXValue, GRAPH_X_PADDING_RELATIVE_TO_RANGE);

        /* initialize bar chart */
        this.quantityChart = new BarXYChart(quantityXAxis, quantityYAxis);
        this.quantityChart.setLegendVisible(false);


        // Changing either property reloads all series; while the other one is still null,
        // loadChartData only refreshes enoughTrades.
        this.marketArea.addListener(observable -> this.loadChartData());
        this.contract.addListener(observable -> this.loadChartData());

        getChildren().addAll(this.priceChart, this.quantityChart);
    }

    /**
     * The observable argument is ignored, so loadChartData can call this with null. Example: with
     * no opening price, minXValue 1,000 and quantity points at 1,000 and 2,000 ms, two points pass
     * the filter and the flag becomes true; a single trade gives false.
     */
    private void setHasEnoughTrades(Observable observable) {
        long lowerBound;
        ObservableList<XYChart.Data<Number, Number>> quantityData;

        if (this.quantitySeries == null || this.allPriceSeries == null) {
            this.enoughTrades.setValue(false);
            return;
        }

        if (!this.openingPriceSeries.asChartSeries().getData().isEmpty()) {
            /* If there is Opening Price it means the graph is displayed */
            this.enoughTrades.setValue(true);
            return;
        }

        lowerBound = this.minXValue.get().longValue();

        quantityData = this.quantitySeries.asChartSeries().getData();
        // Quantity points hold one point per distinct timestamp, so this counts distinct trade
        // times at or after minXValue.
        boolean hasEnoughTrades = quantityData.stream()
                .mapToLong(dataPoint -> dataPoint.getXValue().longValue())
                .filter(xValue -> xValue >= lowerBound).count() > 1;

        this.enoughTrades.setValue(hasEnoughTrades);
    }

    /**
     * Each call with both values set builds new series that register with the trade data model,
     * and replaces the data lists of both charts.
     */
    private void loadChartData() {
        final Contract contract = this.contract.get();
        final MarketArea marketArea = this.marketArea.get();
        if (contract != null && marketArea != null) {
            final Exchange exchange = contract.getExchange();
            this.timeZone.setValue(exchange.getSystemInfo().getTimeZone());

            // Initialize chart of trade quantities, aggregated per timestamp
            this.quantitySeries = new TradeChartSeries(this.applicationContext,
                    contract, marketArea, PublicTradeConfirmation::getQuantity, p -> true, true);
            // The quantity series was built with aggregation on, so each bar is the summed
            // quantity of all trades at one execution time; it is the bar chart's only series.
            this.quantityChart.setData(FXCollections.singletonObservableList(this.quantitySeries.asChartSeries()));

            // Initialize charts for all trade prices
            this.allPriceSeries = new TradeChartSeries(this.applicationContext,
                    contract, marketArea, PublicTradeConfirmation::getPrice, p -> true, false);
            XYChart.Series<Number, Number> allPriceSeriesAsChartSeries = this.allPriceSeries.asChartSeries();

            // The self-trade flag splits the same trades into these two series, so each trade in
            // the all-prices series also appears in exactly one of them.
            this.nonSelfTradePriceSeries = new TradeChartSeries(this.applicationContext,
                    contract, marketArea, PublicTradeConfirmation::getPrice, this::filterNonSelfTrades, false);
            XYChart.Series<Number, Number> nonSelfTradePriceSeriesAsChartSeries = this.nonSelfTradePriceSeries.asChartSeries();

            this.selfTradePriceSeries = new TradeChartSeries(this.applicationContext,
                    contract, marketArea, PublicTradeConfirmation::getPrice, this::filterSelfTrades, false);
            XYChart.Series<Number, Number> selfTradePriceSeriesAsChartSeries = this.selfTradePriceSeries.asChartSeries();

            // Initialize chart for opening prices
            this.openingPriceSeries = new OpeningPriceChartSeries(this.applicationContext,
                    contract, marketArea, this.allPriceSeries.minXValue());
            // The opening price series receives the all-prices series' minimum time as an
            // observable value.
            XYChart.Series<Number, Number> openingPriceSeriesAsChartSeries = this.openingPriceSeries.asChartSeries();

            // This order fixes each series' index in the line chart, which JavaFX uses for default
            // colours and drawing order.
            this.priceChart.setData(FXCollections.observableArrayList(
                    allPriceSeriesAsChartSeries,
                    openingPriceSeriesAsChartSeries,
                    nonSelfTradePriceSeriesAsChartSeries,
                    selfTradePriceSeriesAsChartSeries));

            // A change to any of the four price data lists recomputes enoughTrades.
            allPriceSeriesAsChartSeries.getData().addListener((InvalidationListener)this::setHasEnoughTrades);
            openingPriceSeriesAsChartSeries.getData().addListener((InvalidationListener)this::setHasEnoughTrades);
            nonSelfTradePriceSeriesAsChartSeries.getData().addListener((InvalidationListener)this::setHasEnoughTrades);
            selfTradePriceSeriesAsChartSeries.getData().addListener((InvalidationListener)this::setHasEnoughTrades);

            // With these bindings, the shared lower bound follows new trades as they are inserted.
            this.minXValue.bind(this.allPriceSeries.minXValue());
            this.maxXValue.bind(this.allPriceSeries.maxXValue());
        }
        // Runs after every call, even when the contract or market area is null, so enoughTrades
        // matches the current series.
        setHasEnoughTrades(null);
    }

    private boolean filterSelfTrades(final PublicTradeConfirmation publicTradeConfirmation) {
        return publicTradeConfirmation.isSelfTrade();
    }

    private boolean filterNonSelfTrades(final PublicTradeConfirmation publicTradeConfirmation) {
        return !publicTradeConfirmation.isSelfTrade();
    }

    /**
     * Reads the last point of the all-prices and quantity series, both sorted by execution time;
     * the quantity is the sum over all trades at the latest timestamp. Returns empty when no
     * contract is set, no load has happened, or either series has no points.
     */
    public Optional<LastTradeInfo> getLastTradeInfo() {
        int lastPriceIndex;
        int lastQuantityIndex;
        LongDisplayValue price;
        LongDisplayValue quantity;
        DateTime executionTime;

        if (getContract() == null || this.allPriceSeries == null || this.quantitySeries == null) {
            return Optional.empty();
        }

        final List<XYChart.Data<Number, Number>> prices = this.allPriceSeries.asChartSeries().getData();
        final List<XYChart.Data<Number, Number>> quantities = this.quantitySeries.asChartSeries().getData();

        if (prices.isEmpty() || quantities.isEmpty()) {
            return Optional.empty();
        }

        lastPriceIndex = prices.size() - 1;
        lastQuantityIndex = quantities.size() - 1;
        Product product = this.contract.getValue().getProduct();
        // The raw long values are turned back into display values using the product's price and
        // quantity decimal shifts.
        price = new LongDisplayValue(prices.get(lastPriceIndex).getYValue().longValue(),
                product.getPriceDecimalShift());
        quantity = new LongDisplayValue(quantities.get(lastQuantityIndex).getYValue().longValue(),
                product.getQuantityDecimalShift());
        // The execution time is shown in the server time zone while a contract is set, and in the
        // local time zone otherwise.
        executionTime = DateTimeUtils.mapLongToDateTime(prices.get(lastPriceIndex).getXValue().longValue(),
                getServerTime().getZone());

        return Optional.of(new LastTradeInfo(price, quantity, executionTime));
    }

    /**
     * Example: range 1, maxXValue 10,000,000 and minXValue 5,000,000 give max(6,400,000,
     * 5,000,000) = 6,400,000; with minXValue 8,000,000 the first trade is later and the bound is
     * 8,000,000.
     */
    private long getChartLowerBound() {
        /* The range property limits the lower bound of the chart according to the latest trade */
        long currentRange = this.range.getValue();
        // Converts hours to milliseconds; the arithmetic is done in long because currentRange is
        // long, so it cannot overflow an int.
        long maxMinusRange = this.maxXValue.get().longValue() - currentRange * 60 * 60 * 1000; // 1 h
        long min = this.minXValue.get().longValue();
        return Math.max(maxMinusRange, min);
    }

    private DateTime getServerTime() {
        // getLastTradeInfo uses only the zone of this value.
        return this.contract.get() != null ? this.timeService.getServerTime() : this.timeService.getLocalTime();
    }

    public Contract getContract() {
        return contract.get();
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    public MarketArea getMarketArea() {
        return marketArea.get();
    }

    public ObjectProperty<MarketArea> marketAreaProperty() {
        return marketArea;
    }

    public void setMarketArea(MarketArea marketArea) {
        this.marketArea.set(marketArea);
    }

    public Boolean isEnoughTrades() {
        return enoughTrades.get();
    }

    public ReadOnlyBooleanProperty enoughTradesProperty() {
        return enoughTrades;
    }

    public Integer getRange() {
        return range.get();
    }

    public ObjectProperty<Integer> rangeProperty() {
        return range;
    }

    public void setRange(Integer range) {
        this.range.set(range);
    }
}
