package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarChoiceBox;

import javafx.collections.FXCollections;
import javafx.util.converter.IntegerStringConverter;

/**
 * Bottom toolbar choice of the chart's look-back window in hours; the chart panel loads and shows
 * the trades of the chosen number of hours before the last trade.
 */
public class ChartRangeChoiceBox extends BottomToolbarChoiceBox<Integer> {

    /**
     * One hour, the range the chart starts with.
     */
    private static final Integer DEFAULT_RANGE = 1;

    public ChartRangeChoiceBox() {
        setConverter(new IntegerStringConverter());
        setItems(FXCollections.observableArrayList(1, 3, 6, 12, 24));
        setValue(DEFAULT_RANGE);
    }
}
