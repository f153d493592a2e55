/*
 * Reuses the bottom-toolbar market area choice box for the chart panel and changes only its
 * description to the chart-specific area label.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.MarketAreaBottomToolbarChoiceBox;
import com.dortenex.comxerv.comtrader.util.Util;

public class ChartMarketAreaChoiceBox extends MarketAreaBottomToolbarChoiceBox {

    @Override
    public String getDescription() {
        return Util.getLabel("chartPanel_bottomToolbar_areaDescription");
    }

}
