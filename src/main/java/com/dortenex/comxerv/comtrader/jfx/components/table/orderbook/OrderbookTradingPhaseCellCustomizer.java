/*
 * Renders a ContractPhase cell as a new ContractPhaseWidget set to that phase, in place of the
 * default graphic.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractPhaseWidget;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class OrderbookTradingPhaseCellCustomizer extends GenericCellCustomizer<OrderbookValueWrapper, ContractPhase> {
    @Override
    protected Node getGraphic(ContractPhase cellItem, OrderbookValueWrapper rowValue, Node defaultGraphic) {
        // A new widget is created on every call and never reused.
        ContractPhaseWidget contractPhaseWidget = new ContractPhaseWidget();
        contractPhaseWidget.setValue(cellItem);
        return contractPhaseWidget;
    }
}
