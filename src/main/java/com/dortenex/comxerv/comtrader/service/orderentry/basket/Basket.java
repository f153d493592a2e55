/*
 * Holds the order-entry basket: an observable list of timestamped entries, a mapped list of their
 * orders, and JavaFX bindings that decide which basket actions are available. Orders enter through
 * add or replaceWithUpdateVersion, which normalise validity dates and client order ids.
 * markSubmitted sets the submitting flag, and handleResponse then removes or clears entries as
 * asynchronous responses arrive. With no basket restriction each response settles its own order,
 * while any other restriction treats the basket as one unit. Entry lookups match on client order
 * id and turn the match into a position through the orders list.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BasketEntry;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.ApplicationPropertiesUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.MappedObservableList;

import java.util.Optional;
import java.util.OptionalInt;

import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class Basket implements ResponseHandler {

    public static final String BASKET_MAX_ORDERS = "basket_max_orders";
    /**
     * Read from the application properties once at class initialization; a value that isn't an
     * integer makes Integer.valueOf throw at that point.
     */
    public static final Integer MAX_ORDERS = Integer.valueOf(ApplicationPropertiesUtil.getApplicationProperty(BASKET_MAX_ORDERS));

    private final ObservableList<BasketEntry> entries = FXCollections.observableArrayList();
    private final ObservableList<Order> orders;
    private final BooleanProperty submitting;
    private final ObjectProperty<BasketRestriction> restriction;
    private final AllOrdersFOKBinding allFOK;
    private final AllOrdersLinkedEnabledBinding allOrdersLinkedEnabled;
    private final BooleanBinding switchAllToFOKDisabled;
    private final BooleanBinding linkedRestrictionAllowed;
    private final BooleanProperty addingNewEntriesAllowed;
    private final UserAlertService userAlertService;
    private final TradingSettingsService tradingSettingsService;
    private final ReadOnlyObjectProperty<User> currentUser;
    private final UserService userService;
    private final TimeService timeService;

    public Basket(ApplicationContext appContext) {
        this.timeService = appContext.getService(TimeService.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.tradingSettingsService = appContext.getService(TradingSettingsService.class);
        this.userService = appContext.getService(UserService.class);
        this.currentUser = userService.currentUserProperty();

        // Positions found in this list are used to remove or replace entries, so it has to keep
        // the same order as entries.
        orders = MappedObservableList.get(entries, BasketEntry::getOrder);
        this.submitting = new SimpleBooleanProperty(false);
        this.restriction = new SimpleObjectProperty<>(BasketRestriction.NONE);
        this.allFOK = new AllOrdersFOKBinding(orders);
        this.allOrdersLinkedEnabled = new AllOrdersLinkedEnabledBinding(entries, appContext.getDataModel(Product.class));
        this.linkedRestrictionAllowed = allFOK.and(allOrdersLinkedEnabled);
        // Falls back to no restriction when the linked restriction stops being allowed, for
        // example when a non fill-or-kill order or an order for a non-linked product is added
        // while LNK is selected.
        this.linkedRestrictionAllowed.addListener((observable, oldValue, newValue) -> {
            if (!newValue) {
                if (restriction.get() == BasketRestriction.LNK) {
                    restriction.setValue(BasketRestriction.NONE);
                }
            }
        });
        // Disabled when the basket is empty or holds at least one order that isn't of the regular
        // type.
        this.switchAllToFOKDisabled = new AllOrdersREGBinding(orders).not().or(Bindings.isEmpty(orders));
        this.addingNewEntriesAllowed = new SimpleBooleanProperty();
        this.addingNewEntriesAllowed.bind(DependentBinding.get(this::isAddingNewEntriesAllowed,
                new Observable[]{currentUser, entries, submitting}));
    }

    private boolean isAddingNewEntriesAllowed() {
        // Allowed only for traders or balance users, below the order limit and outside a
        // submission; with a limit of 10, nine entries still allow adding and ten do not.
        return (userService.getCurrentUserRoles().isTrader() || userService.getCurrentUserRoles().isBalanceUser()) &&
                entries.size() < MAX_ORDERS && !submitting.get();
    }

    /**
     * Builds a new expression on each call: true while the basket has entries and no submission is
     * in progress.
     */
    public BooleanExpression submittable() { return Bindings.isNotEmpty(entries).and(submitting.not()); }

    public void removeAll() {
        synchronized (entries) {
            entries.clear();
        }
    }

    public void add(Order order) throws BasketFullException {
        // The limit check comes before preprocessing, so a rejected order is left unmodified.
        if (isFull()) {
            throw new BasketFullException("Basket already full: " + MAX_ORDERS, MAX_ORDERS);
        }
        preprocessOrder(order);
        synchronized (entries) {
            this.entries.add(new BasketEntry(order, timeService.getServerTime()));
        }
    }

    public void markSubmitted() {
        submitting.setValue(true);
    }

    @Override
    public void handleResponse(AsyncResponse response) {
        // SUCCESS and ERROR share one path; any other status is ignored.
        switch (response.getStatus()) {
            case SUCCESS:
            case ERROR:
                handleSuccessOrError(response);
                break;
            case ACKNOWLEDGED:
                handleAck();
                break;
        }
    }

    private void handleAck() {
        // When the settings don't wait for order confirmation, the acknowledgement alone ends the
        // submission and empties the basket, which also resets the restriction.
        if(!tradingSettingsService.isWaitForOrderConfirmation()) {
            clear();
            submitting.setValue(false);
        }
    }

    private void handleSuccessOrError(AsyncResponse response) {
        if(restriction.get() == BasketRestriction.NONE) {
            // The int from the index lookup selects the position overload of remove, so the
            // matching entry is dropped by index.
            findIndexOfOrder(response.getClientOrderId()).ifPresent(entries::remove);
            if(ErrorType.CROSS_TRADE_PROTECTION_VETO.equals(response.getErrorType())){
                submitting.setValue(false);
            } else{
                // Submission stays active only while confirmations are awaited and entries remain:
                // with three orders, the first two responses leave it true and the third, which
                // empties the basket, sets it false.
                submitting.setValue(tradingSettingsService.isWaitForOrderConfirmation() && !entries.isEmpty());
            }
        } else if(submitting().get()) {
            // Under a restriction the first response settles the whole basket: success empties it,
            // an error keeps the entries, and either way submission ends, so later responses skip
            // this branch.
            if(response.getStatus() == ResponseStatus.SUCCESS) {
                this.clear();
            }
            submitting.setValue(false);
        }
    }

    public void remove(Order entry) {
        synchronized (entries) {
            findIndexOfOrder(entry).ifPresent(entries::remove);
        }
    }

    public void replaceWithUpdateVersion(Order updateOrder) throws BasketFullException {
        OptionalInt indexOfOrder = findIndexOfOrder(updateOrder);
        if(indexOfOrder.isPresent()) {
            preprocessOrder(updateOrder);
            // Replacing in place keeps the entry's position and needs no limit check; an order not
            // yet in the basket goes through add, which can throw when full.
            entries.set(indexOfOrder.getAsInt(), new BasketEntry(updateOrder, timeService.getServerTime()));
        } else {
            add(updateOrder);
        }
    }

    private Optional<Order> findOrder(String clientOrderId) {
        // Returns the order of the first entry whose client order id equals the given one; an
        // empty basket gives an empty result.
        return entries.stream()
                .map(BasketEntry::getOrder)
                .filter(o -> o.getClientOrderId().equals(clientOrderId))
                .findFirst();
    }

    private OptionalInt findIndexOfOrder(Order order) {
        return findIndexOfOrder(order.getClientOrderId());
    }

    private OptionalInt findIndexOfOrder(String clientOrderId) {
        return findOrder(clientOrderId)
                .map(o -> OptionalInt.of(orders.indexOf(o)))
                .orElse(OptionalInt.empty());
    }

    private void preprocessOrder(Order order) {
        // Session-bound and unrestricted orders carry no validity date, so any leftover date is
        // dropped.
        if (order.getValidityRestriction() == ValidityRestriction.GOOD_FOR_SESSION ||
                order.getValidityRestriction() == ValidityRestriction.NONE ) {
            order.setValidityDate(null);
        }
        // Orders without a client order id get a new one, since every lookup in the basket matches
        // on that id.
        if (order.getClientOrderId() == null || order.getClientOrderId().isEmpty()) {
            order.initNewClientOrderId();
        }
    }

    public void remove(BasketEntry selectedEntry) {
        synchronized (entries) {
            this.entries.remove(selectedEntry);
        }
    }

    /**
     * Unlike removeAll, this also resets the basket restriction to none.
     */
    public void clear() {
        synchronized (entries) {
            this.entries.clear();
        }
        this.restriction.setValue(BasketRestriction.NONE);
    }

    public ObservableList<BasketEntry> getEntries() {
        synchronized (entries) {
            // Callers get a read-only view that still reflects later changes to the entries.
            return FXCollections.unmodifiableObservableList(entries);
        }
    }

    public ObservableList<Order> getOrders() {
        return orders;
    }

    public boolean isFull() {
        return entries.size() >= MAX_ORDERS;
    }

    public void switchAllToFOK() {
        if(userAlertService.showQuestionDialog(Util.getLabel("basketPanel_switchAllToFOKQuestionHeader"),
                Util.getLabel("basketPanel_switchAllToFOKQuestionText"))) {
            // Changing order fields doesn't alter the list, so allFOK is invalidated by hand to
            // recompute; nothing changes unless the question dialog is confirmed.
            entries.stream().map(BasketEntry::getOrder).forEach(this::switchToFOK);
            allFOK.invalidate();
        }
    }

    private void switchToFOK(Order order) {
        // These settings are exactly what AllOrdersFOKBinding checks, so a switched order counts
        // as fill-or-kill there.
        order.setExecutionRestriction(ExecutionRestriction.FILL_OR_KILL);
        order.setValidityRestriction(ValidityRestriction.NONE);
        order.setValidityDate(null);
        order.setAot(Boolean.FALSE);
    }

    public ObjectProperty<BasketRestriction> restrictionProperty() {
        return restriction;
    }

    public BooleanExpression linkedRestrictionAllowed() {
        return this.linkedRestrictionAllowed;
    }

    public BooleanExpression switchAllToFOKDisabled() {
        return switchAllToFOKDisabled;
    }

    public ReadOnlyBooleanProperty submitting() {
        return submitting;
    }

    public ReadOnlyBooleanProperty addingNewEntriesAllowed() {
        return addingNewEntriesAllowed;
    }
}
