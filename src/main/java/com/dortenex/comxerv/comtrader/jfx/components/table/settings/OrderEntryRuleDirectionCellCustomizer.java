/*
 * Marks rule-direction cells with a "buy" or "sell" style class that follows the cell's current
 * OrderEntryRuleDirection.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.settings;

import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryRule;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryRuleDirection;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.scene.control.TableCell;

public class OrderEntryRuleDirectionCellCustomizer extends GenericCellCustomizer<OrderEntryRule, OrderEntryRuleDirection> {

    @Override
    protected void customizeTableCell(TableCell<OrderEntryRule, OrderEntryRuleDirection> tableCell) {
            // Runs on every item change and reads getItem, which holds the new value. Each class's
            // flag is whether the item equals that direction, so null or any other direction
            // passes false for both classes.
            tableCell.itemProperty().addListener((observable, oldValue, newValue) -> {
                StyleUtil.addStyleClass(tableCell, "buy", OrderEntryRuleDirection.BUY.equals(tableCell.getItem()));
                StyleUtil.addStyleClass(tableCell, "sell", OrderEntryRuleDirection.SELL.equals(tableCell.getItem()));
            });
    }
    
}
