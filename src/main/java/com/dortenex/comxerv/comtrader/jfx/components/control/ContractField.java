/*
 * Provides an autocomplete text field for choosing a contract by name. Every candidate passes
 * three filters: the product/mode check, the optional check against the current user's product
 * assignments, and the active filter. After that come the subclass's filterValue, for exact
 * lookups, or filterSuggestion, for the suggestion list. Validity depends only on whether a
 * contract is resolved or emptiness is allowed, and it is recomputed on focus changes and value
 * changes. Callers configure product, mode, allowEmpty and assignedOnly through properties. These
 * are read on each query rather than cached.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.filter.ContractFilters;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

import org.apache.commons.lang3.StringUtils;

/**
 * {@link TextField} for input of a contract name. Displays errors via
 * applying the error style.
 */
public abstract class ContractField extends EntityAutoCompleteField<Contract> {

    private final ContractQueries contractQueries;
    private final UserService userService;
    private final AssignmentService assignmentService;

    /**
     * Read only by isFromProduct. Its effect depends on the mode.
     */
    private final ObjectProperty<Product> product;
    /**
     * Defaults to ALL, which ignores the product entirely.
     */
    private final ObjectProperty<Mode> mode = new SimpleObjectProperty<>(Mode.ALL);
    private final BooleanProperty allowEmpty = new SimpleBooleanProperty(false);
    /**
     * When true, each candidate contract triggers a lookup of the current user's assigned product
     * ids.
     */
    private final BooleanProperty assignedOnly = new SimpleBooleanProperty(false);

    public ContractField(ApplicationContext appContext) {
        super(appContext);

        product = new SimpleObjectProperty<>();

        this.contractQueries = appContext.getService(ContractQueries.class);
        this.userService = appContext.getService(UserService.class);
        this.assignmentService = appContext.getService(AssignmentService.class);

        StyleUtil.addStyleClass(this, "contractField");

        // On focus gain, selecting all text is wrapped in runInFxThread. Focus and non-empty text
        // are checked again when it runs, so nothing is selected if focus has already moved on or
        // the field is empty.
        focusedProperty().addListener((observableValue, oldValue, newValue) -> {
            // Select all when this gains focus
            if (!oldValue && newValue) {
                FxUtil.runInFxThread(() -> {
                    if (this.isFocused() && !StringUtils.isEmpty(this.getText())) {
                        this.selectAll();
                    }
                });
            }
            // Validity is refreshed on both focus gain and focus loss, so an empty field without
            // allowEmpty shows the error once touched.
            setValidationErrorStyleIfNeeded();
        });

        valueProperty().addListener((observable, oldValue, newValue) -> setValidationErrorStyleIfNeeded());

        // The display text of a contract is its name, which is also the key getEntity looks up.
        setToStringConverter(Contract::getName);
    }

    /**
     * To be overridden to provide specific entity filters.
     *
     * @return filter applied for contracts
     */
    public abstract boolean filterValue(Contract contract);

    /**
     * To be overridden to provide specific entity filters for suggestions. This method is executed only if
     * {@link #filterValue(Contract)} returns true. The default implementation returns the same result as
     * {@link #filterValue(Contract)}
     *
     * @return filter applied for contract suggestions
     */
    public boolean filterSuggestion(Contract contract) {
        return filterValue(contract);
    }

    @Override
    public Stream<Contract> getSuggestedEntities(String currentText) {
        // Null or blank input is trimmed to an empty string, so an empty field offers every
        // contract that passes the filters. The match ignores case and can occur anywhere in the
        // name.
        return contractQueries.findByNameContainsIgnoreCase(StringUtils.trimToEmpty(currentText))
                .addFilter(this::isValidOption)
                .addFilter(this::filterSuggestion)
                .getAll()
                .sorted(Contract.DEFAULT_DISPLAY_COMPARATOR);
    }

