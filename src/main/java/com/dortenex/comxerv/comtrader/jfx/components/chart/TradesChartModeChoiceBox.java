/*
 * Bottom toolbar choice box listing every ChartMode constant by its display name through
 * DisplayNameConverter, with LINKED_MODE preselected.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;

import javafx.collections.FXCollections;

public class TradesChartModeChoiceBox extends BottomToolbarChoiceBox<ChartMode> {

    public TradesChartModeChoiceBox() {
        setConverter(new DisplayNameConverter<>());
        setItems(FXCollections.observableArrayList(ChartMode.values()));
        setValue(ChartMode.LINKED_MODE);
    }
}
