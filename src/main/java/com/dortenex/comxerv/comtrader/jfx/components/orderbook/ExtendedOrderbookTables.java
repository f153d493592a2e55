/*
 * Shows the buy and sell sides of an orderbook side by side in one ExtendedOrderbookTableView,
 * with bid columns mirrored against ask columns so the two price columns meet in the middle. The
 * orderbook property drives two bindings that fetch the extended buy and sell entries; they
 * recompute when the orderbook changes or when reloadOrderbookEntries invalidates them. Whenever
 * either binding yields a new entries object, a weak batch listener is moved onto it, so each
 * finished batch reloads that side. Every reload trims the entries to rowLimit and passes them
 * with their Direction to the table. The table's preferred height is derived from rowLimit,
 * minRows, the fixed cell size and the current item count.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.GuiConstants;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.ExtendedOrderbookEntriesCellFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.ExtendedOrderbookEntriesMemberCellValueFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.ExtendedOrderbookEntriesQuantityCellValueFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.ExtendedOrderbookEntriesTraderCellValueFactory;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ObservableBase;
import com.dortenex.ui.jfx.util.control.table.AllColumnsEqualWidthListener;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javafx.beans.NamedArg;
import javafx.beans.Observable;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.VPos;
import javafx.scene.control.TableColumn;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

/**
 * Visual component that maps buy and sell sides of the orderbook.
 */
@OverrideGuiConfiguration(field = "orderbookTable", overrideId = "ExtendedOrderbookTables", strategy = TableViewOverrideGuiStrategy.class)
public class ExtendedOrderbookTables extends GridPane {
    /**
     * Default for minRows, which sets the row floor used for the height when rowLimit is -1.
     */
    private static final int MIN_ROWS = 10;
    /**
     * Applied as the minimum width of every column made by buildColumn.
     */
    public static final int TABLE_COLUMN_MIN_WIDTH = 45;

    /**
     * One table holds both sides; each row's cell value factories read buyOrderbookEntry or
     * sellOrderbookEntry from the same ExtendedOrderbookEntryRow.
     */
    private final ExtendedOrderbookTableView orderbookTable;
    private final ObjectProperty<Orderbook> orderbook;
    /**
     * Recomputed from the orderbook; a change of value is handled by bidsChanged, which rewires
     * the batch listener and reloads the buy side.
     */
    private final ObservableValue<ExtendedOrderbookEntries> bids;
    private final ObservableValue<ExtendedOrderbookEntries> asks;
    /**
     * Extra dependency of both entry bindings, so invalidating it forces them to fetch the entries
     * again even when the orderbook itself is unchanged.
     */
    private final ObservableBase reloadOrderbookObservable;
    /**
     * Starts at 1 row. GuiConstants.ROW_LIMIT_ALL disables trimming in getEntriesList, and -1
     * switches computeTablesPrefHeight to its automatic mode.
     */
    private final IntegerProperty rowLimit;
    private final ObservableValue<Number> tablesPrefHeight;
    private final IntegerProperty minRows = new SimpleIntegerProperty(MIN_ROWS);

    /**
     * The plain listeners are kept in fields so they stay reachable for as long as this component
     * is; only their weak wrappers are registered on the entries objects.
     */
    private final BatchUpdateListener<ExtendedOrderbookEntry> reloadBidsListener;
    private final BatchUpdateListener<ExtendedOrderbookEntry> reloadAsksListener;
    private final BatchUpdateListener<ExtendedOrderbookEntry> weakReloadBidsListener;
    private final BatchUpdateListener<ExtendedOrderbookEntry> weakReloadAsksListener;
    
    /**
     * Runs the delayed table cleanup scheduled by rowLimitChanged.
     */
    private ScheduledExecutorService executor;

    /**
     * Creates the table view.
     *
     * @param adminPanel  true to create also additional columns for admin purposes,
     *     false to create columns only for user
     * @param scrollLess  true to prevent from using scrollbar
     */
    public ExtendedOrderbookTables(@NamedArg("adminPanel") boolean adminPanel, @NamedArg("scrollLess") boolean scrollLess) {
        // Takes the ApplicationContext from FXMLLoaderWithContext, so the component can be built
        // from FXML using only the two named arguments.
        this(FXMLLoaderWithContext.getAppContext(), adminPanel, scrollLess);
    }

