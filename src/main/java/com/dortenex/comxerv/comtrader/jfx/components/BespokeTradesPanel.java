/*
 * JavaFX panel for entering a prearranged trade on a contract chosen from a product, with buy and
 * sell side panes, quantity, price, free text and a PnC flag. Choosing a product enables the
 * contract field, and the selected contract drives the bounds, step sizes and decimal shifts of
 * the price and quantity fields and the product shown on both side panes. Changing the product or
 * contract, or the active exchange, clears what was typed. Submit builds a FullTrade from the
 * form, runs BespokeValidator and a same-member/same-trader confirmation, then hands it to
 * BespokeService. The async response is shown in a notification and clears the form on success.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.AggressorIndicatorType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.bespoke.BespokeContractEditorPane;
import com.dortenex.comxerv.comtrader.jfx.components.bespoke.BespokeValidator;
import com.dortenex.comxerv.comtrader.jfx.components.bespoke.TradeSidePane;
import com.dortenex.comxerv.comtrader.jfx.components.control.DefaultButton;
import com.dortenex.comxerv.comtrader.jfx.components.control.OptContractField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ProductField;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.TextFieldWithLengthLimit;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.trade.BespokeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.eventbus.Subscribe;

import java.util.Collection;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ReadOnlyProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableObjectValue;
import javafx.beans.value.WeakChangeListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;

/**
 * Offered as a draggable component to the admin and broker roles, with GUI overrides applied by
 * descendant id under the "BespokeTradesPanel" key.
 */
@DraggableComponent(forUserWithUserRole = {"ROLE_ADMIN", "ROLE_BROKER"}, nameKey = "bespokeTradesPanel_header_label", descriptionKey = "bespokeTradesPanel_description")
@OverrideGuiConfiguration(
        field = "#this",
        overrideId = "BespokeTradesPanel",
        strategy = AllDescendantsByIdOverrideGuiStrategy.class
)
public class BespokeTradesPanel extends AbstractPanel {

    @FXML private DefaultButton submitButton;
    @FXML private Button cancelButton;
    @FXML private Button newContractButton;
    @FXML private Label underlyingContractsLabel;
    @FXML private Label underlyingContractsText;
    @FXML private OptContractField contractField;
    @FXML private ProductField productField;
    @FXML private TradeSidePane buySide;
    @FXML private TradeSidePane sellSide;
    @FXML private SimpleLongDisplayValueField tradeQuantityField;
    @FXML private SimpleLongDisplayValueField tradePriceField;
    @FXML private CheckBox pncTradeCheckBox;
    @FXML private TextFieldWithLengthLimit textField;

    // Replaced by a new editor pane each time the new-contract button is used.
    private BespokeContractEditorPane contractEditorPane;

    private final SmallFastDataModel<Long, Contract> contractDataModel;
    private final BespokeService bespokeService;
    private final UserService userService;
    private final UserAlertService userAlertService;
    private final ContractQueries contractQueries;
    private final BespokeValidator bespokeValidator;
    private final NotificationService.Notifier notifier;
    // Active bespoke contracts for the current exchange: refilled from the query whenever the
    // exchange changes, and appended to by the data model listener as contracts are added.
    private final SimpleObjectProperty<ObservableList<BespokeContract>> bespokeContractsObservable;
    // True only when the selected contract is not bespoke and its product is neither global nor
    // lacking the private-and-confidential flag; the PnC check box is disabled whenever this is
    // false.
    private final SimpleBooleanProperty isPnCEnabled;
    // Gates both the new-contract button and the submit button; recomputed from the own user's
    // roles on init and on each exchange change.
    private final SimpleBooleanProperty isBrokerOrAdmin;
    private DependentBinding<LongDisplayValue> minimumPriceBinding;
    private DependentBinding<LongDisplayValue> maximumPriceBinding;
    // Kept in a field because it is registered only through a WeakDataModelListener; the panel's
    // reference is what keeps it alive.
    private final DataModelListener<Contract> bespokeContractDataModelListener;

