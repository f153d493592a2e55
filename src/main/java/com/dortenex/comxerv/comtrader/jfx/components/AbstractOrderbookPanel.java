/*
 * Base JavaFX panel that keeps a list of orderbook rows, shows a filtered view of them, and lets
 * the user add contracts by drag and drop or through a slide-in contract tree. Dropped or selected
 * contracts are turned into orderbooks through a delivery-area preference chain, wrapped by the
 * subclass's getOrderbookItem, and appended on the FX thread. Changes to the area, delivery date
 * and contract status choice boxes, midnight events and removals from the orderbook data model all
 * end in refilterOrderbooks, which re-sets the predicate of the filtered list. initialize relies
 * on the FXML-injected controls, so it needs them in place first. getBasicState and
 * restoreComponentState save and rebuild the manually added rows, subscribed products and filter
 * settings.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.filter.ProductFilters;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.entities.orderbook.PersistentOrderbookId;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractStatusFilterChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryDateFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryDateFilterChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.LimitChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ContractListView;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ContractRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.EmptyOrderbookPanelPlaceholder;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookPanelContractTreeContext;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.components.tree.ContractTree;
import com.dortenex.comxerv.comtrader.jfx.components.tree.SlideInContractTreePane;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.GlobalOrderbookSettingsService;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingChangeListener;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingRecord;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingService;
import com.dortenex.comxerv.comtrader.service.event.FullHourEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * O is the row wrapper type that subclasses create; A is the area type offered by the area choice
 * box, and shouldBeDisplayed handles the DeliveryArea and MarketArea cases of it.
 */
