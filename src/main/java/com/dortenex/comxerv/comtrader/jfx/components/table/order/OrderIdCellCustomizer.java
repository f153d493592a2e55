/*
 * Leaves the order ID cell blank for orders in status ERROR or SENT, and otherwise uses
 * GenericCellCustomizer's default text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

public class OrderIdCellCustomizer extends GenericCellCustomizer<Order, Long> {

    @Override
    protected String getText(final Long cellItem, final Order rowValue, final String defaultText) {
        // rowValue must be non-null here, because its status is read directly.
        if (rowValue.getStatus() == OrderStatus.ERROR || rowValue.getStatus() == OrderStatus.SENT) {
            // No order ID shown for failed or still pending orders
            return null;
        } else {
            return super.getText(cellItem, rowValue, defaultText);
        }
    }
}