    private final ObservableObjectValue<Exchange> activeExchange;
    // These listeners are also added through WeakChangeListener, so the fields keep them reachable
    // for as long as the panel is.
    private final ChangeListener<Exchange> activeExchangeChange;
    private final ChangeListener<Exchange> pncExchangeChange = (observable, oldValue, newValue) -> showOrHidePnCCheckBox();
    private final ChangeListener<Exchange> brokerOrAdminExchangeChange = (observable, oldValue, newValue) -> reloadIsBrokerOrAdminFlag();

    public BespokeTradesPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BespokeTradesPanel(ApplicationContext appContext) {
        super(appContext);
        this.contractDataModel = appContext.getSmallDataModel(Contract.class);
        this.bespokeService = appContext.getService(BespokeService.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.contractQueries = appContext.getService(ContractQueries.class);
        // This notifier sits at the bottom centre and is given only to the validator; response
        // notifications use the separate centre-left notifier created below.
        NotificationService.Notifier notifier = appContext.getService(NotificationService.class).createNotifier(this, Pos.BOTTOM_CENTER);
        this.bespokeValidator = new BespokeValidator(notifier, contractQueries);
        this.activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        this.bespokeContractsObservable = new SimpleObjectProperty<>(FXCollections.observableArrayList());
        this.isPnCEnabled = new SimpleBooleanProperty(false);
        this.isBrokerOrAdmin = new SimpleBooleanProperty(false);
        this.userService = appContext.getService(UserService.class);
        this.bespokeContractDataModelListener = createBespokeContractsDataModelListener();
        this.notifier = appContext.getService(NotificationService.class).createNotifier(this, Pos.CENTER_LEFT);

        // On an exchange switch the contract list is rebuilt from scratch rather than patched, and
        // any half-entered trade is cleared since its sides belong to the previous exchange.
        this.activeExchangeChange = (observable, oldValue, newValue) -> {
            bespokeContractsObservable.get().clear();
            contractQueries.findActiveBespokeContracts().getAll().forEach(bespokeContractsObservable.get()::add);
            resetFields();
        };

        activeExchange.addListener(new WeakChangeListener<>(activeExchangeChange));
        // Done last so every service, property and listener above is already assigned when the
        // FXML is loaded.
        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Listens for contracts added to the shared contract model so new active bespoke contracts
        // reach the list without a reload.
        contractDataModel.registerListener(new WeakDataModelListener<>(bespokeContractDataModelListener));
        this.newContractButton.disableProperty().bind(isBrokerOrAdmin.not());
        // The label and text are both hidden while the underlying-contract text is empty, which
        // bespokeTextInit sets for any non-bespoke or empty selection.
        this.underlyingContractsLabel.visibleProperty().bind(Bindings.isNotEmpty(underlyingContractsText.textProperty()));
        this.underlyingContractsText.visibleProperty().bind(Bindings.isNotEmpty(underlyingContractsText.textProperty()));
        bespokeProductFieldInit();
        bespokeContractFieldInit();
        tradeSidesInit();
        tradeQuantityInit();
        initSubmitButton();
        pncInit();
        tradePriceFieldsInit();
        isBrokerOrAdminInit();
        bespokeTextInit();
    }

    // The tooltip mirrors the text, so a long list of underlying contracts can still be read when
    // the label truncates it.
    private void bespokeTextInit() {
        Tooltip underlyingContractLabelTooltip = new Tooltip();
        underlyingContractLabelTooltip.textProperty().bind(underlyingContractsText.textProperty());
        Tooltip.install(underlyingContractsText, underlyingContractLabelTooltip);

        contractField.valueProperty().addListener((observable, oldValue, newValue) -> {
            if (newValue instanceof BespokeContract) {
                BespokeContract contract = (BespokeContract) newValue;
                // Names of the underlying contracts in display order, e.g. two underlyings become
                // "X, Y"; for an option the strike price and put/call follow after " - ".
                String underlyingContractText = contract.getUnderlyingContracts().stream()
                        .sorted(Contract.DEFAULT_DISPLAY_COMPARATOR)
                        .map(Contract::getName)
                        .collect(Collectors.joining(", "));
                if (contract.isOption()) {
                    underlyingContractsText.setText(underlyingContractText + " - " + contract.getStrikePrc() + " "
                            + contract.getPutOrCall());
                } else {
                    underlyingContractsText.setText(underlyingContractText);
                }
            } else {
                // Any non-bespoke contract, or no contract, clears the text and so hides both
                // labels.
                underlyingContractsText.setText("");
            }
        });
    }

    // Only the add notifications are overridden here. Each one keeps contracts that are both
    // bespoke and of active contract status, and returns RETAIN_LISTENER so the registration stays
    // in place.
    private AbstractDataModelListener<Contract> createBespokeContractsDataModelListener() {
        return new AbstractDataModelListener<Contract>() {
            @Override
            public DataModelListener.NotificationResult notifyAdd(Contract object) {
                if (object instanceof BespokeContract) {
                    if (object.getCompoundStatus().getContractStatus().isActive()) {
                        bespokeContractsObservable.get().add((BespokeContract) object);
                    }
                }
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyAddAll(Collection<Contract> objects) {
                // Same filter as notifyAdd, applied item by item, so a batch mixing contract kinds
                // adds only its active bespoke ones.
                for (Contract object : objects) {
                    if (object instanceof BespokeContract) {
                        if (object.getCompoundStatus().getContractStatus().isActive()) {
                            bespokeContractsObservable.get().add((BespokeContract) object);
                        }
                    }
                }
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        };
    }

    private void initSubmitButton() {
        // Disabled when the user is neither broker nor admin, or when any one of quantity, price,
        // sell side or buy side reports invalid; all four valid plus the role enables it.
        this.submitButton.disableProperty().bind(
                isBrokerOrAdmin.not().or(
                        tradeQuantityField.validProperty()
                                .and(tradePriceField.validProperty())
                                .and(sellSide.validProperty())
                                .and(buySide.validProperty())
                                .not()
                )
        );
    }

    private void pncInit() {
        // When recomputed for a new contract, this also ticks the PnC box for a bespoke contract
        // and unticks it for any other, so bespoke trades go out flagged PnC while the box itself
        // stays disabled for them.
        isPnCEnabled.bind(new DependentBinding<Boolean>(contractField.valueProperty()) {
            @Override
            protected Boolean computeValue() {
                if (contractField.valueProperty().get() != null) {
                    if (contractField.getValue() instanceof BespokeContract) {
                        pncTradeCheckBox.setSelected(true);
                    } else {
                        pncTradeCheckBox.setSelected(false);
                    }
                    return !(contractField.getValue() instanceof BespokeContract) &&
                            (!contractField.getValue().getProduct().isGlobalProduct()
                                    && contractField.getValue().getProduct().isPrivateAndConfidential());
                } else {
                    return false;
                }
            }
        });
        // The user can only toggle the box when isPnCEnabled is true.
        pncTradeCheckBox.disableProperty().bind(isPnCEnabled.not());
        // Visibility is re-evaluated on each exchange switch and again when entity loading
        // finishes.
        activeExchange.addListener(new WeakChangeListener<>(pncExchangeChange));
    }

    private void showOrHidePnCCheckBox() {
        if (activeExchange.getValue() != null) {
            // Shown only when the active exchange's system info supports PnC orders; with no
            // active exchange it is hidden.
            pncTradeCheckBox.setVisible(activeExchange.getValue().getSystemInfo().supportsPncOrders());
        } else {
            pncTradeCheckBox.setVisible(false);
        }
    }

    // Reacts to an entity-loading-finished event of any entity type by re-evaluating PnC box
    // visibility.
    @Subscribe
    public void handlefinishedInitialLoading(final EntityLoadingFinishedEvent<?> event) {
        showOrHidePnCCheckBox();
    }

    private void isBrokerOrAdminInit() {
        activeExchange.addListener(new WeakChangeListener<>(brokerOrAdminExchangeChange));
        // Evaluated once now, then again on every exchange change through the weakly held
        // listener.
        reloadIsBrokerOrAdminFlag();
    }

    public void reloadIsBrokerOrAdminFlag() {
        if (this.activeExchange.getValue() != null) {
            // Roles come from the own user; without an active exchange the flag is forced false,
            // which disables new-contract and submit.
            final User ownUser = userService.getOwnUser();
            isBrokerOrAdmin.set(ownUser.getRoles().isBroker() || ownUser.getRoles().isAdmin());
        } else {
            isBrokerOrAdmin.set(false);
        }
    }

    private void bespokeContractFieldInit() {
        // The contract field follows the product field and stays disabled until a product is
        // chosen.
        contractField.productProperty().bind(productProperty());
        contractField.valueProperty().addListener((observable, oldValue, newValue) -> {
            // Any contract change clears both sides, quantity, price and text, since their bounds
            // and valid choices depend on the contract.
            resetFields();
        });
        contractField.disableProperty().bind(Bindings.isNull(contractField.productProperty()));
    }

    private void bespokeProductFieldInit() {
        productField.valueProperty().addListener((observable, oldValue, newValue) -> {
            // A product change also clears the contract text so a contract from the old product
            // cannot remain selected.
            resetFields();
            contractField.setText(null);
        });
    }

    private void tradePriceFieldsInit() {
        // Bespoke options get a floor of 1 at the product's price decimal shift; other contracts
        // use the product's minimum price; with no contract the floor is 0 at shift 0.
        minimumPriceBinding = new DependentBinding<LongDisplayValue>(contractField.valueProperty()) {
            @Override
            protected LongDisplayValue computeValue() {
                final Contract contract = contractField.getValue();
                if (contract != null) {
                    if (contract instanceof BespokeContract && contract.isOption()) {
                        return new LongDisplayValue(1L, contract.getProduct().getPriceDecimalShift());
                    } else {
                        return contract.getProduct().getPriceMinValue();
                    }
                } else {
                    return new LongDisplayValue(0L, 0);
                }
            }
        };
        // Bespoke options get a ceiling of Integer.MAX_VALUE at the product's price shift; other
        // contracts use the product's maximum; with no contract it is Integer.MAX_VALUE at shift
        // 0.
        maximumPriceBinding = new DependentBinding<LongDisplayValue>(contractField.valueProperty()) {
            @Override
            protected LongDisplayValue computeValue() {
                final Contract contract = contractField.getValue();
                if (contract != null) {
                    if (contract instanceof BespokeContract && contract.isOption()) {
                        return new LongDisplayValue(Integer.MAX_VALUE, contract.getProduct().getPriceDecimalShift());
                    } else {
                        return contract.getProduct().getPriceMaxValue();
                    }
                } else {
                    return new LongDisplayValue(Integer.MAX_VALUE, 0);
                }
            }
        };
        tradePriceField.minimumProperty().bind(minimumPriceBinding);
        tradePriceField.maximumProperty().bind(maximumPriceBinding);
        // When a contract is selected and the field is gaining focus or holds a valid value, the
        // value (null taken as zero) is re-expressed at the product's price decimal shift and the
        // spin step becomes the tick size. For example, a tick size value of 5 gives a step of 5,
        // cast to int. Otherwise a null value becomes zero and the step falls back to 1.
        tradePriceField.textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            if (contractField.getValue() != null && ((!oldValue && newValue) || tradePriceField.isValid())) {
                Product product = contractField.getValue().getProduct();
                LongDisplayValue oldPrice = tradePriceField.getValue();
                tradePriceField.setValue((oldPrice != null ? oldPrice : LongDisplayValue.ZERO).applyShift(product.getPriceDecimalShift()));
                tradePriceField.setDelta((int) product.getPriceTickSize().getValue());
            } else {
                LongDisplayValue oldQuantity = tradePriceField.getValue();
                tradePriceField.setValue(oldQuantity != null ? oldQuantity : LongDisplayValue.ZERO);
                tradePriceField.setDelta(1);
            }
        });
        // Registered after the listener above, so on focus loss it runs second and re-applies the
        // price shift to whatever value the user left.
        tradePriceField.textFieldFocusedProperty().addListener((observable, oldValue, newValue) -> {
            if (contractField.getValue() != null && tradePriceField.getValue() != null) {
                if (oldValue && !newValue) {
                    tradePriceField.setValue(tradePriceField.getValue().applyShift(contractField.getValue().getProduct().getPriceDecimalShift()));
                }
            }
        });
    }

    private void tradeQuantityInit() {
        // Quantity bounds come from the product's minimum and maximum, or 0 and Integer.MAX_VALUE
        // at shift 0 when no contract is selected.
        DependentBinding<LongDisplayValue> minimumQuantityBinding = new DependentBinding<LongDisplayValue>(contractField.valueProperty()) {
            @Override
            protected LongDisplayValue computeValue() {
                final Contract contract = contractField.getValue();
                if (contract != null) {
                    return contractField.getValue().getProduct().getQuantityMinValue();
                } else {
                    return new LongDisplayValue(0L, 0);
                }
            }
        };
        DependentBinding<LongDisplayValue> maximumQuantityBinding = new DependentBinding<LongDisplayValue>(contractField.valueProperty()) {
            @Override
            protected LongDisplayValue computeValue() {
                if (contractField.getValue() != null) {
                    return contractField.getValue().getProduct().getQuantityMaxValue();
                } else {
                    return new LongDisplayValue(Integer.MAX_VALUE, 0);
                }
            }
        };
        tradeQuantityField.minimumProperty().bind(minimumQuantityBinding);
        tradeQuantityField.maximumProperty().bind(maximumQuantityBinding);
        // Unlike the price field there is no validity check. Gaining focus with a contract
        // re-shifts the value to the quantity decimal shift and sets the step to the lot size.
        // Losing focus does nothing here. Without a contract, a null value becomes zero and the
        // step is 1 on any focus change.
        tradeQuantityField.textFieldFocusedProperty().addListener((observableValue, oldValue, newValue) -> {
            if (contractField.getValue() != null) {
                if (newValue) {
                    final LongDisplayValue oldQuantity = tradeQuantityField.getValue();
                    final Product product = contractField.getValue().getProduct();
                    tradeQuantityField.setValue((oldQuantity != null ? oldQuantity : LongDisplayValue.ZERO)
                            .applyShift(product.getQuantityDecimalShift()));
                    tradeQuantityField.setDelta((int) product.getQuantityLotSize().getValue());
                }
            } else {
                final LongDisplayValue oldQuantity = tradeQuantityField.getValue();
                tradeQuantityField.setValue(oldQuantity != null ? oldQuantity : LongDisplayValue.ZERO);
                tradeQuantityField.setDelta(1);
            }
        });
        // On focus loss with a contract and a value, the quantity is normalised to the product's
        // quantity decimal shift.
        tradeQuantityField.textFieldFocusedProperty().addListener((observable, oldValue, newValue) -> {
            if ((contractField.getValue() != null) && (tradeQuantityField.getValue() != null)) {
                if (oldValue && !newValue) {
                    tradeQuantityField.setValue(tradeQuantityField.getValue().applyShift(contractField.getValue().getProduct().getQuantityDecimalShift()));
                }
            }
        });
    }

    private void tradeSidesInit() {
        // One binding feeds both sides, so buy and sell always show the product of the selected
        // contract.
        final DependentBinding<Product> product = getProductDependentBinding();
        buySide.productProperty().bind(product);
        sellSide.productProperty().bind(product);
    }

    private DependentBinding<Product> getProductDependentBinding() {
        return DependentBinding.get(Contract::getProduct, contractField.valueProperty());
    }

    // The contract is not set here; submit attaches it only after validation and the warning check
    // pass.
    private FullTrade createBespokeTrade() {
        FullTrade trade = new FullTrade();
        trade.setTradeType(TradeType.PREARRANGED);
        trade.setPrice(tradePriceField.getValue());
        trade.setQuantity(tradeQuantityField.getValue());
        trade.setBuyHalfTrade(createHalfTrade(buySide, Direction.BUY));
        trade.setSellHalfTrade(createHalfTrade(sellSide, Direction.SELL));
        return trade;
    }

    private HalfTrade createHalfTrade(final TradeSidePane tradeSidePane, final Direction direction) {
        HalfTrade trade = new HalfTrade();
        trade.setOrder(createOrderInfo(tradeSidePane, direction));
        return trade;
    }

    private Trade.OrderInfo createOrderInfo(final TradeSidePane tradeSidePane, final Direction direction) {
        // Every side field value is dereferenced, so all of them must be filled, which the side
        // panes' validity gating on the submit button enforces. The clearing account type is the
        // exchange's first allowed type, or "" when it allows none. The free text is shared by
        // both sides. Open/close is only sent when the side pane is in open/close mode, and the
        // aggressor indicator is always U.
        Trade.OrderInfo orderInfo = new Trade.OrderInfo(
                null,
                direction,
                tradeSidePane.getBrokerTraderField().getValue().getId(),
                tradeSidePane.getBrokerTraderField().getValue(),
                tradeSidePane.getMemberField().getValue().getId(),
                tradeSidePane.getTraderField().getValue().getUserCode(),
                tradeSidePane.getTraderField().getValue(),
                tradeSidePane.getDeliveryAreaChoiceBox().getValue().getId(),
                null,
                tradeSidePane.getBalancingGroupField().getValue().getId(),
                tradeSidePane.getBalancingGroupField().getValue(),
                activeExchange.get().getSystemInfo()
                        .getAllowedClearingAccountTypes().stream()
                        .findFirst().orElse(""),
                textField.getText(),
                tradeSidePane.getIsOpenClose() ? tradeSidePane.getOpenOrCloseField().getValue() : null,
                null,
                AggressorIndicatorType.U
        );
        return orderInfo;
    }

    private void resetFields() {
        buySide.resetFields();
        sellSide.resetFields();
        // Price and quantity go back to null rather than zero; the focus listeners turn null into
        // zero on the next focus change.
        tradeQuantityField.setValue(null);
        tradePriceField.setValue(null);
        textField.setText("");
    }

    private void handleResponse(AsyncResponse response) {
        // The response callback is marshalled onto the FX thread before touching controls. Success
        // clears the product and the form, and the notification is shown for every status,
        // failures included.
        FxUtil.runInFxThread(() -> {
            if (response.getStatus() == ResponseStatus.SUCCESS) {
                productField.clear();
                resetFields();
            }
            notifier.showNotification(response);
        });
    }

    @FXML
    public void submit() {
        FullTrade trade = createBespokeTrade();
        // The validator runs first and short-circuits, so the confirmation dialog only appears for
        // an otherwise valid trade; the PnC flag is read from the check box at send time.
        if (bespokeValidator.isValidTrade(trade) && hasNoTradeWarnings(trade)) {
            trade.setContract(contractField.getValue());
            bespokeService.createBespokeTrade(trade, pncTradeCheckBox.isSelected(), this::handleResponse);
        }
    }

    public boolean hasNoTradeWarnings(FullTrade trade) {
        // Returns true without asking when member codes differ or trader user codes differ. Only a
        // trade where both sides share the same member and the same trader raises the question
        // dialog, whose answer decides.
        return (!trade.getBuyOrder().getMemberCode().equals(trade.getSellOrder().getMemberCode()))
                || (!trade.getBuyOrder().getTraderUserCode().equals(trade.getSellOrder().getTraderUserCode()))
                || userAlertService.showQuestionDialog(Util.getLabel("commons_sendOrderQuestion"),
                Util.getLabel("prearrangedTradeProtection_order_question"));
    }

    @FXML
    public void cancel() {
        // Same clean-up as a successful submit, but with no notification.
        productField.clear();
        resetFields();
    }

    @FXML
    public void newBespokeContract() {
        // The pane receives this panel, and the previous pane reference is simply overwritten.
        contractEditorPane = new BespokeContractEditorPane(getAppContext(), this);
        contractEditorPane.showPanel();
    }

    // The contract field binds its product to this, so it tracks the product field's value.
    public ReadOnlyProperty<Product> productProperty() {
        return productField.valueProperty();
    }

    public void fillContract(BespokeContract contract) {
        // The product text is set first: if it changes the product, the product listener clears
        // the contract text, which is then written afterwards and kept.
        productField.setText(contract.getProduct().getDisplayName());
        contractField.setText(contract.getName());
    }
}
