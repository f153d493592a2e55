/*
 * Stores orders by id alongside remoteOrderIdIndex, a map from remote order id to the stored
 * Order. Add, merge and removal paths update both, so findByRemoteOrderId matches the main store.
 * An incoming INACTIVE order removes the stored order with the same id, and new INACTIVE or
 * BESPOKE_PREARRANGED orders are not stored. Before a new order is stored, an order found by
 * findUnconfirmedByClientOrderId for the same client order id in SENT or ERROR status is removed.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.domain.query.OrderQueries;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class OrderDataModel extends SmallFastDataModelBase<Long, Order> {

    private final Map<Long, Order> remoteOrderIdIndex = new ConcurrentHashMap<>();

    public OrderDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
    }

    public Order findByRemoteOrderId(final Long remoteOrderId) {
        return remoteOrderId != null ? remoteOrderIdIndex.get(remoteOrderId) : null;
    }

    private void indexRemoteOrderId(final Order order) {
        if (order != null && order.getRemoteOrderId() != null) {
            remoteOrderIdIndex.put(order.getRemoteOrderId(), order);
        }
    }

    private void unindexRemoteOrderId(final Order order) {
        if (order != null && order.getRemoteOrderId() != null) {
            // The two-argument remove drops the entry only while it points at this same instance,
            // so it does not evict a different order now holding that remote id.
            remoteOrderIdIndex.remove(order.getRemoteOrderId(), order);
        }
    }

    @Override
    public Class<Order> getEntityClass() {
        return Order.class;
    }

    @Override
    public Order add(final Order order) {
        final Order existingOrder = findById(order.getId());
        if (existingOrder != null) {
            if (order.getStatus() == OrderStatus.INACTIVE) {
                remove(existingOrder);
                return null;
            } else {
                // Unindexing before the merge and reindexing after keeps the index right if the
                // merge changes the remote order id.
                unindexRemoteOrderId(existingOrder);
                existingOrder.merge(order);
                indexRemoteOrderId(existingOrder);
                return existingOrder;
            }
        } else {
            // This removal happens even when the new order is rejected below.
            appContext.getService(OrderQueries.class).findUnconfirmedByClientOrderId(order.getClientOrderId())
                    .filter(o -> o.getStatus() == OrderStatus.SENT || o.getStatus() == OrderStatus.ERROR)
                    .ifPresent(this::remove);
            // What gets stored is a new Order built from the incoming one, not the incoming
            // instance.
            final Order newOrder = new Order(order);
            if (newOrder.getStatus() == OrderStatus.INACTIVE) {
                return null; // Don't add inactive orders
            }
            if (newOrder.getOrderType() == OrderType.BESPOKE_PREARRANGED) {
                return null; // Don't add bespoke prearranged orders
            }
            final Order added =  super.add(newOrder);
            indexRemoteOrderId(added);
            return added;
        }
    }

    @Override
    public Set<Order> addAll(final Collection<Order> orders) {
        // Duplicates by id collapse to the highest revision number, with the later one winning a
        // tie. Revisions 3 and 5 keep 5, and two orders at revision 4 keep the second.
        Map<Long, Order> ordersReduced = orders.stream().collect(
                Collectors.toMap(BroadcastEntity::getId, o -> o,
                (o1, o2) -> o1.getRevisionNumber() > o2.getRevisionNumber() ? o1 : o2));

        Collection<Order> ordersToRemove = new ArrayList<>();
        Set<Order> addedOrdes = new HashSet<>();

        for (Order order: ordersReduced.values()) {
            final Order existingOrder = findById(order.getId());
            if (existingOrder != null) {
                if (order.getStatus() == OrderStatus.INACTIVE) {
                    // Inactive existing orders are removed together in one removeAll after the
                    // loop.
                    ordersToRemove.add(existingOrder);
                } else {
                    unindexRemoteOrderId(existingOrder);
                    existingOrder.merge(order);
                    indexRemoteOrderId(existingOrder);
                    addedOrdes.add(existingOrder);
                }
            } else {
                appContext.getService(OrderQueries.class).findUnconfirmedByClientOrderId(order.getClientOrderId())
                        .filter(o -> o.getStatus() == OrderStatus.SENT || o.getStatus() == OrderStatus.ERROR)
                        .ifPresent(this::remove);
                final Order newOrder = new Order(order);
                if (newOrder.getStatus() == OrderStatus.INACTIVE || newOrder.getOrderType() == OrderType.BESPOKE_PREARRANGED) {
                    continue;
                }
                final Order added =  super.add(newOrder);
                indexRemoteOrderId(added);
                addedOrdes.add(added);
            }
        }

        if (!ordersToRemove.isEmpty()) {
            removeAll(ordersToRemove);
        }

        return addedOrdes;
    }

    @Override
    public Order remove(final Order entity) {
        final Order removed = super.remove(entity);
        if (removed != null) {
            // Unindexes the instance the store held, which is the one the index points at.
            unindexRemoteOrderId(removed);
        }
        return removed;
    }

    @Override
    public void removeAll(final Collection<Order> entitiesToRemove) {
        super.removeAll(entitiesToRemove);
        // Unindexes the passed instances, which clears only index entries pointing at those same
        // objects.
        entitiesToRemove.forEach(this::unindexRemoteOrderId);
    }

    @Override
    public void removeAll() {
        super.removeAll();
        remoteOrderIdIndex.clear();
    }

    @Override
    public Collection<Order> removeIf(final Predicate<Order> predicate) {
        Collection<Order> removed = super.removeIf(predicate);
        removed.forEach(this::unindexRemoteOrderId);
        return removed;
    }

    @Override
    protected boolean isNewerVersionOfExistingEntity(Order broadcastEntity, Order existingEntity) {
        // Widens the base check: an order in MODI and one in ACTIVE or HIBERNATE with equal
        // revision numbers count as newer in either direction. For example, a stored MODI order at
        // revision 7 against a broadcast ACTIVE order at revision 7 returns true.
        return super.isNewerVersionOfExistingEntity(broadcastEntity, existingEntity) ||
                isComtraderTriggeredOrderStatusChange(broadcastEntity, existingEntity) ||
                isComtraderTriggeredOrderStatusChange(existingEntity, broadcastEntity);
    }

    private boolean isComtraderTriggeredOrderStatusChange(Order fromOrder, Order toOrder) {
        return (fromOrder.getStatus() == OrderStatus.MODI) &&
                (toOrder.getStatus() == OrderStatus.ACTIVE || toOrder.getStatus() == OrderStatus.HIBERNATE) &&
                (fromOrder.getRevisionNumber() == toOrder.getRevisionNumber());
    }
}
