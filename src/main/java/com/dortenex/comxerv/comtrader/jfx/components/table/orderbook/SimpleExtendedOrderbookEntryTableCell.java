/*
 * Renders each extended orderbook entry as centered plain text taken from the item's toString,
 * leaving the rest of the cell's behaviour to the parent class.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookTableView;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;

/**
 * Table cell for extended orderbook columns that do not flash: it only shows the item's text.
 */
public class SimpleExtendedOrderbookEntryTableCell<T> extends AbstractExtendedOrderbookEntryTableCell<T> {

    protected SimpleExtendedOrderbookEntryTableCell(ApplicationContext applicationContext,
            ExtendedOrderbookTableView tableView, boolean displaysAccumulatedValue, Direction direction) {
        super(applicationContext, tableView, displaysAccumulatedValue, direction);
        setContentDisplay(ContentDisplay.TEXT_ONLY);
        StyleUtil.addStyleClasses(this, "extendedOrderbookEntriesTableCell");
        setAlignment(Pos.CENTER);
    }

    @Override
    protected void updateItem(T item, boolean empty) {
        // Called first because JavaFX cells rely on the super call to record the new item and
        // empty state before the text is set.
        super.updateItem(item, empty);

        // Cells are reused while scrolling, so empty or null rows must clear the text, or the
        // previous row's value would stay visible.
        if (item != null && !empty) {
            setText(item.toString());
        } else {
            setText(null);
        }
    }
}