    @Override
    public Optional<Contract> getEntity(String currentText) {
        // A null text resolves to no contract without querying.
        if (currentText != null) {
            // Exact-name lookup applies filterValue rather than filterSuggestion. A contract can
            // therefore be accepted when typed in full even if the suggestion filter hides it.
            return contractQueries.findByName(currentText).addFilter(this::isValidOption).addFilter(this::filterValue).getFirst();
        }
        return Optional.empty();
    }

    private boolean isValidOption(Contract contract) {
        // The checks short-circuit in this order, so the assignment lookup only runs for contracts
        // that already match the product rule.
        return isFromProduct(contract) && isAssigned(contract) && ContractFilters.ACTIVE.test(contract);
    }

    private boolean isFromProduct(Contract contract) {
        // Example: in ALL_OR_PRODUCT_SPECIFIC with no product set, every contract passes. In
        // PRODUCT_SPECIFIC with no product set, equals(null) is false, so no contract passes. The
        // mode must be non-null, because switching on null throws a NullPointerException.
        switch (getMode()) {
            case ALL_OR_PRODUCT_SPECIFIC:
                return getProduct() == null || contract.getProduct().equals(getProduct());
            case PRODUCT_SPECIFIC:
                return contract.getProduct().equals(getProduct());
            default:
                return true;
        }
    }

    private boolean isAssigned(Contract contract) {
        if (!getAssignedOnly()) {
            return true;
        }

        // When assignedOnly is on, a contract without a product can never qualify.
        if (contract == null || contract.getProduct() == null) {
            return false;
        }

        final User user = userService.getCurrentUser();
        return assignmentService.getProductIds(user).contains(contract.getProduct().getId());
    }

    private void setValidationErrorStyleIfNeeded() {
        setValid(calculateValid());
    }

    public boolean calculateValid() {
        // Only the resolved value counts. Typed text that matches no contract is invalid unless
        // allowEmpty is set.
        return Optional.ofNullable(getValue()).isPresent() || isAllowEmpty();
    }

    public Product getProduct() {
        return product.get();
    }

    public ObjectProperty<Product> productProperty() {
        return product;
    }

    public void setProduct(Product product) {
        this.product.set(product);
    }

    public Mode getMode() {
        return mode.get();
    }

    public ObjectProperty<Mode> modeProperty() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode.set(mode);
    }

    public boolean isAllowEmpty() {
        return allowEmpty.get();
    }

    public BooleanProperty allowEmptyProperty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty.set(allowEmpty);
    }

    public boolean getAssignedOnly() {
        return assignedOnly.get();
    }

    public BooleanProperty assignedOnlyProperty() {
        return assignedOnly;
    }

    public void setAssignedOnly(boolean assignedOnly) {
        this.assignedOnly.set(assignedOnly);
    }

    /**
     * ALL ignores the product, ALL_OR_PRODUCT_SPECIFIC filters by product only when one is set,
     * and PRODUCT_SPECIFIC always requires a match with the set product.
     */
    public enum Mode {
        ALL, ALL_OR_PRODUCT_SPECIFIC, PRODUCT_SPECIFIC
    }

    /**
     * Shows 'validationWarning' style class if the selected contract is not active.
     */
    public void showValidationWarningIfContractIsInactive() {
        // Follows the status property of whichever contract is currently the value. The status
        // property is wrapped weakly so that the field does not keep a strong listener on it.
        final ObservableValue<ContractStatus> contractStatus = new DependentObservableValue<Contract, ContractStatus>(valueProperty()) {
            @Override
            public ObservableValue<ContractStatus> getObservableValue(Contract contract) {
                return new WeakObservableValue<>(contract.getCompoundStatus().contractStatusProperty());
            }
        };

        // Each call registers another listener, so this should be called once per field.
        contractStatus.addListener((observableValue, oldValue, newValue) -> {
            // The current value is tested rather than newValue, so the warning reflects the
            // contract actually shown.
            final Contract contract = getValue();

            // With no value the warning is removed, so none from the previous contract remains.
            StyleUtil.addStyleClass(this, "validationWarning", contract != null && ! ContractFilters.ACTIVE.test(contract));
        });
    }
}
