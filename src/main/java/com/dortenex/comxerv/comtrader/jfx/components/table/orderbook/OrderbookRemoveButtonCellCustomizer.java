/*
 * Shows a close-icon button as the cell graphic, and pressing it hands the row's value to the
 * cell's OrderbookRemovalCallback.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;
import javafx.scene.control.Button;

public class OrderbookRemoveButtonCellCustomizer <O extends OrderbookValueWrapper> extends GenericCellCustomizer<O, OrderbookRemovalCallback> {

    @Override
    protected Node getGraphic(OrderbookRemovalCallback cellItem, O rowValue, Node defaultGraphic) {
        Button button = new Button();
        // Keeps the button out of keyboard focus traversal, so tabbing through the table skips it.
        button.setFocusTraversable(false);
        // The callback and the row value are captured when the graphic is built, not read again
        // when the button is pressed.
        button.setOnAction((event) -> 
                cellItem.removeOrderbookItem(rowValue)
        );
        
        button.setGraphic(new IconView("button-close"));
        return button;
    }
}
