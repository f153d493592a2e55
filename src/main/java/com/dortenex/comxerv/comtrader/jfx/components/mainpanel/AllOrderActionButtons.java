/*
 * Shows cancel-all, deactivate-all and activate-all buttons for the current user's orders, and
 * registers Alt-key shortcuts for these and for buy and sell order popups. Each button is enabled
 * from two flags derived from counts of the user's ACTIVE and HIBERNATE orders. The counts are
 * rebuilt from the order data model when the user changes, on a user-data-reset event, or when all
 * orders are removed. Otherwise they are adjusted one order at a time by a listener that keeps
 * each order's last seen status in a map. With no user or an admin user, the counts are zero and
 * listener updates are skipped.
 */
package com.dortenex.comxerv.comtrader.jfx.components.mainpanel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.aware.label.LabelKeyAware;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.KeyboardShortcutsOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.util.FocusTraversalRestrictionUtils;
import com.dortenex.comxerv.comtrader.service.event.UserDataResetEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.emergency.EmergencyService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.HBox;

@OverrideGuiConfiguration(field = "keyboardShortcutHandles", overrideId = "Shortcuts", strategy = KeyboardShortcutsOverrideGuiStrategy.class)
public class AllOrderActionButtons extends HBox implements Destroyable {

    @FXML
    private Button cancelAllButton;

    @FXML
    private Button deactivateAllButton;

    @FXML
    private Button activateAllButton;

    private final ObservableValue<User> currentUser;
    private final EmergencyService emergencyService;
    private final SimpleBooleanProperty hasActiveOrders;
    private final SimpleBooleanProperty hasHibernatedOrders;
    private final List<GlobalKeyboardShortcuts.KeyboardShortcutHandle> keyboardShortcutHandles;
    private final GlobalKeyboardShortcuts globalKeyboardShortcuts;
    private final EventBus eventBus;
    private final OrderPopup orderPopup;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    /**
     * The user listener is added only through WeakInvalidationListener, which holds it weakly, so
     * this field keeps it alive with the component. ordersChangedListener is kept in a field for
     * its WeakDataModelListener wrapper in the same way.
     */
    private InvalidationListener invalidationListener;
    private OrdersChangedListener ordersChangedListener;
    /**
     * True when there is no user or the user is an admin. While it is set, the counts stay zero
     * and per-order notifications are ignored until the next full recompute.
     */
    private boolean isCompletelyDisabled;
    private SmallFastDataModel<Long, Order> orderDataModel;
    /**
     * Last seen status of each of the user's orders, keyed by the order. Per-order updates compare
     * against it to decide which count to change.
     */
    private Map<Order, OrderStatus> orderStatusMap;
    private long activeOrdersCount;
    private long hibernatedOrdersCount;

    public AllOrderActionButtons() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public AllOrderActionButtons(ApplicationContext appContext) {
        invalidationListener = change -> recomputeOrderStatuses();

        currentUser = appContext.getService(UserService.class).currentUserProperty();
        emergencyService = appContext.getService(EmergencyService.class);
        hasActiveOrders = new SimpleBooleanProperty(false);
        hasHibernatedOrders = new SimpleBooleanProperty(false);
        keyboardShortcutHandles = new ArrayList<>();

        orderPopup = appContext.getService(OrderPopup.class);
        balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
        eventBus = appContext.getService(EventBus.class);
        globalKeyboardShortcuts = appContext.getService(GlobalKeyboardShortcuts.class);

        // Each handle is kept so destroy can unregister it.
        createShortcut(this::showBuyPopup, KeyCode.B, KeyCombination.ALT_DOWN);
        createShortcut(this::showSellPopup, KeyCode.S, KeyCombination.ALT_DOWN);
        createShortcut(this::cancelAll, KeyCode.DELETE, KeyCombination.ALT_DOWN);
        createShortcut(this::hibernateAll, KeyCode.D, KeyCombination.ALT_DOWN);
        createShortcut(this::activateAll, KeyCode.A, KeyCombination.ALT_DOWN);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        eventBus.register(this);
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
        currentUser.addListener(new WeakInvalidationListener(invalidationListener));
        orderStatusMap = new HashMap<>();
        orderDataModel = appContext.getSmallDataModel(Order.class);
        ordersChangedListener = new OrdersChangedListener();
        orderDataModel.registerHencePostOperationListener(new WeakDataModelListener<>(ordersChangedListener));
        // Fills the map, counts and flags once at startup, before any order notification or user
        // change arrives.
        recomputeOrderStatuses();
    }

