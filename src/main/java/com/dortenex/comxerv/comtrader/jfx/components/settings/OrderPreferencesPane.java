/*
 * Edits the list of order preference rules shown in a settings table. A form of product, contract,
 * quantity, order type, delivery area, account type, validity restriction and open/close fields
 * fills one entry, which is either added as a new row or written back into a selected row. The
 * `modifying` flag switches between adding and editing, and together with `valid` it decides which
 * buttons are enabled and what the delete button says. The table is loaded from
 * OrderPreferencesService in initialize and cancelChanges, and is written back only by
 * applyChanges. The @FXML fields are usable only after the FXML load that ends the constructor.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AccountTypeChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.CanonicalContractField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractField;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.OpenCloseIndicatorChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.OrderTypeChoiceBoxCx;
import com.dortenex.comxerv.comtrader.jfx.components.control.SettingsPanelProductField;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValidityRestrictionChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TableViewOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesEntry;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.List;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;

import org.apache.commons.lang3.StringUtils;

/**
 * Two override configurations share one override id: one covers the pane and its descendants by
 * id, the other the table through the table strategy. Both are applied by registerAndApply at the
 * end of initialize.
 */
@OverrideGuiConfigurations({
        @OverrideGuiConfiguration(field = "#this", overrideId = "OrderPreferencesPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class),
        @OverrideGuiConfiguration(field = "preferencesTableView", overrideId = "OrderPreferencesPane", strategy = TableViewOverrideGuiStrategy.class)
})
public class OrderPreferencesPane extends BorderPane implements SettingsSection {
    // The entry being built or edited. While editing, it is the table row object itself, so
    // ruleModificationFinished writes the form values straight into that row.
    private final ObjectProperty<OrderPreferencesEntry> currentOrderPreferencesEntry;
    // True while an existing row is being edited; it makes the modify button save and the delete
    // button cancel.
    private final BooleanProperty modifying = new SimpleBooleanProperty(false);
    // Bound in initialize to the product, contract and quantity field validity only; the other
    // fields do not affect it.
    private final BooleanProperty valid = new SimpleBooleanProperty(false);
    private final UserAlertService userAlertService;
    private final OrderPreferencesService orderPreferencesService;
    private final UserService userService;
    private final OverrideGuiConfigurationsExecutor overrideGuiConfigurationsExecutor;
    // Kept in a field because it is registered only through a WeakChangeListener; without this
    // strong reference the listener could be garbage-collected and stop refreshing the order type
    // box on exchange changes.
    private final ChangeListener<Exchange> activeExchangeChange;

    @FXML private Button addButton;
    @FXML private Button modifyButton;
    @FXML private Button deleteOrCancelButton;
    @FXML private TableView<OrderPreferencesEntry> preferencesTableView;
    @FXML private SettingsPanelProductField productField;
    @FXML private CanonicalContractField contractField;
    @FXML private SimpleLongDisplayValueField quantityField;
    @FXML private OrderTypeChoiceBoxCx orderTypeField;
    @FXML private DeliveryAreaChoiceBox deliveryAreaChoiceBox;
    @FXML private AccountTypeChoiceBox accountTypeChoiceBox;
    @FXML private ValidityRestrictionChoiceBox valResChoiceBox;
    @FXML private OpenCloseIndicatorChoiceBox openCloseIndicatorField;

    private ObservableValue<Exchange> activeExchange;


    // Used when FXML creates the pane; it takes the application context from the loader.
    public OrderPreferencesPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public OrderPreferencesPane(ApplicationContext appContext) {
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.orderPreferencesService = appContext.getService(OrderPreferencesService.class);
        this.userService = appContext.getService(UserService.class);
        this.overrideGuiConfigurationsExecutor = appContext.getService(OverrideGuiConfigurationsExecutor.class);
        this.activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        this.currentOrderPreferencesEntry = new SimpleObjectProperty<>(new OrderPreferencesEntry());
        // Every change of the active exchange re-initialises the order type box with the current
        // user's balance-user role.
        this.activeExchangeChange = (observable, oldValue, newValue) -> resetBalanceUserProperty();
        activeExchange.addListener(new WeakChangeListener<>(activeExchangeChange));
        // Runs last, after the services and the exchange listener are set up; this load fills the
        // @FXML fields.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    public void initialize() {
        // Multiple selection lets one press of delete remove several rows.
        preferencesTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

        // bind buttons enabled property
        addButton.disableProperty().bind(modifying.or(valid.not()));
        // Enabled while editing, when the button cancels, or otherwise when at least one row is
        // selected.
        deleteOrCancelButton.disableProperty().bind(modifying.not().and(Bindings.isEmpty(preferencesTableView.getSelectionModel().getSelectedItems())));
        // Enabled while editing only if the form is valid, when it saves; outside editing, only
        // with exactly one row selected, so selecting two rows disables it.
        modifyButton.disableProperty().bind(modifying.and(valid.not()).or(modifying.not().and(Bindings.size(preferencesTableView.getSelectionModel().getSelectedItems()).isNotEqualTo(1))));
        addButton.visibleProperty().bind(modifying.not());
        // The listener fires only on changes, so the label at startup comes from the FXML until
        // editing first starts.
        modifying.addListener((observable, oldValue, newValue) -> {
            if (newValue) {
                deleteOrCancelButton.setText(Util.getLabel("commons_cancel"));
            } else {
                deleteOrCancelButton.setText(Util.getLabel("commons_remove"));
            }
        });

        // bind contract field to product field to generate contract pattern according the product
        contractField.productProperty().bind(productField.valueProperty());
        // Product-specific mode, combined with the product binding above, makes the contract field
        // follow the chosen product.
        contractField.setMode(ContractField.Mode.PRODUCT_SPECIFIC);
        productField.valueProperty().addListener((observable, oldValue, newValue) -> {
            // clear contract after product changed to avoid mismatch of product and contract
            contractField.setText(StringUtils.EMPTY);
        });

        // set star regex as prompt text
        productField.setPromptText("*");
        contractField.setPromptText("*");

        // bind order type to contract to specify approved order types for the product according to the contract
        orderTypeField.contractProperty().bind(contractField.valueProperty());

        // bind delivery area to contract to specify approved delivery areas for the product according to the contract
        deliveryAreaChoiceBox.contractProperty().bind(contractField.valueProperty());

        // The quantity bounds come from the selected product's min and max values; zero and a
        // LongDisplayValue of Integer.MAX_VALUE (2147483647) with 0 are given as the fallbacks.
        DependentBinding<LongDisplayValue> minimumQuantityBinding = DependentBinding.get(Product::getQuantityMinValue, productField.valueProperty(), LongDisplayValue.ZERO);
        DependentBinding<LongDisplayValue> maximumQuantityBinding = DependentBinding.get(Product::getQuantityMaxValue, productField.valueProperty(), new LongDisplayValue((long) Integer.MAX_VALUE, 0));

        quantityField.minimumProperty().bind(minimumQuantityBinding);
        quantityField.maximumProperty().bind(maximumQuantityBinding);

        // Choosing a product passes the current quantity (zero if empty) through applyShift with
        // the product's quantity decimal shift, and sets the delta to the lot size cast to int.
        // Clearing the product keeps the quantity, turns null into zero and sets the delta back to
        // 1.
        productField.valueProperty().addListener((observableValue, oldValue, newValue) -> {
            if (newValue != null) {
                LongDisplayValue oldQuantity = quantityField.getValue();
                oldQuantity = oldQuantity == null ? LongDisplayValue.ZERO : oldQuantity;
                quantityField.setValue(oldQuantity.applyShift(newValue.getQuantityDecimalShift()));
                quantityField.setDelta((int)newValue.getQuantityLotSize().getValue());
            } else {
                LongDisplayValue oldQuantity = quantityField.getValue();
                quantityField.setValue((oldQuantity == null) ? LongDisplayValue.ZERO : oldQuantity);
                quantityField.setDelta(1);
            }
        });

        //bind valid buttons enable
        valid.bind(productField.validProperty()
                .and(contractField.validProperty())
                .and(quantityField.validProperty())
        );

        // The form is cleared first, selecting the first listed order type and delivery area, and
        // then the table is filled from the stored preferences.
        resetEntryForm();
        restoreState();

        // Applied last, so the overrides see the finished bindings and the loaded table.
        overrideGuiConfigurationsExecutor.registerAndApply(this);
    }

    // The second argument is true only when a user is logged in and that user has the balance-user
    // role. This runs from resetEntryForm and on every exchange change.
    private void resetBalanceUserProperty() {
        orderTypeField.init(true, userService.getCurrentUser() != null && userService.getCurrentUser().getRoles().isBalanceUser(), false, null);
    }

    // Clears the form for a new entry. get(0) needs non-empty order type and delivery area lists.
    // The validity restriction and open/close boxes are not touched here.
    private void resetEntryForm() {
        productField.textProperty().setValue("");
        contractField.textProperty().setValue("");
        quantityField.setValue(null);
        orderTypeField.setValue(orderTypeField.getListedItems().get(0));
        deliveryAreaChoiceBox.setValue(deliveryAreaChoiceBox.getListedItems().get(0));
        accountTypeChoiceBox.reset();
        resetBalanceUserProperty();
    }

    @FXML
    public void addOrderPreferencesEntry() {
        if (isValidOrderPreferencesEntry()) {
            // Taken before ruleModificationFinished, which copies the form into this object and
            // then replaces the property with a fresh entry; the filled object is what gets added.
            OrderPreferencesEntry newEntry = currentOrderPreferencesEntry.get();
            ruleModificationFinished();
            preferencesTableView.getItems().add(newEntry);
            resetEntryForm();
            currentOrderPreferencesEntry.setValue(new OrderPreferencesEntry());
        }
    }

    // Saves while editing, but only if the duplicate check passes; otherwise it starts editing the
    // selected row, if there is one.
    @FXML
    public void modifyOrderPreferencesEntry() {
        OrderPreferencesEntry selectedItem = preferencesTableView.getSelectionModel().getSelectedItem();
        if (modifying.get()) {
            if (isValidOrderPreferencesEntry()) {
                ruleModificationFinished();
            }
        } else {
            if (selectedItem != null) {
                startRuleModification(selectedItem);
            }
        }
    }

    // Copies every form field into the current entry, leaves edit mode and clears the form; in
    // edit mode this updates the table row in place.
    private void ruleModificationFinished() {
        OrderPreferencesEntry orderEntryRule = currentOrderPreferencesEntry.get();
        // An empty text is stored as the wildcard "*", so "" becomes "*" while "ABC" stays "ABC";
        // the contract below follows the same rule.
        orderEntryRule.setProduct(StringUtils.isEmpty(productField.getText()) ? "*" : productField.getText());
        orderEntryRule.setContract(StringUtils.isEmpty(contractField.getText()) ? "*" : contractField.getText());
        orderEntryRule.setQuantity(quantityField.getValue());
        orderEntryRule.setOrderType(orderTypeField.getValue());
        orderEntryRule.setDeliveryArea(deliveryAreaChoiceBox.getValue());
        orderEntryRule.setAccountType(accountTypeChoiceBox.getValue());
        orderEntryRule.setValidityRestriction(valResChoiceBox.getValue());
        orderEntryRule.setOpenOrClose(openCloseIndicatorField.getValue());
        modifying.setValue(false);
        resetEntryForm();
        currentOrderPreferencesEntry.setValue(new OrderPreferencesEntry() );
    }

    // resetEntryForm must run before the fields are filled, or it would wipe them. The row becomes
    // the current entry last, so the duplicate check skips the row itself.
    private void startRuleModification(OrderPreferencesEntry selectedItem) {
        modifying.setValue(true);
        resetEntryForm();
        // A stored "*" is shown as empty text, so the "*" prompt appears instead and saving turns
        // it back into "*".
        productField.setText(selectedItem.getProduct().equals("*") ? StringUtils.EMPTY : selectedItem.getProduct());
        contractField.setText(selectedItem.getContract().equals("*") ? StringUtils.EMPTY : selectedItem.getContract());
        quantityField.setValue(selectedItem.getQuantity());
        orderTypeField.setValue(selectedItem.getOrderType());
        deliveryAreaChoiceBox.setValue(selectedItem.getDeliveryArea());
        accountTypeChoiceBox.setValue(selectedItem.getAccountType());
        valResChoiceBox.setValue(selectedItem.getValidityRestriction());
        openCloseIndicatorField.setValue(selectedItem.getOpenOrClose());
        currentOrderPreferencesEntry.setValue(selectedItem);
    }

    // Shows an error dialog and returns false when another row has the same product and contract.
    // Quantity, order type and the other fields are not compared.
    private boolean isValidOrderPreferencesEntry() {
        if (isOrderPreferencesAlreadyExist()) {
            userAlertService.showConfirmationDialog(
                    Util.getLabel("commons_error"),
                    Util.getLabel("settingsPanel_orderPreferencesTab_alreadyExists"),
                    UserAlertService.Flag.ERROR);
            return false;
        } else {
            return true;
        }
    }

    // Checks every row except the current entry, compared with equals, against the form's product
    // and contract display names, using "*" for a field with no value. For example, a row with "*"
    // and "*" conflicts with an empty form while a new entry is being added.
    private boolean isOrderPreferencesAlreadyExist() {
        for (OrderPreferencesEntry entry : preferencesTableView.getItems()) {
            if (!entry.equals(currentOrderPreferencesEntry.get())) {
                if (entry.getProduct().equals(productField.getValue() == null ? "*" : productField.getValue().getDisplayName()) &&
                    entry.getContract().equals(contractField.getValue() == null ? "*" : contractField.getValue().getDisplayName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @FXML
    public void deleteOrCancelOrderPreferencesEntry() {
        // Cancelling drops the form values; the row being edited stays unchanged, because values
        // are copied into it only when the edit finishes.
        if (modifying.getValue()) {
            modifying.setValue(false);
            resetEntryForm();
            currentOrderPreferencesEntry.setValue(new OrderPreferencesEntry());
        } else {
            // Rows are removed from the highest index down so earlier removals do not shift
            // indices still waiting: with rows 1 and 3 selected, 3 goes first, then 1.
            List<Integer> deleteIndices = preferencesTableView.getSelectionModel().getSelectedIndices();
            for (int i = deleteIndices.size() - 1; i >= 0; i--) {
                preferencesTableView.getItems().remove((int) deleteIndices.get(i));
            }
        }
    }

    // Stores the whole table through the service and always reports success.
    @Override
    public boolean applyChanges() {
        orderPreferencesService.storeOrderPreferences(preferencesTableView.getItems());
        return true;
    }

    // Reloads the stored preferences, dropping unapplied table changes; the form and the modifying
    // flag are left as they are.
    @Override
    public void cancelChanges() {
        restoreState();
    }

    // Empties the table and the form and leaves edit mode; nothing is stored until applyChanges.
    @Override
    public void resetToDefault() {
        preferencesTableView.getItems().clear();
        modifying.setValue(false);
        resetEntryForm();
        currentOrderPreferencesEntry.setValue(new OrderPreferencesEntry());
    }

    private void restoreState() {
        // Wraps the service's list in a new observable list, so adding or removing table rows does
        // not change the service's list.
        preferencesTableView.setItems(FXCollections.observableArrayList(orderPreferencesService.getOrderPreferences()));
    }

    public TableView<OrderPreferencesEntry> getPreferencesTableView() {
        return preferencesTableView;
    }
}
