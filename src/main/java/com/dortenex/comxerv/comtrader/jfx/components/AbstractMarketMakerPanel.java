/*
 * Base JavaFX panel for market-making tables: it shows a sorted, filtered table of orderbook row
 * wrappers and shifts, narrows, widens or fills the quotes of every selected row by a per-product
 * step size held in the contract tree. Orderbook add and update notifications and changes to the
 * filtered list each ask the shared TableUpdateManager to re-sort the table. Each selection change
 * moves a listener onto the selected rows' submitting flags, so one aggregate flag says whether
 * any selected row is submitting. That flag, the step-size validity flag and an empty selection
 * together drive the button disable binding. Panel state is saved and restored through
 * OwnMarketPanelState, with step sizes keyed by product id.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.components.market.AbstractMarketOrderWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.ContractRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OwnMarketPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.TabularOrderbookPanelState;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.util.TableUpdateManager;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.collect.Lists;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.collections.ListChangeListener;
import javafx.collections.transformation.SortedList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractMarketMakerPanel<T extends AbstractMarketOrderWrapper>
        extends AbstractOrderbookPanel<T, DeliveryArea>
        implements StorableComponent<OwnMarketPanelState<T>> {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractMarketMakerPanel.class);
    /**
     * Kept in a field because it is registered only through a WeakDataModelListener wrapper, so
     * this field is the panel's strong reference to it.
     */
    private final DataModelListener<Orderbook> orderbookDataModelListener;
    private final TableUpdateManager tableUpdateManager;

    @FXML
    protected CustomTableView<T> marketTableView;

    @FXML
    protected Button stepUpButton;
    @FXML
    protected Button stepDownButton;
    @FXML
    protected Button narrowButton;
    @FXML
    protected Button widenButton;

    /**
     * Holds the submitting properties of the rows selected right now; it is rebuilt on every
     * selection change, and submittingListener is attached to each entry.
     */
    protected List<BooleanProperty> submittingProperties = new LinkedList<>();
    /**
     * True while at least one selected row is submitting; it disables the delivery area choice box
     * and feeds getButtonDisableBinding.
     */
    protected final BooleanProperty anyOfSelectedRowsSubmitting = new SimpleBooleanProperty(false);
    private final BooleanProperty hasValidProductStepSizes = new SimpleBooleanProperty(false);

    /**
     * Ignores its arguments and rescans every tracked property on the FX thread, so it can also be
     * invoked with nulls. Example: with three selected rows where only the second is submitting,
     * the scan sets true at the second row and stops there.
     */
    private ChangeListener<Boolean> submittingListener = (observableValue, aBoolean, aBoolean2) -> FxUtil.runLater(() -> {
        for (BooleanProperty submittingProperty : submittingProperties) {
            if (submittingProperty.getValue()) {
                anyOfSelectedRowsSubmitting.setValue(true);
                return; // stop on the first submitting row
            }
        }
        anyOfSelectedRowsSubmitting.setValue(false);
    });

    public AbstractMarketMakerPanel(ApplicationContext applicationContext, Predicate<Contract> contractFilter, Predicate<Product> productFilter) {
        super(applicationContext, contractFilter, productFilter);

        // Resolved before the listener and FXML are set up, because both sort callbacks use it.
        tableUpdateManager = getAppContext().getService(TableUpdateManager.class);
        orderbookDataModelListener = new AbstractDataModelListener<Orderbook>() {
            @Override
            public NotificationResult notifyAdd(Orderbook object) {
                LOG.trace("Orderbook notifyAdd {}", object);
                // Add and update both only request a re-sort of the market table, and
                // RETAIN_LISTENER keeps the listener registered for later notifications.
                tableUpdateManager.submitSortRequest(marketTableView);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyUpdate(Orderbook object) {
                LOG.trace("Orderbook notifyUpdate {}", object);
                tableUpdateManager.submitSortRequest(marketTableView);
                return NotificationResult.RETAIN_LISTENER;
            }
        };

        loadFxml();
    }

    @Override
    public void initialize() {
        super.initialize();

        // Add listener for changes of orderbooks
        filteredOrderbooks.addListener((ListChangeListener<Object>) change -> {
            tableUpdateManager.submitSortRequest(marketTableView);
        });
        // The table shows a SortedList over the filtered list; binding its comparator to the
        // table's comparator makes a click on a column header re-sort the rows.
        final SortedList<T> orderbooks = new SortedList<>(filteredOrderbooks);
        marketTableView.setItems(orderbooks);
        // Bind the sorted list with the column sort order
        orderbooks.comparatorProperty().bind(marketTableView.comparatorProperty());

        // The listener is removed from the old properties before the list is cleared, so
        // deselected rows stop triggering recomputation. The direct call at the end recomputes at
        // once, e.g. setting false when the selection becomes empty.
        marketTableView.getSelectionModel().getSelectedItems().addListener((ListChangeListener<Object>) change -> {
            // Prepare all properties to be searched
            for (BooleanProperty submittingProperty : submittingProperties) {
                submittingProperty.removeListener(submittingListener);
            }
            submittingProperties.clear();
            for (T wrapper : marketTableView.getSelectionModel().getSelectedItems()) {
                submittingProperties.add(wrapper.submittingProperty());
                wrapper.submittingProperty().addListener(submittingListener);
            }
            submittingListener.changed(null, null, null);
        });
        // Multiple selection is what lets the step, narrow, widen and fill actions apply to
        // several rows in one click.
        marketTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
        marketTableView.getSelectionModel().getSelectedItems().addListener((ListChangeListener<Object>) change -> recalculateValidProductStepSizes());
        // Validity is recomputed both when the selection changes and when the tree's own validity
        // flag changes.
        getContractTree().hasValidProductStepSizesProperty().addListener(observable -> recalculateValidProductStepSizes());

        // The delivery area cannot be switched while a selected row is submitting.
        getAreaChoiceBox().disableProperty().bind(anyOfSelectedRowsSubmitting);

        getAppContext().getSmallDataModel(Orderbook.class).registerListener(new WeakDataModelListener<>(orderbookDataModelListener));
    }

    /**
     * Step sizes count as valid unless a product of a selected row has an invalid field. When the
     * tree reports itself valid, or nothing is selected, the flag is set true at once.
     */
    private void recalculateValidProductStepSizes() {
        if (getContractTree().hasValidProductStepSizesProperty().get() || marketTableView.getSelectionModel().getSelectedItem() == null) {
            hasValidProductStepSizes.setValue(Boolean.TRUE);
        } else {
            // Only invalid fields whose product belongs to a selected row make the result false.
            // Example: an invalid field for product A with only product-B rows selected still
            // yields true.
            for (Map.Entry<Product, SimpleLongDisplayValueField> entryToSearch : getContractTree().getProductStepSizes().entrySet()) {
                if (!entryToSearch.getValue().isValid()) {
                    for (T selectedItem : marketTableView.getSelectionModel().getSelectedItems()) {
                        Product product = selectedItem.getOrderbook().getContract().getProduct();
                        if (entryToSearch.getKey().equals(product)) {
                            hasValidProductStepSizes.setValue(Boolean.FALSE);
                            return;
                        }
                    }
                }
            }
            hasValidProductStepSizes.setValue(Boolean.TRUE);
        }
    }

    /**
     * Buttons are disabled when a relevant step size is invalid, when nothing is selected, or when
     * any selected row is submitting.
     */
    protected BooleanBinding getButtonDisableBinding() {
        return hasValidProductStepSizes.not()
                .or(Bindings.isEmpty(marketTableView.getSelectionModel().getSelectedItems()))
                .or(anyOfSelectedRowsSubmitting);
    }

    /**
     * Resolves one orderbook per contract in this order: the selected delivery area, then the
     * default delivery area from order preferences, then the first orderbook whose contract is
     * active in its area and whose area is assigned to the current user. Contracts with no match
     * are logged and skipped, and every match is added in a single addOrderbooks call.
     */
    @Override
    public void addContracts(List<Contract> contracts, final ContractRestriction restriction, final ContractAdditionOrigin origin) {
        final DeliveryArea selectedArea = deliveryAreaChoiceBox.getValue();
        final List<Orderbook> toAdd = Lists.newArrayList();
        final User user = userService.getCurrentUser();
        for (Contract contract : filterContractsToAdd(contracts)) {
            Optional<Orderbook> orderbook2add = Optional.empty();
            if (selectedArea != null) {
                //If a DA is selected, search for Orderbook involving a deliveryArea
                orderbook2add = orderbookQueries.findByContractIdAndDeliveryAreaId(contract.getId(), selectedArea.getId());
            }
            DeliveryArea defaultDeliveryArea = orderPreferencesService.getDefaultDeliveryArea();
            // The default area is used only when it and its id are both non-null, and only if the
            // selected-area lookup found nothing.
            if (!orderbook2add.isPresent() && defaultDeliveryArea != null && defaultDeliveryArea.getId() != null) {
                orderbook2add = orderbookQueries.findByContractIdAndDeliveryAreaId(contract.getId(), defaultDeliveryArea.getId());
            }
            if (!orderbook2add.isPresent()) {
                orderbook2add = orderbookQueries.findByContract(contract).stream()
                        .filter(o -> o.getContract().getCompoundStatus().getDeliveryAreaStatusOrInactive(o.getDeliveryArea()).isActive()
                                && assignmentService.isDeliveryAreaAssignedToUser(user, o.getDeliveryArea()))
                        .findFirst();
            }
            if (orderbook2add.isPresent()) {
                final Orderbook orderbook = orderbook2add.get();
                toAdd.add(orderbook);
                LOG.debug("Orderbook added: {}", orderbook);
            } else LOG.debug("No suitable active orderbook for {} found.", contract);
        }
        addOrderbooks(toAdd, restriction, origin);
    }

    @Override
    protected void restoreAddOrderbook(Orderbook orderbook) {
        // Restoring goes through the same area resolution from the contract, so the restored row
        // can sit on a different delivery area than the saved orderbook.
        addContracts(Lists.newArrayList(orderbook.getContract()), ContractRestriction.UNRESTRAINED, ContractAdditionOrigin.MANUAL);
    }

    @Override
    public abstract T getOrderbookItem(Orderbook orderbook, OrderbookRemovalCallback removalCallback, ContractAdditionOrigin origin);

    @FXML
    public void stepUp() {
        for (T bestOwnOrderWrapper : marketTableView.getSelectionModel().getSelectedItems()) {
            // Each row uses the step size of its own product; stepDown passes the inverted step
            // with the two directions in the reverse order.
            bestOwnOrderWrapper.applyStep(getProductStepSizeValue(bestOwnOrderWrapper), Direction.SELL, Direction.BUY);
        }
    }

    @FXML
    public void stepDown() {
        for (T bestOwnOrderWrapper : marketTableView.getSelectionModel().getSelectedItems()) {
            bestOwnOrderWrapper.applyStep(getProductStepSizeValue(bestOwnOrderWrapper).invert(), Direction.BUY, Direction.SELL);
        }
    }

    @FXML
    public void narrow() {
        for (T bestOwnOrderWrapper : marketTableView.getSelectionModel().getSelectedItems()) {
            // Narrow and widen hand the row's product step size to the wrapper unchanged.
            bestOwnOrderWrapper.narrow(getProductStepSizeValue(bestOwnOrderWrapper));
        }
    }

    @FXML
    public void widen() {
        for (T bestOwnOrderWrapper : marketTableView.getSelectionModel().getSelectedItems()) {
            bestOwnOrderWrapper.widen(getProductStepSizeValue(bestOwnOrderWrapper));
        }
    }

    @FXML
    public void fillUp() {
        for (T bestOwnOrderWrapper : marketTableView.getSelectionModel().getSelectedItems()) {
            // Fill-up needs no step size and is applied to the BUY side first, then to the SELL
            // side.
            bestOwnOrderWrapper.fillUp(Direction.BUY);
            bestOwnOrderWrapper.fillUp(Direction.SELL);
        }
    }

    @Override
    public void restoreComponentState(OwnMarketPanelState<T> componentState) {
        // The base panel state is restored first, then the step sizes are matched to tree products
        // by id; stored ids with no matching product are ignored. The table layout is applied
        // last.
        super.restoreComponentState(componentState.getTabularOrderbookPanelState().getOrderbookPanelState());
        for (Map.Entry<String, LongDisplayValue> entry : componentState.getProductIdStepSize().entrySet()) {
            for (Map.Entry<Product, SimpleLongDisplayValueField> entryToSearch : getContractTree().getProductStepSizes().entrySet()) {
                if (entryToSearch.getKey().getId().equals(entry.getKey())) {
                    entryToSearch.getValue().setValue(entry.getValue());
                }
            }
        }
        componentState.getTabularOrderbookPanelState().getOrderbookTableDescriptor().applyToTable(marketTableView);
    }

    @Override
    public OwnMarketPanelState<T> getComponentState() {
        // Captures the current table layout so restoreComponentState can reapply it.
        StorableTableLayoutDescriptor<T> storableTableLayoutDescriptor = StorableTableLayoutDescriptor.fromTable(marketTableView);
        TabularOrderbookPanelState<T> tabularOrderbookPanelState = new TabularOrderbookPanelState<>(getBasicState(), storableTableLayoutDescriptor, false);

        return new OwnMarketPanelState<>(tabularOrderbookPanelState, getTreeProductStepSizes());
    }

    public TableView<T> getMarketTableView() {
        return marketTableView;
    }

    /**
     * Maps each product id to its current step-size value; Collectors.toMap throws
     * IllegalStateException if two products share an id.
     */
    private Map<String, LongDisplayValue> getTreeProductStepSizes() {
        return getContractTree().getProductStepSizes().entrySet().stream()
                .collect(Collectors.toMap(entry -> entry.getKey().getId(),
                        entry -> entry.getValue().getValue()));
    }

    /**
     * The row's product must have an entry in the tree's step-size map; otherwise get returns null
     * and the getValue call throws NullPointerException.
     */
    private LongDisplayValue getProductStepSizeValue(T bestOwnOrderWrapper) {
        return getContractTree().getProductStepSizes().get(bestOwnOrderWrapper.getOrderbook().getContract().getProduct()).getValue();
    }

}