    private void createShortcut(Runnable action, KeyCode code, KeyCombination.Modifier... modifiers) {
        keyboardShortcutHandles.add(
                globalKeyboardShortcuts.registerKeyboardShortcutWhenFocused(action, new KeyCodeCombination(code, modifiers), this)
        );
    }

    /**
     * Activate-all needs a hibernated order, deactivate-all an active one, and cancel-all either.
     * With 2 active and 0 hibernated orders, only deactivate-all and cancel-all are enabled.
     */
    public void initialize() {
        FocusTraversalRestrictionUtils.registerListenersToGuiComponents(cancelAllButton, activateAllButton);
        activateAllButton.disableProperty().bind(hasHibernatedOrders.not());
        deactivateAllButton.disableProperty().bind(hasActiveOrders.not());
        cancelAllButton.disableProperty().bind(hasActiveOrders.or(hasHibernatedOrders).not());
    }

    protected void showBuyPopup() {
        showPopup(Direction.BUY);
    }

    protected void showSellPopup() {
        showPopup(Direction.SELL);
    }

    /**
     * Builds a template order for the popup with id 1, ACTIVE, REGULAR, the given direction and
     * the user's default balancing group looked up by id. It requires a current user, since it
     * calls getDefaultBalancingGroup on that user.
     */
    private void showPopup(Direction direction) {
        Order order = new Order();
        User onBehalfUserForExchange = currentUser.getValue();

        order.setId(1L);
        order.setStatus(OrderStatus.ACTIVE);
        order.setOrderType(OrderType.REGULAR);
        order.setDirection(direction);
        order.setBalancingGroup(balancingGroupDataModel.findById(onBehalfUserForExchange.getDefaultBalancingGroup()));
        orderPopup.showExtendedOrderPopup(order, false, this);
    }

    /**
     * Visits only direct children, so labels nested deeper are not reloaded.
     */
    public void restoreLabels() {
        getChildrenUnmodifiable().forEach(node -> {
            if (node instanceof LabelKeyAware) {
                ((LabelKeyAware)node).reloadLabel();
            }
        });
    }

    @Subscribe
    public void handleUserDataResetEvent(UserDataResetEvent userDataResetEvent) {
        recomputeOrderStatuses();
    }

    @Override
    public void destroy() {
        // Stops event delivery and removes every shortcut registered in the constructor.
        eventBus.unregister(this);
        keyboardShortcutHandles.forEach(GlobalKeyboardShortcuts.KeyboardShortcutHandle::unregister);
    }

    public List<GlobalKeyboardShortcuts.KeyboardShortcutHandle> getKeyboardShortcutHandles() {
        return keyboardShortcutHandles;
    }

    @FXML
    public void cancelAll() {
        emergencyService.deleteAll();
    }

    @FXML
    public void hibernateAll() {
        emergencyService.hibernateAllActive();
    }

    @FXML
    public void activateAll() {
        emergencyService.activateAllHibernated();
    }

    private boolean isOwnUserOrder(Order order) {
        // Calls equals on the current user, so a non-null user is required, while order.getUser()
        // may be null. Callers reach this only when isCompletelyDisabled is false.
        return currentUser.getValue().equals(order.getUser());
    }

