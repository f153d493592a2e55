/*
 * Shows an order book as table rows that each pair a buy entry and a sell entry at the same index.
 * updateTableContent replaces one side's entries and keeps the other side from the current rows.
 * It also records, per row index, a bit mask of which fields changed for entries added within the
 * last 500 ms. Callers then ask shouldFlash with a mask whether a cell at an index and side should
 * flash. Row selection is disabled, and the skin is ExtendedOrderbookTableViewSkin.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.control.table.NoSelectionTableViewSelectionModel;
import com.dortenex.ui.jfx.util.control.table.TableViewSkinWithPileCleaner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.scene.control.Skin;
import javafx.scene.control.TableView;

import org.joda.time.DateTime;

public class ExtendedOrderbookTableView extends TableView<ExtendedOrderbookEntryRow> {

    private final boolean adminPanel;
    private final ObjectProperty<Orderbook> orderbook;
    /**
     * Maps row index to a bit mask of changed fields on the buy side; it is rebuilt on every buy
     * update, and sellChanges works the same for the sell side.
     */
    private final Map<Integer, Integer> buyChanges;
    private final Map<Integer, Integer> sellChanges;

    public ExtendedOrderbookTableView(boolean adminPanel, boolean scrollLess) {
        this.adminPanel = adminPanel;

        // Starts null; this class only stores and exposes the order book.
        this.orderbook = new SimpleObjectProperty<>(null);
        setSelectionModel(new NoSelectionTableViewSelectionModel<>(this));

        // hack to hide selection and focus
        getFocusModel().focus(-1);

        this.buyChanges = new HashMap<>();
        this.sellChanges = new HashMap<>();

        StyleUtil.addStyleClasses(this, "noFocus", "extendedOrderbookTable", "borderTable", "horizontalScrollLess");
        if (scrollLess) {
            StyleUtil.addStyleClasses(this, "scrollLess");
        }
    }

    @Override
    protected Skin<?> createDefaultSkin() {
        return new ExtendedOrderbookTableViewSkin<>(this);
    }

    /**
     * Does nothing unless the current skin is a TableViewSkinWithPileCleaner, which includes the
     * case where no skin exists yet.
     */
    protected void forceCleanPile() {
        Skin<?> skin = getSkin();
        if (skin instanceof TableViewSkinWithPileCleaner) {
            ((TableViewSkinWithPileCleaner) skin).forceCleanPile();
        }
    }

    /**
     * Any dir other than BUY is treated as the sell side; newContent is expected in row order, one
     * entry per row index.
     */
    protected void updateTableContent(List<ExtendedOrderbookEntry> newContent, Direction dir) {

        Map<Integer, Integer> changes;
        if (dir == Direction.BUY) {
            changes = buyChanges;
        } else {
            changes = sellChanges;
        }
        // Cleared first so indices marked by the previous update of this side cannot keep
        // flashing.
        changes.clear();
        // Removes this side from every row, keeps the other side, and drops rows that end up
        // empty; for example, rows [(b1,s1),(b2,null)] with an empty BUY update become
        // [(null,s1)]. If no rows remain, one all-null row is kept.
        if (newContent.isEmpty()) {
            List<ExtendedOrderbookEntryRow> newItems = new ArrayList<>();
            for (int i = 0; i < getItems().size(); i++) {
                ExtendedOrderbookEntry buy = dir == Direction.BUY ? null : getItems().get(i).getOrderbookEntry(Direction.BUY);
                ExtendedOrderbookEntry sell = dir == Direction.SELL ? null : getItems().get(i).getOrderbookEntry(Direction.SELL);
                if (buy != null || sell != null) {
                    newItems.add(new ExtendedOrderbookEntryRow(buy, sell));
                }
            }
            getItems().setAll(newItems.isEmpty() ? Collections.singletonList(new ExtendedOrderbookEntryRow(null, null)) : newItems);
        } else {
            ObservableList<ExtendedOrderbookEntryRow> oldContent = getItems();
            for (int index = 0; index < newContent.size(); ++index) {
                ExtendedOrderbookEntry newEntry = newContent.get(index);
                // Only entries added in the last 500 ms get a mask; older entries are never
                // marked, even if their values changed.
                boolean isNew = isNew(newEntry);
                if (isNew) {
                    // Nothing existed on this side at this index, so the whole entry counts as
                    // changed.
                    if (index >= oldContent.size() || oldContent.get(index) == null || oldContent.get(index).getOrderbookEntry(dir) == null) {
                        // new Entry in orderbook
                        changes.put(index, ExtendedOrderbookChangeType.ANY_MASK);
                        continue;
                    }
                    ExtendedOrderbookEntry oldEntry = oldContent.get(index).getOrderbookEntry(dir);
                    boolean priceQuals = oldEntry.getPrice().equals(newEntry.getPrice());
                    boolean quantityEquals = oldEntry.getQuantity().equals(newEntry.getQuantity());
                    // If both price and quantity differ, the mask is ANY_MASK; if one differs,
                    // only that field's mask is stored; if neither differs, nothing is stored, so
                    // shouldFlash returns false for that index.
                    if (!priceQuals && !quantityEquals) {
                        changes.put(index, ExtendedOrderbookChangeType.ANY_MASK);
                    } else if (!priceQuals) {
                        changes.put(index, ExtendedOrderbookChangeType.PRICE.asMask());
                    } else if (!quantityEquals) {
                        changes.put(index, ExtendedOrderbookChangeType.QUANTITY.asMask());
                    }
                }
            }

            List<ExtendedOrderbookEntryRow> newItems = new ArrayList<>();
            // Loops to the longer of the two lists so the other side's deeper rows survive. With 3
            // new BUY entries and 5 old rows, rows 3 and 4 keep only their sell entry; a row is
            // dropped if both sides are null.
            for (int i = 0; i < Math.max(newContent.size(), getItems().size()); ++i) {
                ExtendedOrderbookEntry buy = getExtendedOrderbookEntry(newContent, dir, Direction.BUY, oldContent, i);
                ExtendedOrderbookEntry sell = getExtendedOrderbookEntry(newContent, dir, Direction.SELL, oldContent, i);
                if (buy != null || sell != null) {
                    newItems.add(new ExtendedOrderbookEntryRow(buy, sell));
                }
            }
            // Built into a separate list first because oldContent is the live items list, which
            // setAll overwrites.
            getItems().setAll(newItems);
        }
    }

    /**
     * For the side being updated, the entry is newContent at i; for the other side, it is the
     * entry from the existing row. Either is null when i is out of range.
     */
    private ExtendedOrderbookEntry getExtendedOrderbookEntry(List<ExtendedOrderbookEntry> newContent, Direction currentDir, Direction contentDir, ObservableList<ExtendedOrderbookEntryRow> oldContent, int i) {
        ExtendedOrderbookEntry extendedOrderbookEntry;
        if (currentDir == contentDir) {
            extendedOrderbookEntry = i < newContent.size() ? newContent.get(i) : null;
        } else {
            extendedOrderbookEntry = i < oldContent.size() && oldContent.get(i) != null ? oldContent.get(i).getOrderbookEntry(contentDir) : null;
        }
        return extendedOrderbookEntry;
    }

    private boolean isNew(ExtendedOrderbookEntry newEntry) {
        // The added timestamp is compared with the current wall clock in milliseconds.
        return DateTime.now().getMillis() - newEntry.getAddedTimestamp() < 500;
    }

    public boolean shouldFlash(int index, Direction direction, int flashMask) {
        Map<Integer, Integer> changes;
        if (direction == Direction.BUY) {
            changes = buyChanges;
        } else {
            changes = sellChanges;
        }

        // A missing index counts as mask 0. The entry must also still exist in the row and be
        // within the 500 ms window, so flashing stops once an entry ages even though its mask
        // stays stored until the next update of that side.
        return (changes.getOrDefault(index, 0) & flashMask) != 0
                && index >= 0 && index < getItems().size() && getItems().get(index).getOrderbookEntry(direction) != null && isNew(getItems().get(index).getOrderbookEntry(direction));
    }

    public boolean isAdminPanel() {
        return adminPanel;
    }

    public Orderbook getOrderbook() {
        return orderbook.get();
    }

    public ObjectProperty<Orderbook> orderbookProperty() {
        return orderbook;
    }

    public void setOrderbook(Orderbook orderbook) {
        this.orderbook.set(orderbook);
    }
}
