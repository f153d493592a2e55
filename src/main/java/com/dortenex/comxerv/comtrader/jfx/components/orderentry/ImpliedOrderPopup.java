/*
 * Popup for lifting an implied order on a combination: it shows the orders that would fill a
 * chosen quantity, checks them, and sends them together as one basket. The constructor gets the
 * services, seeds matchingOrders for the maximum quantity, loads the FXML, then subscribes to
 * implied-order changes and the event bus. Quantity edits reload the orders through
 * loadMatchingOrders, and validity or order-value changes rerun matchingOrderValuesChangedByUser,
 * which sets the quantity maximum and enables or disables the lift button. The popup closes when
 * the server answers, when the implied order drops to zero, or when a combination change names
 * this combination. Callers must call destroy to unregister from the event bus.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrderDataProvider;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.AccountType;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.AccountTypeChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.DefaultButton;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.event.CombinationsChangedEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMode;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.value.ChangeListener;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.text.Text;
import javafx.stage.Window;

/**
 * Applies GUI overrides under the id ImpliedOrderPopup to the ordersTable field; initialize
 * triggers this through registerAndApply.
 */
@OverrideGuiConfiguration(field = "ordersTable", overrideId = "ImpliedOrderPopup", strategy = TableViewOverrideGuiStrategy.class)
public class ImpliedOrderPopup extends FXMLBorderPane implements Destroyable {

    @FXML
    private CustomTableView<Order> ordersTable;
    @FXML
    private DefaultButton liftButton;
    @FXML
    private SimpleLongDisplayValueField quantity;
    @FXML
    private AccountTypeChoiceBox accountType;
    @FXML
    private Text instrumentName;

    private final ImpliedOrderDataProvider combination;
    private final OrderSender orderSender;
    private final UserAlertService userAlertService;
    private final UserService userService;
    private final Object impliedOrderChangedListener;
    /**
     * One list instance, mutated in place, shared by the table, validation and lift, so every
     * reader sees the current orders.
     */
    private final List<Order> matchingOrders;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    private final EventBus eventBus;
    private final OrderValidationService orderValidationService;
    /**
     * Held in a field because the WeakInvalidationListener wrappers made in loadMatchingOrders
     * keep only a weak reference; without this strong reference the handler could be garbage
     * collected and order edits would stop updating the lift button.
     */
    private final InvalidationListener matchingOrderValuesChangedByUserListener;
    /**
     * Set once by lift and never reset; after that, impliedOrderChanged drops its listener instead
     * of changing the quantity.
     */
    private boolean ordersWereSubmitted = false;

    public ImpliedOrderPopup(ApplicationContext appContext, ImpliedOrderDataProvider combination) {
        super(appContext);
        this.combination = combination;
        accountType = new AccountTypeChoiceBox(appContext);
        orderSender = appContext.getService(OrderSender.class);
        userAlertService = appContext.getService(UserAlertService.class);
        userService = appContext.getService(UserService.class);
        balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
        eventBus = appContext.getService(EventBus.class);
        orderValidationService = appContext.getService(OrderValidationService.class);
        matchingOrderValuesChangedByUserListener = observable -> matchingOrderValuesChangedByUser();
        StyleUtil.addStyleClass(this, "sell", "buy", combination.getRightSideDirection().isBuy());
        // Seeded before the FXML is loaded, so loadMatchingOrders can copy balancing groups by
        // position from the start.
        matchingOrders = getInitialMatchinOrders();
        loadFxml();
        impliedOrderChangedListener = combination.addImpliedOrderChangedListener(this::impliedOrderChanged);
        eventBus.register(this);
        // Runs once here so the lift button state and quantity maximum are correct before any user
        // input.
        matchingOrderValuesChangedByUser();
    }

