/*
 * A text-only table cell that runs a colour flash when the table view reports a change for its
 * row. The decision is made on each index change: any running flash is aborted first, then
 * shouldFlash, given this cell's direction and mask, decides whether to start a new one. The flash
 * object is created lazily on the first flash and reused afterwards.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookTableView;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlash;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;

public class FlashingExtendedOrderbookEntryTableCell<T> extends AbstractExtendedOrderbookEntryTableCell<T> {
    private final int flashMask;
    private ColorFlash colorFlash;

    protected FlashingExtendedOrderbookEntryTableCell(ApplicationContext applicationContext,
            ExtendedOrderbookTableView tableView, int flashMask,
            boolean displaysAccumulatedValue, Direction direction) {
        super(applicationContext, tableView, displaysAccumulatedValue, direction);
        this.flashMask = flashMask;
        setContentDisplay(ContentDisplay.TEXT_ONLY);
        StyleUtil.addStyleClasses(this, "extendedOrderbookEntriesTableCell");
        setAlignment(Pos.CENTER);
    }

    private void flash() {
        if (colorFlash == null) {
            colorFlash = applicationContext.getService(ColorFlashFactory.class).getFlash(this);
        }
        colorFlash.flash();
    }

    @Override
    public void updateIndex(int i) {
        super.updateIndex(i);
        // Aborting first stops a flash started for the previous row from carrying over when JavaFX
        // reuses this cell for another index.
        if (colorFlash != null) {
            colorFlash.abort();
        }
        // JavaFX gives a cell index -1 when it is not bound to a row, so negative indexes are
        // never checked or flashed.
        if (i >= 0 && tableView.shouldFlash(i, direction, flashMask)) {
            flash();
        }
    }

    @Override
    protected void updateItem(T item, boolean empty) {
        super.updateItem(item, empty);

        if (item != null && !empty) {
            setText(item.toString());
        } else {
            setText(null);
        }
    }
}
