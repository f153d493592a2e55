/*
 * Builds table cells that show the entries of one orderbook side as stacked text rows, one row
 * node per entry, inside a VBox. Each cell watches its item: a new item, a finished batch update
 * or a changed row limit copies the entries and calls updateContent. updateContent reuses the
 * existing row nodes, then adds or drops nodes until min(row limit, entry count) rows are shown,
 * and gives each row a click and drag handler and an alternating style. The factory-wide
 * flashTrigger chooses which property of the best entry makes the top row flash. quantitySelector
 * is handed to every row's click handler.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.BestOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.CommonOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.GuiConstants;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;
import com.dortenex.comxerv.comtrader.jfx.service.SelectedCellService;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.ConstantObservableValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.Property;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.util.Callback;

/**
 * Renders orderbook entries in lines as separate components into the cell. Generic for both collapsible and non collapsible cells
 */
public class OrderbookEntriesCellFactory implements Callback<TableColumn<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries>, TableCell<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries>> {
    /**
     * Style class added to every cell this factory creates.
     */
    private static final String MULTI_LINE_ORDERBOOK_CELL_STYLE = "multiLineOrderbookCell";
    /**
     * Shared with every row node and click handler the cells create.
     */
    private final ApplicationContext appContext;

    protected final SelectedCellService selectedCellService;
    protected final TradingActionService tradingActionService;
    /**
     * Chooses the best-entry property whose change flashes the first row. Defaults to NONE.
     */
    private FlashTrigger flashTrigger;
    /**
     * Read on each updateContent call and passed to the row click handlers. Defaults to FIRM.
     */
    private OrderActionsService.PreparedOrderQuantitySelector quantitySelector;

    /**
     * Each constant maps the best entry to the observable that the cell's flash listener watches.
     * NONE supplies ConstantObservableValue.nullValue() instead of an entry property.
     */
    public enum FlashTrigger {
        PRICE(BestOrderbookEntry::priceProperty),
        FIRM_QUANTITY(BestOrderbookEntry::quantityProperty),
        OWN_FIRM_QUANTITY(BestOrderbookEntry::ownQuantityProperty),
        NONE(entry -> ConstantObservableValue.nullValue());

        private final Function<BestOrderbookEntry, ObservableValue<LongDisplayValue>> flashTriggerFunction;

        FlashTrigger(Function<BestOrderbookEntry, ObservableValue<LongDisplayValue>> flashTriggerFunction) {
            this.flashTriggerFunction = flashTriggerFunction;
        }
    }

    /**
     * Takes the application context statically from FXMLLoaderWithContext, so the factory can be
     * created with no arguments.
     */
    public OrderbookEntriesCellFactory() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    /**
     * Services are looked up once here and shared by every cell this factory creates.
     */
    public OrderbookEntriesCellFactory(ApplicationContext appContext) {
        this.appContext = appContext;
        selectedCellService = appContext.getService(SelectedCellService.class);
        tradingActionService = appContext.getService(TradingActionService.class);
        flashTrigger = FlashTrigger.NONE;
        quantitySelector = OrderActionsService.PreparedOrderQuantitySelector.FIRM;
    }

    /**
     * Each call returns a fresh cell. addEventHandler is used so that this selection handler works
     * alongside the onMouseClicked handler that updateContent sets or clears on the same cell.
     */
    @Override
    public TableCell<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries> call(TableColumn<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries> tableColumn) {
        EntryListTableCell entryListTableCell = new EntryListTableCell();
        ColorInvalidationListener.registerForColoredTableColumn(tableColumn, entryListTableCell);

        EventHandler<MouseEvent> clichHandler = selectedCellService.getListenerAsMouseEventHandler(entryListTableCell);
        entryListTableCell.addEventHandler(MouseEvent.MOUSE_CLICKED, clichHandler);
        return entryListTableCell;
    }

    /**
     * Table cell implementation, that renders entries in lines. Extends base class and delegates most of the functionality to it
     */
    private final class EntryListTableCell extends TableCell<CollapsibleValueOrderbookWrapper, CollapsibleOrderbookEntries> {
        /**
         * The strong listeners are kept in these fields while only their weak wrappers are
         * registered on the item. The item therefore does not keep the cell alive, and the
         * listeners live exactly as long as the cell.
         */
        private final ChangeListener<LongDisplayValue> flashTriggerChangeListener;
        private final ChangeListener<LongDisplayValue> weakFlashTriggerChangeListener;
        private final BatchUpdateListener<CommonOrderbookEntry> entriesUpdateListener;
        private final BatchUpdateListener<CommonOrderbookEntry> weakEntriesUpdateListener;
        private final InvalidationListener rowLimitInvalidationListener;
        private final WeakInvalidationListener weakRowLimitInvalidationListener;

