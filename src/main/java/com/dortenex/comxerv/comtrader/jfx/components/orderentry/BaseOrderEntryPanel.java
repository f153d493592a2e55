/*
 * Provides an abstract JavaFX form that edits one Order and either sends it to the backend or adds
 * it to the active basket. The constructor collects services from the application context.
 * initialize() wraps the injected contract controls, wires the control-to-control bindings and
 * listeners, and ends with reset(). The order being edited is held in the order property and is
 * replaced, not mutated, on each repopulation. A listener on that property unbinds the previous
 * Order and binds the new one, so the controls drive the current order's properties. On submit, a
 * copy is taken and stripped of fields that do not apply to its type, then routed to the OTC
 * accept service or the order sender; asynchronous responses are handled back on the FX thread.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.jfx.components.control.AccountTypeChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.AotChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.BalancingGroupChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.BlockProductField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractField;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.DirectionToggle;
import com.dortenex.comxerv.comtrader.jfx.components.control.ForBalancingGroupField;
import com.dortenex.comxerv.comtrader.jfx.components.control.LoadingIndicator;
import com.dortenex.comxerv.comtrader.jfx.components.control.MemberField;
import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.jfx.components.control.OpenCloseIndicatorChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.OrderRestrictionChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.OrderStatusChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.OrderTypeChoiceBoxCx;
import com.dortenex.comxerv.comtrader.jfx.components.control.TextFieldWithTemplates;
import com.dortenex.comxerv.comtrader.jfx.components.control.UserField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValidTillField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValidityRestrictionChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.YesNoChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract.BlockContractField;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract.BlockContractFieldWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract.ContractFieldWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.contract.SingleContractFieldWrapper;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.jfx.service.event.MarketSelectionEvent;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.jfx.util.FocusTraversalRestrictionUtils;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.comxerv.ProductValidator;
import com.dortenex.comxerv.comtrader.service.csv.order.OrderMarketBasedColumn;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.OnBehalfChangeEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.OtcOrderService;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketFullException;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesEntry;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryProtectionService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableObjectValue;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.Window;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses fix the clear-button mode, basket mode and block mode through the constructor. The
 * FXML must inject either singleContractField alone or both frontContractField and
 * rearContractField, otherwise initialize() throws.
 */
public abstract class BaseOrderEntryPanel extends AbstractPanel {
    private static final Logger LOG = LoggerFactory.getLogger(BaseOrderEntryPanel.class);

    static final SettingsService.Settings<String> ORDER_TEMPLATES =
            new SettingsService.Settings<>("order-templates", "");

    private final DragAndDropService dragAndDropService;
    private final UserAlertService userAlertService;
    private final BackendConnectionGateway backendConnectionGateway;
    private final OrderValidationService validationService;
    private final OrderPreferencesService orderPreferencesService;
    private final OrderEntryProtectionService orderEntryProtectionService;
    private final OrderSender orderSender;
    private final UserService userService;
    private final MessagePublisher messagePublisher;
    /**
     * Kept as a field because it is registered only through a WeakChangeListener; this strong
     * reference keeps the lambda alive for as long as the panel exists, so exchange changes keep
     * reaching it.
     */
    private final ChangeListener<Exchange> activeExchangeChange;
    /**
     * Holds the text listener currently attached to usageFractionField, so that binding the next
     * order can remove it first.
     */
    private ChangeListener<String> usageFractionChange;
    private final DataModel<Long, Order> orderDataModel;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    private final ProductValidator productValidator;
    /**
     * Starts as a bare new Order() and is replaced through setValue on reset, population and
     * quotes; every replacement fires the listeners that rebind the controls.
     */
    private final ObjectProperty<Order> order;
    private final ObjectProperty<RequestType> requestType;
    /**
     * Mirrors the validation service's verdicts for the current order; submit and add use these,
     * together with guiValid, to decide whether their buttons are enabled.
     */
    private final BooleanProperty submitAvailable;
    private final BooleanProperty basketAvailable;
    private final BooleanProperty guiValid;
    private final BasketService basketService;
    /**
     * True while a request is in flight; it disables the submit button and drives the loading
     * indicator listener registered in initialize().
     */
    private final BooleanProperty submitting;
    private final ClearButtonMode clearButtonMode;
    /**
     * In basket mode the submit button is removed and the default action adds to the basket; block
     * mode makes ALL_OR_NOTHING the default execution restriction and sets isBlockContract.
     */
    private final boolean basketMode;
    private final boolean blockMode;
    /**
     * Derived from isNew(order) and used as the single "new versus existing order" switch for
     * enablement, request type and basket availability.
     */
    private final BooleanProperty isNewOrder;
    private final ObservableValue<User> currentUser;
    private final BooleanProperty isBlockContract;
    /**
     * True when the selected contract reports supportsOpenCloseIndicator; it enables the
     * open/close controls.
     */
    private final BooleanProperty isFutureContractWithOpenCloseCapable;
    /**
     * True when a contract is selected and its product has locations enabled; its transitions
     * reset or default the location-related inputs.
     */
    private final BooleanProperty isProductLocationEnabled;
    private final NotificationService.Notifier notifier;
    private final TradingSettingsService tradingSettingsService;

    /**
     * Created in initialize() from whichever contract controls the FXML supplied, so every later
     * call works the same way for single and block contracts.
     */
    private ContractFieldWrapper contractField;
    /**
     * Only created in block mode, where it is added under the product label next to the front and
     * rear contract fields.
     */
    private BlockProductField blockProductField;

    @FXML private VBox productContainer;
    @FXML private Label productLabel;
    @FXML private DirectionToggle directionToggle;
    @FXML private ValidTillField dateTimeField;
    @FXML private TextFieldWithTemplates orderTextField;
    @FXML private TextFieldWithTemplates locationField;
    @FXML private Label locationLabel;
    @FXML private YesNoChoiceBox marketBasedChoiceBox;
    @FXML private Label marketBasedLabel;
    @FXML private TextFieldWithTemplates contractReferenceField;
    @FXML private Label contractReferenceLabel;
    @FXML private TextFieldWithTemplates facilityTypeField;
    @FXML private Label facilityTypeLabel;
    @FXML private NumberTextField usageFractionField;
    @FXML private Label usageFractionLabel;
    @FXML private PriceField priceField;
    @FXML private StopPriceField stopPriceField;
    @FXML private QuantityField quantityField;
    @FXML private ValidityRestrictionChoiceBox validityRestrictionChoiceBox;
    @FXML private ContractField singleContractField;
    @FXML private BlockContractField frontContractField;
    @FXML private BlockContractField rearContractField;
    @FXML private OrderRestrictionChoiceBox orderRestrictionChoiceBox;
    @FXML private OrderStatusChoiceBox orderStatusChoiceBox;
    @FXML private DeliveryAreaChoiceBox deliveryAreaChoiceBox;
    @FXML private AotChoiceBox aotChoiceBox;
    @FXML private Label aotLabel;
    @FXML private BalancingGroupChoiceBox balancingGroupChoiceBox;
    @FXML private PeakQuantityField peakQuantityField;
    @FXML private PeakPriceDeltaField peakPriceDeltaField;
    @FXML private OpenCloseIndicatorChoiceBox openCloseIndicatorField;
    @FXML private AccountTypeChoiceBox accountTypeChoiceBox;
    @FXML private OrderTypeChoiceBoxCx orderTypeChoiceBox;
    @FXML private VBox peakQuantityContainer;
    @FXML private VBox peakPriceDeltaContainer;
    @FXML private VBox stopPriceContainer;
    @FXML private VBox openCloseIndicatorContainer;
    @FXML private Label peakQuantityLabel;
    @FXML private Label peakPriceDeltaLabel;
    @FXML private Label openCloseIndicatorLabel;
    @FXML private Pane deliveryAreaChoiceBoxContainer;
    @FXML private ForBalancingGroupField forBalancingGroupField;
    @FXML private UserField userField;
    @FXML private MemberField memberField;

    @FXML private Label priceLabel;
    @FXML private Label stopPriceLabel;

    @FXML private ShowErrorsButton showErrorsButton;
    @FXML private SubmitButton submitButton;
    @FXML private ResetButton resetButton;
    @FXML private CloseButton closeButton;
    @FXML private AddToBasketButton addButton;

    @FXML private VwapComponent vwapComponent;

    @FXML private HBox buttonsContainer;
    @FXML private HBox submitButtonContainer;

    @FXML private Parent container;

