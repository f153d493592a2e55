/*
 * Base cell for the extended orderbook table, where each row holds one entry per side and a cell
 * shows the side given by its direction. Whenever the cell moves to a new index, it looks up that
 * row's entry. From that entry it rebuilds its style classes, swaps its click and drag handlers,
 * and installs or removes the tooltip; entering the cell refills that tooltip with the entry.
 * Admin-panel cells skip the own-order and tradability styling, mark iceberg orders instead, and
 * send every click to the trading action service.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntryRow;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ExtendedOrderbookTableView;
import com.dortenex.comxerv.comtrader.jfx.service.SelectedCellService;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.LinkedList;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.TableCell;
import javafx.scene.input.MouseEvent;

public class AbstractExtendedOrderbookEntryTableCell<T extends Object> extends TableCell<ExtendedOrderbookEntryRow, T> {

    protected static final String DEFAULT_TABLECELL_STYLE_CLASS = "table-cell";

    protected static final String BASE_STYLE_CLASS = "extendedOrderbookEntriesTableCell";

    protected static final String OWN_ORDER_TEXT_STYLE_CLASS = "ownOrder";

    protected static final String MBR_ORDER_TEXT_STYLE_CLASS = "mbrOrder";

    protected static final String BAL_ORDER_TEXT_STYLE_CLASS = "balOrder";

    protected static final String ICB_ORDER_TEXT_STYLE_CLASS = "icbOrder";

    protected static final String NON_TRADABLE_ORDER_TEXT_STYLE_CLASS = "nonTradableOrder";

    protected final ApplicationContext applicationContext;
    protected final boolean displaysAccumulatedValue;
    protected final boolean adminPanel;
    protected final ExtendedOrderbookEntryTooltip tooltip;
    protected final DataModel<Long,Order> orderDataModel;
    protected final ExtendedOrderbookTableView tableView;
    protected final Direction direction;

    private final EventHandler<MouseEvent> selectionListener;
    private final TradingActionService tradingActionService;
    protected final SelectedCellService selectedCellService;

    /**
     * Sets up a new TableCell which is displayed in an Extended Orderbook TableView
     * @param applicationContext Application context
     * @param tableView TableView to apply the tablecell to
     * @param displaysAccumulatedValue true, if the TableCell displays an accumulated value rather than a firm one
     * @param direction BID/ASK direction of the values shown
     */
    public AbstractExtendedOrderbookEntryTableCell(ApplicationContext applicationContext, ExtendedOrderbookTableView tableView, boolean displaysAccumulatedValue, Direction direction)
    {
        this.tableView = tableView;
        this.direction = direction;
        this.orderDataModel = applicationContext.getDataModel(Order.class);
        this.displaysAccumulatedValue = displaysAccumulatedValue;
        this.tooltip = applicationContext.getService(ExtendedOrderbookEntryTooltip.class);
        // Read once from the table; the cell keeps this value for its lifetime.
        this.adminPanel = tableView.isAdminPanel();
        this.applicationContext = applicationContext;

        setOnMouseEntered(this::onMouseEntered);

        selectedCellService = applicationContext.getService(SelectedCellService.class);
        // Added and removed in updateClickHandlers, so it must stay the same instance for
        // removeEventHandler to find it.
        selectionListener = selectedCellService.getListenerAsMouseEventHandler(this);
        tradingActionService = applicationContext.getService(TradingActionService.class);
    }

    private void onMouseEntered(MouseEvent event) {
        // Uses the index at the time of entry, so a reused cell fills the tooltip with the entry
        // it currently displays.
        tooltip.applyNewExtendedOrderbookEntry(getEntry(getIndex()));
    }

    @Override
    public void updateIndex(int index) {
        super.updateIndex(index);

        // The three updates below share this entry, which is null for an empty cell.
        ExtendedOrderbookEntry entry = getEntry(index);
        updateCellStyle(entry);
        updateClickHandlers(entry);
        updateTooltip(entry);
    }

    @Override
    protected void updateItem(T item, boolean empty) {
        super.updateItem(item, empty);

        // Called after super so the selection service sees the new item.
        selectedCellService.update(this);
    }

    private ExtendedOrderbookEntry getEntry(int index) {
        ExtendedOrderbookEntry entryToReveal = null;
        ObservableList<ExtendedOrderbookEntryRow> items = tableView.getItems();
        // An index outside the list, such as -1 for an unused cell, or a null row gives null,
        // which the callers treat as an empty cell.
        if (index >= 0 && index < items.size() && items.get(index) != null) {
            entryToReveal = items.get(index).getOrderbookEntry(direction);
        }
        return entryToReveal;
    }

    private void updateTooltip(ExtendedOrderbookEntry entry) {
        if (entry != null) {
            setTooltip(tooltip);
        } else {
            setTooltip(null);
        }
    }

    private void updateCellStyle(ExtendedOrderbookEntry entry) {
        final List<String> styleClasses = new LinkedList<>();
        // The list always starts with the default and base classes, whether or not the cell has an
        // entry.
        styleClasses.add(DEFAULT_TABLECELL_STYLE_CLASS);
        styleClasses.add(BASE_STYLE_CLASS);

        if (entry != null) {
            // A balance entry gets only the balance class here; the own-user check comes first, so
            // an entry that is both own-user and member gets ownOrder.
            if (OrderType.BALANCE.equals(entry.getOrderType()) ) {
                styleClasses.add(BAL_ORDER_TEXT_STYLE_CLASS);
            } else {
                if (!adminPanel && entry.isContainsOwnUserOrder()) {
                    styleClasses.add(OWN_ORDER_TEXT_STYLE_CLASS);
                } else if (!adminPanel && entry.isContainsOwnOrder()) {
                    styleClasses.add(MBR_ORDER_TEXT_STYLE_CLASS);
                }
            }

            // Firm cells test the entry's own tradability and accumulated cells the accumulated
            // one, so at most one of these two adds nonTradableOrder. Example: a non-admin firm
            // cell with an own-user, untradable entry ends with table-cell,
            // extendedOrderbookEntriesTableCell, ownOrder, nonTradableOrder.
            if (!adminPanel && !displaysAccumulatedValue && !entry.getTradable()) {
                styleClasses.add(NON_TRADABLE_ORDER_TEXT_STYLE_CLASS);
            }

            if (!adminPanel && displaysAccumulatedValue && !entry.isAccumulatedTradable()) {
                styleClasses.add(NON_TRADABLE_ORDER_TEXT_STYLE_CLASS);
            }

            if (adminPanel) {
                // The order type is taken from the order found in the data model by the entry's
                // id; if none is found, no class is added.
                Order order = orderDataModel.findById(entry.getOrderId());
                if (order != null && order.getOrderType() == OrderType.ICEBERG) {
                    styleClasses.add(ICB_ORDER_TEXT_STYLE_CLASS);
                }
            }
        }

        StyleUtil.setStyleClass(this, styleClasses);
    }

    private void updateClickHandlers(ExtendedOrderbookEntry entry) {
        // Attach the selection listener only while the cell shows an entry
        if (entry == null) {
            removeEventHandler(MouseEvent.MOUSE_CLICKED, selectionListener);
            removeEventHandler(MouseEvent.DRAG_DETECTED, selectionListener);
        }
        else {
            addEventHandler(MouseEvent.MOUSE_CLICKED, selectionListener);
            addEventHandler(MouseEvent.DRAG_DETECTED, selectionListener);
        }

        // In case there is no entry or it's an administrator view, clicks go to the trading action service
        EventHandler<MouseEvent> mouseEventHandler;
        if (entry != null && !adminPanel) {
            if (displaysAccumulatedValue) {
                // The quantity selector matches what the cell shows: accumulated cells pass
                // ACCUMULATED, firm cells FIRM.
                mouseEventHandler = new OrderbookEntryTableCellClickHandler(
                                                applicationContext, entry, this, OrderActionsService.PreparedOrderQuantitySelector.ACCUMULATED);
            } else {
                mouseEventHandler = new OrderbookEntryTableCellClickHandler(
                                                applicationContext, entry, this, OrderActionsService.PreparedOrderQuantitySelector.FIRM);
            }
        }
        else {
            mouseEventHandler = this::handleMouseEventEmpty;
        }

        // These setters replace the previous handler, so each index change leaves one click and
        // one drag handler of this kind, while the selection listener added above runs alongside
        // it.
        setOnMouseClicked(mouseEventHandler);
        setOnDragDetected(mouseEventHandler);
    }

    private void handleMouseEventEmpty(MouseEvent mouseEvent) {
        // Passes the table's orderbook and this cell's side, with NOT_AGGREGATED as the entry
        // type.
        tradingActionService.doAction(mouseEvent, tableView.getOrderbook(), direction, OrderbookEntryType.NOT_AGGREGATED);
    }
}
