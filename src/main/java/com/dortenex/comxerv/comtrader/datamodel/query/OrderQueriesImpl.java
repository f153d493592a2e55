/*
 * Answers order lookups over the small order data model: filters by status, the first own quote or
 * best own non-quote order behind an orderbook's entries, and lookups by client order ID. The
 * client-order-ID lookups read a map that an inner listener, registered on the data model in the
 * constructor, keeps in step with adds and removes. For each client order ID the map holds the
 * order with the highest ID seen, and drops it when that order is removed. Orderbook entry IDs are
 * resolved by remote order ID for remote contracts when the property is on and the model supports
 * it, and by primary ID otherwise, matching OrderbookMapper.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.datamodel.OrderDataModel;
import com.dortenex.comxerv.comtrader.domain.query.OrderQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

@Singleton
class OrderQueriesImpl implements OrderQueries {

    private final SmallFastDataModel<Long, Order> orderDataModel;

    /**
     * Holds one order per client order ID, as chosen by the listener below. It stays empty until
     * the data model sends add notifications.
     */
    private Map<String, Order> clientOrderIdIndex;
    private final ApplicationContext applicationContext;
    private final boolean remoteOrderIdEnabled;

    @Inject
    public OrderQueriesImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        this.remoteOrderIdEnabled = applicationContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("remoteOrderId.enabled");
        orderDataModel = applicationContext.getSmallDataModel(Order.class);
        clientOrderIdIndex = new ConcurrentHashMap<>();
        // Lookups by client order ID see only what this listener has indexed, since the map is
        // filled from its notifications alone.
        orderDataModel.registerHencePostOperationListener(new ClientOrderIdIndexUpdater());
    }

    @Override
    public DataQuery<Order> findActiveOrders() {
        return new SmallFastDataModelQuery<>(orderDataModel)
                .addFilter(EntityFilters.propertyEquals(Order::getStatus, OrderStatus.ACTIVE));
    }

    @Override
    public DataQuery<Order> findHibernateOrders() {
        return new SmallFastDataModelQuery<>(orderDataModel)
                .addFilter(EntityFilters.propertyEquals(Order::getStatus, OrderStatus.HIBERNATE));
    }

    /**
     * Uses getEntries rather than getSortedEntries, so when several own quotes of the balancing
     * group match, which one is returned depends on the entries' iteration order.
     */
    @Override
    public Optional<Order> findOwnQuoteOrderForOrderbook(Orderbook orderbook,
                                                         BalancingGroup balancingGroup,
                                                         Direction direction) {
        final OwnQuantityLookupService ownQuantityLookupService =
                applicationContext.getService(OwnQuantityLookupService.class);
        OrderbookEntries entries = direction == Direction.BUY ?
                orderbook.getBuys() : orderbook.getSells();
        // A book without a contract is treated as not remote, so its entry IDs are looked up by
        // primary ID.
        boolean isRemote = orderbook.getContract() != null && orderbook.getContract().isRemote();
        return entries.getEntries().stream()
                .map(OrderbookEntry::getOrderId)
                .map(id -> resolveOrder(id, isRemote))
                .filter(Objects::nonNull)
                .filter(Order::isQuote)
                .filter(ownQuantityLookupService::isOwnOrder)
                .filter(order -> order.getBalancingGroup().equals(balancingGroup))
                .findFirst();
    }

    /**
     * Walks the side's sorted entries and returns the first one that resolves to an own,
     * non-quote, non-OTC-prearranged order in the book's delivery area. Because the entries are
     * sorted, this is the best-ranked such order, or empty if none qualifies.
     */
    @Override
    public Optional<Order> findBestOrderForOrderbook(Orderbook orderbook, Direction direction) {
        final OwnQuantityLookupService ownQuantityLookupService =
                applicationContext.getService(OwnQuantityLookupService.class);
        boolean buy = direction.isBuy();
        OrderbookEntries entries = buy ? orderbook.getBuys() : orderbook.getSells();

        boolean isRemote = orderbook.getContract() != null && orderbook.getContract().isRemote();
        return entries.getSortedEntries().stream()
                .map(OrderbookEntry::getOrderId)
                .map(id -> resolveOrder(id, isRemote))
                .filter(Objects::nonNull)
                .filter(order -> order.getDeliveryArea().equals(orderbook.getDeliveryArea()))
                .filter(order -> !order.isQuote())
                .filter(order -> !OrderType.OTC_PREARRANGED.equals(order.getOrderType()))
                .filter(ownQuantityLookupService::isOwnOrder)
                .findFirst();
    }

    /**
     * A null entry ID and an unknown order both yield null, and the stream callers drop those with
     * nonNull.
     */
    private Order resolveOrder(Long orderId, boolean isRemote) {
        if (orderId == null) {
            return null;
        }
        return remoteOrderIdEnabled && isRemote && orderDataModel instanceof OrderDataModel odm
                ? odm.findByRemoteOrderId(orderId)
                : orderDataModel.findById(orderId);
    }

    /**
     * Only orders in MODI, SENT or ERROR count as unconfirmed. An indexed order in any other
     * status gives an empty result even though its client order ID is known.
     */
    @Override
    public Optional<Order> findUnconfirmedByClientOrderId(String clientOrderId) {
        if (clientOrderId == null) {
            return Optional.empty();
        } else {
            return Optional.ofNullable(clientOrderIdIndex.get(clientOrderId))
                    .filter(order -> order.getStatus() == OrderStatus.MODI
                            || order.getStatus() == OrderStatus.SENT
                            || order.getStatus() == OrderStatus.ERROR);
        }
    }

    @Override
    public Optional<Order> findActiveByClientOrderId(String clientOrderId) {
        if (clientOrderId == null) {
            return Optional.empty();
        } else {
            return Optional.ofNullable(clientOrderIdIndex.get(clientOrderId))
                    .filter(order -> order.getStatus() == OrderStatus.ACTIVE);
        }
    }

    /**
     * Update notifications leave the index untouched, so an order is indexed under the client
     * order ID it had when it was added.
     */
    private class ClientOrderIdIndexUpdater implements DataModelListener<Order> {

        @Override
        public NotificationResult notifyAdd(Order object) {
            String clientOrderId = object.getClientOrderId();
            if (clientOrderId != null) {
                Order oldOne = clientOrderIdIndex.get(clientOrderId);
                // When two orders share a client order ID, the one with the higher or equal ID
                // wins. For example, with order 7 indexed, adding order 9 replaces it, while
                // adding order 5 does not.
                if (oldOne == null || oldOne.getId() <= object.getId()) {
                    clientOrderIdIndex.put(clientOrderId, object);
                }
            }
            // Every callback returns RETAIN_LISTENER, so the listener stays registered.
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyAddAll(Collection<Order> objects) {
            objects.forEach(this::notifyAdd);
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemove(Order object) {
            String clientOrderId = object.getClientOrderId();
            if (clientOrderId != null) {
                Order oldOne = clientOrderIdIndex.get(clientOrderId);
                // Removes the mapping only when it points at the removed order's ID, so removing
                // order 7 while order 9 is indexed keeps order 9.
                if (oldOne == null || Objects.equals(oldOne.getId(), object.getId())) {
                    clientOrderIdIndex.remove(clientOrderId);
                }
            }

            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemoveAll(Collection<Order> objects) {
            objects.forEach(this::notifyRemove);
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemoveAll() {
            // Removing everything from the model empties the whole index.
            clientOrderIdIndex.clear();
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyUpdate(Order object) {
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyUpdateAll(Collection<Order> objects) {
            return NotificationResult.RETAIN_LISTENER;
        }
    }
}
