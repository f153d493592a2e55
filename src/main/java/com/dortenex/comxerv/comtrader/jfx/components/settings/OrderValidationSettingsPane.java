/*
 * Edits the list of order entry protection rules in a table and saves it through
 * OrderEntryProtectionService. The table starts from the service's stored rules. A form of
 * product, direction, price bounds, quantity and amount either builds a new rule that is appended,
 * or loads a selected row, edits it and writes it back. The shared `modifying` flag decides which
 * buttons are enabled and turns the remove button into cancel. Changes stay in the table until
 * applyChanges stores them. cancelChanges reloads the table from the service, and resetToDefault
 * empties it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.SettingsPanelProductField;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryProtectionService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryRule;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryRuleDirection;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;

import org.apache.commons.lang3.StringUtils;

@OverrideGuiConfiguration(field = "#this", overrideId = "OrderValidationSettingsPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class OrderValidationSettingsPane extends BorderPane implements SettingsSection {

    /**
     * Step and decimal shift used by the focus listeners when no product is chosen: quantity uses
     * shift 1 with step 1, price uses shift 2 with step 1.
     */
    protected static final int DEFAULT_QTY_SHIFT = 1;

    protected static final long DEFAULT_QTY_DELTA = 1;

    protected static final int DEFAULT_PRC_SHIFT = 2;

    protected static final long DEFAULT_PRC_DELTA = 1;

    /**
     * The rule the form writes into. While adding it is a fresh rule. While modifying it is the
     * very object shown in the table row, so finishing the edit updates that row in place.
     */
    private final ObjectProperty<OrderEntryRule> currentOrderEntryRule;

    /**
     * True while an existing row is being edited. It drives the button bindings and the
     * remove/cancel label.
     */
    private final BooleanProperty modifying = new SimpleBooleanProperty(false);

    /**
     * Bound in initialize to the validity of the product, both price fields and quantity. Amount
     * and direction are not part of it.
     */
    private final BooleanProperty valid = new SimpleBooleanProperty(false);

    private final UserAlertService userAlertService;

    private final OrderEntryProtectionService orderEntryProtectionService;

    @FXML
    private Button addButton;

    @FXML
    private Button modifyButton;

    @FXML
    private Button deleteOrCancelButton;

    @FXML
    private TableView<OrderEntryRule> orderEntryRuleTableView;

    @FXML
    private SettingsPanelProductField productField;

    @FXML
    private ChoiceBox<OrderEntryRuleDirection> directionField;

    @FXML
    private SimpleLongDisplayValueField lowerPriceField;

    @FXML
    private SimpleLongDisplayValueField upperPriceField;

    @FXML
    private SimpleLongDisplayValueField quantityField;

    @FXML
    private SimpleLongDisplayValueField amountField;
    private final ApplicationContext appContext;

    @SuppressWarnings("unused")
    public OrderValidationSettingsPane() {
        // Takes the context from FXMLLoaderWithContext, because this constructor has no argument
        // to receive it.
        this(FXMLLoaderWithContext.getAppContext());
    }

    public OrderValidationSettingsPane(ApplicationContext appContext) {
        this.appContext = appContext;
        this.orderEntryProtectionService = appContext.getService(OrderEntryProtectionService.class);
        this.currentOrderEntryRule = new SimpleObjectProperty<>(new OrderEntryRule());
        this.userAlertService = appContext.getService(UserAlertService.class);

        // The services and current rule are assigned before loading, so anything triggered by the
        // load can already use them.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    public void initialize() {
        // Fills the table before any bindings read its selection.
        restoreState();

        this.orderEntryRuleTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);

        // Add is enabled only outside modify mode and only while the form is valid.
        this.addButton.disableProperty().bind(modifying.or(valid.not()));
        // While modifying, this button cancels and is always enabled. Otherwise it removes rows
        // and needs at least one selected row.
        this.deleteOrCancelButton.disableProperty().bind(this.modifying.not().and(Bindings.isEmpty(this.orderEntryRuleTableView.getSelectionModel().getSelectedItems())));
        // While modifying, this button saves the edit and needs a valid form. Otherwise it starts
        // an edit and needs exactly one selected row. For example, with two rows selected and no
        // edit running, it is disabled.
        this.modifyButton.disableProperty().bind(
            this.modifying.and(this.valid.not())
                .or(this.modifying.not().and(Bindings.size(this.orderEntryRuleTableView.getSelectionModel().getSelectedItems()).isNotEqualTo(1)))
        );
        this.addButton.visibleProperty().bind(modifying.not());
        this.modifying.addListener((observable, oldValue, newValue) -> {
            if (newValue) {
                this.deleteOrCancelButton.setText(Util.getLabel("commons_cancel"));
            } else {
                this.deleteOrCancelButton.setText(Util.getLabel("commons_remove"));
            }
        });

        // Each price field takes on the chosen product's tick size, decimal shift and price limits
        // when it gets focus.
        addPrcFieldFocusChangeListener(lowerPriceField);
        addPrcFieldFocusChangeListener(upperPriceField);

        addQtyFieldFocusChangeListener(quantityField);

        this.directionField.getItems().addAll(OrderEntryRuleDirection.values());
        this.directionField.setValue(OrderEntryRuleDirection.BOTH);

        this.valid.bind(this.productField.validProperty().and(lowerPriceField.validProperty())
                .and(upperPriceField.validProperty().and(this.quantityField.validProperty())));

        // Overrides are applied last, after all bindings and items are in place.
        this.appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    /**
     * Runs when the field gains focus, or loses it while holding a valid value. It sets the step
     * to the product's tick size, applies the product's price shift to the current value, and sets
     * the product's min and max prices. With no product it uses step 1, shift 2 and the whole long
     * range. Losing focus with an invalid value clears the field.
     */
    private void addPrcFieldFocusChangeListener(SimpleLongDisplayValueField field) {
        field.textFieldFocusedProperty().addListener((observable, wasFocused, isFocused) -> {
            if (isFocused || field.isValid()) {
                Product product = this.productField.getValue();
                long delta = product != null ? product.getPriceTickSize().getValue() : DEFAULT_PRC_DELTA;
                int shift = product != null ? product.getPriceDecimalShift() : DEFAULT_PRC_SHIFT;

                field.setDelta((int) delta);
                if (field.getValue() != null) {
                    // The current value is re-shifted so it matches the shift used by the new
                    // bounds below.
                    field.setValue(field.getValue().applyShift(shift));
                }

                LongDisplayValue minPrice = product != null ? product.getPriceMinValue() : new LongDisplayValue(Long.MIN_VALUE, shift);
                LongDisplayValue maxPrice = product != null ? product.getPriceMaxValue() : new LongDisplayValue(Long.MAX_VALUE, shift);

                field.setMinimum(minPrice);
                field.setMaximum(maxPrice);
            } else if (!field.isValid()) {
                field.setValue(null);
            }
        });
    }

    /**
     * Same flow as the price listener, but uses the lot size and quantity limits. With no product
     * it uses step 1, shift 1, a minimum raw value of 1 and the maximum long.
     */
    private void addQtyFieldFocusChangeListener(SimpleLongDisplayValueField field) {
        field.textFieldFocusedProperty().addListener((observable, wasFocused, isFocused) -> {
            if (isFocused || field.isValid()) {
                Product product = this.productField.getValue();
                long delta = product != null ? product.getQuantityLotSize().getValue() : DEFAULT_QTY_DELTA;
                int shift = product != null ? product.getQuantityDecimalShift() : DEFAULT_QTY_SHIFT;

                field.setDelta((int) delta);
                if (field.getValue() != null) {
                    field.setValue(field.getValue().applyShift(shift));
                }

                LongDisplayValue minQty = product != null ? product.getQuantityMinValue() : new LongDisplayValue(1L, shift);
                LongDisplayValue maxQty = product != null ? product.getQuantityMaxValue() : new LongDisplayValue(Long.MAX_VALUE, shift);

                field.setMinimum(minQty);
                field.setMaximum(maxQty);
            } else if (!field.isValid()) {
                field.setValue(null);
            }
        });
    }

    /**
     * Replaces the table items with a new list built from the service's rules, which drops any
     * unsaved edits.
     */
    private void restoreState() {
        this.orderEntryRuleTableView.setItems(FXCollections.observableArrayList(this.orderEntryProtectionService.getOrderEntryRules()));
    }

    /**
     * Maps each product through the function and counts the distinct results. The result is true
     * only for exactly one, so prices [5, 5] give true, [5, 6] give false and an empty list gives
     * false.
     */
    private boolean allValuesSame(List<Product> products, Function<? super Product, ?> value) {
        return products.stream().map(value).collect(Collectors.toSet()).size() == 1;
    }

    @FXML
    @SuppressWarnings("unused")
    public void addOrderEntryRule() {
        if (isFormValid()) {
            // The new rule is captured before ruleModificationFinished swaps in a fresh one.
            // Without this, the empty replacement would be appended instead.
            OrderEntryRule newRule = this.currentOrderEntryRule.get();
            ruleModificationFinished();
            this.orderEntryRuleTableView.getItems().add(newRule);
            resetEntryForm();
            this.currentOrderEntryRule.setValue(new OrderEntryRule());
        }
    }

    @FXML
    @SuppressWarnings("unused")
    public void modifyOrderEntryRule() {
        // The first call loads the selected row into the form. A call during an edit writes the
        // form back if the price check passes.
        OrderEntryRule selectedItem = this.orderEntryRuleTableView.getSelectionModel().getSelectedItem();

        if (this.modifying.get()) {
            if (isFormValid()) {
                ruleModificationFinished();
            }
        } else if (selectedItem != null) {
            startRuleModification(selectedItem);
        }
    }

    /**
     * Copies every form field into the current rule, then leaves modify mode and clears the form.
     * An empty product text is stored as "*", which startRuleModification turns back into an empty
     * text.
     */
    private void ruleModificationFinished() {
        OrderEntryRule orderEntryRule = this.currentOrderEntryRule.get();
        orderEntryRule.setProductName(StringUtils.isEmpty(this.productField.getText()) ? "*" : this.productField.getText());
        orderEntryRule.setLowerPrice(lowerPriceField.getValue());
        orderEntryRule.setUpperPrice(upperPriceField.getValue());
        orderEntryRule.setQuantity(quantityField.getValue());
        orderEntryRule.setAmount(amountField.getValue());
        orderEntryRule.setDirection(this.directionField.getValue());
        this.modifying.setValue(false);
        resetEntryForm();
        currentOrderEntryRule.setValue(new OrderEntryRule());
    }

    private void startRuleModification(OrderEntryRule ruleToModify) {
        // The flag is set first so the button bindings switch before the form is cleared and
        // filled from the row.
        this.modifying.setValue(true);
        currentOrderEntryRule.setValue(ruleToModify);
        resetEntryForm();
        lowerPriceField.setValue(ruleToModify.getLowerPrice());
        upperPriceField.setValue(ruleToModify.getUpperPrice());
        quantityField.setValue(ruleToModify.getQuantity());
        amountField.setValue(ruleToModify.getAmount());
        // A "*" product name is shown as an empty field, the reverse of what
        // ruleModificationFinished stores.
        productField.setText(ruleToModify.getProductName().equals("*") ? "" : ruleToModify.getProductName());
        this.directionField.valueProperty().setValue(ruleToModify.getDirection());
    }

    /**
     * The only cross-field check: the lower price must not exceed the upper one. For example,
     * lower 10.00 and upper 9.50 shows an error dialog and returns false. If either bound is
     * missing, the check passes.
     */
    private boolean isFormValid() {
        LongDisplayValue lower = lowerPriceField.getValue();
        LongDisplayValue upper = upperPriceField.getValue();

        if (lower != null && upper != null && lower.compareTo(upper) > 0) {
            userAlertService.showConfirmationDialog(Util.getLabel("settingsPanel_orderValidationTab_lower_upper_price_error"),
                    Util.getLabel("settingsPanel_orderValidationTab_lower_upper_price_error_detail", lower.getDisplayValue(), upper.getDisplayValue()),
                    UserAlertService.Flag.ERROR);

            return false;
        }
        return true;
    }

    /**
     * Clears every field and sets the direction back to BOTH, the same default that initialize
     * uses.
     */
    private void resetEntryForm() {
        this.lowerPriceField.setValue(null);
        this.upperPriceField.setValue(null);
        this.quantityField.setValue(null);
        this.amountField.setValue(null);
        this.productField.textProperty().setValue("");
        this.directionField.setValue(OrderEntryRuleDirection.BOTH);
    }

    @FXML
    @SuppressWarnings("unused")
    public void deleteOrCancelOrderEntryRule() {
        // Cancelling leaves the row as it was, because form values are copied into the rule only
        // in ruleModificationFinished.
        if (this.modifying.getValue()) {
            this.modifying.setValue(false);
            resetEntryForm();
            currentOrderEntryRule.setValue(new OrderEntryRule());
        } else {
            List<Integer> deleteIndices = this.orderEntryRuleTableView.getSelectionModel().getSelectedIndices();

            // Walks the selected indices from the end. With indices [1, 3], row 3 is removed
            // before row 1, so position 1 still points at the intended row.
            for (int i = deleteIndices.size() - 1; i >= 0; i--) {
                this.orderEntryRuleTableView.getItems().remove(deleteIndices.get(i).intValue());
            }
        }
    }

    @Override
    public boolean applyChanges() {
        // Stores the whole table contents, including rows edited in place. It always reports
        // success.
        this.orderEntryProtectionService.storeOrderEntryRule(this.orderEntryRuleTableView.getItems());
        return true;
    }

    @Override
    public void cancelChanges() {
        // Reverts only the table. An edit in progress and the form fields are left as they are.
        restoreState();
    }

    @Override
    public void resetToDefault() {
        // Clears the rules only in the table. Nothing is stored until applyChanges.
        this.orderEntryRuleTableView.getItems().clear();
        this.modifying.setValue(false);
        resetEntryForm();
        currentOrderEntryRule.setValue(new OrderEntryRule());
    }
}
