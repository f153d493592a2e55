/*
 * Builds the lift-order form for an existing order. The constructor copies the order, sets the
 * lift-specific fields and the default account on the copy, finds the order's orderbook, registers
 * on the event bus and loads the FXML. initialize fills the price, quantity, execution-restriction
 * and open/close controls from the product's limits. It then binds the copy's properties to those
 * controls, so the validation service sees each edit through the same Order object. submitOrder
 * sends the copy as an ADD request and hides the window; logout and on-behalf changes also hide
 * it, and destroy undoes the event bus registration.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.DefaultButton;
import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.OpenCloseIndicatorChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.OnBehalfChangeEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.common.collect.Lists;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.Optional;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Window;

@OverrideGuiConfiguration(
        field = "#this",
        overrideId = "LiftOrderEntryPanel",
        strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class LiftOrderEntryPanel extends FXMLBorderPane implements Destroyable {
    /**
     * These two hold the limit price and remaining quantity of the order passed in, read before
     * any setter runs; the focus listeners in initialize fall back to them when a field is empty.
     */
    private final LongDisplayValue initialPrice;
    private final LongDisplayValue initialQuantity;
    private final Orderbook orderbook;
    private final Direction orderDirection;
    private final OrderValidationService orderValidationService;
    private final OrderSender orderSender;
    /**
     * Holds true only while the validation service reports the copy as submittable; its negation
     * disables the submit button.
     */
    private final BooleanProperty formValid;
    /**
     * A separate Order built from the one passed in, so the setters and bindings here act on this
     * object, not on the caller's instance.
     */
    private final Order order;
    private final OverrideGuiConfigurationsExecutor overrideGuiConfigurationsExecutor;
    /**
     * Assigned in initialize, not the constructor, and may be null if the service returns none;
     * showErrors reads it.
     */
    private ObservableValue<OrderValidationService.ValidationResult> validationResult;

    @FXML
    private Text instrumentName;
    @FXML
    private SimpleLongDisplayValueField priceField;
    @FXML
    private SimpleLongDisplayValueField quantityField;
    @FXML
    private DisplayNameArrowKeyBlockingChoiceBox<ExecutionRestriction> exeRestrictionChoiceBox;
    @FXML
    private OpenCloseIndicatorChoiceBox openCloseIndicatorField;
    @FXML
    private VwapComponent vwapComponent;
    @FXML
    private DefaultButton submitButton;
    @FXML
    private Button showErrorsButton;
    @FXML
    private Label openCloseIndicatorLabel;
    @FXML
    private VBox clearingAccountArea;

    /**
     * Precondition: the order must resolve to an orderbook through OrderbookQueries. Otherwise an
     * IllegalArgumentException is thrown before any event bus registration or FXML loading.
     */
    public LiftOrderEntryPanel(ApplicationContext appContext, Order order) {
        super(appContext);
        this.initialPrice = order.getLimitPrice();
        this.initialQuantity = order.getRemainingQuantity();
        this.orderValidationService = appContext.getService(OrderValidationService.class);
        this.orderSender = appContext.getService(OrderSender.class);
        this.formValid = new SimpleBooleanProperty(false);
        // The copy is made after the initial price and quantity are read, so those come from the
        // caller's order and every setter below alters only the copy.
        this.order = new Order(order);
        this.orderDirection = this.order.getDirection();
        this.overrideGuiConfigurationsExecutor = appContext.getService(OverrideGuiConfigurationsExecutor.class);

        // Turns the copy into a lift order: the default account from preferences, the LIFT type,
        // no peak quantity or peak price delta, no open/close flag, no validity restriction or
        // date, and empty text.
        this.order.setAccount(appContext.getService(OrderPreferencesService.class).getDefaultAccount());
        this.order.setOrderType(OrderType.LIFT);
        this.order.setPeakQuantity(null);
        this.order.setPeakPriceDelta(null);
        this.order.setOpenOrClose(null);
        this.order.setValidityRestriction(ValidityRestriction.NONE);
        this.order.setValidityDate(null);
        this.order.setText("");

        Optional<Orderbook> orderbook = appContext.getService(OrderbookQueries.class).findByOrder(order);
        if (orderbook.isPresent()) {
            this.orderbook = orderbook.get();
            // Registration happens only when an orderbook is found, so a rejected order leaves no
            // bus subscription; destroy is the matching unregister.
            appContext.getService(EventBus.class).register(this);

            loadFxml();
        } else {
            throw new IllegalArgumentException("Invalid order - no orderbook");
        }
    }

    @SuppressWarnings("UnstableApiUsage")
    public void initialize() {
        // Setup various UI elements
        StyleUtil.addStyleClass(this, "buy", "sell", orderDirection == Direction.BUY);

        // The heading is the delivery area's display name, a space, then the contract name.
        instrumentName.setText(orderbook.getDeliveryArea().getDisplayName() + " " + orderbook.getContract().getName());

        // The property always holds the same Order copy and is never reset in this class; both
        // validation bindings are built from it.
        SimpleObjectProperty<Order> orderSimpleObjectProperty = new SimpleObjectProperty<>(order);
        formValid.bind(orderValidationService.isOrderSubmittableProperty(orderSimpleObjectProperty));
        validationResult = orderValidationService.validationResultProperty(orderSimpleObjectProperty);
        // The tooltip and "!" text follow each validation result change, and a result already
        // present is applied at once.
        if (validationResult != null) {
            // On a SUBMIT flag the error button is emptied, loses its tooltip and is disabled. Any
            // other flag shows "!" with a tooltip of the error text from the current validation
            // result and enables the button, so showErrors can be opened.
            ChangeListener<OrderValidationService.ValidationResult> listener = (observable, oldValue, newValue) -> {
                if (newValue.getResult() == CommonOrderValidationService.ValidationFlag.SUBMIT) {
                    showErrorsButton.setTooltip(null);
                    showErrorsButton.setText("");
                    showErrorsButton.setDisable(true);
                } else {
                    showErrorsButton.setTooltip(new Tooltip(orderValidationService.getValidationErrorsString(validationResult.getValue())));
                    showErrorsButton.setText("!");
                    showErrorsButton.setDisable(false);
                }
            };
            validationResult.addListener(listener);
            // This covers a result that already exists before the listener is added. When the
            // value is null, nothing runs until the first change, because the listener calls
            // getResult on newValue.
            if (validationResult.getValue() != null) {
                listener.changed(validationResult, null, validationResult.getValue());
            }
        }

        // Quantity runs from one lot up to the product's quantityMaxValue, stepping by the lot
        // size. For example, a lot size with raw value 5 gives a minimum of 5 and arrow steps of
        // 5.
        quantityField.setValue(initialQuantity);
        quantityField.setMaximum(orderbook.getContract().getProduct().getQuantityMaxValue());
        quantityField.setDelta((int) orderbook.getContract().getProduct().getQuantityLotSize().getValue());
        quantityField.setMinimum(orderbook.getContract().getProduct().getQuantityLotSize());
        // Only on a focus gain (false to true) with an empty field is the original remaining
        // quantity put back and the step reset to the lot size; otherwise the field is left as it
        // is.
        quantityField.textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            if (quantityField.getValue() == null && !oldValue && newValue) {
                quantityField.setValue(initialQuantity);
                quantityField.setDelta((int) orderbook.getContract().getProduct().getQuantityLotSize().getValue());
            }
        });

        priceField.setValue(initialPrice);
        priceField.setMaximum(orderbook.getContract().getProduct().getPriceMaxValue());
        priceField.setMinimum(orderbook.getContract().getProduct().getPriceMinValue());
        // On a focus gain, and only when the copy has a contract, the value is rebuilt from the
        // raw long and the product's price decimal shift. The raw long is the field's current one
        // or, when the field is empty, the original limit price's, or 0 if that is null. For
        // example, an empty field with an original raw price of 1250 becomes new
        // LongDisplayValue(1250, shift). The local long shadows the field of the same name.
        priceField.textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            if (order.getContract() != null && !oldValue && newValue) {
                Product product = order.getContract().getProduct();
                LongDisplayValue oldPrice = priceField.getValue();

                long initialPrice = this.initialPrice == null ? 0 : this.initialPrice.getValue();
                priceField.setValue(new LongDisplayValue(
                        oldPrice != null ? oldPrice.getValue() : initialPrice, product.getPriceDecimalShift()));
            }
        });

        // Only IMMEDIATE_OR_CANCEL and FILL_OR_KILL are offered, with IMMEDIATE_OR_CANCEL
        // preselected.
        exeRestrictionChoiceBox.setListedItems(Lists.newArrayList(ExecutionRestriction.IMMEDIATE_OR_CANCEL,
                ExecutionRestriction.FILL_OR_KILL));
        exeRestrictionChoiceBox.setValue(ExecutionRestriction.IMMEDIATE_OR_CANCEL);

        // Without open/close support the label and choice box are disabled and the binding below
        // is skipped, so the copy's openOrClose stays null as set in the constructor.
        boolean supportsOpenCloseIndicator = orderbook.getContract().supportsOpenCloseIndicator();
        openCloseIndicatorLabel.setDisable(!supportsOpenCloseIndicator);
        openCloseIndicatorField.setDisable(!supportsOpenCloseIndicator);
        openCloseIndicatorField.setFutureProduct(supportsOpenCloseIndicator);

        vwapComponent.initializeValue(order, orderbook);

        // Bind GUI fields
        order.limitPriceProperty().bind(priceField.valueProperty());
        // From here the copy's remaining quantity, execution restriction and, when supported,
        // open/close follow the controls, as the limit price does. Once bound, these order
        // properties cannot be set directly, because JavaFX throws on set for a bound property.
        order.remainingQuantityProperty().bind(quantityField.valueProperty());
        order.executionRestrictionProperty().bind(exeRestrictionChoiceBox.valueProperty());
        if (supportsOpenCloseIndicator) {
            order.openOrCloseProperty().bind(openCloseIndicatorField.valueProperty());
        }

        // The submit button's default action is tied to the price, quantity and restriction
        // controls, and the button stays disabled while formValid is false.
        submitButton.registerDefaultAction(priceField, quantityField, exeRestrictionChoiceBox);
        submitButton.disableProperty().bind(formValid.not());

        // Runs last, after every control has been configured and bound.
        overrideGuiConfigurationsExecutor.registerAndApply(this);
    }

    @FXML
    public void submitOrder() {
        // Sends the bound copy, not the caller's order, as an ADD request and then hides the
        // window. Submission is gated only by the submit button's disabled state.
        orderSender.sendOrder(new OrdersToSend(order, RequestType.ADD));
        close();
    }

    @FXML
    public void close() {
        // Hides the hosting window only if the panel is in a scene that has one, and does nothing
        // otherwise; it does not call destroy.
        Optional.ofNullable(getScene())
                .map(Scene::getWindow)
                .ifPresent(Window::hide);
    }

    @Override
    public void destroy() {
        // Unregistering first ends the logout and on-behalf subscriptions before the children are
        // destroyed.
        getAppContext().getService(EventBus.class).unregister(this);
        destroyChildrenRecursively(this);
    }

    @Subscribe
    public void handleOnBehalfChangeEvent(OnBehalfChangeEvent event) {
        // Any on-behalf change or logout closes the form; the event contents are not read.
        close();
    }

    @Subscribe
    public void handleLogoutEvent(LogoutEvent event) {
        close();
    }

    @FXML
    public void showErrors() {
        // Opens a confirmation dialog with the localized validation-errors title and the error
        // text of the current validation result.
        getAppContext().getService(UserAlertService.class).showConfirmationDialog(
                Util.getLabel("orderEntryPanel_validation_errors"),
                this.orderValidationService.getValidationErrorsString(validationResult.getValue()));
    }
}
