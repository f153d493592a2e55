/*
 * Colors an orderbook table row's background with its alert color while the alerting service
 * reports an alert active for the row's contract, delivery area and alert window. The row listens
 * to the current item's alertingInfoProperty and moves that listener whenever the item changes, so
 * the style follows alert updates even when the row itself is not refreshed. The style is
 * recomputed on an item change, on updateItem, and on an alert info change.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingColor;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingRecord;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingService;
import com.dortenex.ui.jfx.util.control.table.ComputedHeightTableRow;

import javafx.beans.value.ChangeListener;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.util.Callback;

public class OrderbookTableRow extends ComputedHeightTableRow<CollapsibleValueOrderbookWrapper> {

    private final AlertingService alertingService;
    /**
     * One listener instance is kept so the exact same object can be removed from the old item
     * later.
     */
    private final ChangeListener<AlertingRecord> listener = (obs, oldValidationResponse, newValidationResponse) -> updateStyle();

    public OrderbookTableRow(AlertingService alertingService) {
        this.alertingService = alertingService;

        // Removing the listener from the old item stops that item's alert changes from restyling a
        // row that no longer shows it.
        this.itemProperty().addListener((obs, oldItem, newItem) -> {
            if (oldItem != null) {
                oldItem.alertingInfoProperty().removeListener(listener);
            }
            if (newItem != null) {
                newItem.alertingInfoProperty().addListener(listener);
            }
            updateStyle();
        });
    }

    public static Callback<TableView<CollapsibleValueOrderbookWrapper>, TableRow<CollapsibleValueOrderbookWrapper>> asOrderbookRowFactory(AlertingService alertingService) {
        return tableView -> {
            // use variable row height
            tableView.setFixedCellSize(-1);
            return new OrderbookTableRow(alertingService);
        };
    }

    @Override
    protected void updateItem(CollapsibleValueOrderbookWrapper item, boolean empty) {
        super.updateItem(item, empty);

        updateStyle();
    }

    private void updateStyle() {
        final CollapsibleValueOrderbookWrapper item = getItem();
        // Empty rows, rows without an item, and rows without an active alert are reset to no
        // inline style.
        if (item != null && !isEmpty() && isAlertActive(item)) {

            // A DEFAULT alert color counts as no tint, even while an alert is active.
            if (item.getAlertingInfo() != null && item.getAlertingInfo().getAlertingColor() != AlertingColor.DEFAULT) {
                // The first two characters of the color's string form are dropped before
                // setStyleOn prefixes "#" to the remainder.
                setStyleOn(item.getAlertingInfo().getAlertingColor().getColor().toString().substring(2));
            } else {
                // unwanted style still present - remove it
                setStyleOff();
            }
        } else {
            // unwanted style still present - remove it
            setStyleOff();
        }
    }

    private boolean isAlertActive(CollapsibleValueOrderbookWrapper item) {
        // Orderbook and alert info are both checked for null before the service is called with the
        // contract, the delivery area and the alert start and end.
        return item.getOrderbook() != null && item.getAlertingInfo() != null && alertingService.isAlertActive(
                item.getOrderbook().getContract(),
                item.getOrderbook().getDeliveryArea(),
                item.getAlertingInfo().getStart(),
                item.getAlertingInfo().getEnd());
    }

    private void setStyleOn(String color) {
        // The tint is the alert color darkened by 30%, marked important so it takes precedence
        // over the row's normal background.
        setStyle("-fx-background-color: derive(#" + color + ", -30%) !important;");
    }

    private void setStyleOff() {
        // An empty string clears the inline style, so the stylesheet's background applies again.
        setStyle("");
    }
}
