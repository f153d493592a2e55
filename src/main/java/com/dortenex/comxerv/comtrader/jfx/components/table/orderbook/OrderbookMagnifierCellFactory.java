/*
 * Builds the table cells that show one magnifier button per orderbook row. Clicking the button
 * posts a SingleContractOrderbookEvent on the shared EventBus, and if no subscriber marks it
 * processed, it opens the orderbook in a popup through MagnifiedOrderbookPopupService. The factory
 * reads the application context once and passes it to each cell, and each cell looks up both
 * services in its constructor. Every cell the factory creates is also registered with
 * ColorInvalidationListener for its column.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColorInvalidationListener;
import com.dortenex.comxerv.comtrader.jfx.service.MagnifiedOrderbookPopupService;
import com.dortenex.comxerv.comtrader.jfx.service.event.SingleContractOrderbookEvent;
import com.google.common.eventbus.EventBus;

import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class OrderbookMagnifierCellFactory implements Callback<TableColumn<CollapsibleValueOrderbookWrapper, CollapsibleValueOrderbookWrapper>, TableCell<CollapsibleValueOrderbookWrapper, CollapsibleValueOrderbookWrapper>> {
    /**
     * Read once when the factory is constructed and shared by every cell it creates.
     */
    private final ApplicationContext appContext = FXMLLoaderWithContext.getAppContext();

    @Override
    public TableCell<CollapsibleValueOrderbookWrapper, CollapsibleValueOrderbookWrapper> call(TableColumn<CollapsibleValueOrderbookWrapper, CollapsibleValueOrderbookWrapper> tableColumn) {
        TableCell<CollapsibleValueOrderbookWrapper, CollapsibleValueOrderbookWrapper> tableCell = new OrderbookMagnifierCell(appContext);

        // Registers the new cell with the column's colour handling before the table receives it.
        ColorInvalidationListener.registerForColoredTableColumn(tableColumn, tableCell);

        return tableCell;
    }

    private static final class OrderbookMagnifierCell extends TableCell<CollapsibleValueOrderbookWrapper, CollapsibleValueOrderbookWrapper> {
        private final MagnifiedOrderbookPopupService magnifiedOrderbookPopupService;
        private final EventBus eventBus;

        public OrderbookMagnifierCell(ApplicationContext applicationContext) {
            this.magnifiedOrderbookPopupService = applicationContext.getService(MagnifiedOrderbookPopupService.class);
            this.eventBus = applicationContext.getService(EventBus.class);
            setAlignment(Pos.TOP_CENTER);
        }

        /**
         * Reads the item at click time. The button exists only while the cell holds a non-null
         * item, so getItem is expected to be non-null here.
         */
        private void handleMouseClicked() {
            CollapsibleValueOrderbookWrapper item = getItem();
            
            SingleContractOrderbookEvent event = new SingleContractOrderbookEvent(item.getOrderbook(), this);
            // Guava's EventBus calls subscribers on the posting thread by default, so wasProcessed
            // reflects their handling once post returns.
            eventBus.post(event);
            if (!event.wasProcessed()) {
                // Show as popup when no one was able to handle it.
                magnifiedOrderbookPopupService.showMagnifiedOrderbookPopup(item.getOrderbook(), this);
            }
        }

        @Override
        protected void updateItem(CollapsibleValueOrderbookWrapper value, boolean empty) {
            super.updateItem(value, empty);
            // A new button is built on every non-empty update, and it replaces any button the
            // reused cell showed before.
            if (value != null && !empty) {
                Button magnifierButton = new Button();
                magnifierButton.setGraphic(new IconView("button-search"));
                magnifierButton.setOnMouseClicked(event -> handleMouseClicked());
                setGraphic(magnifierButton);
            }
            else {
                // Detaches the click handler before the graphic is dropped, so an emptied cell no
                // longer reacts to clicks.
                if (this.getGraphic() instanceof Button) {
                    this.getGraphic().setOnMouseClicked(null);
                }
                setGraphic(null);
            }
        }
    }
}