public abstract class AbstractOrderbookPanel<O extends OrderbookValueWrapper, A extends BroadcastEntity<String> & DisplayName & DisplayImage & SmallDataModelEntity>
        extends AbstractPanel
        implements OrderbookRemovalCallback, ContractListView, AlertingChangeListener {
    public static final int DEFAULT_ORDERBOOK_DEPTH = 5;

    private static final Logger LOG = LoggerFactory.getLogger(AbstractOrderbookPanel.class);

    /**
     * Backing list of every row, including rows the current filters hide; the empty-placeholder
     * binding watches this list, not the filtered one.
     */
    protected final ObservableList<O> orderbooks;
    /**
     * View over orderbooks; refilterOrderbooks replaces its predicate so that filter inputs the
     * list cannot observe, such as a new area or date window, take effect.
     */
    protected final FilteredList<O> filteredOrderbooks;
    private final DragAndDropService dragAndDropService;
    protected final AlertingService alertingService;
    private final SmallFastDataModel<String, Orderbook> orderbookDataModel;
    protected final OrderbookQueries orderbookQueries;
    protected final ContractQueries contractQueries;
    protected final OrderPreferencesService orderPreferencesService;
    protected final UserService userService;
    protected final AssignmentService assignmentService;
    private final BackendConnectionGateway backendConnectionGateway;
    /**
     * Number of additions still in progress. It is incremented before rows are built and
     * decremented once the FX thread has added them, or on error. While it is above zero,
     * onDraggedOver refuses drops.
     */
    private final AtomicInteger orderbooksBeingAdded;

    @FXML
    protected AbstractAreaChoiceBox<A> deliveryAreaChoiceBox;
    @FXML
    protected LimitChoiceBox limitChoiceBox;
    @FXML
    protected DeliveryDateFilterChoiceBox deliveryDateFilterChoiceBox;
    @FXML
    protected ContractStatusFilterChoiceBox contractStatusFilterChoiceBox;
    @FXML
    protected EmptyOrderbookPanelPlaceholder emptyOrderbookPanelPlaceholder;
    @FXML
    protected BottomToolbar bottomToolbar;

    /**
     * Registered with the data model wrapped in a WeakDataModelListener; this field holds the
     * panel's strong reference to it.
     */
    private AbstractDataModelListener<Orderbook> orderbookAbstractDataModelListener;

    protected final SlideInContractTreePane contractTreePane;

    /**
     * Shared with contractTreePane. Its contract filter also gates filterContractsToAdd, and its
     * subscribed products are what getBasicState saves.
     */
    private final OrderbookPanelContractTreeContext contractTreeContext;

    /**
     * Only builds collections, looks up services and creates the data model listener; registration
     * with the data model and all wiring of FXML controls wait until initialize.
     */
    public AbstractOrderbookPanel(ApplicationContext appContext, Predicate<Contract> contractFilter,
                                  Predicate<Product> productFilter) {
        super(appContext);
        this.orderbooksBeingAdded = new AtomicInteger(0);
        this.orderbooks = FXCollections.observableArrayList();
        this.filteredOrderbooks = new FilteredList<>(orderbooks);
        this.contractTreeContext = new OrderbookPanelContractTreeContext(appContext, this, contractFilter,
                productFilter);
        this.contractTreePane = new SlideInContractTreePane(appContext, contractTreeContext);
        this.dragAndDropService = getAppContext().getService(DragAndDropService.class);
        this.backendConnectionGateway = getAppContext().getService(BackendConnectionGateway.class);
        this.orderPreferencesService = getAppContext().getService(OrderPreferencesService.class);
        this.userService = getAppContext().getService(UserService.class);
        this.assignmentService = getAppContext().getService(AssignmentService.class);

        this.orderbookDataModel = appContext.getSmallDataModel(Orderbook.class);
        this.orderbookQueries = appContext.getService(OrderbookQueries.class);
        this.contractQueries = appContext.getService(ContractQueries.class);
        this.alertingService = appContext.getService(AlertingService.class);
        this.orderbookAbstractDataModelListener = new AbstractDataModelListener<Orderbook>() {
            @Override
            public DataModelListener.NotificationResult notifyRemove(Orderbook removed) {
                // A single removal goes through removeOrHideOrderbook, so the row may be rebound
                // to a related orderbook instead of disappearing.
                AbstractOrderbookPanel.this.removeOrHideOrderbook(removed);
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll(Collection<Orderbook> objects) {
                // A bulk removal drops matching rows without trying any rebinding.
                AbstractOrderbookPanel.this.removeOrHideOrderbooks(objects);
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyRemoveAll() {
                // Removes only rows whose orderbook is non-null. Unlike the other two callbacks,
                // it answers REMOVE_LISTENER.
                AbstractOrderbookPanel.this.removeAllOrderbooks();
                return DataModelListener.NotificationResult.REMOVE_LISTENER;
            }
        };
    }

    @Override
    public void initialize() {
        super.initialize();

        getCenter().setOnDragOver(this::onDraggedOver);
        getCenter().setOnDragDropped(this::onDragDropped);
        this.emptyOrderbookPanelPlaceholder.setOnOpenInstruments(this.contractTreePane::showContractTree);
        // Uses the unfiltered list: with no rows at all the placeholder says nothing is loaded,
        // otherwise that rows exist but none match the filters.
        this.emptyOrderbookPanelPlaceholder.placeholderTypeProperty().bind(
                Bindings.when(Bindings.isEmpty(this.orderbooks))
                        .then(EmptyOrderbookPanelPlaceholder.PlaceholderType.NO_ORDERBOOKS_LOADED)
                        .otherwise(EmptyOrderbookPanelPlaceholder.PlaceholderType.NO_ORDERBOOKS_MATCH_FILTER)
        );

        deliveryDateFilterChoiceBox.valueProperty().addListener(observable -> refilterOrderbooks());
        // The status filter box is optional; shouldBeDisplayed null-checks it as well.
        if (contractStatusFilterChoiceBox != null) {
            contractStatusFilterChoiceBox.selectedContractStatusesProperty().addListener(observable -> refilterOrderbooks());
        }

        deliveryAreaChoiceBox.valueProperty().addListener((observable, oldValue, newValue) -> areaChanged(observable, oldValue, newValue));
        // Runs after the listener is attached, so a value preset on the box fires areaChanged with
        // null and causes a refilter. If the value is already null, nothing fires.
        deliveryAreaChoiceBox.setValue(null);

        this.orderbookDataModel.registerListener(new WeakDataModelListener<>(this.orderbookAbstractDataModelListener));

        final ObservableValue<Boolean> visibilityOfProductNavigatorProperty = getAppContext()
                .getService(GlobalOrderbookSettingsService.class).visibilityOfProductNavigatorProperty();
        // The left region shows the contract tree pane only while the global navigator setting is
        // true; null removes it from the layout.
        this.leftProperty().bind(new WeakObservableValue<>(new DependentBinding<Node>(visibilityOfProductNavigatorProperty) {
            @Override
            protected Node computeValue() {
                if (visibilityOfProductNavigatorProperty.getValue()) {
                    return contractTreePane;
                } else {
                    return null;
                }
            }
        }));

        // Makes highlightContractDAs receive alerting updates. destroy removes the panel again
        // before the superclass teardown.
        this.alertingService.addAlertingChangeListener(this);
    }

    @Override
    public void destroy() {
        this.alertingService.removeAlertingChangeListener(this);
        super.destroy();
    }

    /**
     * A non-null area makes every row switch to its contract's orderbook in that area, then
     * refilters. Null only refilters, so rows keep their current orderbooks. For example, a row on
     * contract 7 in area X, after area Y is chosen, moves to the (7, Y) orderbook if one exists;
     * otherwise it keeps X and the area check in shouldBeDisplayed hides it.
     */
    private void areaChanged(ObservableValue<? extends A> observable, A oldValue, A newValue) {
        if (newValue != null) {
            filterOrderBooks(newValue);
        } else {
            refilterOrderbooks();
        }
    }

    /**
     * Accepts any transfer mode only when no addition is pending and the dragboard carries
     * contracts or products. The event is consumed in every case.
     */
    private void onDraggedOver(DragEvent event) {
        Dragboard db = event.getDragboard();

        boolean panelIsNotBusy = orderbooksBeingAdded.get() == 0;
        boolean dragboardHasRelevantContent = dragAndDropService.hasContractList(db) || dragAndDropService.hasProductList(db);
        if (panelIsNotBusy && dragboardHasRelevantContent) {
            event.acceptTransferModes(TransferMode.ANY);
        }
        event.consume();
    }

    private void onDragDropped(DragEvent event) {
        Dragboard db = event.getDragboard();
        // Reported as complete whenever the dragboard held contracts or products, even if
        // filtering left nothing to add.
        boolean anyContractsDropped = addDroppedContent(db);
        event.setDropCompleted(anyContractsDropped);
        event.consume();
    }

    @Override
    public void removeOrHideOrderbook(Orderbook orderbook) {
        // Rows to rebind are collected before the list is touched. The remote and linked lookups
        // below both run even when the first one already decides the outcome.
        List<O> orderbookWrapper = orderbooks.stream()
                .filter(orderbookItem -> orderbook.equals(orderbookItem.getOrderbook()))
                .toList();

        // reset binding to remote orderbook
        final Optional<Orderbook> remoteOrderbook = this.orderbookQueries.findByContractIdAndDeliveryAreaId(orderbook.getContract().getRemoteContractId(),
                orderbook.getDeliveryAreaId());

        // reset binding to linked orderbook (contract whose remote contract is this one)
        final Optional<Contract> linkedContract = this.contractQueries.findByRemoteContractId(orderbook.getContract().getId());
        final Optional<Orderbook> linkedOrderbook = linkedContract.flatMap(contract -> this.orderbookQueries.findByContractIdAndDeliveryAreaId(contract.getId(),
                orderbook.getDeliveryAreaId()));

        // Rebinding happens only when the removed orderbook's status is no longer visible. The
        // orderbook of the contract's remote contract in the same delivery area is tried first,
        // then that of the contract that names this one as its remote. If neither is visible, or
        // the removed status is still visible, the rows are dropped.
        if (remoteOrderbook.isPresent()
                && remoteOrderbook.get().getContractStatus().isVisible()
                && !orderbook.getContractStatus().isVisible()) {
            orderbookWrapper.forEach(o -> o.setOrderbook(remoteOrderbook.get()));
        } else if (linkedOrderbook.isPresent()
                && linkedOrderbook.get().getContractStatus().isVisible()
                && !orderbook.getContractStatus().isVisible()) {
            orderbookWrapper.forEach(o -> o.setOrderbook(linkedOrderbook.get()));
        } else {
            orderbooks.removeIf(orderbookItem -> orderbook.equals(orderbookItem.getOrderbook()));
        }

        // Needed because rows rebound in place do not change the list, so the filtered view would
        // not re-test them on its own.
        refilterOrderbooks();
    }

    private void removeOrHideOrderbooks(Collection<Orderbook> orderbooksToRemove) {
        // Matches on the wrapped orderbook, so every row showing a removed orderbook goes,
        // duplicates included.
        orderbooks.removeIf(orderbookItem -> orderbooksToRemove.contains(orderbookItem.getOrderbook()));
        refilterOrderbooks();
    }

    @Override
    public void removeOrderbookItem(OrderbookValueWrapper orderbookItem) {
        // Called back by a row. Removing from the source list updates the filtered view by itself,
        // so no refilter follows.
        orderbooks.remove(orderbookItem);
    }

    @Override
    public void removeContracts(List<Contract> removedContracts) {
        // Rows without an orderbook are skipped, so they never match a removed contract.
        removeOrderbookItemsIf(orderbookItem ->
                orderbookItem.getOrderbook() != null && removedContracts.contains(orderbookItem.getOrderbook().getContract()));
    }

    private void removeAllOrderbooks() {
        removeOrderbookItemsIf(orderbookItem -> orderbookItem.getOrderbook() != null);
    }

    private void removeOrderbookItemsIf(Predicate<O> filter) {
        // Matches are collected first and removed afterwards, so the list is never changed while
        // it is being streamed.
        List<O> orderbookItemsToRemove = orderbooks.stream()
                .filter(filter)
                .toList();
        orderbooks.removeAll(orderbookItemsToRemove);
        refilterOrderbooks();
    }

    private void filterOrderBooks(BroadcastEntity<String> area) {
        // Iterates a copy, so the rows can be rebound without touching the list being looped over.
        // Rows with no orderbook for the target area keep their old one.
        List<O> orderbookWrappers = new ArrayList<>(orderbooks);

        for (O orderbookWrapper : orderbookWrappers) {
            final Orderbook oldOrderbook = orderbookWrapper.getOrderbook();
            final Long contractId = oldOrderbook.getContractId();
            final Optional<Orderbook> orderbookOptional;

            if (area == null) {
                // With no area given, the row's own contract and delivery area are queried again,
                // which rebinds it to whatever instance the queries currently return.
                orderbookOptional = this.orderbookQueries.findByContractIdAndDeliveryAreaId(contractId, oldOrderbook.getDeliveryAreaId());
            } else {
                orderbookOptional = this.orderbookQueries.findByContractIdAndDeliveryAreaId(contractId, area.getId());
            }

            orderbookOptional.ifPresent(orderbookWrapper::setOrderbook);
        }

        refilterOrderbooks();
    }

    protected void refilterOrderbooks() {
        this.filteredOrderbooks.setPredicate(this::shouldBeDisplayed);
    }

    /**
     * Contracts with no resolvable orderbook are only logged and skipped. The rest go to
     * addOrderbooks as one batch.
     */
    @Override
    public void addContracts(List<Contract> contracts, final ContractRestriction restriction, final ContractAdditionOrigin origin) {
        // Only a DeliveryArea selection is used here; a MarketArea selection is treated as no
        // selected delivery area.
        final DeliveryArea selectedDeliveryArea = deliveryAreaChoiceBox.getValue() instanceof DeliveryArea
                ? (DeliveryArea) deliveryAreaChoiceBox.getValue() : null;

        final List<Orderbook> toAdd = Lists.newArrayList();

        for (Contract contract: filterContractsToAdd(contracts)) {
            final Optional<Orderbook> orderbook2add = getOrderbook(contract, selectedDeliveryArea);
            if (orderbook2add.isPresent()) {
                toAdd.add(orderbook2add.get());
            } else {
                LOG.debug("No preferred delivery area found for the contract: {}", contract);
            }
        }

        this.addOrderbooks(toAdd, restriction, origin);
    }

    /**
     * Tries four sources in order and stops at the first hit. For admins, the second step takes
     * the contract's first orderbook with no visibility or assignment check, ahead of the user's
     * default area. The steps that check visibility use the contract's compound status for that
     * delivery area, not the orderbook's own status. Example: the panel area has no visible status
     * for the contract, the user is not an admin and has no default, so the first orderbook in a
     * visible, user-assigned area is used.
     */
    private Optional<Orderbook> getOrderbook(Contract contract, DeliveryArea selectedDeliveryArea) {
        // 1st check the delivery area selected for this panel
        // delivery area has to exist and its status has to be visible
        Optional<Orderbook> orderbook2add = Optional.empty();
        if (selectedDeliveryArea != null) {
            orderbook2add = this.orderbookQueries.findByContractIdAndDeliveryAreaId(contract.getId(),
                    selectedDeliveryArea.getId());
            if (!isOrderbookPresentAndDAStatusIsVisible(orderbook2add, selectedDeliveryArea)) {
                orderbook2add = Optional.empty();
            }
        }

        // 2nd for admin take the first orderbook of the contract
        if (!orderbook2add.isPresent() && this.userService.getCurrentUserRoles() != null && this.userService.getCurrentUserRoles().isAdmin()) {
            orderbook2add = this.orderbookQueries.findByContract(contract).stream().findFirst();
        }

        DeliveryArea userDefaultDeliveryArea = this.orderPreferencesService.getDefaultDeliveryArea();
        // 3rd check user's default delivery area
        if (!orderbook2add.isPresent() && userDefaultDeliveryArea != null) {
            orderbook2add = this.orderbookQueries.findByContractIdAndDeliveryAreaId(contract.getId(), userDefaultDeliveryArea.getId());
            if (!isOrderbookPresentAndDAStatusIsVisible(orderbook2add, userDefaultDeliveryArea)) {
                orderbook2add = Optional.empty();
            }
        }

        // 4th check first visible orderbook for contract in a delivery area assigned to the user
        if (!orderbook2add.isPresent()) {
            // Both conditions must hold: the contract's status in that area is visible, and the
            // area is assigned to the current user. If none qualifies, the result stays empty.
            orderbook2add = this.orderbookQueries.findByContract(contract).stream().filter(
                    o -> o.getContract().getCompoundStatus().getDeliveryAreaStatusOrInactive(o.getDeliveryArea()).isVisible()
                            && this.assignmentService.isDeliveryAreaAssignedToUser(
                            this.userService.getCurrentUser(), o.getDeliveryArea()))
                    .findFirst();
        }

        return orderbook2add;
    }

    /**
     * An empty optional gives false. The status comes from the contract's per-area status for the
     * given area, with inactive as the fallback.
     */
    private boolean isOrderbookPresentAndDAStatusIsVisible(Optional<Orderbook> orderbook, DeliveryArea deliveryArea) {
        return orderbook.isPresent() && orderbook.get().getContract().getCompoundStatus()
                .getDeliveryAreaStatusOrInactive(deliveryArea).isVisible();
    }

    /**
     * Nulls are dropped before the tree context's filter, so that filter never receives a null
     * contract.
     */
    protected List<Contract> filterContractsToAdd(List<Contract> contracts) {
        return contracts.stream()
                .filter(Objects::nonNull)
                .filter(this.contractTreeContext.getContractFilter())
                .toList();
    }

    public void minimizeContractPanel() {
        this.contractTreePane.hideContractTree();
    }

    /**
     * Products are subscribed into the tree context before contracts are added. Contracts are
     * added as MANUAL and unrestrained, so getBasicState will persist them. Returns true as soon
     * as either kind of content is present.
     */
    private boolean addDroppedContent(Dragboard db) {
        if (!dragAndDropService.hasContractList(db) && !dragAndDropService.hasProductList(db)) {
            return false;
        }
        // Insert subscribed products
        if (dragAndDropService.hasProductList(db)) {
            for (Product product: dragAndDropService.getProductList(db)) {
                this.contractTreeContext.productSubscribed(product);
            }
        }
        if (dragAndDropService.hasContractList(db)) {
            addContracts(dragAndDropService.getContractList(db), ContractRestriction.UNRESTRAINED, ContractAdditionOrigin.MANUAL);
        }
        return true;
    }

    protected DragAndDropService getDragAndDropService() {
        return dragAndDropService;
    }

    /**
     * Null or empty input does nothing. Otherwise, once the rows are handed over, the current area
     * is applied again through filterOrderBooks, so the new rows move to that area's orderbooks
     * where possible.
     */
    protected void addOrderbooks(final List<Orderbook> orderbooks, final ContractRestriction restriction, final ContractAdditionOrigin origin) {
        if (orderbooks == null || orderbooks.isEmpty()) {
            return;
        }
        addNewOrderbookItems(orderbooks, restriction, origin);

        if (this.deliveryAreaChoiceBox.getValue() != null) {
            filterOrderBooks(this.deliveryAreaChoiceBox.getValue());
        } else {
            refilterOrderbooks();
        }
    }

    /**
     * Duplicate contracts are checked twice under EACH_CONTRACT_ONLY_ONCE: once against the list
     * while rows are built, and again inside the FX runnable, because the list can change before
     * that runnable executes. The inner finally releases the busy counter after the add; the catch
     * releases it if building or scheduling fails.
     */
    private void addNewOrderbookItems(final List<Orderbook> toAdd, final ContractRestriction restriction, final ContractAdditionOrigin origin) {
        try {
            this.orderbooksBeingAdded.incrementAndGet();

            Stream<Orderbook> orderbooksStream = toAdd.stream();
            if (restriction == ContractRestriction.EACH_CONTRACT_ONLY_ONCE) {
                orderbooksStream = orderbooksStream.filter(newOrderbook -> this.orderbooks.stream()
                                        .noneMatch(currentOrderbook -> newOrderbook.getContract()
                                        .equals(currentOrderbook.getOrderbook().getContract())));
            }

            final List<O> widgetsToAdd = orderbooksStream
                                            .map(orderbook -> getOrderbookItem(orderbook, this, origin))
                                            .toList();

            FxUtil.runInFxThread(() -> {
                try {
                    if (restriction == ContractRestriction.EACH_CONTRACT_ONLY_ONCE) {
                        // perform second check to see if one of the contracts was already added in the meantime
                        widgetsToAdd.stream()
                                .filter(newOrderbook -> this.orderbooks.stream()
                                        .noneMatch(currentOrderbook -> newOrderbook.getOrderbook().getContract()
                                                .equals(currentOrderbook.getOrderbook().getContract())))
                                .forEach(this.orderbooks::add);
                    } else {
                        this.orderbooks.addAll(widgetsToAdd);
                    }
                } finally {
                    this.orderbooksBeingAdded.decrementAndGet();
                }
            });
        } catch (Exception e) {
            this.orderbooksBeingAdded.decrementAndGet();
            AbstractOrderbookPanel.LOG.error("Error while adding orderbook.", e);
        }
    }

    /**
     * Checks run cheapest first: no orderbook, no backend session or an inactive contract status
     * hide the row at once. A DeliveryArea selection must match the row's area and have a visible
     * per-area status. A MarketArea selection must match the area's market area. No selection
     * passes both area checks.
     */
    private boolean shouldBeDisplayed(OrderbookValueWrapper orderbookWrapper) {
        Orderbook orderbook = orderbookWrapper.getOrderbook();
        if (orderbook == null) {
            return false;
        }
        if (this.backendConnectionGateway.getSession() == null) {
            return false;
        }
        if (orderbook.getContractStatus().isInactive()) {
            return false;
        }
        Contract contract = orderbook.getContract();

        // Display only orderbook of the delivery area selected in delivery area choicebox OR displays all orderBooks
        // of selected market area
        A area = deliveryAreaChoiceBox.getValue();

        // filter by selected delivery area
        if ((area instanceof DeliveryArea && !area.equals(orderbook.getDeliveryArea()))
                  // filter by selected market area
                 || (area instanceof MarketArea && !area.equals(orderbook.getDeliveryArea().getMarketArea()))) {
            return false;
        }
        // filter by selected delivery area's status
        if (area instanceof DeliveryArea &&
                !orderbook.getContract().getCompoundStatus().getDeliveryAreaStatusOrInactive(
                        orderbook.getDeliveryArea()).isVisible()) {
            return false;
        }
        // filter by DeliveryStart
        DeliveryDateFilterChoice deliveryDateFilter = deliveryDateFilterChoiceBox.getValue();
        // The date window is computed in the product's time zone, or the exchange's zone when the
        // contract has no product, so "today" follows the contract's local calendar.
        DateTimeZone contractTimeZone = contract.getProduct() != null
                ? DateTimeZone.forID(contract.getProduct().getTimeZone()) : contract.getExchange().getSystemInfo().getTimeZone();
        DateTime serverTime = this.getAppContext().getService(TimeService.class).getServerTime().withZone(contractTimeZone);
        DateTime displayStartTime = deliveryDateFilter.getStartTime(serverTime);
        DateTime displayEndTime = deliveryDateFilter.getEndTime(serverTime);
        // The date filter applies only while its box is among the toolbar's items. The bounds are
        // inclusive: isAfter and isBefore are strict, so a delivery start exactly at the window's
        // start or end is still shown.
        if (contract.getDeliveryStart() != null && getBottomToolbar().getToolbarItems().contains(deliveryDateFilterChoiceBox)
                && (contract.getDeliveryStart().isAfter(displayEndTime) || contract.getDeliveryStart().isBefore(displayStartTime))) {
            return false;
        }

        List<ContractStatus> contractStatus = contractStatusFilterChoiceBox != null ? contractStatusFilterChoiceBox.getSelectedContractStatuses() : null;
        // This filter also applies only when its box is in the toolbar. An empty selection hides
        // every row, because contains is false for every status.
        if (contractStatus != null && getBottomToolbar().getToolbarItems().contains(contractStatusFilterChoiceBox)
                && !contractStatus.contains(orderbook.getContractStatus())) {
            return false;
        }

        return true;
    }

    /**
     * Receives the panel as the removal callback, so a row can remove itself through
     * removeOrderbookItem.
     */
    public abstract O getOrderbookItem(Orderbook orderbook, OrderbookRemovalCallback removalCallback, ContractAdditionOrigin origin);

    /**
     * Only MANUAL rows are saved, and rows without an orderbook are skipped. A missing area is
     * stored as a null id, and the depth value is unboxed, so a null depth would throw here.
     */
    protected OrderbookPanelState getBasicState() {
        A selectedArea = deliveryAreaChoiceBox.getValue();
        List<PersistentOrderbookId> orderbookIds = orderbooks.stream()
                .filter(o -> o.getOrigin() == ContractAdditionOrigin.MANUAL)
                .map(OrderbookValueWrapper::getOrderbook)
                .filter(Objects::nonNull)
                .map(Orderbook::getPersistentOrderbookId)
                .toList();

        List<String> productIds = contractTreeContext.getSubscribedProducts().stream()
                .map(BroadcastEntity::getId)
                .toList();

        final String areaId = selectedArea != null ? selectedArea.getId() : null;
        return new OrderbookPanelState(
                deliveryDateFilterChoiceBox.getValue(),
                limitChoiceBox.getValue().intValue(),
                bottomToolbar.getState(),
                orderbookIds, productIds, areaId);
    }

    /**
     * Filters and toolbar come first. The area is set before the orderbooks, so each addOrderbooks
     * call below rebinds the restored rows to that area. Saved orderbooks that no longer exist,
     * whose contract is inactive, or whose product is not active are skipped; products are
     * filtered the same way.
     */
    protected void restoreComponentState(OrderbookPanelState componentState) {
        deliveryDateFilterChoiceBox.setValue(componentState.getDeliveryDateFilterChoice());
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());

        // A saved depth that is not among the offered choices leaves the current value unchanged.
        if (limitChoiceBox.getItems().contains(componentState.getOrderbookDepth())) {
            limitChoiceBox.setValue(componentState.getOrderbookDepth());
        }

        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);

        if (componentState.getDeliveryAreaEntityId() != null) {
            deliveryAreaChoiceBox.setValueFromId(componentState.getDeliveryAreaEntityId());
        }

        // Add persisted orderbooks.
        for (PersistentOrderbookId persistentOrderbookId: componentState.getOrderbookIds()) {
            final Optional<Orderbook> orderbook = this.orderbookQueries.findByPersistentOrderbookId(persistentOrderbookId);
            if (orderbook.isPresent() &&
                    ContractFilters.NOT_INACTIVE.test(orderbook.get().getContract()) &&
                    ProductFilters.ONLY_ACTIVE.test(orderbook.get().getContract().getProduct())) {
                restoreAddOrderbook(orderbook.get());
            }
        }

        // Insert subscribed products
        final DataModel<String, Product> productDataModel = getAppContext().getSmallDataModel(Product.class);
        for (String productId: componentState.getProductIds()) {
            final Product product = productDataModel.findById(productId);
            if (product != null && ProductFilters.ONLY_ACTIVE.test(product)) {
                this.contractTreeContext.productSubscribed(product);
            }
        }
    }

    /**
     * Adds one orderbook at a time as MANUAL and unrestrained, so a restored contract can appear
     * more than once.
     */
    protected void restoreAddOrderbook(final Orderbook orderbook) {
        addOrderbooks(Lists.newArrayList(orderbook), ContractRestriction.UNRESTRAINED, ContractAdditionOrigin.MANUAL);
    }

    @Subscribe
    public void handleMidnightEvent(FullHourEvent event) {
        // The delivery-date window is derived from the current server time, so at hour 0 the rows
        // are re-tested against the new day's window.
        if (event.getHour() == 0) {
            refilterOrderbooks();
        }
    }

    @Override
    public void highlightContractDAs(List<AlertingRecord> contractDeliveryAreas) {
        // On the FX thread, every row takes a copy of the first record that matches both its
        // contract id and its delivery area id. A row with no match gets null, which clears any
        // earlier highlight. Example: records for (7, X) and (9, Y) highlight a (7, X) row and
        // clear a (7, Y) row.
        FxUtil.runInFxThread(() -> {
            for (O orderbookWrapper: this.orderbooks) {
                AlertingRecord alertingRecord = null;
                for (AlertingRecord record: contractDeliveryAreas) {
                    if (record.getContractId().equals(orderbookWrapper.getOrderbook().getContractId())
                            && record.getDeliveryAreaId().equals(orderbookWrapper.getOrderbook().getDeliveryAreaId())) {
                        alertingRecord = new AlertingRecord(record);
                        break;
                    }
                }
                orderbookWrapper.setAlertingInfo(alertingRecord);
            }
        });
    }

    protected AbstractAreaChoiceBox<A> getAreaChoiceBox() {
        return this.deliveryAreaChoiceBox;
    }

    protected Node getEmptyOrderbookPanelPlaceholder() {
        return this.emptyOrderbookPanelPlaceholder;
    }

    public BottomToolbar getBottomToolbar() {
        return bottomToolbar;
    }

    /**
     * shouldBeDisplayed reads toolbar items through getBottomToolbar, so swapping the toolbar
     * changes which date and status filters apply at the next refilter.
     */
    public void setBottomToolbar(BottomToolbar bottomToolbar) {
        this.bottomToolbar = bottomToolbar;
    }

    public ContractTree getContractTree() {
        return contractTreePane.getContractTree();
    }
}