        private final VBox contentContainer;
        /**
         * Scratch lists reused by updateContent and cleared at the start of each call.
         */
        private final List<Node> rowsToRemove = new LinkedList<>();
        private final List<Node> newRows = new LinkedList<>();

        private EntryListTableCell() {
            setAlignment(Pos.CENTER);
            StyleUtil.addStyleClass(this, MULTI_LINE_ORDERBOOK_CELL_STYLE);

            // Holds one row node per shown entry, in entry order. Every child is created by
            // getEntryNode.
            contentContainer = new VBox();
            contentContainer.setPadding(new Insets(4, 0, 4, 0));
            contentContainer.setAlignment(Pos.TOP_RIGHT);
            contentContainer.setFillWidth(true);
            setGraphic(contentContainer);

            // Flashes only the first row, which shows the top entry, and only when the value
            // really changes. The check on an empty VBox avoids the cast and get(0) when no rows
            // are shown.
            flashTriggerChangeListener = (observableValue, oldValue, newValue) -> {
                if (!Objects.equals(newValue, oldValue)) {
                    if (!getGraphicVBox().getChildren().isEmpty()) {
                        EntryTextWithFlash entryTextWithFlash = (EntryTextWithFlash) getGraphicVBox().getChildren().get(0);
                        entryTextWithFlash.flash();
                    }
                }
            };
            weakFlashTriggerChangeListener = new WeakChangeListener<>(flashTriggerChangeListener);

            // Runs once a batch of entry updates has finished. It renders from a copied list, so
            // the row count and the per-row lookups all see the same entries. The listener is only
            // registered while an item is set.
            entriesUpdateListener = BatchUpdateAdapter.batchFinishedListener(() -> {
                List<CommonOrderbookEntry> listSnapshot = new ArrayList<>(getItem().getEntries());
                updateContent(listSnapshot);
            });
            weakEntriesUpdateListener = new WeakBatchUpdateListener<>(entriesUpdateListener);

            // A changed row limit re-renders from a copy of the current entries. It skips the
            // render when the cell has no item.
            rowLimitInvalidationListener = observable -> {
                CollapsibleOrderbookEntries item = getItem();
                if (item != null) {
                    updateContent(new ArrayList<>(item.getEntries()));
                }
            };
            weakRowLimitInvalidationListener = new WeakInvalidationListener(rowLimitInvalidationListener);

            // The old item is detached before the new one is attached. The new entries are
            // rendered before the listeners are added. A null item renders an empty list, which
            // clears all rows.
            itemProperty().addListener((observableValue, oldValue, newValue) -> {
                if (oldValue != null) {
                    // Uses the factory's flashTrigger as it is at this moment, so the listener is
                    // removed from the property that the current trigger selects.
                    ObservableValue<LongDisplayValue> flashTrigger = OrderbookEntriesCellFactory.this.flashTrigger.flashTriggerFunction.apply(oldValue.getBestOrderbookEntries());
                    flashTrigger.removeListener(weakFlashTriggerChangeListener);
                    oldValue.getBatchUpdatable().removeListener(weakEntriesUpdateListener);
                    oldValue.rowLimitProperty().removeListener(weakRowLimitInvalidationListener);
                }
                if (newValue != null) {
                    updateContent(new ArrayList<>(newValue.getEntries()));

                    ObservableValue<LongDisplayValue> flashTrigger = OrderbookEntriesCellFactory.this.flashTrigger.flashTriggerFunction.apply(newValue.getBestOrderbookEntries());
                    flashTrigger.addListener(weakFlashTriggerChangeListener);

                    newValue.getBatchUpdatable().addListener(weakEntriesUpdateListener);
                    newValue.rowLimitProperty().addListener(weakRowLimitInvalidationListener);
                } else {
                    updateContent(Collections.emptyList());
                }
            });
        }

        /**
         * Returns contentContainer, which the constructor set as the graphic.
         */
        private VBox getGraphicVBox() {
            return (VBox) getGraphic();
        }

        /**
         * Tells selectedCellService about every item change, so the selection state follows the
         * cell when it is reused for another row.
         */
        @Override
        protected void updateItem(CollapsibleOrderbookEntries item, boolean empty) {
            super.updateItem(item, empty);
            selectedCellService.update(this);
        }

