/*
 * Shows one orderbook in a JavaFX VBox: contract name, trading phase, delivery area, high/low,
 * last price and quantity, closing price, price change, auction values and the bid/ask tables. The
 * orderbook property is the shared state. After initialize, every change to it re-runs
 * loadOrderbookProperties, which rebinds each control to the new orderbook or unbinds it when the
 * value is null. Picking a delivery area looks up the orderbook for the same contract in that area
 * and puts it into the property, which starts another reload. initialize must run after the @FXML
 * fields are injected, and the collapse methods need the effect it creates.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.CompoundStatus;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.property.binding.IsTomorrowContractBinding;
import com.dortenex.comxerv.comtrader.entities.property.binding.LongDisplayValueStringBinding;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractPhaseWidget;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.FlashingLabel;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValueChangeWidget;
import com.dortenex.comxerv.comtrader.jfx.components.effect.CollapseExpandEffect;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.LastTradeTooltip;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.event.MarketSelectionEvent;
import com.dortenex.comxerv.comtrader.jfx.util.DirectionStyleUtil;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.google.common.eventbus.EventBus;

import java.util.Collections;

import javafx.beans.InvalidationListener;
import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Links the pane to the GUI override configuration that initialize applies through
 * registerAndApply, with descendants matched by id.
 */
