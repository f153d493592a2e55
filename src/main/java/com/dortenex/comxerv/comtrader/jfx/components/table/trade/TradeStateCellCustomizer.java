/*
 * Cell customizer for trade-state columns that displays each cell's TradeState through a
 * TradeStateWidget instead of plain text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.jfx.components.control.TradeStateWidget;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class TradeStateCellCustomizer extends GenericCellCustomizer<Trade, TradeState> {

    @Override
    protected Node getGraphic(TradeState cellItem, Trade rowValue, Node defaultGraphic) {
        // A new widget is created on each call rather than reused between cells.
        TradeStateWidget tradeStateWidget = new TradeStateWidget();
        tradeStateWidget.setValue(cellItem);
        
        return tradeStateWidget;
    }
}
