/*
 * Maps each order status to a Font Awesome icon with a style class and a colour for a table cell.
 * ACTIVE gets a green check, HIBERNATE and UNKNOWN a yellow lock, INACTIVE a red lock, ERROR a red
 * cross-circle, and the pending SENT and MODI statuses yellow cogs.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import javafx.scene.Node;
import javafx.scene.paint.Color;

public class OrderStatusCellCustomizer<S> extends GenericCellCustomizer<S, OrderStatus> {

    @Override
    protected Node getGraphic(final OrderStatus cellItem, final S rowValue, final Node defaultGraphic) {
        IconView iconView;
        // A null status makes the switch throw NullPointerException, and any status not listed
        // reaches the default and throws IllegalArgumentException, so every enum constant needs a
        // case here.
        switch (cellItem) {
        case ACTIVE:
            iconView = new IconView(FontAwesomeIcon.CHECK, "icon-status-active", Color.GREEN, 0.0);
            break;

        case HIBERNATE:
        case UNKNOWN:
            iconView = new IconView(FontAwesomeIcon.LOCK, "icon-status-hibernate", Color.YELLOW, 0.0);
            break;

        case INACTIVE:
            iconView = new IconView(FontAwesomeIcon.LOCK, "icon-status-inactive", Color.RED, 0.0);
            break;

        case ERROR:
            iconView = new IconView(FontAwesomeIcon.TIMES_CIRCLE, "icon-status-error", Color.RED, 0.0);
            break;

        case SENT:
        case MODI:
            iconView = new IconView(FontAwesomeIcon.COGS, "icon-status-pending", Color.YELLOW, 0.0);
            break;

        default:
            throw new IllegalArgumentException("Invalid  order status : " + cellItem);
        }

        return iconView;
    }
}