@OverrideGuiConfiguration(
        field = "#this",
        overrideId = "OrderbookPane",
        strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public abstract class AbstractOrderbookPane extends VBox {
    /**
     * Added to or removed from the name label's style classes whenever tomorrowContract changes.
     */
    private static final String CSS_TOMORROW_CONTRACT_CLASS = "tomorrowContract";
    /**
     * Passed as the third argument to every LongDisplayValueStringBinding built here, and visible
     * to subclasses.
     */
    protected static final String VALUE_NOT_PRESENT_TEXT = "-";

    /**
     * May be null. When this pane's area is set to one that differs from this box's non-null
     * value, the box is cleared to null.
     */
    private final AbstractAreaChoiceBox switchAllDaChoiceBox;

    /**
     * Starts true and is handed to the CollapseExpandEffect created in initialize.
     */
    private final BooleanProperty expanded;

    /**
     * Receives this pane when close() runs.
     */
    private final CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack;

    protected final ApplicationContext appContext;
    /**
     * Used only by setDeliveryArea to find the orderbook of another area.
     */
    private final OrderbookQueries orderbookQueries;

    // Maximum number of displayed rows in a table (bid/ask)
    protected final ObservableValue<Integer> rowLimit;

    /**
     * May hold null. initialize binds it bidirectionally to entryTables, so a change on either
     * side reaches the other.
     */
    protected final ObjectProperty<Orderbook> orderbook;
    /**
     * Starts true. It guards collapse and toggleCollapse but not expand.
     */
    private final BooleanProperty collapsible;
    /**
     * Starts false and is bound per orderbook in loadTomorrowContract.
     */
    private final BooleanProperty tomorrowContract;

    /**
     * Stays null until initialize, so isExpanded, expand, collapse and toggleCollapse need
     * initialize to have run first.
     */
    private CollapseExpandEffect collapseExpandEffect;
    /**
     * Only a WeakChangeListener wrapping this lambda is added to the orderbook, so this field is
     * the strong reference that keeps the lambda reachable while its orderbook is shown.
     */
    private ChangeListener<LongDisplayValue> surplusTextStyleUpdater;
    /**
     * Kept so that the next load can remove it from valueChangeWidget before adding a new one.
     */
    private InvalidationListener lastPrcStyleUpdater;
    /**
     * Fetched from appContext. Its orderbook is set each time the mouse enters
     * lastQtyPrcContainer.
     */
    private final LastTradeTooltip lastTradeTooltip;

    @FXML
    protected Label name;
    @FXML
    protected FlashingLabel highText;
    @FXML
    protected FlashingLabel lowText;
    @FXML
    protected FlashingLabel lastPrcText;
    @FXML
    protected FlashingLabel lastQtyText;
    /**
     * Null-checked in loadAuc, unlike the other labels, so the layout may leave it out.
     */
    @FXML
    protected FlashingLabel indAucPrcText;
    @FXML
    protected FlashingLabel surplusText;
    @FXML
    protected FlashingLabel closingPriceText;
    @FXML
    protected HBox header;
    @FXML
    protected HBox auctionHBox;
    @FXML
    protected HBox lastQtyPrcContainer;
    @FXML
    protected ExtendedOrderbookTables entryTables;
    @FXML
    protected ValueChangeWidget valueChangeWidget;
    @FXML
    protected DeliveryAreaChoiceBox daChoiceBox;
    @FXML
    protected ContractPhaseWidget phaseWidget;
    @FXML
    protected Button closeButton;

    /**
     * Only stores collaborators and creates properties. No listener exists yet, so the initial
     * orderbook is not displayed until initialize loads it explicitly.
     */
    public AbstractOrderbookPane(ApplicationContext appContext,
            Orderbook initialOrderbook,
            CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack,
            ObservableValue<Integer> rowLimit,
            AbstractAreaChoiceBox switchAllDaChoiceBox) {
        this.appContext = appContext;
        this.orderbookQueries = appContext.getService(OrderbookQueries.class);
        this.closeRemoveOrderbookCallBack = closeRemoveOrderbookCallBack;
        this.orderbook = new SimpleObjectProperty<>();
        this.orderbook.set(initialOrderbook);
        this.expanded = new SimpleBooleanProperty(true);
        this.collapsible = new SimpleBooleanProperty(true);
        this.tomorrowContract = new SimpleBooleanProperty(false);
        this.rowLimit = rowLimit;
        this.switchAllDaChoiceBox = switchAllDaChoiceBox;
        this.lastTradeTooltip = appContext.getService(LastTradeTooltip.class);
    }

    public Orderbook getOrderbook() {
        return orderbook.get();
    }

    public ObjectProperty<Orderbook> orderbookProperty() {
        return orderbook;
    }

    /**
     * Order matters here: listeners are registered before the first explicit load, and overrides
     * are applied last, after all controls are wired.
     */
    public void initialize() {
        Tooltip.install(lastQtyPrcContainer, lastTradeTooltip);
        // Hands the tooltip the orderbook current at hover time, so it follows later replacements
        // of the property.
        lastQtyPrcContainer.setOnMouseEntered(event -> lastTradeTooltip.setOrderbook(orderbook.get()));
        // Binding bidirectionally first copies this pane's orderbook into entryTables, then keeps
        // the two properties in sync.
        entryTables.orderbookProperty().bindBidirectional(orderbook);

        this.collapseExpandEffect = new CollapseExpandEffect(this, entryTables, expanded);

        // A primary click posts a MarketSelectionEvent, which may carry null. If no subscriber
        // marks it processed and an orderbook is present, an order popup opens with only the
        // contract preset.
        name.setOnMouseClicked(mouseEvent -> {
            if (mouseEvent.getButton() == MouseButton.PRIMARY) {
                MarketSelectionEvent selectionEvent = new MarketSelectionEvent(orderbook.get());
                appContext.getService(EventBus.class).post(selectionEvent);
                if (!selectionEvent.wasProcessed() && orderbook.get() != null) {
                    Order order = new Order();
                    order.setContract(orderbook.get().getContract());
                    appContext.getService(OrderPopup.class).showExtendedOrderPopup(order, false, this);
                }
            }
        });

        // Fires only on changes. The initial false value needs no style class.
        tomorrowContract.addListener((observable, oldValue, newValue) ->
                StyleUtil.addStyleClass(name, CSS_TOMORROW_CONTRACT_CLASS, newValue));

        // Every new value, including null, reloads all display bindings.
        orderbook.addListener((observable, oldValue, newValue) -> loadOrderbookProperties(newValue));

        // loadDAChoiceBoxFromCurrentOrderbook also sets this value, so loading an orderbook
        // re-enters here and queries again for its own contract and area.
        daChoiceBox.valueProperty().addListener((observableValue, oldValue, newValue) -> {
            setDeliveryArea(newValue);
            // Example: the shared box shows area A and the user picks B here, so the shared box is
            // reset to null. Picking A, or the shared box already being null, leaves it as is.
            if (switchAllDaChoiceBox != null && switchAllDaChoiceBox.getValue() != null
                    && newValue != null && !newValue.equals(switchAllDaChoiceBox.getValue())) {
                FxUtil.runInFxThread(() -> switchAllDaChoiceBox.setValue(null));
            }
        });

        // The listener above reacts only to later changes, so the current orderbook is loaded once
        // by hand.
        loadOrderbookProperties(orderbook.getValue());
        // Once bound, the tables follow every later change of rowLimit, and their own row limit
        // can no longer be set directly.
        FxUtil.runLater(() -> entryTables.rowLimitProperty().bind(rowLimit));

        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this, entryTables);
    }

    /**
     * loadLastPrcQty runs before loadPriceChange: its listener is already on valueChangeWidget's
     * value when that value is rebound, so a changed price change restyles the last price.
     */
    protected void loadOrderbookProperties(Orderbook currentOrderbookValue) {
        loadDAChoiceBoxFromCurrentOrderbook(currentOrderbookValue);
        loadStatusWidget(currentOrderbookValue);
        loadName(currentOrderbookValue);
        loadAuc(currentOrderbookValue);
        loadHiLow(currentOrderbookValue);
        loadClosingPriceText(currentOrderbookValue);
        loadLastPrcQty(currentOrderbookValue);
        loadPriceChange(currentOrderbookValue);
        loadTomorrowContract(currentOrderbookValue);
    }

    /**
     * When the orderbook is null the flag is left unbound, holding its last value.
     */
    private void loadTomorrowContract(Orderbook currentOrderbookValue) {
        tomorrowContract.unbind();
        if (currentOrderbookValue != null) {
            tomorrowContract.bind(new IsTomorrowContractBinding(currentOrderbookValue.getContract(),
                    currentOrderbookValue.getExchange().getSystemInfo()));
        }
    }

    /**
     * The area list comes from the contract's compound status. A null area on the orderbook leaves
     * the previous selection untouched.
     */
    private void loadDAChoiceBoxFromCurrentOrderbook(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            DeliveryArea deliveryArea = currentOrderbookValue.getDeliveryArea();
            this.daChoiceBox.setListedItems(currentOrderbookValue.getContract()
                    .getCompoundStatus()
                    .getDeliveryAreas());

            if (deliveryArea != null) {
                daChoiceBox.setValue(deliveryArea);
            }
        } else {
            // Setting null fires the value listener, and setDeliveryArea ignores null, so no
            // lookup happens.
            this.daChoiceBox.setListedItems(Collections.emptyList());
            this.daChoiceBox.setValue(null);
        }
    }

    /**
     * Binds the phase widget to the orderbook's trading phase and the contract status description,
     * each through a WeakObservableValue wrapper.
     */
    private void loadStatusWidget(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            this.phaseWidget.valueProperty()
                    .bind(new WeakObservableValue<>(currentOrderbookValue.tradingPhaseProperty()));

            CompoundStatus contractStatus = currentOrderbookValue.getContract().getCompoundStatus();
            this.phaseWidget.descriptionProperty()
                    .bind(new WeakObservableValue<>(contractStatus.descriptionProperty()));
        } else {
            this.phaseWidget.valueProperty().unbind();
            this.phaseWidget.descriptionProperty().unbind();
        }
    }

    /**
     * Example: contract name X and product time zone Z give "X (Z)". Only the name is observable
     * here, and the time zone is read once at load time.
     */
    private void loadName(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            WeakObservableValue<String> stringWeakObservableValue =
                    new WeakObservableValue<>(currentOrderbookValue.getContract().nameProperty());
            this.name.textProperty().bind(Bindings.format("%s (%s)", stringWeakObservableValue,
                    currentOrderbookValue.getContract().getProduct().getTimeZone()));
        } else {
            this.name.textProperty().unbind();
        }
    }

    /**
     * The auction row shows only for an orderbook whose exchange supports auctions. Otherwise it
     * is hidden and its labels are unbound.
     */
    private void loadAuc(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null && currentOrderbookValue.getExchange().supportsAuction()) {
            this.auctionHBox.setVisible(true);
            if (indAucPrcText != null) {
                this.indAucPrcText.textProperty()
                        .bind(new WeakObservableValue<>(
                                        new LongDisplayValueStringBinding(
                                        currentOrderbookValue.auctionIndicativePriceProperty(),
                                        true, VALUE_NOT_PRESENT_TEXT)
                                )
                        );
            }
            this.surplusText.textProperty()
                    .bind(new WeakObservableValue<>(
                                    new LongDisplayValueStringBinding(currentOrderbookValue.auctionSurplusProperty(),
                                    true, VALUE_NOT_PRESENT_TEXT)
                            )
                    );

            // A null surplus is passed as 0. The class is set only on the next surplus change, not
            // at load time. Overwriting this field makes the previous lambda unreachable from
            // here.
            surplusTextStyleUpdater = (observable, oldValue, newValue) ->
                DirectionStyleUtil.setCssClass(surplusText, Long.valueOf(newValue == null ? 0L
                        : newValue.getValue()));

            // The wrapper holds the lambda weakly, so the listener works only while
            // surplusTextStyleUpdater still refers to it.
            currentOrderbookValue.auctionSurplusProperty()
                    .addListener(new WeakChangeListener<>(surplusTextStyleUpdater));

        } else {
            this.auctionHBox.setVisible(false);
            if (indAucPrcText != null) {
                this.indAucPrcText.textProperty().unbind();
            }
            this.surplusText.textProperty().unbind();
            // Drops the only strong reference, so the weak listener left on the previous orderbook
            // stops mattering once the lambda is collected.
            surplusTextStyleUpdater = null;
        }
    }

    /**
     * Binds both labels through the same display binding and placeholder, and unbinds both when
     * there is no orderbook.
     */
    private void loadHiLow(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            this.highText.textProperty().bind(new WeakObservableValue<>(
                    new LongDisplayValueStringBinding(currentOrderbookValue.hiProperty(), true, VALUE_NOT_PRESENT_TEXT)));
            this.lowText.textProperty().bind(new WeakObservableValue<>(
                    new LongDisplayValueStringBinding(currentOrderbookValue.lowProperty(), true, VALUE_NOT_PRESENT_TEXT)));
        } else {
            this.highText.textProperty().unbind();
            this.lowText.textProperty().unbind();
        }
    }

    /**
     * Same pattern for the closing price: bound to the orderbook's closingPriceProperty, unbound
     * on null.
     */
    private void loadClosingPriceText(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            this.closingPriceText.textProperty()
                    .bind(new WeakObservableValue<>(
                            new LongDisplayValueStringBinding(currentOrderbookValue.closingPriceProperty(), true,
                                    VALUE_NOT_PRESENT_TEXT)
                    ));
        } else {
            this.closingPriceText.textProperty().unbind();
        }
    }

    /**
     * The old listener is removed on every load, including a null load, so a replaced orderbook
     * can no longer restyle the label.
     */
    private void loadLastPrcQty(Orderbook currentOrderbookValue) {
        if (lastPrcStyleUpdater != null) {
            this.valueChangeWidget.valueProperty().removeListener(lastPrcStyleUpdater);
            lastPrcStyleUpdater = null;
        }
        if (currentOrderbookValue != null) {
            this.lastPrcText.textProperty().bind(
                    new WeakObservableValue<>(
                            new LongDisplayValueStringBinding(currentOrderbookValue.lastPriceProperty(), true,
                                    VALUE_NOT_PRESENT_TEXT)
                    ));

            this.lastQtyText.textProperty().bind(
                    new WeakObservableValue<>(
                            new LongDisplayValueStringBinding(currentOrderbookValue.lastQuantityProperty(), true,
                                    VALUE_NOT_PRESENT_TEXT)
                    ));
            // Restyles the last price whenever the displayed price change moves; the listener of a
            // previous load is removed first, and this one reads the orderbook captured at this time.
            lastPrcStyleUpdater = observable -> DirectionStyleUtil.setCssClass(lastPrcText,
                            currentOrderbookValue.priceChangeProperty().getValue());
            this.valueChangeWidget.valueProperty().addListener(lastPrcStyleUpdater);

            // Applied at once, because the listener only reacts to later changes of the widget
            // value.
            DirectionStyleUtil.setCssClass(lastPrcText, currentOrderbookValue.priceChangeProperty().getValue());
        } else {
            this.lastPrcText.textProperty().unbind();
            this.lastQtyText.textProperty().unbind();
        }
    }

    /**
     * On null the value is also set to null, because unbinding alone would keep the last
     * orderbook's price change on screen.
     */
    private void loadPriceChange(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            this.valueChangeWidget.valueProperty().bind(
                    new WeakObservableValue<>(currentOrderbookValue.priceChangeProperty()));
        } else {
            this.valueChangeWidget.valueProperty().unbind();
            this.valueChangeWidget.setValue(null);
        }
    }

    /**
     * Reads the effect's state, so it needs initialize to have run.
     */
    public boolean isExpanded() {
        return collapseExpandEffect.getExpanded();
    }

    /**
     * Expands even when collapsible is false.
     */
    public void expand() {
        collapseExpandEffect.expand();
    }

    public void collapse() {
        if (collapsible.get()) {
            collapseExpandEffect.collapse();
        }
    }

    /**
     * Only a double click toggles, and only while collapsible is true.
     */
    @FXML
    public void toggleCollapse(MouseEvent event) {
        if (event.getClickCount() == 2 && collapsible.get()) {
            collapseExpandEffect.toggle();
        }
    }

    public void setVisibilityOfCloseButton(boolean visible) {
        closeButton.visibleProperty().set(visible);
    }

    /**
     * The pane does not remove itself; the callback decides what closing does.
     */
    @FXML
    public void close() {
        closeRemoveOrderbookCallBack.closeOrderbookPane(this);
    }

    /**
     * Forwarded directly to the bid/ask tables.
     */
    public void setMinRows(int minRows) {
        this.entryTables.setMinRows(minRows);
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible.set(collapsible);
    }

    public boolean getCollapsible() {
        return this.collapsible.get();
    }

    public BooleanProperty collapsibleProperty() {
        return this.collapsible;
    }

    /**
     * Swaps in the orderbook with the current contract in the chosen area. If the query finds
     * none, the current orderbook stays, and null selections are ignored. It reads the current
     * orderbook's contract, so it expects one to be present whenever a non-null area is chosen.
     */
    private void setDeliveryArea(DeliveryArea newValue) {
        if (newValue != null) {
            orderbookQueries.findByContractAndDeliveryArea(orderbook.get().getContract(), newValue)
                    .ifPresent(orderbook::setValue);
        }
    }

    /**
     * Returns the injected tables, which are null before FXML injection.
     */
    public ExtendedOrderbookTables getEntryTables() {
        return entryTables;
    }
}
