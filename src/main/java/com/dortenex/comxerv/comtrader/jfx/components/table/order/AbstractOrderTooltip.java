/*
 * Tooltip whose text is chosen by an order's status. Failed orders show a localized failure label
 * filled with the order's error message, and sent and modified orders show fixed localized labels.
 * Every other status is passed to the subclass's getValidOrderTooltipText. A null order clears the
 * text to an empty string.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.control.Tooltip;

public abstract class AbstractOrderTooltip extends Tooltip {

    public void applyOrder(final Order order) {
        if (order == null) {
            setText("");
        } else if (order.getStatus() == OrderStatus.ERROR) {
            setText(getInvalidOrderTooltipText(order));
        } else if (order.getStatus() == OrderStatus.SENT) {
            setText(getSentOrderTooltipText());
        } else if (order.getStatus() == OrderStatus.MODI) {
            setText(getModiOrderTooltipText());
        } else {
            setText(getValidOrderTooltipText(order));
        }
    }

    /**
     * Called for every status other than ERROR, SENT and MODI, and always with a non-null order.
     */
    protected abstract String getValidOrderTooltipText(final Order order);

    private String getSentOrderTooltipText() {
        return Util.getLabel("orderEntrySentTooltipText");
    }

    private String getModiOrderTooltipText() {
        return Util.getLabel("orderEntryModiTooltipText");
    }

    private String getInvalidOrderTooltipText(final Order order) {
        return Util.getLabel("orderEntryFailedTooltipText", order.getErrorMessage());
    }
}