    public void initialize() {
        instrumentName.textProperty().bind(combination.getContract().nameProperty());
        ordersTable.setTitle(combination.getContract().getName());
        liftButton.registerDefaultAction(quantity);
        quantity.validProperty().addListener(matchingOrderValuesChangedByUserListener);
        // Only reloads when the value is valid, so an out-of-range entry keeps the previous orders
        // in the table.
        quantity.valueProperty().addListener((ChangeListener<LongDisplayValue>) (observable, oldValue, newValue) -> {
            if(quantity.isValid()) {
                loadMatchingOrders(newValue);
            }
        });
        // Setting the value fires the listener above, which loads the orders for the full maximum
        // quantity.
        quantity.setValue(combination.getMaxQuantity());
        quantity.setMinimum(combination.getMinQuantityIncrement());
        quantity.setMaximum(combination.getMaxQuantity());
        // The increment is cast to int, so an increment above the int range would be truncated.
        quantity.setDelta((int)combination.getMinQuantityIncrement().getValue());
        accountType.setValue(AccountType.PROPRIETARY.getCode());
        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    private List<Order> getInitialMatchinOrders() {
        return new ArrayList<>(combination.getMatchingOrders(combination.getMaxQuantity()));
    }

    /**
     * Returns REMOVE_LISTENER once orders were submitted or the popup is not showing. A maximum of
     * zero means the implied order is gone: the user sees a dialog, the popup closes and the
     * listener is removed. Otherwise the quantity is clamped; for example, a value of 50 with a
     * new maximum of 30 becomes 30, which reloads the orders.
     */
    private BatchUpdateListener.NotificationResult impliedOrderChanged() {
        if(!ordersWereSubmitted && isPopupVisible()){
            LongDisplayValue newMaxQuantity = combination.getMaxQuantity();
            if (newMaxQuantity.getValue() == 0) {
                userAlertService.showConfirmationDialog(
                        Util.getLabel("impliedPriceRulesPanel_hitAndLiftPopup_impliedOrderNoLongerAvailable_messageHeader"),
                        Util.getLabel("impliedPriceRulesPanel_hitAndLiftPopup_impliedOrderNoLongerAvailable_messageText"));
                close();
                return BatchUpdateListener.NotificationResult.REMOVE_LISTENER;
            }
            quantity.setMaximum(newMaxQuantity);
            if (quantity.getValue().compareTo(newMaxQuantity) > 0) {
                quantity.setValue(newMaxQuantity);
            }
            return BatchUpdateListener.NotificationResult.RETAIN_LISTENER;
        } else {
            return BatchUpdateListener.NotificationResult.REMOVE_LISTENER;
        }
    }

    /**
     * Carries balancing groups over by position: with 3 old and 2 new orders, both new orders take
     * the old group of the same index, or the user's default when that is null. New orders past
     * the old list's length keep what the combination gave them.
     */
    private void loadMatchingOrders(LongDisplayValue quantity) {
        List<Order> newMatchingOrders = combination.getMatchingOrders(quantity);
        User userForExchange = userService.getCurrentUser();
        BalancingGroup defaultBalancingGroup = balancingGroupDataModel.findById(userForExchange.getDefaultBalancingGroup());

        for(Order newMatchingOrder:newMatchingOrders){
            // Each order gets its own weak wrapper; listeners already on earlier orders are not
            // removed.
            WeakInvalidationListener matchingOrderValuesChangeByUserWeakListener = new WeakInvalidationListener(matchingOrderValuesChangedByUserListener);
            newMatchingOrder.balancingGroupProperty().addListener(matchingOrderValuesChangeByUserWeakListener);
            newMatchingOrder.remainingQuantityProperty().addListener(matchingOrderValuesChangeByUserWeakListener);
        }

        for(int i=0 ; i < matchingOrders.size() && i < newMatchingOrders.size() ; i++){
            newMatchingOrders.get(i).setBalancingGroup(
                    Optional.ofNullable(matchingOrders.get(i).getBalancingGroup()).orElse(defaultBalancingGroup));
        }
        matchingOrders.clear();
        matchingOrders.addAll(newMatchingOrders);
        ordersTable.getItems().setAll(matchingOrders);
    }


    private void matchingOrderValuesChangedByUser() {
        // Sized for one key per matching order, expecting about 3 values per key.
        ListMultimap<Order, String> selectedCHsByOrder = ArrayListMultimap.create(matchingOrders.size(), 3);
        quantity.setMaximum(combination.getMaxTradableQuantity(selectedCHsByOrder));
        // Any order whose validation result is not SUBMIT disables lift; with no orders, anyMatch
        // is false and only quantity validity decides.
        boolean ordersInvalid = matchingOrders.stream().anyMatch(order -> orderValidationService
                .validateOrder(order, ValidationMode.ORDERENTRY).getResult() != CommonOrderValidationService.ValidationFlag.SUBMIT);
        liftButton.setDisable(ordersInvalid || !quantity.isValid());
    }

    @Override
    public void destroy() {
        // The implied-order listener is not removed here; it removes itself on the next
        // notification once the popup is hidden.
        instrumentName.textProperty().unbind();
        eventBus.unregister(this);
    }

    @FXML
    public void lift(){
        // Set before sending so implied-order notifications that arrive while the request is
        // pending are ignored.
        ordersWereSubmitted = true;
        // The chosen account is written onto every order only now, just before sending.
        matchingOrders.forEach(o -> o.setAccount(accountType.getValue()));
        OrdersToSend sending = new OrdersToSend(matchingOrders, RequestType.ADD, BasketRestriction.IMP,
                response -> FxUtil.runInFxThread(() -> handleServerResponse(response)), null);
        orderSender.sendOrder(sending, true, 1000);
    }

    private void handleServerResponse(AsyncResponse response){
        switch (response.getStatus()){
            case SUCCESS:
                close();
                break;
            // A cross-trade protection veto closes the popup with no dialog, and any other error
            // shows the server message first. Statuses other than SUCCESS and ERROR leave the
            // popup open.
            case ERROR:
                 if(!ErrorType.CROSS_TRADE_PROTECTION_VETO
                                    .equals(response.getErrorType())){
                     userAlertService.showConfirmationDialog("Error", response.getMessage(),
                                    UserAlertService.Flag.ERROR);
                 }
             close();
                break;
        }
    }

    /**
     * False when the pane has no scene or the scene has no window.
     */
    private boolean isPopupVisible(){
        return getWindow().map(Window::isShowing).orElse(false);
    }

    private Optional<Window> getWindow(){
        return Optional.ofNullable(getScene()).map(Scene::getWindow);
    }

    @FXML
    public void close(){
        getWindow().ifPresent(Window::hide);
    }

    @Subscribe
    public void handleCombinationChanged(CombinationsChangedEvent event){
        // Matches this popup's combination by contains, so it depends on the combination's equals.
        if(event.getAffectedOrderbook().getCombinationsForImpliedOrders().contains(combination)){
            close();
        }
    }

    public CustomTableView<Order> getOrdersTable() {
        return ordersTable;
    }
}