    protected BaseOrderEntryPanel(
            final ApplicationContext appContext,
            final ClearButtonMode clearButtonMode,
            final boolean basketMode,
            final boolean blockMode
    ) {
        super(appContext);
        this.clearButtonMode = clearButtonMode;
        this.basketMode = basketMode;
        this.blockMode = blockMode;
        this.basketService = appContext.getService(BasketService.class);
        this.orderSender = appContext.getService(OrderSender.class);
        this.orderPreferencesService = appContext.getService(OrderPreferencesService.class);
        this.validationService = appContext.getService(OrderValidationService.class);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.dragAndDropService = appContext.getService(DragAndDropService.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.userService = appContext.getService(UserService.class);
        this.backendConnectionGateway = appContext.getService(BackendConnectionGateway.class);
        this.balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
        this.productValidator = appContext.getService(ProductValidator.class);
        this.orderDataModel = appContext.getDataModel(Order.class);
        this.notifier = appContext
                .getService(NotificationService.class)
                .createNotifier(this, Pos.BOTTOM_CENTER);
        this.tradingSettingsService = appContext.getService(TradingSettingsService.class);
        this.orderEntryProtectionService = appContext.getService(OrderEntryProtectionService.class);
        // These properties exist before FXML injection so that initialize() can bind to them. The
        // initial order has no id, so isNew treats it as new.
        submitting = new SimpleBooleanProperty(false);
        order = new SimpleObjectProperty<>(new Order());
        requestType = new SimpleObjectProperty<>();
        submitAvailable = new SimpleBooleanProperty(false);
        basketAvailable = new SimpleBooleanProperty(false);
        guiValid = new SimpleBooleanProperty(false);
        currentUser = userService.currentUserProperty();
        isBlockContract = new SimpleBooleanProperty(false);
        isFutureContractWithOpenCloseCapable = new SimpleBooleanProperty(false);
        isProductLocationEnabled = new SimpleBooleanProperty(false);
        this.isNewOrder = new SimpleBooleanProperty();

        // A change of the active exchange first updates which exchange-specific containers are
        // visible and then resets the form, because the previous order's contract and areas may
        // not exist on the new exchange.
        ObservableObjectValue<Exchange> activeExchange = getAppContext()
                .getService(ActiveExchange.class)
                .getActiveExchange();
        activeExchangeChange =
                (observableValue, oldExchange, newExchange) -> {
                    showExchangeSpecificInput(newExchange);
                    reset();
                };
        activeExchange.addListener(new WeakChangeListener<>(activeExchangeChange));
    }

    @Override
    public void initialize() {
        super.initialize();

        // Exactly one of two shapes is accepted. Example: single field present and both block
        // fields null gives a SingleContractFieldWrapper; single null and both block fields
        // present gives a BlockContractFieldWrapper; any other combination, such as only a front
        // field, reaches the exception.
        if (singleContractField != null && frontContractField == null && rearContractField == null) {
            contractField = new SingleContractFieldWrapper(singleContractField);
        } else if (singleContractField == null && frontContractField != null && rearContractField != null) {
            blockProductField = new BlockProductField(getAppContext());
            // The block product field is created in code rather than FXML, so its width is fixed
            // here before it is placed in productContainer.
            blockProductField.setPrefWidth(105);
            blockProductField.setMinWidth(105);
            contractField = new BlockContractFieldWrapper(
                    getAppContext(), frontContractField, rearContractField, blockProductField);
            productLabel.setText(Util.getLabel("commons_product"));
            productContainer.getChildren().add(blockProductField);
        } else {
            throw new IllegalStateException("Either singleContractField or "
                    + "frontContractField and rearContractField must be initialized.");
        }

        ReadOnlyObjectProperty<Direction> directionProperty = directionToggle.valueProperty();
        ReadOnlyObjectProperty<Contract> contractProperty = contractField.valueProperty();
        ReadOnlyObjectProperty<OrderType> orderTypeProperty = orderTypeChoiceBox.valueProperty();
        // Product derived from the selected contract; the for-balancing-group field uses it to
        // filter its candidates.
        ObservableValue<Product> productBinding =
                OrderBindingUtil.productBinding(contractField.valueProperty());
        ReadOnlyObjectProperty<LongDisplayValue> priceProperty = priceField.valueProperty();
        ReadOnlyObjectProperty<LongDisplayValue> quantityProperty = quantityField.valueProperty();
        ReadOnlyObjectProperty<LongDisplayValue> peakQuantityProperty =
                peakQuantityField.valueProperty();

        // Request type is ADD for new orders, MODIFY otherwise.
        this.isNewOrder.bind(DependentBinding.get(this::isNew, order));
        // The request type chosen here is what submit() passes to the order sender, so an order
        // with a known id and a non-ERROR status is sent as a modification.
        requestType.bind(DependentBinding.get(
                () -> isNewOrder.get()
                        ? RequestType.ADD
                        : RequestType.MODIFY,
                isNewOrder));

        // Applies the buy or sell style class for the initial direction; the direction listener
        // below keeps it in step afterwards.
        StyleUtil.addStyleClass(
                container, "buy", "sell", directionToggle.getValue() == Direction.BUY);
        // True when the current order's pre-arranged answer is ACCEPT; many field enablement
        // bindings below include it so that an accepted OTC order locks price, quantity, direction
        // and similar inputs.
        BooleanProperty modifiableFieldsDisableCondition = new SimpleBooleanProperty();
        // This listener is registered before the other order listener, so JavaFX runs it first:
        // the lock flag is updated, the old order is released and the new one is bound before
        // preferences are applied. Without the unbind, the previous Order would stay bound to the
        // controls and keep changing with them.
        order.addListener((observableValue, oldOrder, newOrder) -> {
            modifiableFieldsDisableCondition.setValue(
                    newOrder.getPreArrangedAcceptOrReject() == AcceptOrRejectType.ACCEPT);
            unbind(oldOrder);
            bind(newOrder);
        });
        // Direction can only be modified in new orders
        directionToggle
                .disableProperty()
                .bind(isNewOrder.not().or(modifiableFieldsDisableCondition));
        // Keeps the container's buy/sell style class in step with the toggle.
        directionToggle
                .valueProperty()
                .addListener((observableValue, oldDirection, newDirection) ->
                        StyleUtil.addStyleClass(container, "buy", "sell", newDirection == Direction.BUY));

        // Submit and basket availability come from the validation service for the current order;
        // guiValid separately requires the peak price delta, user and member controls to report
        // themselves valid.
        submitAvailable.bind(validationService.isOrderSubmittableProperty(order));
        basketAvailable.bind(validationService.isOrderBasketableProperty(order));
        guiValid.bind(peakPriceDeltaField
                .validProperty()
                .and(userField.validProperty())
                .and(memberField.validProperty()));

        // The errors button shows the validation result of the same order property, so it follows
        // each replacement of the order.
        showErrorsButton.init(
                userAlertService,
                validationService,
                validationService.validationResultProperty(order));

        // Adding to the basket needs a basketable new order, valid controls, a non-OTC type, a
        // selected contract, a backend session, and no on-behalf user or member entered. The
        // session is read only when one of the listed dependencies changes, since it is not itself
        // a dependency.
        addButton.disableProperty().bind(
                new DependentBinding<Boolean>(basketAvailable, isNewOrder, guiValid, orderTypeProperty, contractProperty,
                        userField.valueProperty(), memberField.valueProperty()) {
                    @Override
                    protected Boolean computeValue() {
                        return !basketAvailable.get()
                                || !isNewOrder.get()
                                || guiValid.not().get()
                                || OrderType.OTC_PREARRANGED.equals(order.get().getOrderType())
                                || contractProperty.isNull().get()
                                || backendConnectionGateway.getSession() == null
                                || userField.valueProperty().isNotNull().get()
                                || memberField.valueProperty().isNotNull().get();
                    }
                });
        // The filter runs before the focused control sees the key, so Shift+Enter adds to the
        // basket and is consumed; when the add button is disabled, the key passes through
        // unchanged.
        addEventFilter(
                KeyEvent.KEY_PRESSED,
                keyEvent -> {
                    if (!addButton.isDisabled()
                            && keyEvent.isShiftDown()
                            && keyEvent.getCode() == KeyCode.ENTER) {
                        addButton.fire();
                        keyEvent.consume();
                    }
                }
        );

        vwapComponent.initializeValue(order);
        // The VWAP label includes the product currency once a contract is selected and falls back
        // to the plain label without one.
        vwapComponent.getVwapLabel().textProperty().bind(
                new DependentBinding<String>(contractProperty) {
                    @Override
                    protected String computeValue() {
                        Contract c = contractProperty.get();
                        return c == null
                                ? Util.getLabel("commons_vwapShort_colon")
                                : Util.getLabel(
                                        "commons_vwapShort_with_currency_colon", c.getProduct().getCurrencyCode());
                    }
                });

        // CLOSE removes the reset button and RESET removes the close button; any other mode keeps
        // both.
        if (clearButtonMode == ClearButtonMode.CLOSE) {
            buttonsContainer.getChildren().remove(resetButton);
        } else if (clearButtonMode == ClearButtonMode.RESET) {
            buttonsContainer.getChildren().remove(closeButton);
        }
        // The submit button receives the new-order flag, direction and order so it can reflect
        // them; whether it stays in the layout is decided just below.
        submitButton.init(isNewOrder, directionProperty, order);

        // Start --- Initialize Buttons
        if (basketMode) {
            // In basket mode, submitting is not offered: the button is taken out of the layout and
            // disabled, and the default action on the fields adds to the basket. Otherwise submit
            // is disabled while the order is not submittable, a request is in flight, or a control
            // is invalid.
            submitButtonContainer.getChildren().remove(submitButton);
            submitButton.setDisable(true);
            addButton.registerDefaultAction(getFields());
        } else {
            submitButton
                    .disableProperty()
                    .bind(submitAvailable.not().or(submitting).or(guiValid.not()));
            submitButton.registerDefaultAction(getFields());
        }

        // One loading indicator is created with the listener and reused. True sends both the
        // loading-started and entity-loading-started events, while false sends only the
        // entity-loading-finished event for Order.
        submitting.addListener(new ChangeListener<Boolean>() {
            private final LoadingIndicator loadingIndicator = new LoadingIndicator(
                    BaseOrderEntryPanel.this,
                    Collections.singletonList(Order.class));

            @Override
            public void changed(
                    ObservableValue<? extends Boolean> observableValue,
                    Boolean aBoolean,
                    Boolean isSubmitting) {
                if (isSubmitting) {
                    loadingIndicator.handleLoadingStarted(null);
                    loadingIndicator.handleEntityLoadingStarted(new EntityLoadingStartedEvent<>(Order.class));
                } else {
                    loadingIndicator.handleEntityLoadingFinished(new EntityLoadingFinishedEvent<>(Order.class));
                }
            }
        });
        // End --- Initialize Buttons

        // Start --- Initialize Drag&Drop

        setOnDragOver(event -> {
            // Drops are accepted only for content the drop handler can use; the event is consumed
            // either way.
            if (hasRelevantContent(event)) {
                event.acceptTransferModes(TransferMode.ANY);
            }
            event.consume();
        });
        // Checks orders, then contracts, then orderbook entries, and uses only the first element
        // of the first matching list. Example: a drag carrying three orders fills the form from
        // the first one. If nothing matches, the drop is reported as not completed.
        setOnDragDropped(event -> {
            Dragboard db = event.getDragboard();
            boolean dropCompleted = false;

            if (dragAndDropService.hasOrderList(db)) {
                // populateFromOrder works on a copy, so the dragged order object is not bound to
                // the controls.
                final Order order = dragAndDropService.getOrderList(db).get(0);
                populateFromOrder(order);

                dropCompleted = true;
            } else if (dragAndDropService.hasContractList(db)) {
                populateFromContract(dragAndDropService.getContractList(db).get(0));

                dropCompleted = true;
            } else if (dragAndDropService.hasBasicOrderbookEntryList(db)) {
                // Orderbook entries arrive as Order objects and take the same path as dragged
                // orders.
                final Order order = dragAndDropService.getBasicOrderbookEntryList(db).get(0);
                populateFromOrder(order);

                dropCompleted = true;
            }

            event.setDropCompleted(dropCompleted);
            event.consume();
        });
        // End --- Initialize Drag&Drop

        // Start --- Focus traversal traps
        FocusTraversalRestrictionUtils.registerListenersToGuiComponents(directionToggle.getBuyButton(), resetButton);
        // End --- Focus traversal traps

        // Start --- Setup listeners between controls
        deliveryAreaChoiceBox.contractProperty().bind(contractField.valueProperty());
        // The delivery area choices depend on the contract, the balancing group and the on-behalf
        // user, so all three are bound here.
        deliveryAreaChoiceBox.balancingGroupProperty().bind(balancingGroupChoiceBox.valueProperty());
        deliveryAreaChoiceBox.onBehalfUserProperty().bind(userField.valueProperty());
        // Preferences are applied only for new orders, so editing an existing order keeps its
        // values. The open/close binding is refreshed for every contract change because support
        // for the indicator depends on the contract.
        contractField.valueProperty().addListener((observableValue, oldValue, newValue) -> {
            if (newValue != null && isNewOrder.get()) {
                loadValuesFromOrderPreferences(newValue);
            }
            openCloseIndicatorFieldBinding(order.get());
        });
        // Runs after the binding listener registered earlier, so preference values written into
        // the controls flow into the freshly bound order.
        order.addListener((observableValue, oldValue, newValue) -> {
            if (newValue != null && isNewOrder.get() && newValue.getContract() != null) {
                loadValuesFromOrderPreferences(newValue.getContract());
            }
            openCloseIndicatorFieldBinding(order.get());
        });
        // The validity date field needs the delivery area and contract to compute its allowed
        // values.
        dateTimeField.deliveryAreaProperty().bind(deliveryAreaChoiceBox.valueProperty());
        dateTimeField.contractProperty().bind(contractProperty);
        userField.memberProperty().bind(memberField.valueProperty());
        // The removal callback is marshalled onto the FX thread. It resets the form only while the
        // field is enabled, which the binding below limits to new OTC pre-arranged orders.
        forBalancingGroupField.setSelectedItemRemovedCallback(
                () -> FxUtil.runInFxThread(() -> {
                    if (!forBalancingGroupField.isDisabled()) {
                        reset();
                    }
                }));
        forBalancingGroupField.productProperty().bind(productBinding);
        balancingGroupChoiceBox.onBehalfUserProperty().bind(userField.valueProperty());
        balancingGroupChoiceBox.contractProperty().bind(contractProperty);
        // Example: the new group lists areas with ids A and B; if the current area is C, or no
        // area is chosen, the delivery area box falls back to its default value.
        balancingGroupChoiceBox.valueProperty().addListener((observableValue, oldValue, newValue) -> {
            // The delivery area is reset to its default when no area is chosen yet or the new
            // balancing group does not list the current area.
            if (newValue != null
                    && (deliveryAreaChoiceBox.getValue() == null
                        || !newValue.getDeliveryAreaIds().contains(deliveryAreaChoiceBox.getValue().getId()))) {
                deliveryAreaChoiceBox.applyDefaultValue();
            }
        });
        ObjectProperty<ExecutionRestriction> executionRestrictionObjectProperty =
                orderRestrictionChoiceBox.valueProperty();
        // IOC and FOK orders carry no validity choice, and an accepted OTC order keeps its
        // validity, so the box is disabled in those cases.
        validityRestrictionChoiceBox.disableProperty().bind(
                executionRestrictionObjectProperty
                        .isEqualTo(ExecutionRestriction.IMMEDIATE_OR_CANCEL)
                        .or(executionRestrictionObjectProperty.isEqualTo(ExecutionRestriction.FILL_OR_KILL))
                        .or(modifiableFieldsDisableCondition));
        orderTypeChoiceBox.contractProperty().bind(contractProperty);
        orderRestrictionChoiceBox.contractProperty().bind(contractProperty);
        // Recomputed on each contract change; the open/close label, field and future-product flag
        // all follow it.
        isFutureContractWithOpenCloseCapable.bind(DependentBinding.get(
                Contract::supportsOpenCloseIndicator,
                contractProperty));
        isProductLocationEnabled.bind(DependentBinding.get(
                () -> contractProperty.isNotNull().get()
                        && contractProperty.get().getProduct().isLocationsEnabled(),
                contractProperty));
        // Fixed once from blockMode; it is not bound to the contract.
        isBlockContract.set(blockMode);
        // The restriction is editable for new orders and in block mode, unless at most one
        // restriction is offered or the status is HIBERNATE. Example: modifying an existing
        // single-contract order disables it, while a new order with several options keeps it
        // enabled.
        orderRestrictionChoiceBox
                .disableProperty()
                .bind(Bindings.or(isNewOrder, isBlockContract)
                        .not()
                        .or(orderRestrictionChoiceBox.getHasOneOrLessItemsBinding())
                        .or(orderStatusChoiceBox
                                .valueProperty()
                                .isEqualTo(OrderStatus.HIBERNATE)));
        orderStatusChoiceBox.disableProperty().bind(isNewOrder.not());
        // Choosing HIBERNATE forces the restriction to ALL_OR_NOTHING for block contract types and
        // NONE otherwise, and the binding above then locks the restriction box.
        orderStatusChoiceBox
                .valueProperty()
                .addListener((observableValue, oldValue, newValue) -> {
                    if (OrderStatus.HIBERNATE.equals(newValue)) {
                        orderRestrictionChoiceBox.setValue(
                                orderRestrictionChoiceBox.getContractType().isBlock()
                                        ? ExecutionRestriction.ALL_OR_NOTHING
                                        : ExecutionRestriction.NONE);
                    }
                });
        // The contract can only be chosen for new orders; for modifications it stays as loaded.
        contractField.disabledProperty().bind(isNewOrder.not());
        // Free text is disabled until a contract is selected.
        orderTextField.disableProperty().bind(Bindings.isNull(contractProperty));
        // Only the label is bound here; the peak quantity field manages its own state from the
        // contract and order type passed to it.
        peakQuantityLabel.visibleProperty().bind(orderTypeProperty.isEqualTo(OrderType.ICEBERG));
        openCloseIndicatorLabel.disableProperty().bind(isFutureContractWithOpenCloseCapable.not());
        openCloseIndicatorField.disableProperty().bind(isFutureContractWithOpenCloseCapable.not());
        openCloseIndicatorField.futureProductProperty().bind(isFutureContractWithOpenCloseCapable);
        priceField.init(contractProperty);
        // The price needs a contract for its scale and is locked for accepted OTC orders.
        priceField
                .disableProperty()
                .bind(Bindings.isNull(contractProperty).or(modifiableFieldsDisableCondition));
        // The price label includes the product currency once a contract is selected.
        priceLabel.textProperty().bind(new DependentBinding<String>(contractProperty) {
            @Override
            protected String computeValue() {
                Contract c = contractProperty.get();
                return c == null
                        ? Util.getLabel("commons_price")
                        : Util.getLabel("commons_price_with_currency", c.getProduct().getCurrencyCode());
            }
        });
        stopPriceField.init(contractProperty, orderTypeProperty);
        stopPriceField
                .disableProperty()
                .bind(Bindings.or(orderTypeProperty.isNotEqualTo(OrderType.STOP), contractProperty.isNull())
                        .or(modifiableFieldsDisableCondition));
        // The stop price field receives the limit price and direction so it can relate the stop
        // price to them.
        stopPriceField.limitPriceProperty().bind(priceProperty);
        stopPriceField.directionProperty().bind(directionProperty);
        stopPriceField
                .disableProperty()
                .bind(Bindings.or(orderTypeProperty.isNotEqualTo(OrderType.STOP), contractProperty.isNull())
                        .or(modifiableFieldsDisableCondition));
        stopPriceLabel.textProperty().bind(new DependentBinding<String>(contractProperty) {
            @Override
            protected String computeValue() {
                Contract c = contractProperty.get();
                return c == null
                        ? Util.getLabel("commons_stopPrice")
                        : Util.getLabel("commons_stopPrice_with_currency", c.getProduct().getCurrencyCode());
            }
        });
        // Quantity follows the same rule as price: a contract is required, and an accepted OTC
        // order locks it.
        quantityField.init(contractProperty, orderTypeProperty);
        quantityField.disableProperty().bind(Bindings.isNull(contractProperty).or(modifiableFieldsDisableCondition));
        // The peak price delta field gets direction, contract, type, price, quantity and peak
        // quantity so it can validate against all of them; its validity feeds guiValid.
        peakPriceDeltaField.init(
                directionProperty,
                contractProperty,
                orderTypeProperty,
                priceProperty,
                quantityProperty,
                peakQuantityProperty);
        // The label is shown exactly while the field is enabled.
        peakPriceDeltaLabel
                .visibleProperty()
                .bind(peakPriceDeltaField.disableProperty().not());
        peakQuantityField.init(contractProperty, orderTypeProperty, quantityProperty);
        // "Good till date" field only applicable when order validity restriction is good till date
        dateTimeField
                .disableProperty()
                .bind(validityRestrictionChoiceBox
                        .valueProperty()
                        .isNotEqualTo(ValidityRestriction.GOOD_TILL_DATE));
        // The counterparty balancing group applies only to new OTC pre-arranged orders.
        forBalancingGroupField
                .disableProperty()
                .bind(orderTypeProperty.isNotEqualTo(OrderType.OTC_PREARRANGED).or(isNewOrder.not()));
        // Disabled when there is no real choice or when modifying, since the balancing group of an
        // existing order cannot be changed here.
        balancingGroupChoiceBox
                .disableProperty()
                .bind(balancingGroupChoiceBox.getHasOneOrLessItemsBinding().or(isNewOrder.not()));
        // Example: an existing order that is not an accepted OTC is disabled; an existing accepted
        // OTC order or a new order stays enabled unless at most one area is offered.
        deliveryAreaChoiceBox
                .disableProperty()
                .bind(Bindings.and(isNewOrder.not(), modifiableFieldsDisableCondition.not())
                        .or(deliveryAreaChoiceBox.getHasOneOrLessItemsBinding()));
        // Account type is fixed for existing orders and accepted OTC orders.
        accountTypeChoiceBox.disableProperty().bind(isNewOrder.not().or(modifiableFieldsDisableCondition));

        // Visibility of specific variant of order type has their own control group
        stopPriceContainer.visibleProperty().bind(orderTypeProperty.isEqualTo(OrderType.STOP));
        // Peak containers are shown for every type except STOP; within them the peak label itself
        // is shown only for ICEBERG.
        peakQuantityContainer
                .visibleProperty()
                .bind(stopPriceContainer.visibleProperty().not());
        peakPriceDeltaContainer
                .visibleProperty()
                .bind(stopPriceContainer.visibleProperty().not());
        // The offered execution restrictions depend on the order type as well as the contract.
        orderRestrictionChoiceBox.orderTypeProperty().bind(orderTypeProperty);
        orderRestrictionChoiceBox.contractProperty().bind(contractProperty);

        // Order Validity must be NONE if FOK or IOC order is being traded.
        // If we change from FOK or IOC to some other Execution restriction, Order validity
        // should be set to a default Order validity.
        executionRestrictionObjectProperty.addListener((observableValue, oldValue, newValue) -> {
            // Example: NONE to IOC narrows validity to NONE; IOC to FOK stays narrowed; FOK to
            // NONE restores the default items and value; NONE to ALL_OR_NOTHING leaves validity
            // untouched.
            boolean wasFOKorIOC = oldValue == ExecutionRestriction.FILL_OR_KILL
                    || oldValue == ExecutionRestriction.IMMEDIATE_OR_CANCEL;
            boolean isFOKorIOC = newValue == ExecutionRestriction.FILL_OR_KILL
                    || newValue == ExecutionRestriction.IMMEDIATE_OR_CANCEL;
            if (isFOKorIOC) {
                validityRestrictionChoiceBox.setListedItems(Collections.singleton(ValidityRestriction.NONE));
                validityRestrictionChoiceBox.setValue(ValidityRestriction.NONE);
            } else if (wasFOKorIOC) {
                validityRestrictionChoiceBox.setDefaultItems();
                validityRestrictionChoiceBox.loadDefaultValue();
            }
        });

        // When OrderType for Order is changed from OTC to something else, erase OTC fields.
        orderTypeProperty.addListener((observableValue, oldValue, newValue) -> {
            // Clearing the text also clears the order's pre-arranged balancing group, since that
            // order property is bound to the field's value.
            if (oldValue == OrderType.OTC_PREARRANGED
                    && newValue != null
                    && newValue != OrderType.OTC_PREARRANGED) {
                forBalancingGroupField.setText(null);
            }
        });
        // Puts the account type at its default before the final reset().
        accountTypeChoiceBox.reset();
        // The AOT controls are optional in the FXML, so each use of aotChoiceBox is guarded by a
        // null check.
        if (aotChoiceBox != null) {
            // AOT is offered only for a selected contract whose product is AOT-enabled and when
            // the restriction is none of FOK, IOC or ALL_OR_NOTHING.
            aotChoiceBox.visibleProperty().bind(new DependentBinding<Boolean>(
                    contractProperty,
                    executionRestrictionObjectProperty) {
                @Override
                protected Boolean computeValue() {
                    ExecutionRestriction executionRestriction = executionRestrictionObjectProperty.getValue();
                    return contractProperty.isNotNull().get()
                            && productValidator.isProductAotEnabled(contractProperty.get().getProduct())
                            && executionRestriction != ExecutionRestriction.FILL_OR_KILL
                            && executionRestriction != ExecutionRestriction.IMMEDIATE_OR_CANCEL
                            && executionRestriction != ExecutionRestriction.ALL_OR_NOTHING;
                }
            });
            aotLabel.visibleProperty().bind(aotChoiceBox.visibleProperty());
            // Hiding the choice box also clears its value to false, so a hidden control does not
            // keep a true flag on the bound order.
            aotChoiceBox.visibleProperty().addListener((observableValue, oldValue, newValue) -> {
                if (BooleanUtils.isFalse(newValue)) {
                    aotChoiceBox.setValue(false);
                }
            });
        }
        // The AOT value is recomputed only when the previous contract was absent or not
        // AOT-enabled. Example: switching between two AOT-enabled contracts keeps the user's
        // choice, while moving from a non-AOT contract recomputes it for the new one.
        contractProperty.addListener((observable, oldValue, newValue) -> {
            boolean wasAotContractEnabled = oldValue != null
                    && productValidator.isProductAotEnabled(oldValue.getProduct());
            if (!wasAotContractEnabled && aotChoiceBox != null) {
                aotChoiceBox.setValue(productValidator.computeAotEnabled(newValue));
            }
        });
        // isNotFalse also matches a null old value. Example: null or true to false clears the
        // location inputs; null or false to true sets the default market-based value; other
        // transitions do nothing.
        isProductLocationEnabled.addListener((observable, oldValue, newValue) -> {
            // reset Location enabled fields when contract changes to disabled
            if (BooleanUtils.isNotFalse(oldValue) && BooleanUtils.isFalse(newValue)) {
                resetLocationEnabledInputFields();
            }

            // change default Market based value when contract changes to enabled
            if (BooleanUtils.isNotTrue(oldValue) && BooleanUtils.isTrue(newValue)) {
                marketBasedChoiceBox.setValue(OrderMarketBasedColumn.DEFAULT_MARKET_BASED_VALUE);
            }
        });
        // Start --- Initialize Location enabled fields
        initializeLocationField(contractProperty);
        // These initialisers bind visibility to locationField, so they rely on
        // initializeLocationField having run first.
        initializeMarketBasedChoiceBox();
        initializeContractReferenceField();
        initializeFacilityTypeField();
        initializeUsageFractionField();
        // End --- Initialize Location enabled fields
        // End --- Setup listeners between controls

        reset();
    }

    /**
     * The location field's visibility is the reference that the market-based, contract reference,
     * facility type and usage fraction controls copy.
     */
    private void initializeLocationField(ReadOnlyObjectProperty<Contract> contractProperty) {
        if (locationField != null) {
            locationField.visibleProperty().bind(new DependentBinding<Boolean>(contractProperty) {
                @Override
                protected Boolean computeValue() {
                    return contractProperty.isNotNull().get()
                            && contractProperty.get().getProduct().isLocationsEnabled();
                }
            });
            locationLabel.visibleProperty().bind(locationField.visibleProperty());
        }
    }

    /**
     * Market-based is only meaningful for location-enabled products; otherwise the box may include
     * a null default.
     */
    private void initializeMarketBasedChoiceBox() {
        if (marketBasedChoiceBox != null) {
            marketBasedChoiceBox.visibleProperty().bind(locationField.visibleProperty());
            marketBasedLabel.visibleProperty().bind(locationField.visibleProperty());
            marketBasedChoiceBox.includeDefaultNullProperty().bind(isProductLocationEnabled.not());
        }
    }

    /**
     * Shown and hidden together with the location field.
     */
    private void initializeContractReferenceField() {
        if (contractReferenceField != null) {
            contractReferenceField.visibleProperty().bind(locationField.visibleProperty());
            contractReferenceLabel.visibleProperty().bind(locationField.visibleProperty());
        }
    }

    /**
     * Shown and hidden together with the location field.
     */
    private void initializeFacilityTypeField() {
        if (facilityTypeField != null) {
            facilityTypeField.visibleProperty().bind(locationField.visibleProperty());
            facilityTypeLabel.visibleProperty().bind(locationField.visibleProperty());
        }
    }

    /**
     * Shown and hidden together with the location field.
     */
    private void initializeUsageFractionField() {
        if (usageFractionField != null) {
            usageFractionField.visibleProperty().bind(locationField.visibleProperty());
            usageFractionLabel.visibleProperty().bind(locationField.visibleProperty());
        }
    }

    // Is the order new or already submitted?
    private boolean isNew(Order order) {
        // Example: an order with no id is new; an order whose id is in the order data model with
        // status ACTIVE is existing and is sent as MODIFY; the same order with status ERROR is
        // treated as new again.
        return order == null
                || order.getId() == null
                || orderDataModel.findById(order.getId()) == null
                || order.getStatus() == OrderStatus.ERROR;
    }

    /**
     * Writes preference values straight into the controls, which then flow into the bound order.
     * Nothing changes when no preference entry exists for the contract.
     */
    private void loadValuesFromOrderPreferences(Contract contract) {
        Optional<OrderPreferencesEntry> orderPreferencesForContract = orderPreferencesService
                .getOrderPreferencesForContract(contract);
        if (orderPreferencesForContract.isPresent()) {
            OrderPreferencesEntry orderPreferencesEntry = orderPreferencesForContract.get();
            orderTypeChoiceBox.setValue(orderPreferencesEntry.getOrderType());

            // Falls back from the preference quantity to the current field value and then to zero,
            // and applies the product's quantity decimal shift before setting the field.
            final LongDisplayValue quantity = Optional.ofNullable(orderPreferencesEntry.getQuantity())
                    .orElse(Optional.ofNullable(quantityField.getValue())
                            .orElse(LongDisplayValue.ZERO));
            quantityField.setValue(quantity.applyShift(contract.getProduct().getQuantityDecimalShift()));

            // Account type and validity are only taken from preferences when the validity date
            // field is attached to a parent in the layout.
            if (dateTimeField.getParent() != null) {
                accountTypeChoiceBox.setValue(orderPreferencesEntry.getAccountType());
                validityRestrictionChoiceBox.setValue(orderPreferencesEntry.getValidityRestriction());
            }
            openCloseIndicatorField.setValue(orderPreferencesEntry.getOpenOrClose());
            // The preferred delivery area is applied only if it is among the areas the box
            // currently lists; otherwise the current area stays.
            deliveryAreaChoiceBox
                    .getListedItems()
                    .stream()
                    .filter(deliveryArea -> deliveryArea.equals(orderPreferencesEntry.getDeliveryArea()))
                    .findFirst()
                    .ifPresent(d -> deliveryAreaChoiceBox.setValue(d));
        }
    }

    /**
     * Works on an Order before it becomes current: preferences only fill the remaining quantity
     * when it is null or zero, and the order type when it is null, so values already on the order
     * win.
     */
    private void loadValuesFromOrderPreferences(Order order) {
        Optional<OrderPreferencesEntry> orderPreferencesForContract = orderPreferencesService
                .getOrderPreferencesForContract(order.getContract());
        if (orderPreferencesForContract.isPresent()) {
            OrderPreferencesEntry orderPreferencesEntry = orderPreferencesForContract.get();

            if (order.getRemainingQuantity() == null
                    || order.getRemainingQuantity().equals(LongDisplayValue.ZERO)) {
                LongDisplayValue quantity = Optional.ofNullable(orderPreferencesEntry.getQuantity())
                        .orElse(LongDisplayValue.ZERO);
                order.setRemainingQuantity(quantity.applyShift(order.getProduct().getQuantityDecimalShift()));
            }
            if (order.getOrderType() == null) {
                order.setOrderType(orderPreferencesEntry.getOrderType());
            }
        }
    }

    /**
     * Visibility follows the exchange's support for delivery areas and the open/close indicator;
     * with no active exchange, both containers are hidden.
     */
    private void showExchangeSpecificInput(final Exchange exchange) {
        if (exchange != null) {
            deliveryAreaChoiceBoxContainer.setVisible(exchange.supportsDeliveryAreas());
            openCloseIndicatorContainer.setVisible(
                    exchange.getSystemInfo().supportsOpenCloseIndicator());
        } else {
            // no active exchange
            deliveryAreaChoiceBoxContainer.setVisible(false);
            openCloseIndicatorContainer.setVisible(false);
        }
    }

    /**
     * Used by drag-over, and matches the three kinds the drop handler consumes.
     */
    private boolean hasRelevantContent(DragEvent event) {
        Dragboard db = event.getDragboard();
        return dragAndDropService.hasOrderList(db)
                || dragAndDropService.hasContractList(db)
                || dragAndDropService.hasBasicOrderbookEntryList(db);
    }

    /**
     * Null entries are removed because several controls are optional in the FXML. Example: in
     * single-contract mode the front and rear fields are null and are left out. The result is
     * registered as the fields on which the default action fires.
     */
    private Collection<Node> getFields() {
        return Lists.<Node>newArrayList(
                        deliveryAreaChoiceBox,
                        singleContractField,
                        balancingGroupChoiceBox,
                        accountTypeChoiceBox,
                        priceField,
                        quantityField,
                        orderTypeChoiceBox,
                        peakQuantityField,
                        peakPriceDeltaField,
                        stopPriceField,
                        forBalancingGroupField,
                        openCloseIndicatorField,
                        orderTextField,
                        locationField,
                        marketBasedChoiceBox,
                        contractReferenceField,
                        facilityTypeField,
                        usageFractionField,
                        orderRestrictionChoiceBox,
                        validityRestrictionChoiceBox,
                        dateTimeField,
                        directionToggle,
                        frontContractField,
                        rearContractField,
                        memberField,
                        userField,
                        aotChoiceBox)
                .stream()
                .filter(Objects::nonNull)
                .toList();
    }

    /**
     * For most fields the order's value is first pushed into the control and the order property is
     * then bound to it, so the control drives the order afterwards. The contract is bound early
     * because later steps, such as the AOT default, read the selected contract.
     */
    private void bind(Order newOrder) {
        if (newOrder == null) {
            return;
        }

        OrderBindingUtil.setAndBind(newOrder.directionProperty(), directionToggle.valueProperty());
        OrderBindingUtil.setAndBind(newOrder.contractProperty(), contractField.valueProperty());

        // The balancing group selection is only overwritten when the order has one; otherwise the
        // current selection stays and becomes the order's value through the binding.
        Optional.ofNullable(newOrder.getBalancingGroup())
                .ifPresent(balancingGroupChoiceBox::setValue);
        newOrder.balancingGroupProperty().bind(balancingGroupChoiceBox.valueProperty());

        deliveryAreaChoiceBox.setValue(newOrder.getDeliveryArea());
        newOrder.deliveryAreaProperty().bind(deliveryAreaChoiceBox.valueProperty());
        // With no area on the order, OTC pre-arranged orders allow a null area, while other types
        // get the default area.
        if (deliveryAreaChoiceBox.getValue() == null) {
            if (newOrder.getOrderType() == OrderType.OTC_PREARRANGED) {
                deliveryAreaChoiceBox.setIncludeDefaultNull(true);
            } else {
                deliveryAreaChoiceBox.applyDefaultValue();
            }
        }

        accountTypeChoiceBox.setValue(newOrder.getAccount());
        newOrder.accountProperty().bind(accountTypeChoiceBox.valueProperty());
        if (accountTypeChoiceBox.getValue() == null) {
            accountTypeChoiceBox.reset();
        }

        OrderBindingUtil.setAndBind(newOrder.limitPriceProperty(), priceField.valueProperty());
        OrderBindingUtil.setAndBind(newOrder.stopPriceProperty(), stopPriceField.valueProperty());
        OrderBindingUtil.setAndBind(
                newOrder.remainingQuantityProperty(), quantityField.valueProperty());

        // The order type box is rebuilt with the new-order flag, balance-user role and basket mode
        // before binding, so the offered types match the order being shown.
        orderTypeChoiceBox.init(isNewOrder.get(), isBalanceUser(), basketMode, newOrder.getOrderType());
        newOrder.orderTypeProperty().bind(orderTypeChoiceBox.valueProperty());

        // The stored group id is resolved to its name through the balancing group data model; an
        // unknown id or missing group leaves the field text unchanged.
        Optional.ofNullable(newOrder.getPreArrangedBalancingGroupId())
                .map(balancingGroupDataModel::findById)
                .map(BalancingGroup::getName)
                .ifPresent(forBalancingGroupField::setText);
        newOrder.preArrangedBalancingGroupProperty().bind(forBalancingGroupField.valueProperty());

        orderRestrictionChoiceBox.setValue(newOrder.getExecutionRestriction());
        newOrder.executionRestrictionProperty().bind(orderRestrictionChoiceBox.valueProperty());
        // A missing restriction becomes NONE, which then also reaches the order through the
        // binding.
        if (orderRestrictionChoiceBox.getValue() == null) {
            orderRestrictionChoiceBox.setValue(ExecutionRestriction.NONE);
        }
        // Status is shown but not bound back; createOrderForSubmit reads it from the box for new
        // orders.
        orderStatusChoiceBox.setValue(newOrder.getStatus());

        validityRestrictionChoiceBox.setValue(newOrder.getValidityRestriction());
        newOrder.validityRestrictionProperty().bind(validityRestrictionChoiceBox.valueProperty());
        if (validityRestrictionChoiceBox.getValue() == null) {
            validityRestrictionChoiceBox.loadDefaultValue();
        }

        // A stored validity date is loaded only for GOOD_TILL_DATE orders.
        if (newOrder.getValidityDate() != null
                && ValidityRestriction.GOOD_TILL_DATE == newOrder.getValidityRestriction()) {
            dateTimeField.loadValue(newOrder.getValidityDate());
        }

        // Recomputed when the date, contract or validity restriction changes. As a side effect it
        // clears the date text when there is no contract or the restriction is not GOOD_TILL_DATE,
        // and it always returns the field's current value.
        newOrder.validityDateProperty()
                .bind(new DependentBinding<DateTime>(
                        dateTimeField.valueProperty(),
                        contractField.valueProperty(),
                        validityRestrictionChoiceBox.valueProperty()) {
                    @Override
                    protected DateTime computeValue() {
                        Contract contract = contractField.valueProperty().get();
                        if (contract == null
                                || validityRestrictionChoiceBox.getValue()
                                        != ValidityRestriction.GOOD_TILL_DATE) {
                            dateTimeField.setText("");
                        }
                        return dateTimeField.getValue();
                    }
                });

        // Empty or null order text falls back to the field's default text.
        if (newOrder.getText() != null && !newOrder.getText().isEmpty()) {
            orderTextField.setText(newOrder.getText());
        } else {
            orderTextField.setTextToDefault();
        }

        newOrder.textProperty().bind(orderTextField.textProperty());
        // The on-behalf user is bound one way from the user field and is not pushed into it.
        newOrder.onBehalfUserProperty().bind(userField.valueProperty());

        OrderBindingUtil.setAndBind(
                newOrder.peakQuantityProperty(), peakQuantityField.valueProperty());
        OrderBindingUtil.setAndBind(
                newOrder.peakPriceDeltaProperty(), peakPriceDeltaField.valueProperty());

        // The optional and location-related bindings each check for their own control.
        openCloseIndicatorFieldBinding(newOrder);
        aotBind(newOrder);
        locationFieldBinding(newOrder);
        marketBasedBind(newOrder);
        contractReferenceFieldBinding(newOrder);
        facilityTypeFieldBinding(newOrder);
        usageFractionFieldBinding(newOrder);
    }

    /**
     * A missing AOT value is computed from the currently selected contract before binding, so the
     * choice box starts from the product's default.
     */
    private void aotBind(Order newOrder) {
        if (aotChoiceBox != null) {
            if (newOrder.getAot() == null) {
                newOrder.setAot(productValidator.computeAotEnabled(contractField.valueProperty().get()));
            }
            OrderBindingUtil.setAndBind(newOrder.aotProperty(), aotChoiceBox.valueProperty());
        }
    }

    /**
     * Also called from the contract and order listeners. When the contract lacks support, the
     * field is cleared and the order's open/close property is unbound, so it keeps whatever value
     * it last held.
     */
    private void openCloseIndicatorFieldBinding(Order order) {
        if (order.getContract() != null && order.getContract().supportsOpenCloseIndicator()) {
            openCloseIndicatorField.setValue(order.getOpenOrClose());
            order.openOrCloseProperty().bind(openCloseIndicatorField.valueProperty());
        } else {
            openCloseIndicatorField.setValue(null);
            order.openOrCloseProperty().unbind();
        }
    }

    /**
     * An empty location uses the field's default text; either way, the order's location then
     * follows the field.
     */
    private void locationFieldBinding(Order order) {
        if (locationField != null) {
            if (StringUtils.isEmpty(order.getLocation())) {
                locationField.setTextToDefault();
            } else {
                locationField.setText(order.getLocation());
            }
            order.locationProperty().bind(locationField.textProperty());
        }
    }

    /**
     * Only location-enabled products with no market-based value get the default; setAndBind then
     * links the order and the box.
     */
    private void marketBasedBind(Order order) {
        if (marketBasedChoiceBox != null) {
            if (order.getProduct() != null
                    && order.getProduct().isLocationsEnabled()
                    && order.isMarketBased() == null) {
                marketBasedChoiceBox.setValue(OrderMarketBasedColumn.DEFAULT_MARKET_BASED_VALUE);
            }

            OrderBindingUtil.setAndBind(order.marketBasedProperty(), marketBasedChoiceBox.valueProperty());
        }
    }

    /**
     * An empty contract reference uses the field's default text before binding.
     */
    private void contractReferenceFieldBinding(Order order) {
        if (contractReferenceField != null) {
            if (StringUtils.isEmpty(order.getContractReference())) {
                contractReferenceField.setTextToDefault();
            } else {
                contractReferenceField.setText(order.getContractReference());
            }
            order.contractReferenceProperty().bind(contractReferenceField.textProperty());
        }
    }

    /**
     * An empty facility type uses the field's default text before binding.
     */
    private void facilityTypeFieldBinding(Order order) {
        if (facilityTypeField != null) {
            if (StringUtils.isEmpty(order.getFacilityType())) {
                facilityTypeField.setTextToDefault();
            } else {
                facilityTypeField.setText(order.getFacilityType());
            }
            order.facilityTypeProperty().bind(facilityTypeField.textProperty());
        }
    }

    private void usageFractionFieldBinding(Order order) {
        if (usageFractionField != null) {
            // The previous order's text listener is removed first, so earlier orders no longer
            // receive usage fraction updates; non-numeric text is ignored.
            if (usageFractionChange != null) {
                usageFractionField.textProperty().removeListener(usageFractionChange);
            }
            if (order.getUsageFraction() == null) {
                usageFractionField.clear();
            } else {
                usageFractionField.setText(order.getUsageFraction().toString());
            }
            // Example: "25" sets 25 and an empty text sets null, while "2.5" or "-3" fail
            // isNumeric and leave the order's previous value in place.
            usageFractionChange = (observableValue, oldValue, newValue) -> {
                if (StringUtils.isEmpty(newValue)) {
                    order.setUsageFraction(null);
                } else if (StringUtils.isNumeric(newValue)) {
                    order.setUsageFraction(Integer.valueOf(newValue));
                }
            };
            usageFractionField.textProperty().addListener(usageFractionChange);
        }
    }

    /**
     * Releases every property bind() attaches so the controls stop writing into the previous
     * order; the usage fraction is written through a listener, which usageFractionFieldBinding
     * removes instead.
     */
    private void unbind(Order oldOrder) {
        if (oldOrder != null) {
            oldOrder.directionProperty().unbind();
            oldOrder.deliveryAreaProperty().unbind();
            oldOrder.contractProperty().unbind();
            oldOrder.balancingGroupProperty().unbind();
            oldOrder.accountProperty().unbind();
            oldOrder.limitPriceProperty().unbind();
            oldOrder.remainingQuantityProperty().unbind();
            oldOrder.orderTypeProperty().unbind();
            oldOrder.peakQuantityProperty().unbind();
            oldOrder.peakPriceDeltaProperty().unbind();
            oldOrder.stopPriceProperty().unbind();
            oldOrder.preArrangedBalancingGroupProperty().unbind();
            oldOrder.executionRestrictionProperty().unbind();
            oldOrder.validityRestrictionProperty().unbind();
            oldOrder.validityDateProperty().unbind();
            oldOrder.textProperty().unbind();
            oldOrder.onBehalfUserProperty().unbind();
            oldOrder.openOrCloseProperty().unbind();
            oldOrder.aotProperty().unbind();
            oldOrder.locationProperty().unbind();
            oldOrder.marketBasedProperty().unbind();
            oldOrder.contractReferenceProperty().unbind();
            oldOrder.facilityTypeProperty().unbind();
            oldOrder.usageFractionProperty().unbind();
        }
    }

    /**
     * Once loading finishes, the form is reset so that defaults such as balancing group and
     * delivery area are computed from the loaded data.
     */
    @Subscribe
    public void handleLoadingFinishedEvent(LoadingFinishedEvent event) {
        reset();
    }

    /**
     * Only the selected tab, and only for a contract its wrapper can handle, acts on the event and
     * marks it processed so it is treated as handled. The event's direction is applied after
     * populating and overrides the direction chosen there.
     */
    @Subscribe
    public void handleMarketSelectionEvent(MarketSelectionEvent event) {
        ContentTab contentTab = getContentTab();
        if (contentTab != null
                && contentTab.isSelected()
                && contractField.canHandleContract(event.getContract())) {
            event.markProcessed();
            BroadcastEntity<?> entity = event.getEntity();
            if (entity instanceof Order) {
                populateFromOrder((Order) entity);
            } else if (entity instanceof Orderbook) {
                populateFromOrderbook((Orderbook) entity);
            }

            directionToggle.setValue(event.getDirection());

            // Focus moves to quantity only when an order or orderbook was applied.
            if (entity instanceof Order || entity instanceof Orderbook) {
                quantityField.getTextField().requestFocus();
            }
        }
    }

    /**
     * The new order takes the opposite of the quote's direction, together with its quantity and
     * delivery area; preferences fill anything the quote does not set.
     */
    public void populateFromOrderQuote(final OrderQuoteNotification orderQuote) {
        Order newOrder = createEmptyOrder(orderQuote.getContract());
        newOrder.setRemainingQuantity(orderQuote.getQuantity());
        newOrder.setDirection(orderQuote.getDirection().reverse());
        newOrder.setDeliveryArea(orderQuote.getDeliveryArea());

        order.setValue(newOrder);
    }

    public void populateFromOrder(final Order order) {
        // Works on a copy so the source order, which may live in a data model, is never bound to
        // the controls.
        Order orderToPopulate = new Order(order);
        // iceberg order can be sent only when peak quantity is less or equal to initial order quantity
        if (orderToPopulate.getOrderType() == OrderType.ICEBERG
                && orderToPopulate
                                .getRemainingQuantity()
                                .compareTo(orderToPopulate.getPeakQuantity())
                        < 0) {
            orderToPopulate.setOrderType(OrderType.REGULAR);
            orderToPopulate.setPeakQuantity(null);
            orderToPopulate.setPeakPriceDelta(null);
        }
        initializeOpenOrCloseIfCapable(orderToPopulate);
        this.order.setValue(orderToPopulate);
    }

    /**
     * The toggle's current direction replaces the BUY that createEmptyOrder sets, so pulling a
     * contract from an orderbook keeps the side the user had chosen.
     */
    public void populateFromOrderbook(final Orderbook orderbook) {
        Direction direction = directionToggle.getValue();
        Order newOrder = createEmptyOrder(orderbook.getContract());
        newOrder.setDeliveryArea(orderbook.getDeliveryArea());
        initializeOpenOrCloseIfCapable(newOrder);
        newOrder.setDirection(direction);

        order.setValue(newOrder);
    }

    /**
     * Same as the orderbook path but without a delivery area; the user's current direction is
     * kept.
     */
    public void populateFromContract(final Contract contract) {
        Direction direction = directionToggle.getValue();
        Order newOrder = createEmptyOrder(contract);
        initializeOpenOrCloseIfCapable(newOrder);
        newOrder.setDirection(direction);

        order.setValue(newOrder);
    }

    /**
     * Example: a capable contract with no value gets OPEN and keeps an existing CLOSE; an
     * incapable contract or no contract sets null.
     */
    private void initializeOpenOrCloseIfCapable(Order order) {
        boolean isCapable =
                order.getContract() != null && order.getContract().supportsOpenCloseIndicator();
        order.setOpenOrClose(
                isCapable
                        ? Optional.ofNullable(order.getOpenOrClose()).orElse(OpenOrClose.OPEN)
                        : null);
    }

    @FXML
    public void reset() {
        // Setting the empty order first triggers the rebind; the controls are then reset to
        // defaults, which flow into the new order through the fresh bindings.
        order.setValue(createEmptyOrder(null));
        resetInputFields();
        submitting.setValue(false);
        requestFocus();
    }

    /**
     * Runs after the empty order is set, so isNewOrder is already true when the order type box is
     * rebuilt. User and member text are cleared only when those fields are enabled.
     */
    private void resetInputFields() {
        orderTextField.setTextToDefault();
        contractField.reset();
        orderTypeChoiceBox.init(isNewOrder.get(), isBalanceUser(), basketMode, null);
        if (!userField.isDisabled()) {
            userField.setText(null);
        }
        if (!memberField.isDisabled()) {
            memberField.setText(null);
        }
        priceField.setValue(null);
        quantityField.setValue(null);
        peakQuantityField.setValue(null);
        peakPriceDeltaField.setValue(null);
        openCloseIndicatorField.setValue(null);
        // Block mode defaults to ALL_OR_NOTHING and otherwise NONE, and the status starts as
        // ACTIVE.
        orderRestrictionChoiceBox.setValue(
                blockMode ? ExecutionRestriction.ALL_OR_NOTHING : ExecutionRestriction.NONE);
        orderStatusChoiceBox.setValue(OrderStatus.ACTIVE);
        dateTimeField.clear();
        forBalancingGroupField.clear();
        deliveryAreaChoiceBox.applyDefaultValue();
        // The balancing group goes back to the current user's default, or to no selection when
        // there is no current user.
        balancingGroupChoiceBox.setSelectedById(
                currentUser.getValue() != null ? currentUser.getValue().getDefaultBalancingGroup() : null);
        validityRestrictionChoiceBox.loadDefaultValue();
        accountTypeChoiceBox.reset();
        if (aotChoiceBox != null) {
            aotChoiceBox.reset();
        }
        resetLocationEnabledInputFields();
    }

    /**
     * Clears only the location-related inputs that the FXML supplied; this also runs when a
     * contract switches to a product without locations.
     */
    private void resetLocationEnabledInputFields() {
        if (locationField != null) {
            locationField.setTextToDefault();
        }
        if (marketBasedChoiceBox != null) {
            marketBasedChoiceBox.reset();
        }
        if (contractReferenceField != null) {
            contractReferenceField.clear();
        }
        if (facilityTypeField != null) {
            facilityTypeField.clear();
        }
        if (usageFractionField != null) {
            usageFractionField.clear();
        }
    }

    /**
     * The protection service sees a one-element list; when it returns false nothing is added and
     * the form stays as is. A full basket is reported with the allowed count instead of closing
     * the form.
     */
    @FXML
    public void add() {
        Order orderToAdd = createOrderForSubmit();
        try {
            if (orderEntryProtectionService.checkOrders(Lists.newArrayList(orderToAdd))) {
                basketService.getActiveBasket().replaceWithUpdateVersion(orderToAdd);
                notifier.showNotification(
                        Util.getLabel("basket_order_successfully_added"), NotificationService.NotificationSeverity.SUCCESS);
                closeOrReset();
            }
        } catch (BasketFullException e) {
            messagePublisher.publishMessage(
                    Util.getLabel("basketFullMessage", e.getAllowed()),
                    MessageSeverity.ERROR);
        }
    }

    /**
     * Used after every successful action and on on-behalf or logout events, so the panel's mode
     * decides whether the window hides or the form starts over.
     */
    private void closeOrReset() {
        if (clearButtonMode == ClearButtonMode.CLOSE) {
            close();
        } else {
            reset();
        }
    }

    /**
     * Hides the hosting window when there is one; it reads getScene(), so it expects the panel to
     * be in a scene.
     */
    @FXML
    public void close() {
        Optional.ofNullable(getScene().getWindow()).ifPresent(Window::hide);
    }

    @FXML
    public void submit() {
        LOG.trace("Submit button pressed");

        // The flag is cleared on the normal response path and on an OTC error; an OTC success
        // leaves it set, and closeOrReset clears it only through reset.
        submitting.set(true);

        // The submitted copy is removed from the active basket first, so an order sent from the
        // form does not also stay queued there.
        Order orderToSubmit = createOrderForSubmit();
        basketService.getActiveBasket().remove(orderToSubmit);
        // An accepted OTC pre-arranged order is answered through the exchange-specific OTC
        // service; everything else goes to the order sender with the request type and on-behalf
        // user.
        if (OrderType.OTC_PREARRANGED.equals(orderToSubmit.getOrderType())
                && AcceptOrRejectType.ACCEPT.equals(orderToSubmit.getPreArrangedAcceptOrReject())) {
            OtcOrderService otcOrderService = getAppContext()
                    .getService(OtcOrderService.class, orderToSubmit.getExchange());
            otcOrderService.acceptOtcOrder(orderToSubmit, this::handleOTCResponse);
        } else {
            orderSender.sendOrder(new OrdersToSend(orderToSubmit, requestType.get(), this::handleResponse,
                    userField.getValue()));
        }
    }

    /**
     * Only ERROR counts as failure here; any other status is handled as success.
     */
    private void handleOTCResponse(AsyncResponse response) {
        FxUtil.runInFxThread(() -> {
            if (response.getStatus() == ResponseStatus.ERROR) {
                submitting.setValue(false);
                handleError();
            } else {
                handleSuccess();
            }
        });
    }

    private void handleResponse(AsyncResponse response) {
        // Example: without waiting for confirmation, ACKNOWLEDGED succeeds; with waiting, only
        // SUCCESS does. ERROR is handled as an error, and other statuses only clear the submitting
        // flag.
        FxUtil.runInFxThread(() -> {
            submitting.setValue(false);
            boolean waitForOrderConfirmation = tradingSettingsService.isWaitForOrderConfirmation();

            if ((!waitForOrderConfirmation && (response.getStatus() == ResponseStatus.ACKNOWLEDGED))
                    || (waitForOrderConfirmation && (response.getStatus() == ResponseStatus.SUCCESS))) {
                handleSuccess();
            } else if (response.getStatus() == ResponseStatus.ERROR) {
                handleError();
            }
        });
    }

    /**
     * A failed modification closes or resets the form, while a failed new order stays on screen so
     * it can be corrected and resent.
     */
    private void handleError() {
        if (!isNewOrder.get()) {
            closeOrReset();
        }
    }

    private void handleSuccess() {
        closeOrReset();
        // The notification is shown after closeOrReset, so in close mode it targets a panel whose
        // window has just been hidden.
        notifier.showNotification(
                Util.getLabel("commons_successfulCompletion"), NotificationService.NotificationSeverity.SUCCESS);
    }

    private Order createOrderForSubmit() {
        // The copy is stripped of fields that do not apply to its type. Example: a REGULAR order
        // with GOOD_FOR_SESSION validity loses its pre-arranged group, peak values, stop price and
        // validity date.
        Order orderForSubmit = new Order(order.getValue());
        if (isNewOrder.get()) {
            // remove id of new order
            orderForSubmit.setId(null);
            orderForSubmit.setStatus(orderStatusChoiceBox.getValue());
        }
        if (orderForSubmit.getOrderType() != OrderType.OTC_PREARRANGED) {
            orderForSubmit.setPreArrangedBalancingGroup(null);
        }
        if (orderForSubmit.getOrderType() != OrderType.ICEBERG) {
            orderForSubmit.setPeakQuantity(null);
            orderForSubmit.setPeakPriceDelta(null);
        }
        if (orderForSubmit.getOrderType() != OrderType.STOP) {
            orderForSubmit.setStopPrice(null);
        }
        if (orderForSubmit.getValidityRestriction() != ValidityRestriction.GOOD_TILL_DATE) {
            orderForSubmit.setValidityDate(null);
        }

        // Open/close is dropped when the current contract does not support it, and a missing AOT
        // flag is sent as false.
        if (!order.get().getContract().supportsOpenCloseIndicator()) {
            orderForSubmit.setOpenOrClose(null);
        }
        if (orderForSubmit.getAot() == null) {
            orderForSubmit.setAot(Boolean.FALSE);
        }
        return orderForSubmit;
    }

    /**
     * Every empty order starts as BUY; preferences are only consulted when there is a contract to
     * look them up by.
     */
    private Order createEmptyOrder(Contract contract) {
        Order newOrder = new Order();
        newOrder.setDirection(Direction.BUY);
        newOrder.setContract(contract);
        if (contract != null) {
            loadValuesFromOrderPreferences(newOrder);
        }
        return newOrder;
    }

    /**
     * False when there is no current user, or when its roles are missing.
     */
    private boolean isBalanceUser() {
        return Optional.ofNullable(userService.getCurrentUser())
                .map(User::getRoles)
                .map(UserRoles::isBalanceUser)
                .orElse(false);
    }

    /**
     * A change of the on-behalf user invalidates the entered order, so the form closes or resets.
     */
    @Subscribe
    public void handleOnBehalfChangeEvent(OnBehalfChangeEvent event) {
        closeOrReset();
    }

    /**
     * Logging out closes or resets the form, so the entered order does not outlive the session.
     */
    @Subscribe
    public void handleLogoutEvent(LogoutEvent event) {
        closeOrReset();
    }

    public void focusQuantityField() {
        quantityField.getTextField().requestFocus();
    }

    public void focusDeliveryAreaField() {
        deliveryAreaChoiceBox.requestFocus();
    }

    /**
     * Exposes the live property; setting a new Order through it takes the same rebind path as the
     * populate methods.
     */
    public ReadOnlyObjectProperty<Order> orderProperty() {
        return order;
    }
}
