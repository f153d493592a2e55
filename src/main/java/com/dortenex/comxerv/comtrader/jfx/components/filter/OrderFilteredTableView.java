/*
 * Keeps a per-order record of the status each visible order had when last seen, and a count of
 * those recorded as ACTIVE, exposed as a boolean property. It does this by overriding the parent's
 * visible-item hooks, so every add, update, removal and clear the parent performs also updates the
 * map and the count. The constructor passes false to the parent and registers the listener itself,
 * because field initializers run only after the parent constructor returns, so an earlier
 * notification would reach these hooks before the map exists.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.control.TableView;

/**
 * Special table view for {@link Order}s. Adds support for updating {@link #anyActiveOrderProperty()}.
 * <p />
 * Mainly needs to expect that order status may change.
 *
 */
public class OrderFilteredTableView extends FilteredTableView<Order> {

    private final BooleanProperty anyActiveOrder = new SimpleBooleanProperty(false);

    private Map<Order, OrderStatus> orderStatusMap = new HashMap<>();
    private long activeOrders;

    public OrderFilteredTableView(TableView<Order> tableView, Predicate<Order> baseFilter, RelevantEntitiesProvider<Order> relevantEntitiesProvider) {
        super(tableView, baseFilter, relevantEntitiesProvider, false);
        relevantEntitiesProvider.registerDataModelListener(this);
    }

    public BooleanProperty anyActiveOrderProperty() {
        return anyActiveOrder;
    }

    private void incrementActiveOrders() {
        activeOrders += 1;
        anyActiveOrder.setValue(true);
    }

    /**
     * The flag is recomputed from the count rather than cleared, so with two active orders one
     * decrement leaves a count of 1 and the flag true.
     */
    private void decrementActiveOrders() {
        activeOrders -= 1;
        anyActiveOrder.setValue(activeOrders != 0);
    }

    /**
     * Returns true only when the order was not yet in the map, so the parent appends it just once;
     * for a known order it stores the new status and adjusts the count on ACTIVE transitions, e.g.
     * a stored ACTIVE order updated to another status takes the count from 1 to 0.
     */
    @Override
    protected boolean addVisibleItem(Order item) {
        OrderStatus oldStatus = orderStatusMap.put(item, item.getStatus());
        if (oldStatus == null) {
            if (item.getStatus() == OrderStatus.ACTIVE) {
                incrementActiveOrders();
            }
            return true;
        } else {
            if (oldStatus != OrderStatus.ACTIVE && item.getStatus() == OrderStatus.ACTIVE) {
                incrementActiveOrders();
            } else if (oldStatus == OrderStatus.ACTIVE && item.getStatus() != OrderStatus.ACTIVE) {
                decrementActiveOrders();
            }
            return false;
        }
    }

    @Override
    protected boolean removeVisibleItem(Order item) {
        OrderStatus oldStatus = orderStatusMap.remove(item);
        if (oldStatus == OrderStatus.ACTIVE) {
            decrementActiveOrders();
        }
        return oldStatus != null;
    }

    /**
     * The non-short-circuiting |= keeps the loop going, so every order in the collection is
     * removed and decremented, not just those before the first hit.
     */
    @Override
    protected boolean removeVisibleItems(Collection<Order> items) {
        boolean anyRemoved = false;
        for (Order order : items) {
            anyRemoved |= removeVisibleItem(order);
        }
        return anyRemoved;
    }

    /**
     * Map, count and flag are reset together so the count cannot drift from the map's contents.
     */
    @Override
    protected void clearVisibleItems() {
        orderStatusMap.clear();
        activeOrders = 0;
        anyActiveOrder.setValue(false);
    }
}
