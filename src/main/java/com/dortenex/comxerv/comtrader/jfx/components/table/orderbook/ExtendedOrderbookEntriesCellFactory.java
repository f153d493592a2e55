/*
 * Creates table cells for orderbook entry columns. It returns a flashing cell when a non-zero
 * flash mask was configured and a plain cell otherwise. Each cell gets the column's table view and
 * the settings fixed at construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookTableView;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class ExtendedOrderbookEntriesCellFactory<T> implements Callback<TableColumn<ExtendedOrderbookEntryRow, T>, TableCell<ExtendedOrderbookEntryRow, T>> {
    private final ApplicationContext applicationContext;
    /**
     * Zero disables flashing. Any other value is passed to each flashing cell, which hands it to
     * the table view's shouldFlash check together with the direction.
     */
    private final int flashTypeMask;
    private final boolean displaysAccumulatedValue;
    private final Direction direction;

    public ExtendedOrderbookEntriesCellFactory(ApplicationContext applicationContext, int flashTypeMask, boolean displaysAccumulatedValue, Direction direction) {
        this.applicationContext = applicationContext;
        this.direction = direction;
        this.flashTypeMask = flashTypeMask;
        this.displaysAccumulatedValue = displaysAccumulatedValue;
    }

    @Override
    public TableCell<ExtendedOrderbookEntryRow, T> call(TableColumn<ExtendedOrderbookEntryRow, T> param) {
        // The cast throws ClassCastException if the column belongs to a table that is not an
        // ExtendedOrderbookTableView.
        ExtendedOrderbookTableView tableView = (ExtendedOrderbookTableView) param.getTableView();
        if (flashTypeMask != 0) {
            return new FlashingExtendedOrderbookEntryTableCell<>(applicationContext, tableView, flashTypeMask, displaysAccumulatedValue, direction);
        } else {
            return new SimpleExtendedOrderbookEntryTableCell<>(applicationContext, tableView, displaysAccumulatedValue, direction);
        }
    }
}
