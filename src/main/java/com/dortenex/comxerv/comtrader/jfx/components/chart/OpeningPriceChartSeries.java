/*
 * Maintains a chart series of opening prices for one contract in one market area. Each reload
 * keeps the contract's orderbooks in that market area that have an opening price, groups them by
 * price and adds one point per distinct price. Each point sits at the current minXValue and has a
 * tooltip that lists each orderbook's delivery area and price. Reloads happen at construction,
 * when a matching orderbook is added or updated, and when minXValue changes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.chart.XYChart;
import javafx.scene.control.Tooltip;

public class OpeningPriceChartSeries extends AbstractDataModelListener<Orderbook> {

    private final OrderbookQueries orderbookQueries;
    private final SmallFastDataModel<String, Orderbook> orderbookDataModel;
    private final XYChart.Series<Number, Number> chartSeries;
    /**
     * Backs chartSeries, so clearing and adding items here updates the chart directly.
     */
    private final ObservableList<XYChart.Data<Number, Number>> data;
    private final Contract contract;
    private final MarketArea marketArea;
    private final ObservableValue<Number> minXValue;
    // strong reference so the weakly registered listener stays alive as long as this series
    private final InvalidationListener minXValueListener = o -> reloadChart();

    public OpeningPriceChartSeries(
            ApplicationContext applicationContext,
            Contract contract,
            MarketArea marketArea,
            ObservableValue<Number> minXValue) {
        this.contract = contract;
        this.marketArea = marketArea;
        this.minXValue = minXValue;
        this.data = FXCollections.observableArrayList();
        this.chartSeries = new XYChart.Series<>(data);
        this.chartSeries.setName(null);

        this.orderbookQueries = applicationContext.getService(OrderbookQueries.class);
        this.orderbookDataModel = applicationContext.getSmallDataModel(Orderbook.class);

        // Fill the series before listening, so it starts with the current orderbooks.
        reloadChart();
        orderbookDataModel.registerHencePostOperationListener(new WeakDataModelListener<>(this));

        this.minXValue.addListener(new WeakInvalidationListener(minXValueListener));
    }

    @Override
    public DataModelListener.NotificationResult notifyAdd(Orderbook object) {
        // Only orderbooks of this contract in this market area trigger a reload; the delivery area
        // must be non-null here.
        if (object.getContract().equals(contract) && object.getDeliveryArea().getMarketArea().equals(marketArea)) {
            reloadChart();
        }
        return super.notifyAdd(object);
    }

    @Override
    public DataModelListener.NotificationResult notifyUpdate(Orderbook object) {
        if (object.getContract().equals(contract) && object.getDeliveryArea().getMarketArea().equals(marketArea)) {
            reloadChart();
        }
        return super.notifyUpdate(object);
    }

    private void reloadChart() {
        // The series is rebuilt from scratch each time, so no stale point remains after a price
        // changes.
        data.clear();
        // groupingBy rejects null keys, which is why isAreaRelevant drops orderbooks without an
        // opening price. Example: prices 50, 50 and 52 give two points. The point order follows
        // the grouping map's iteration, which is not specified.
        orderbookQueries.findByContract(contract).stream()
                .filter(this::isAreaRelevant)
                .collect(Collectors.groupingBy(Orderbook::getOpeningPrice))
                .forEach(this::addData);
    }

    private boolean isAreaRelevant(Orderbook orderbook) {
        // A null orderbook, opening price, delivery area or market area each gives false, since
        // the Optional chain becomes empty on any of them.
        return Optional.ofNullable(orderbook)
                .filter(o -> o.getOpeningPrice() != null)
                .map(Orderbook::getDeliveryArea)
                .map(DeliveryArea::getMarketArea)
                .filter(marketArea::equals)
                .isPresent();
    }

    public XYChart.Series<Number, Number> asChartSeries() {
        return chartSeries;
    }

    private XYChart.Data<Number, Number> getData(LongDisplayValue openingPrice, List<Orderbook> orderbook) {
        // Every point takes x from minXValue as read now; a later change moves the points only
        // through the reload that its listener triggers.
        XYChart.Data<Number, Number> numberNumberData = new XYChart.Data<>(minXValue.getValue(), openingPrice.getValue());
        Tooltip tooltip = new Tooltip();
        // The header comes first, then one line per orderbook in the group with its delivery area,
        // opening price and currency.
        StringBuilder tooltipText = new StringBuilder(Util.getLabel("tradesChartPanel_opening_price_tooltip_header"));
        for (Orderbook o: orderbook) {
            tooltipText.append(Util.getLabel("tradesChartPanel_opening_price_tooltip",
                    o.getDeliveryArea().getDisplayName(), o.getOpeningPrice(),
                    o.getContract().getProduct().getCurrencyCode()));
        }
        tooltip.setText(tooltipText.toString());
        // The chart creates the point's node later and may replace it, so the tooltip follows the
        // node: it is removed from the old node and installed on the new one.
        numberNumberData.nodeProperty().addListener((observable, oldNode, newNode) -> {
            if (oldNode != null) {
                Tooltip.uninstall(oldNode, tooltip);
            }
            if (newNode != null) {
                Tooltip.install(numberNumberData.getNode(), tooltip);
            }
        });
        return numberNumberData;
    }

    private void addData(LongDisplayValue openingPrice, List<Orderbook> orderbooks) {
        data.add(getData(openingPrice, orderbooks));
    }

}