    protected ExtendedOrderbookTables(ApplicationContext applicationContext,
            boolean adminPanel, boolean scrollLess) {
        // applicationContext and adminPanel are declared below the constructor but must be set
        // here, before initTables reads them to build cell factories and decide on the admin
        // columns.
        this.applicationContext = applicationContext;
        this.orderbook = new SimpleObjectProperty<>();
        this.rowLimit = new SimpleIntegerProperty(1);
        this.adminPanel = adminPanel;
        this.executor = applicationContext.getService(
                ScheduledExecutorService.class, WorkerExecutor.class);
        // The listeners must exist before initTable registers the binding listeners that attach
        // them in bidsChanged and asksChanged.
        this.reloadBidsListener = BatchUpdateAdapter.batchFinishedListener(this::reloadBids);        
        this.weakReloadBidsListener = new WeakBatchUpdateListener<>(reloadBidsListener);
        this.reloadAsksListener = BatchUpdateAdapter.batchFinishedListener(this::reloadAsks);
        this.weakReloadAsksListener = new WeakBatchUpdateListener<>(reloadAsksListener);
        this.reloadOrderbookObservable = new ObservableBase();
        // Fetches the buy entries whenever the orderbook is replaced or reloadOrderbookObservable
        // is invalidated.
        this.bids = DependentBinding.get(Orderbook::getExtendedBuys, orderbook, null,
                orderbook, reloadOrderbookObservable);
        this.asks = DependentBinding.get(Orderbook::getExtendedSells, orderbook, null,
                orderbook, reloadOrderbookObservable);

        getStyleClass().add("extendedOrderbookTables");

        // The table is created before tablesPrefHeight because that binding depends on the table's
        // fixed cell size and its items list.
        this.orderbookTable = new ExtendedOrderbookTableView(adminPanel, scrollLess);
        setHgrow(orderbookTable, Priority.ALWAYS);
        setVgrow(orderbookTable, Priority.ALWAYS);
        setValignment(orderbookTable, VPos.TOP);

        // Built before initTables, since initTable binds the table's preferred height to this
        // value.
        this.tablesPrefHeight = DependentBinding.get(this::computeTablesPrefHeight,
                rowLimit, minRows, orderbookTable.fixedCellSizeProperty(), orderbookTable.getItems());

        // Columns and listeners are set up first, then initialLoad fills both sides with whatever
        // the current bindings hold.
        initTables();
        initialLoad();
    }

    private final ApplicationContext applicationContext;
    private final boolean adminPanel;

    /**
     * Bid columns are added before ask columns, which puts the buy side on the left.
     */
    private void initTables() {
        initTable();
        initBidsTableColumns();
        initAsksTableColumns();
        add(orderbookTable, 0, 0);
        // Any change of the row limit re-trims both sides and may schedule a cleanup; see
        // rowLimitChanged.
        rowLimit.addListener((observable, oldValue, newValue) -> rowLimitChanged(oldValue.intValue(), newValue.intValue()));
    }

    private void initTable() {
        initTable(orderbookTable);

        orderbookTable.setId("orderbookTable");
        orderbookTable.getStyleClass().add("orderbookTable");

        orderbookTable.orderbookProperty().bind(orderbook);
        bids.addListener((observable, oldValue, newValue) -> bidsChanged(oldValue, newValue));
        asks.addListener((observable, oldValue, newValue) -> asksChanged(oldValue, newValue));
    }

    private void initTable(ExtendedOrderbookTableView table) {
        // This fixed row height is the per-row unit in computeTablesPrefHeight: a 24-pixel cell
        // with 10 rows gives (10 + 1) * 24 = 264.
        table.setFixedCellSize(24);
        HBox.setHgrow(table, Priority.ALWAYS);
        // Keeps all columns at equal width; buildColumn also makes them non-resizable.
        AllColumnsEqualWidthListener.apply(table);

        table.orderbookProperty().bind(orderbook);

        table.prefHeightProperty().bind(tablesPrefHeight);
    }

    private void initAsksTableColumns() {
        // Only the ask price cell factory reacts to PRICE changes; the quantity column uses
        // ANY_MASK and the accumulated and VWAP columns use NONE_MASK.
        TableColumn<ExtendedOrderbookEntryRow, LongDisplayValue> asksAsk = buildColumn("commons_ask", "commons_askPrice", "askColumn");
        // Resolves the price through the row's sell entry by property path.
        asksAsk.setCellValueFactory(new PropertyPathValueFactory<>("sellOrderbookEntry.price"));
        ExtendedOrderbookEntriesCellFactory<LongDisplayValue> asksAskCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.PRICE.asMask(), false, Direction.SELL);
        asksAsk.setCellFactory(asksAskCellFactory);

