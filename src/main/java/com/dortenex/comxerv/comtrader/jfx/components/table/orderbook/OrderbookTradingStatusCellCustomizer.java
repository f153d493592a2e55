/*
 * Renders a ContractStatus cell as a new ContractStatusWidget set to that status, in place of the
 * default graphic.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractStatusWidget;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;

public class OrderbookTradingStatusCellCustomizer extends GenericCellCustomizer<OrderbookValueWrapper, ContractStatus> {
    @Override
    protected Node getGraphic(ContractStatus cellItem, OrderbookValueWrapper rowValue, Node defaultGraphic) {
        // A new widget is created on every call and never reused.
        ContractStatusWidget contractStatusWidget = new ContractStatusWidget();
        contractStatusWidget.setValue(cellItem);
        return contractStatusWidget;
    }
}
