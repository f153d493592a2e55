/*
 * Shows the active basket's entries in a sortable multi-select table and turns user actions into
 * basket changes: adding through the order popup, drag and drop, CSV or clipboard import, editing,
 * deleting, clearing, switching to FOK and picking a basket restriction. The basket's entry list
 * feeds a sorted view bound to the table's comparator, and the table's item count feeds the totals
 * counter. The restriction radio buttons and the basket's restriction property are kept in sync in
 * both directions by listeners. Submitting checks market states and order-entry protection before
 * sending all basket orders and marking the basket submitted. A global Ctrl+Alt+Enter shortcut is
 * registered in the constructor and unregistered in destroy.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.MarketStateQueries;
import com.dortenex.comxerv.comtrader.entities.BasketEntry;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.MarketStatus;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.basket.BasketPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.TotalsCounter;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcuts;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.order.BasketOrderRowFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.KeyboardShortcutsOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.Basket;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketFullException;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryProtectionService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.transformation.SortedList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableView;
import javafx.scene.control.TitledPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.TransferMode;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DraggableComponent(
        hasPublicAccess = true,
        nameKey = "basketPanel_panelHeaderLabel",
        descriptionKey = "basketPanel_description"
)
@OverrideGuiConfigurations({
        // The field names given here are resolved by the named strategies; keyboardShortcutHandles
        // matches the getter at the end of the class.
        @OverrideGuiConfiguration(field = "tableView", overrideId = "BasketPanel", strategy = TableViewOverrideGuiStrategy.class),
        @OverrideGuiConfiguration(field = "keyboardShortcutHandles", overrideId = "Shortcuts", strategy = KeyboardShortcutsOverrideGuiStrategy.class)
})
public class BasketPanel extends ExportableAbstractPanel<BasketEntry> implements StorableComponent<BasketPanelState> {
    private static final Logger LOG = LoggerFactory.getLogger(BasketPanel.class);

    // These initializers run after the super constructor returns, so getAppContext() already holds
    // the context passed in.
    private final UserService userService = getAppContext().getService(UserService.class);
    private final OrderSender orderSender = getAppContext().getService(OrderSender.class);
    private final DragAndDropService dragAndDropService = getAppContext().getService(DragAndDropService.class);
    // Resolved once in the constructor from the basket service; every button and listener in the
    // panel acts on this one basket.
    private final Basket basket;
    // The basket's own observable list, which the table reads only through a SortedList, so
    // sorting columns never reorders it.
    private final ObservableList<BasketEntry> entries;
    private final MessagePublisher messagePublisher;
    private final MarketStateQueries marketStateQueries;
    private final UserAlertService userAlertService;
    private final OrderEntryProtectionService orderEntryProtectionService;
    private final TradingSettingsService tradingSettingsService;

    // Mirrors the table's item count; both the total and shown counters of the totals counter are
    // bound to it, so they always show the same number.
    private final ObjectProperty<Integer> itemsCount;

    @FXML
    private CustomTableView<BasketEntry> basketTable;
    @FXML
    private TotalsCounter totalsCounter;
    @FXML
    private ToggleGroup basketRestrictionToggleGroup;
    @FXML
    private RadioButton noneBasketRestriction;
    @FXML
    private RadioButton validBasketRestriction;
    @FXML
    private RadioButton linkedBasketRestriction;
    @FXML
    private Button deleteButton;
    @FXML
    private Button submitButton;
    @FXML
    private Button editButton;
    @FXML
    private Button resetButton;
    @FXML
    private Button switchAllToFOKButton;
    @FXML
    private BasketOrderRowFactory basketOrderRowFactory;
    @FXML
    private TitledPane menu;
    @FXML
    private BottomToolbar bottomToolbar;

    private final GlobalKeyboardShortcuts.KeyboardShortcutHandle submitBasketShortcutHandle;
    // Held in fields because they are registered through WeakChangeListener; without these strong
    // references they could be garbage collected and silently stop firing.
    private final ChangeListener<Boolean> linkedRestrictionAllowedChangeListener;
    private final ChangeListener<BasketRestriction> restrictionChangeListener;

    public BasketPanel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public BasketPanel(ApplicationContext appContext) {
        super(appContext);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.marketStateQueries = appContext.getService(MarketStateQueries.class);
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.orderEntryProtectionService = appContext.getService(OrderEntryProtectionService.class);
        this.tradingSettingsService = appContext.getService(TradingSettingsService.class);
        this.basket = getAppContext().getService(BasketService.class).getActiveBasket();
        this.entries = basket.getEntries();
        this.itemsCount = new SimpleObjectProperty<>(0);
        this.linkedRestrictionAllowedChangeListener = this::linkedRestrictionAllowedChanged;
        this.restrictionChangeListener = this::restrictionChanged;
        // submit runs only when isSubmittable accepts the key event, so the shortcut is inert
        // while this panel's tab is hidden or its window lacks focus.
        this.submitBasketShortcutHandle = appContext.getService(GlobalKeyboardShortcuts.class).registerConditionalKeyboardShortcut(
                this::submit,
                new KeyCodeCombination( KeyCode.ENTER, KeyCombination.CONTROL_DOWN, KeyCombination.ALT_DOWN),
                this::isSubmittable
        );

        // Called last so that every final field is already set when the FXML-driven setup uses
        // them.
        loadFxml();
    }

    @Override
    public void initialize() {
        // The SortedList wraps entries without copying, so basket additions and removals appear in
        // the table at once in the current sort order.
        SortedList<BasketEntry> sortedEntries = new SortedList<>(entries);
        sortedEntries.comparatorProperty().bind(basketTable.comparatorProperty());
        basketTable.setItems(sortedEntries);

        basketTable.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        // Delete needs at least one selected row, edit exactly one, reset a non-empty basket;
        // submit follows the basket's own submittable flag.
        deleteButton.disableProperty().bind(Bindings.isEmpty(basketTable.getSelectionModel().getSelectedIndices()));
        submitButton.disableProperty().bind(basket.submittable().not());
        editButton.disableProperty().bind(Bindings.size(basketTable.getSelectionModel().getSelectedIndices()).isNotEqualTo(1));
        resetButton.disableProperty().bind(Bindings.isEmpty(entries));

        // The user data is what the toggle listener below reads back to set the basket
        // restriction.
        noneBasketRestriction.setUserData(BasketRestriction.NONE);
        validBasketRestriction.setUserData(BasketRestriction.VLD);
        linkedBasketRestriction.setUserData(BasketRestriction.LNK);
        switchAllToFOKButton.disableProperty().bind(basket.switchAllToFOKDisabled());

        // UI to basket: a cleared toggle selection maps to NONE rather than null.
        basketRestrictionToggleGroup.selectedToggleProperty().addListener(
                (observable, oldValue, newValue) -> basket.restrictionProperty().set(newValue != null ? (BasketRestriction) newValue.getUserData() : BasketRestriction.NONE)
        );
        // Basket to UI: selecting the already selected toggle, or setting the restriction it
        // already has, fires no change, so the two listeners do not loop.
        basket.restrictionProperty().addListener(new WeakChangeListener<>(restrictionChangeListener));
        linkedBasketRestriction.disableProperty().bind(basket.linkedRestrictionAllowed().not());

        // Copy or move is accepted only for drags carrying an order list or order book entries;
        // other drags are consumed without accepting.
        basketTable.setOnDragOver(event -> {
            if (hasRelevantContent(event)) {
                event.acceptTransferModes(TransferMode.ANY);
            }
            event.consume();
        });
        // A full basket still marks the drop completed, since it was handled by publishing an
        // error; orders added before the exception stay in the basket.
        basketTable.setOnDragDropped(event -> {
            boolean droppedAnything = false;
            Dragboard db = event.getDragboard();
            try {
                droppedAnything = dropOrders(db);
            } catch (BasketFullException e) {
                messagePublisher.publishMessage(Util.getLabel("basketFullMessage", e.getAllowed()), MessageSeverity.ERROR);
                droppedAnything = true;
            }
            event.setDropCompleted(droppedAnything);
            event.consume();
        });

        // Listens on the sorted items, which change whenever entries change, and refreshes the
        // count shown in the totals counter.
        basketTable.getItems().addListener((ListChangeListener<Object>) c -> itemsCount.setValue(basketTable.getItems().size()));
        basket.linkedRestrictionAllowed().addListener(new WeakChangeListener<>(linkedRestrictionAllowedChangeListener));
        // An event filter runs in the capturing phase, so Ctrl+V imports the clipboard before any
        // focused child control handles the key, and consuming it stops further handling.
        addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (KeyEventUtil.isCtrlKeyCode(KeyCode.V, keyEvent)) {
                importClipboard();
                keyEvent.consume();
            }
        });
        // The listener only reacts to changes, so the toggles are aligned once here with the
        // restriction the basket already has.
        restrictionChanged(basket.restrictionProperty(), null, basket.restrictionProperty().getValue());

        itemsCount.setValue(basketTable.getItems().size());
        totalsCounter.totalItemsProperty().bind(itemsCount);
        totalsCounter.shownItemsProperty().bind(itemsCount);

        super.initialize();
    }

    // Any restriction other than LNK or VLD selects the NONE button; the selection then flows back
    // to the basket through the toggle listener.
    private void restrictionChanged(ObservableValue<? extends BasketRestriction> observableValue,
                                    BasketRestriction oldValue, BasketRestriction newValue) {
        switch (newValue) {
            case LNK:
                basketRestrictionToggleGroup.selectToggle(linkedBasketRestriction);
                break;
            case VLD:
                basketRestrictionToggleGroup.selectToggle(validBasketRestriction);
                break;

            case NONE:
            default:
                basketRestrictionToggleGroup.selectToggle(noneBasketRestriction);
        }
    }

    // When linked baskets become disallowed while LNK is selected, the panel falls back to NONE,
    // which the toggle listener also writes to the basket.
    private void linkedRestrictionAllowedChanged(ObservableValue<? extends Boolean> observable,
                                                 Boolean oldValue, Boolean newValue) {
        if (!newValue && linkedBasketRestriction.equals(basketRestrictionToggleGroup.getSelectedToggle())) {
            basketRestrictionToggleGroup.selectToggle(noneBasketRestriction);
        }
    }

    @Override
    public TableView<BasketEntry> getTableView() {
        return basketTable;
    }

    // An order list takes precedence when the dragboard holds both kinds. Each order is added as
    // an ACTIVE copy, and nothing is added while there is no own user, yet the method still
    // returns true once relevant content was found. basket.add may throw when full, leaving
    // earlier orders added.
    private boolean dropOrders(Dragboard db) throws BasketFullException {
        boolean hasBasicOrderbookEntryList = dragAndDropService.hasBasicOrderbookEntryList(db);
        boolean hasOrderList = dragAndDropService.hasOrderList(db);
        if (!hasOrderList && !hasBasicOrderbookEntryList) {
            return false;
        }
        List<Order> orderList = hasOrderList ? dragAndDropService.getOrderList(db)
                : dragAndDropService.getBasicOrderbookEntryList(db);
        for (Order order : orderList) {
            if (userService.getOwnUser() != null) {
                basket.add(getActiveCopyOfOrder(order));
            }
        }

        return true;
    }

    private boolean hasRelevantContent(DragEvent event) {
        Dragboard db = event.getDragboard();
        return dragAndDropService.hasOrderList(db) || dragAndDropService.hasBasicOrderbookEntryList(db);
    }

    // A new Order built from the dragged one with status ACTIVE, so the basket never holds the
    // dragged instance itself.
    private Order getActiveCopyOfOrder(Order order) {
        Order copy = new Order(order);
        copy.setStatus(OrderStatus.ACTIVE);
        return copy;
    }


    @FXML
    public void add() {
        showOrderEntryPopup(null);
    }

    // Status, type and direction are forced to ACTIVE, REGULAR and BUY even for a passed-in order;
    // the popup is given this panel as its third argument.
    private void showOrderEntryPopup(Order order) {
        if (order == null) {
            // brand new order
            order = new Order();
        }
        order.setStatus(OrderStatus.ACTIVE);
        order.setOrderType(OrderType.REGULAR);
        order.setDirection(Direction.BUY);
        getAppContext().getService(OrderPopup.class).showExtendedOrderPopup(order, true, this);
    }

    // Opens the popup on the selected entry's own order, not a copy.
    @FXML
    public void edit() {
        OrderPopup orderPopup = getAppContext().getService(OrderPopup.class);
        getSelectedOrder().ifPresent((order) -> orderPopup.showExtendedOrderPopup(order, true, this));
    }

    @FXML
    public void reset() {
        basket.clear();
        logReset();
    }

    @FXML
    public void delete() {
        // The selection is copied first because each removal changes entries, the sorted view and
        // with them the live selection list being iterated.
        new ArrayList<>(basketTable.getSelectionModel().getSelectedItems()).forEach(basket::remove);
    }

    // True only when the panel sits in a tab that is its pane's selected tab and its window exists
    // and is focused; the key event itself is not inspected.
    private boolean isSubmittable(KeyEvent keyEvent) {
        return getContentTab() != null
                && getContentTab().getTabPane() != null
                && getContentTab().equals(getContentTab().getTabPane().getSelectionModel().getSelectedItem())
                && getScene() != null
                && getScene().getWindow() != null
                && getScene().getWindow().isFocused();
    }

    @FXML
    public void submit() {
        // Snapshot of the basket's orders taken before any dialog or send.
        List<Order> ordersToSubmit = getOrdersToSubmit();
        // One market in HIBERNATE is enough to block the whole basket; the user gets an error
        // dialog and nothing is sent.
        if (marketStateQueries.findMarketState().getAll().anyMatch(m -> m.getStatus() == MarketStatus.HIBERNATE)) {
            userAlertService.showConfirmationDialog(Util.getLabel("commons_market"),
                    Util.getLabel("basketIsInHalt"), UserAlertService.Flag.ERROR);
            logSubmitHalted();
        } else {
            // Only when protection accepts the orders are they sent as one ADD request carrying
            // the current restriction and the basket, then the basket is marked submitted; a
            // rejection leaves the basket as it was.
            if (orderEntryProtectionService.checkOrders(ordersToSubmit)) {
                final OrdersToSend ordersToSend = new OrdersToSend(ordersToSubmit, RequestType.ADD,
                        basket.restrictionProperty().get(), basket, null);
                orderSender.sendOrder(ordersToSend, false);
                logSubmit(ordersToSend);
                basket.markSubmitted();
            }
        }
    }

    private void logReset() {
        LOG.info("Clear pressed" + getBasketStatus());
    }

    private void logSubmitHalted() {
        LOG.info("submitted when market halted" + getBasketStatus());
    }

    private void logSubmit(OrdersToSend ordersToSend) {
        LOG.info("submitted {} orders {}{}",
                ordersToSend.getOrders().size(),
                getBasketStatus(),
                getOrderIds(ordersToSend));
    }

    // Produces text such as " | basket entries: 3 / orders: 2"; entries and orders are counted
    // separately from the basket.
    private String getBasketStatus() {
        return " | basket entries: " + basket.getEntries().size() +
                " / orders: " + basket.getOrders().size();
    }

    // Joins client order IDs, e.g. " | order IDs: A1, B2" for two orders.
    private String getOrderIds(OrdersToSend ordersToSend) {
        return " | order IDs: " + ordersToSend.getOrders()
                .stream()
                .map(Order::getClientOrderId)
                .collect(Collectors.joining(", "));
    }

    // A new list, so later basket changes do not alter the list being checked and sent.
    private List<Order> getOrdersToSubmit() {
        return new ArrayList<>(basket.getOrders());
    }

    // Maps the selected row to its order; edit relies on the button binding that allows it only
    // with exactly one selected row.
    private Optional<Order> getSelectedOrder() {
        return Optional.of(basketTable.getSelectionModel().getSelectedItem())
                .map(BasketEntry::getOrder);
    }

    // Duplicate checking runs only when basket validation is enabled; declining the duplicate
    // dialog adds nothing. The success message needs addToBasket to return normally, so a full
    // basket reports only the error, although orders added before the exception remain.
    private void importOrders(List<Order> orderList) {
        int addedOrders = 0;
        try {
            if (!tradingSettingsService.isBasketValidation() || isImportValid(orderList)) {
                addedOrders = addToBasket(orderList);
            }
        } catch (BasketFullException e) {
            messagePublisher.publishMessage(Util.getLabel("basketPanel_basketFullOnImport", e.getAllowed()), MessageSeverity.ERROR);
            LOG.warn(Util.getLabel("basketPanel_basketFullOnImport", e.getAllowed()));
        }
        if (addedOrders > 0) {
            messagePublisher.publishMessage(Util.getLabel("basket_order_orderImportOk", addedOrders), MessageSeverity.LOW);
            LOG.info(Util.getLabel("basket_order_orderImportOk", addedOrders), getBasketStatus());
        }
    }

    // Without duplicates the import is valid without asking. With duplicates the user's answer
    // decides; a single imported order gets a message without row numbers, otherwise the 1-based
    // rows are listed, e.g. "[1, 3]".
    private boolean isImportValid(List<Order> orderList) {
        SortedMap<Integer, Long> duplicateRows = importCheckDuplicities(orderList);
        boolean isImportValid = true;

        if (!duplicateRows.isEmpty()) {
            final String duplicateOrdersMsg = orderList.size() == 1
                    ? Util.getLabel("basketPanel_duplicateOrder")
                    : Util.getLabel("basketPanel_duplicateOrders", duplicateRows.keySet().toString());
            isImportValid = userAlertService.showQuestionDialog(Util.getLabel("commons_basket"),
                    duplicateOrdersMsg, UserAlertService.Flag.WARNING);
            LOG.warn(duplicateOrdersMsg);
        }
        return isImportValid;
    }

    // Adds in list order; on a full basket the exception ends the loop and the count so far is
    // lost to the caller.
    private int addToBasket(List<Order> orderList) throws BasketFullException {
        int addedOrders = 0;
        for (Order o : orderList) {
            basket.add(o);
            addedOrders++;
        }
        return addedOrders;
    }

    // Keys are 1-based positions in the imported list and values the number of basket orders
    // matching it on every compared field. Importing three orders where the first matches two
    // basket orders and the third matches one yields {1=2, 3=1}. Texts count as equal when both
    // are blank or when they are equal.
    private SortedMap<Integer, Long> importCheckDuplicities(List<Order> orderList) {
        if (orderList.isEmpty() || basket.getOrders().isEmpty()) {
            return Collections.emptySortedMap();
        }
        SortedMap<Integer, Long> orderCounts = new TreeMap<>();
        int i = 1;

        for (Order o : orderList) {
            Long count = 0L;
            try {
                count = basket.getOrders().stream()
                        .filter(b -> (o.getDeliveryArea().equals(b.getDeliveryArea())
                                && o.getContract().getName().equals(b.getContract().getName())
                                && o.getDirection().equals(b.getDirection())
                                && Objects.equals(o.getInitialQuantity(), b.getInitialQuantity())
                                && Objects.equals(o.getRemainingQuantity(), b.getRemainingQuantity())
                                && Objects.equals(o.getPeakQuantity(), b.getPeakQuantity())
                                && Objects.equals(o.getPeakPriceDelta(), b.getPeakPriceDelta())
                                && Objects.equals(o.getLimitPrice(), b.getLimitPrice())
                                && Objects.equals(o.getStopPrice(), b.getStopPrice())
                                && o.getAccount().equals(b.getAccount())
                                && o.getOrderType().equals(b.getOrderType())
                                && o.getStatus().equals(b.getStatus())
                                && o.getExecutionRestriction().equals(b.getExecutionRestriction())
                                && o.getValidityRestriction().equals(b.getValidityRestriction())
                                && Objects.equals(o.getValidityDate(), b.getValidityDate())
                                && (StringUtils.isAllBlank(o.getText(), b.getText())
                                    || StringUtils.equals(o.getText(), b.getText()))
                                && o.getBalancingGroupId().equals(b.getBalancingGroupId())))
                        .count();
            } catch (Exception e) {
                // The failure is only logged; count stays 0, so this row is not reported as a
                // duplicate.
                LOG.error("Error while retrieving duplicities in the basket.", e);
            }
            if (count > 0) {
                orderCounts.put(i, count);
            }
            i++;
        }
        return orderCounts;
    }

    @FXML
    public void importCSV() {
        // The panel's window is passed to the CSV import call, so this needs the panel to be in a
        // shown scene.
        importOrders(getAppContext().getService(ImportExportService.class).importFromCsvFile(getScene().getWindow()));
    }

    @FXML
    public void importClipboard() {
        importOrders(getAppContext().getService(ImportExportService.class).importFromClipboard());
    }

    @FXML
    public void switchAllToFOK() {
        basket.switchAllToFOK();
    }

    @Override
    public BasketPanelState getComponentState() {
        // Stores table layout, menu expansion and toolbar state; restoreComponentState applies the
        // same three parts.
        return new BasketPanelState(StorableTableLayoutDescriptor.fromTable(basketTable), menu.isExpanded(), bottomToolbar.getState());
    }

    @Override
    public void restoreComponentState(BasketPanelState componentState) {
        componentState.getBasketTableDescriptor().applyToTable(basketTable);
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
        menu.setExpanded(componentState.isMenuExpanded());
    }

    @Override
    public void destroy() {
        // Unregisters the global shortcut so Ctrl+Alt+Enter no longer reaches submit on a
        // destroyed panel.
        submitBasketShortcutHandle.unregister();
        super.destroy();
    }

    public List<GlobalKeyboardShortcuts.KeyboardShortcutHandle> getKeyboardShortcutHandles() {
        return Collections.singletonList(submitBasketShortcutHandle);
    }

}