        TableColumn<ExtendedOrderbookEntryRow, String> asksQuantityShort = buildColumn("commons_quantityShort", "commons_askQuantity", "quantityColumn");
        asksQuantityShort.setCellValueFactory(new ExtendedOrderbookEntriesQuantityCellValueFactory(Direction.SELL));
        ExtendedOrderbookEntriesCellFactory<String> asksQuantityShortCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.ANY_MASK, false, Direction.SELL);
        asksQuantityShort.setCellFactory(asksQuantityShortCellFactory);

        TableColumn<ExtendedOrderbookEntryRow, LongDisplayValue> asksAccQty = buildColumn("commons_accQty", "commons_askAccumulatedQuantity", "accQtyColumn");
        asksAccQty.setCellValueFactory(new PropertyPathValueFactory<>("sellOrderbookEntry.accQuantity"));
        ExtendedOrderbookEntriesCellFactory<LongDisplayValue> asksAccQtyCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, true, Direction.SELL);
        asksAccQty.setCellFactory(asksAccQtyCellFactory);

        TableColumn<ExtendedOrderbookEntryRow, LongDisplayValue> asksVwapShort = buildColumn("commons_vwapShort", "commons_askVWAP", "vwapColumn");
        asksVwapShort.setCellValueFactory(new PropertyPathValueFactory<>("sellOrderbookEntry.vwap"));
        ExtendedOrderbookEntriesCellFactory<LongDisplayValue> asksVwapShortCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, true, Direction.SELL);
        asksVwapShort.setCellFactory(asksVwapShortCellFactory);

        // In the admin panel, owner and member columns are appended at the far right edge,
        // mirroring their place on the bid side.
        if (adminPanel) {
            TableColumn<ExtendedOrderbookEntryRow, String> asksOwner = buildColumn("commons_ownerShort", "commons_sellTraderName", "ownerCodeColumn");
            asksOwner.setCellValueFactory(new ExtendedOrderbookEntriesTraderCellValueFactory(applicationContext, Direction.SELL));
            asksOwner.setCellFactory(new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, false, Direction.SELL));

            TableColumn<ExtendedOrderbookEntryRow, String> asksMember = buildColumn("commons_memberShort", "commons_sellMemberName", "memberColumn");
            asksMember.setCellValueFactory(new ExtendedOrderbookEntriesMemberCellValueFactory(applicationContext, Direction.SELL));
            asksMember.setCellFactory(new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, false, Direction.SELL));

            orderbookTable.getColumns().addAll(asksAsk, asksQuantityShort, asksAccQty, asksVwapShort, asksOwner, asksMember);
        } else {
            orderbookTable.getColumns().addAll(asksAsk, asksQuantityShort, asksAccQty, asksVwapShort);
        }
    }

    /**
     * Bid columns run VWAP, accumulated quantity, quantity, then price, the reverse of the ask
     * side, so the bid and ask prices sit next to each other.
     */
    private void initBidsTableColumns() {
        TableColumn<ExtendedOrderbookEntryRow, LongDisplayValue> bidsVwapShort = buildColumn("commons_vwapShort", "commons_bidVWAP", "vwapColumn");
        bidsVwapShort.setCellValueFactory(new PropertyPathValueFactory<>("buyOrderbookEntry.vwap"));
        ExtendedOrderbookEntriesCellFactory<LongDisplayValue> bidsVwapCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, true, Direction.BUY);
        bidsVwapShort.setCellFactory(bidsVwapCellFactory);

        TableColumn<ExtendedOrderbookEntryRow, LongDisplayValue> bidsAccQty = buildColumn("commons_accQty", "commons_bidAccumulatedQuantity", "accQtyColumn");
        bidsAccQty.setCellValueFactory(new PropertyPathValueFactory<>("buyOrderbookEntry.accQuantity"));
        ExtendedOrderbookEntriesCellFactory<LongDisplayValue> bidsAccQtyCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, true, Direction.BUY);
        bidsAccQty.setCellFactory(bidsAccQtyCellFactory);

        TableColumn<ExtendedOrderbookEntryRow, String> bidsQuantityShort = buildColumn("commons_quantityShort", "commons_bidQuantity", "quantityColumn");
        bidsQuantityShort.setCellValueFactory(new ExtendedOrderbookEntriesQuantityCellValueFactory(Direction.BUY));
        ExtendedOrderbookEntriesCellFactory<String> bidsQuantityShortCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.ANY_MASK, false, Direction.BUY);
        bidsQuantityShort.setCellFactory(bidsQuantityShortCellFactory);

        TableColumn<ExtendedOrderbookEntryRow, LongDisplayValue> bidsBid = buildColumn("commons_bid", "commons_bidPrice", "bidColumn");
        bidsBid.setCellValueFactory(new PropertyPathValueFactory<>("buyOrderbookEntry.price"));
        ExtendedOrderbookEntriesCellFactory<LongDisplayValue> bidsBidCellFactory = new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.PRICE.asMask(), false, Direction.BUY);
        bidsBid.setCellFactory(bidsBidCellFactory);

        // In the admin panel, member and owner columns go at the far left edge.
        if (adminPanel) {
            TableColumn<ExtendedOrderbookEntryRow, String> bidsMember = buildColumn("commons_memberShort", "commons_buyMemberName", "memberColumn");
            bidsMember.setCellValueFactory(new ExtendedOrderbookEntriesMemberCellValueFactory(applicationContext, Direction.BUY));
            bidsMember.setCellFactory(new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, false, Direction.BUY));

            TableColumn<ExtendedOrderbookEntryRow, String> bidsOwner = buildColumn("commons_ownerShort", "commons_buyTraderName", "ownerCodeColumn");
            bidsOwner.setCellValueFactory(new ExtendedOrderbookEntriesTraderCellValueFactory(applicationContext, Direction.BUY));
            bidsOwner.setCellFactory(new ExtendedOrderbookEntriesCellFactory<>(applicationContext, ExtendedOrderbookChangeType.NONE_MASK, false, Direction.BUY));

            orderbookTable.getColumns().addAll(bidsMember, bidsOwner, bidsVwapShort, bidsAccQty, bidsQuantityShort, bidsBid);
        } else {
            orderbookTable.getColumns().addAll(bidsVwapShort, bidsAccQty, bidsQuantityShort, bidsBid);
        }
    }

    /**
     * Makes a tooltip-enabled column with a localized header and tooltip, a style id, the minimum
     * width, and both resizing and sorting disabled, so the row order delivered by
     * updateTableContent is what the user sees.
     */
    private <T> TableColumn<ExtendedOrderbookEntryRow, T> buildColumn(
            String labelKey, String tooltipKey, String id) {
        TableColumnWithTooltip<ExtendedOrderbookEntryRow, T> tc =
                new TableColumnWithTooltip<>();
        tc.setLabelText(Util.getLabel(labelKey));
        tc.setTooltipText(Util.getLabel(tooltipKey));
        tc.setId(id);
        tc.setMinWidth(TABLE_COLUMN_MIN_WIDTH);
        tc.setResizable(false);
        tc.setSortable(false);
        return tc;
    }

    /**
     * Fills both sides once at construction, before any binding or batch change has happened.
     */
    private void initialLoad() {
        reloadBids();
        reloadAsks();
    }

    /**
     * Reloads both sides with the new limit, then schedules forceCleanPile on the FX thread ten
     * seconds later if the limit went from automatic (-1) to a fixed value or a fixed value
     * shrank. For example, 20 to 10 or -1 to 5 schedules it, while 10 to 20 or 5 to -1 does not.
     */
    private void rowLimitChanged(int oldValue, int newValue) {
        reloadBids();
        reloadAsks();
        if (oldValue == -1 && newValue != -1
                || oldValue != -1 && newValue != -1 && newValue < oldValue) {
            // The executor only delays the call; FxUtil.runInFxThread moves the table update onto
            // the JavaFX thread.
            executor.schedule(() -> FxUtil.runInFxThread(orderbookTable::forceCleanPile), 10, TimeUnit.SECONDS);
        }
    }

    /**
     * Moves the weak batch listener from the previous buy entries to the new ones, skipping either
     * side when it is null, so only the current entries trigger reloads; then reloads right away.
     */
    private void bidsChanged(ExtendedOrderbookEntries oldValue, ExtendedOrderbookEntries newValue) {
        if (oldValue != null) {
            oldValue.removeListener(weakReloadBidsListener);
        }
        if (newValue != null) {
            newValue.addListener(weakReloadBidsListener);
        }

        reloadBids();
    }

    /**
     * Same rewiring as bidsChanged, for the sell entries and reloadAsksListener.
     */
    private void asksChanged(ExtendedOrderbookEntries oldValue, ExtendedOrderbookEntries newValue) {
        if (oldValue != null) {
            oldValue.removeListener(weakReloadAsksListener);
        }
        if (newValue != null) {
            newValue.addListener(weakReloadAsksListener);
        }

        reloadAsks();
    }

    /**
     * Pushes the trimmed buy entries into the table tagged with Direction.BUY.
     */
    private void reloadBids() {
        orderbookTable.updateTableContent(getEntriesList(bids), Direction.BUY);
    }

    private void reloadAsks() {
        orderbookTable.updateTableContent(getEntriesList(asks), Direction.SELL);
    }

    /**
     * Returns all entries for ROW_LIMIT_ALL, otherwise the first rowLimit entries capped at the
     * list size, and an empty list when the binding holds null. For example, 30 entries with a
     * limit of 10 give entries 0 to 9, and with a limit of 50 all 30. The trimmed result is a
     * subList view of the entries list, not a copy.
     */
    private List<ExtendedOrderbookEntry> getEntriesList(ObservableValue<ExtendedOrderbookEntries> entries) {
        ExtendedOrderbookEntries entriesValue = entries.getValue();
        if (entriesValue != null && rowLimit.get() == GuiConstants.ROW_LIMIT_ALL) {
            return entriesValue.getEntries();
        } else if (entriesValue != null) {
            return entriesValue.getEntries().subList(0,
                    Math.min(entriesValue.getEntries().size(), rowLimit.get()));
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Reevaluated by tablesPrefHeight whenever rowLimit, minRows, the fixed cell size or the
     * table's items change.
     */
    private double computeTablesPrefHeight() {
        int rows;

        if (rowLimit.get() == -1) { // Automatic row limit
            // In automatic mode the table grows with its items but never below minRows: with
            // minRows 10, 4 items give 10 rows and 15 items give 15 rows.
            rows = Math.max(minRows.get(), orderbookTable.getItems().size());
        } else {
            rows = rowLimit.get();
        }

        // Example: 15 rows at a fixed cell size of 24 give (15 + 1) * 24 = 384.
        return (rows + 1) * orderbookTable.getFixedCellSize(); // +1 because of header rows
    }

    /**
     * Property for the orderbook to display.
     */
    public ObjectProperty<Orderbook> orderbookProperty() {
        // Bound to the table's own orderbook property and used as the source of the bid and ask
        // bindings.
        return orderbook;
    }

    public Orderbook getOrderbook() {
        return orderbook.get();
    }

    /**
     * Limit for a number of displayed rows of complete orderbook.
     */
    public IntegerProperty rowLimitProperty() {
        // Setting it re-trims both sides through rowLimitChanged and recomputes the preferred
        // height.
        return rowLimit;
    }

    /**
     * Minimal number of the displayed rows in an empty table
     */
    public int getMinRows() {
        return minRows.get();
    }

    /**
     * Minimal number of the displayed rows in an empty table
     */
    public IntegerProperty minRowsProperty() {
        return minRows;
    }

    /**
     * Minimal number of the displayed rows in an empty table
     */
    public void setMinRows(int minRows) {
        // Changes the preferred height only while rowLimit is -1, because otherwise
        // computeTablesPrefHeight ignores minRows.
        this.minRows.set(minRows);
    }

    /**
     * Invalidates bids and asks of the {@link #getOrderbook()}
     * so that they will be loaded again.
     */
    public void reloadOrderbookEntries() {
        // Invalidates the shared observable, so both entry bindings fetch the entries again; a
        // different entries object then goes through bidsChanged or asksChanged.
        reloadOrderbookObservable.invalidate();
    }

    /**
     * Returns the same table as getTable.
     */
    public ExtendedOrderbookTableView getOrderbookTable() {
        return orderbookTable;
    }

    public ExtendedOrderbookTableView getTable() {
        return orderbookTable;
    }

}
