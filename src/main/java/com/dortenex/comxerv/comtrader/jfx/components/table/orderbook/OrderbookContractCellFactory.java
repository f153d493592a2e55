/*
 * Creates contract cells for orderbook tables that also feed cell selection and trading actions.
 * Each cell gets its services from the application context the factory read when it was built. It
 * reports every update to the SelectedCellService and attaches the selection listener only while
 * it holds a contract. On a click it hands the row's orderbook to the TradingActionService.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;
import com.dortenex.comxerv.comtrader.jfx.service.SelectedCellService;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionService;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;

public class OrderbookContractCellFactory<O extends OrderbookValueWrapper> extends ContractCellFactory<O> {
    /**
     * Read once per factory instance and shared by every cell it creates.
     */
    private final ApplicationContext applicationContext = FXMLLoaderWithContext.getAppContext();

    @Override
    public TableCell<O, Contract> call(TableColumn<O, Contract> column) {
        TableCell<O, Contract> orderbookTextCell = new OrderbookWrapperContractTableCell<>(applicationContext, getAlignment());

        ColorInvalidationListener.registerForColoredTableColumn(column, orderbookTextCell);
        return orderbookTextCell;
    }

    protected static class OrderbookWrapperContractTableCell<O extends OrderbookValueWrapper>
            extends ContractCellFactory.ContractTableCell<O> {
        private final TradingActionService tradingActionService;
        private final SelectedCellService selectedCellService;
        private final EventHandler<MouseEvent> selectionListener;

        public OrderbookWrapperContractTableCell(ApplicationContext applicationContext, Pos alignment) {
            super(alignment);
            tradingActionService = applicationContext.getService(TradingActionService.class);
            selectedCellService = applicationContext.getService(SelectedCellService.class);
            // One listener instance per cell, so the same object can be added and removed again as
            // the cell's content changes.
            selectionListener = selectedCellService
                    .getListenerAsMouseEventHandler(this);

            StyleUtil.addStyleClass(this, "orderbookTextCell");
            // This click handler stays installed for good, apart from the selection listener added
            // in updateItem, so a click on a filled cell reaches both.
            setOnMouseClicked(this::onMouseClicked);
        }

        @Override
        protected void updateItem(Contract item, boolean empty) {
            super.updateItem(item, empty);
            // Called on every update, empty or not, so the selection service sees each reuse of
            // this cell.
            selectedCellService.update(this);
            // Selection by click or drag is wired only while a contract is shown; empty cells drop
            // both handlers.
            if (!empty && item != null) {
                addEventHandler(MouseEvent.MOUSE_CLICKED, selectionListener);
                addEventHandler(MouseEvent.DRAG_DETECTED, selectionListener);
            } else {
                removeEventHandler(MouseEvent.MOUSE_CLICKED, selectionListener);
                removeEventHandler(MouseEvent.DRAG_DETECTED, selectionListener);
            }
        }

        private void onMouseClicked(MouseEvent mouseEvent) {
            // instanceof also rejects a null row item, so a click on an empty row does nothing.
            if (getTableRow().getItem() instanceof OrderbookValueWrapper) {
                Orderbook orderbook = ((OrderbookValueWrapper) getTableRow().getItem()).getOrderbook();
                tradingActionService.doAction(mouseEvent, orderbook);
            }
        }
    }
}