    /**
     * Counts are reset to 0 first, so both flags end false for a missing or admin user. Otherwise
     * the user's orders are collected into a new map; Collectors.toMap throws
     * IllegalStateException if two orders are equal keys. Statuses ACTIVE, ACTIVE, HIBERNATE give
     * counts 2 and 1 and enable all three buttons.
     */
    private void recomputeOrderStatuses() {
        isCompletelyDisabled = currentUser.getValue() == null || currentUser.getValue().getRoles().isAdmin();
        activeOrdersCount = 0;
        hibernatedOrdersCount = 0;

        if (!isCompletelyDisabled) {
            orderStatusMap = orderDataModel.getAllEntitiesAsStream()
                    .filter(this::isOwnUserOrder)
                    .collect(Collectors.toMap(Function.identity(), Order::getStatus));

            for (OrderStatus orderStatus : orderStatusMap.values()) {
                if (OrderStatus.ACTIVE.equals(orderStatus)) {
                    activeOrdersCount++;
                } else if (OrderStatus.HIBERNATE.equals(orderStatus)) {
                    hibernatedOrdersCount++;
                }
            }
        }

        hasActiveOrders.set(activeOrdersCount > 0);
        hasHibernatedOrders.set(hibernatedOrdersCount > 0);
    }

    private final class OrdersChangedListener implements DataModelListener<Order> {
        /**
         * Serves adds and updates alike. The old status is removed first, so an order no longer
         * owned by the user leaves the counts. For an own order updated from ACTIVE to HIBERNATE,
         * the active count drops by 1 and the hibernated count rises by 1.
         */
        private void add(Order order) {
            OrderStatus oldStatus = orderStatusMap.remove(order);
            if (isOwnUserOrder(order)) {
                orderStatusMap.put(order, order.getStatus());
                orderStatusChanged(oldStatus, order.getStatus());
            } else {
                orderStatusChanged(oldStatus, null);
            }
        }

        /**
         * Orders absent from the map were never counted, so removing them changes nothing.
         */
        private void remove(Order order) {
            OrderStatus oldStatus = orderStatusMap.remove(order);
            if (oldStatus != null) {
                orderStatusChanged(oldStatus, null);
            }
        }

        /**
         * A null status means not counted. Each count changes only when its status is entered or
         * left, so ACTIVE to ACTIVE, or null to a status other than these two, leaves both counts
         * unchanged.
         */
        private void orderStatusChanged(OrderStatus oldStatus, OrderStatus newStatus) {
            if (oldStatus != OrderStatus.ACTIVE && newStatus == OrderStatus.ACTIVE) {
                activeOrdersCount++;
            } else if (oldStatus == OrderStatus.ACTIVE && newStatus != OrderStatus.ACTIVE) {
                activeOrdersCount--;
            }
            if (oldStatus != OrderStatus.HIBERNATE && newStatus == OrderStatus.HIBERNATE) {
                hibernatedOrdersCount++;
            } else if (oldStatus == OrderStatus.HIBERNATE && newStatus != OrderStatus.HIBERNATE) {
                hibernatedOrdersCount--;
            }

            hasActiveOrders.set(activeOrdersCount > 0);
            hasHibernatedOrders.set(hibernatedOrdersCount > 0);
        }

        @Override
        public NotificationResult notifyAdd(Order object) {
            // While disabled the notification is ignored but the listener stays registered, so
            // updates resume after a recompute clears the flag.
            if (!isCompletelyDisabled) {
                add(object);
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyAddAll(Collection<Order> objects) {
            if (!isCompletelyDisabled) {
                objects.forEach(this::add);
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemove(Order object) {
            if (!isCompletelyDisabled) {
                remove(object);
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemoveAll(Collection<Order> objects) {
            if (!isCompletelyDisabled) {
                objects.forEach(this::remove);
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemoveAll() {
            // No orders are given here, so the counts cannot be adjusted one by one and are
            // rebuilt from the model.
            if (!isCompletelyDisabled) {
                recomputeOrderStatuses();
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyUpdate(Order object) {
            if (!isCompletelyDisabled) {
                add(object);
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyUpdateAll(Collection<Order> objects) {
            if (!isCompletelyDisabled) {
                objects.forEach(this::add);
            }
            return NotificationResult.RETAIN_LISTENER;
        }
    }
}
