/*
 * Decides whether an order belongs to the current user, either because the user owns it directly
 * or through the user's balancing group, product and delivery-area assignments held in
 * AssignmentService. Orders are looked up by local or remote id in the Order data model. A
 * listener registered on that model copies each removed order into a cache bounded by time and
 * size, so lookups by id still resolve for a while after removal. The lookup methods and the
 * listener share this cache, and it is emptied when the model removes everything.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.datamodel.OrderDataModel;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * Evaluates whether given order is related to the logged in user, using the
 * assignments stored in AssignmentService. Removed orders are kept in a cache
 * for a limited time so they can still be evaluated.
 */
@Singleton
public class OwnQuantityLookupServiceImpl implements OwnQuantityLookupService {

    private final UserService userService;
    private final DataModel<Long, Order> orderDataModel;
    private final AssignmentService assignmentService;

    private static final long EXPIRE_TIME_IN_MINUTES = 15;
    private static final long MAXIMUM_SIZE = 5000;

    /**
     * Holds orders removed from the data model, keyed by getId(). Entries expire 15 minutes after
     * being written and at most 5000 are kept, so lookups of older removals find nothing here.
     */
    private final Cache<Long, Order> removedOrdersCahe;

    /**
     * Constructor
     * @param appContext application context
     */
    @Inject
    public OwnQuantityLookupServiceImpl(ApplicationContext appContext)  {
        userService = appContext.getService(UserService.class);
        // The cache must exist before the listener is registered just below, since CacheMaintainer
        // writes into it.
        removedOrdersCahe = CacheBuilder
                .newBuilder()
                .expireAfterWrite(EXPIRE_TIME_IN_MINUTES, TimeUnit.MINUTES)
                .maximumSize(MAXIMUM_SIZE)
                .build();
        orderDataModel = appContext.getDataModel(Order.class);
        orderDataModel.registerHencePreOperationListener(new CacheMaintainer(removedOrdersCahe));
        assignmentService = appContext.getService(AssignmentService.class);
    }

    @Override
    public boolean isOwnOrder(Long orderId, boolean isRemote) {
        Order order = findOrderById(orderId, isRemote);
        return order != null && isOwnOrder(order);
    }

    @Override
    public boolean isOwnUserOrder(Long orderId, boolean isRemote) {
        // Unlike isOwnOrder, only direct ownership counts here: the order's user must equal the
        // current user, and assignments are not consulted.
        Order order = findOrderById(orderId, isRemote);
        return order != null && userService.getCurrentUser().equals(order.getUser());
    }

    @Override
    public boolean isOwnOrder(Order order) {
        User user = userService.getCurrentUser();
        // When no user is logged in, no order counts as own.
        return user != null && isOwnOrder(order, user);
    }

    @Override
    public boolean isOwnUserOrder(Order order) {
        User user = userService.getCurrentUser();
        return user != null && user.equals(order.getUser());
    }

    private boolean isOwnOrder(Order order, User user) {
        // Either route grants ownership. The pre-arranged check runs only for OTC_PREARRANGED
        // orders, for example one whose own balancing group has no assignment for the user but
        // whose pre-arranged balancing group does.
        return   hasPermissions(order, user)
                || (order.getOrderType() == OrderType.OTC_PREARRANGED && prearrangedHasPermission(order, user));
    }

    private boolean hasPermissions(Order order, User user) {
        // All three references must be present before the assignment lookup; a missing balancing
        // group, contract or delivery area gives false without consulting AssignmentService.
        return order.getBalancingGroup() != null && order.getContract() != null && order.getDeliveryArea() != null &&
                assignmentService.isUserAssignedToBgProductAndDa(user,
                        order.getBalancingGroup().getId(),
                        order.getContract().getProduct().getId(),
                        order.getDeliveryArea().getId());
    }

    private boolean prearrangedHasPermission(Order order, User user) {
        // Checks only balancing group and product, using the pre-arranged balancing group; the
        // delivery area plays no part here.
        return order.getPreArrangedBalancingGroup() != null && order.getContract() != null &&
                assignmentService.isUserAssignedToBgAndProduct(user,
                        order.getPreArrangedBalancingGroup().getId(),
                        order.getContract().getProduct().getId());
    }

    private Order findOrderById(Long orderId, boolean isRemote) {
        // A remote id is looked up with findByRemoteOrderId only when the model is an
        // OrderDataModel; otherwise the id is treated as a local id.
        Order order = isRemote && orderDataModel instanceof OrderDataModel odm ?
                odm.findByRemoteOrderId(orderId) :
                orderDataModel.findById(orderId);
        // The cache is consulted only when the live model has no match. Removed orders are cached
        // under getId(), so a remote id resolved through the OrderDataModel does not use the cache.
        if (order != null || (isRemote && orderDataModel instanceof OrderDataModel)) {
            return order;
        }
        return removedOrdersCahe.getIfPresent(orderId);
    }

    protected Cache<Long, Order> getRemovedOrdersCahe() {
        return removedOrdersCahe;
    }

    private static final class CacheMaintainer extends AbstractDataModelListener<Order> implements DataModelListener<Order> {

        private final Cache<Long, Order> cache;

        /**
         * Constructor
         * @param cache cache receiving the removed orders
         */
        public CacheMaintainer(Cache<Long, Order> cache) {
            this.cache = cache;
        }

        @Override
        public DataModelListener.NotificationResult notifyRemove(Order object) {
            // Keyed by getId(), matching the local-id lookup in findOrderById. A later removal of
            // the same id replaces the entry and restarts its expiry.
            cache.put(object.getId(), object);
            // Every callback returns RETAIN_LISTENER, so the listener stays registered for later
            // removals.
            return DataModelListener.NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public DataModelListener.NotificationResult notifyRemoveAll(Collection<Order> objects) {
            objects.stream().forEach(order -> {
                cache.put(order.getId(), order);
            });
            return DataModelListener.NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public DataModelListener.NotificationResult notifyRemoveAll() {
            // Clearing the key set of the map view drops every cached entry, so after a full wipe
            // of the model no removed order can be found.
            cache.asMap().keySet().clear();
            return DataModelListener.NotificationResult.RETAIN_LISTENER;
        }
    }

}