        /**
         * Syncs the row nodes to the entries. Example: with a row limit of 5, 8 entries and 3 rows
         * shown, rowsToShow=5, so 3 rows are reused and 2 are created. With a limit of 2 and 3
         * rows shown, 2 rows are reused and row 2 is dropped. A limit of ROW_LIMIT_ALL shows every
         * entry.
         */
        private void updateContent(List<CommonOrderbookEntry> entries) {
            newRows.clear();
            rowsToRemove.clear();

            // Without an item, every row is removed and later unbound.
            if (getItem() == null) {
                rowsToRemove.addAll(contentContainer.getChildren());
                contentContainer.getChildren().clear();
            } else {
                int rowLimitValue = getItem().rowLimitProperty().getValue().intValue();
                int effectiveRowLimit = rowLimitValue == GuiConstants.ROW_LIMIT_ALL ? entries.size() : rowLimitValue;
                int rowsCurrentlyShown = contentContainer.getChildren().size();
                int rowsToShow = Math.min(effectiveRowLimit, entries.size());
                int rowsToReuse = Math.min(rowsToShow, rowsCurrentlyShown);

                // Reuse first few rows
                newRows.addAll(contentContainer.getChildren().subList(0, rowsToReuse));

                // Set values to reused rows
                for (int row = 0; row < rowsToReuse; row++) {
                    // Reused rows may now show a different entry. applyValue stops any running
                    // flash before setting the new value.
                    applyValue(entries.get(row),  (EntryTextWithFlash) newRows.get(row));
                }

                // Add additional needed rows
                if (rowsToShow > rowsCurrentlyShown) {
                    for (int row = rowsToReuse; row < rowsToShow; row++) {
                        // Creates a node for each entry beyond the reused rows.
                        newRows.add(getEntryNode(entries.get(row)));
                    }
                }
                // Remove unused rows
                else if (rowsToShow < rowsCurrentlyShown) {
                    for (int row = rowsToShow; row < rowsCurrentlyShown; row++) {
                        // Collects the nodes past rowsToShow. setAll below drops them from the
                        // container.
                        rowsToRemove.add(contentContainer.getChildren().get(row));
                    }
                }

                for (int row = 0; row < newRows.size(); row++) {
                    Node node = newRows.get(row);
                    // A new handler is created on every update, because row i may now hold a
                    // different entry than it did before.
                    OrderbookEntryTableCellClickHandler mouseHandler = new OrderbookEntryTableCellClickHandler(appContext, entries.get(row), contentContainer, quantitySelector);
                    node.setOnMouseClicked(mouseHandler);
                    node.setOnDragDetected(mouseHandler);
                    ((EntryTextWithFlash) node).applyStyleClass(row % 2 != 0);
                }
                // Replaces the children in one step with the reused rows followed by the new ones.
                contentContainer.getChildren().setAll(newRows);
            }

            // Either the order book is empty or the limit is set to zero, so that no rows are shown
            if (newRows.isEmpty() && getItem() != null) {
                // When there are no rows, the whole cell triggers a trading action on the
                // orderbook. The entry type comes from the row wrapper, or is AGGREGATED when the
                // cell index lies outside the items, for example -1.
                ObservableList<CollapsibleValueOrderbookWrapper> items = getTableView().getItems();
                int rowIndex = this.getIndex();
                OrderbookEntryType orderbookEntryType = rowIndex < 0 || rowIndex >= items.size() ? OrderbookEntryType.AGGREGATED : items.get(rowIndex).getType();
                this.setOnMouseClicked((mouseEvent) -> tradingActionService.doAction(mouseEvent, getItem().getOrderbook(), getItem().getDirection(), orderbookEntryType));
            } else {
                // When rows are shown, the cell-level action is cleared and only the row handlers
                // act.
                this.setOnMouseClicked(null);
            }

            // Detaches each removed row's text property from any binding, so the rows no longer
            // follow entry values.
            rowsToRemove
                    .stream()
                    .map(EntryTextWithFlash.class::cast)
                    .map(Labeled::textProperty)
                    .forEach(Property::unbind);
        }

        /**
         * Creates a row node and fills it with the entry's current display text.
         */
        private EntryTextWithFlash getEntryNode(CommonOrderbookEntry entry) {
            EntryTextWithFlash entryTextWithFlash = new EntryTextWithFlash(appContext);

            applyValue(entry, entryTextWithFlash);

            return entryTextWithFlash;
        }

        /**
         * Evaluates the item's display function for the entry and passes the current string
         * together with the entry. Requires a non-null item.
         */
        private void applyValue(CommonOrderbookEntry entry, EntryTextWithFlash row) {
            String textValue = getItem().getDisplayValueFunction().apply(entry).getValue();
            row.abortFlash();
            row.applyValue(entry, textValue);
        }
    }

    public FlashTrigger getFlashTrigger() {
        return flashTrigger;
    }

    /**
     * Read by every cell each time its item changes, both when the flash listener is attached and
     * when it is detached.
     */
    public void setFlashTrigger(FlashTrigger flashTrigger) {
        this.flashTrigger = flashTrigger;
    }

    public OrderActionsService.PreparedOrderQuantitySelector getQuantitySelector() {
        return quantitySelector;
    }

    /**
     * Applies to the click handlers created by later updateContent calls.
     */
    public void setQuantitySelector(OrderActionsService.PreparedOrderQuantitySelector quantitySelector) {
        this.quantitySelector = quantitySelector;
    }

    protected ApplicationContext getAppContext() {
        return appContext;
    }
}
