/*
 * Routes order validation to the OrderValidator registered for the active exchange, and adds
 * JavaFX binding helpers and list-level status checks on top. getValidator caches the validator
 * together with the exchange it was resolved for, and fetches it again from the ApplicationContext
 * only when the active exchange instance changes; every validation path goes through this shared
 * cache. With no active exchange, results fall back to INVALID with the invalid-exchange message.
 * validationResultProperty keeps a live result that rebinds when the order or its contract
 * changes, and the two boolean properties derive from its flag.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.validation;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.collect.Sets;
import com.google.inject.Inject;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

import org.apache.commons.collections4.CollectionUtils;

public class CommonOrderValidationService implements OrderValidationService {

    /**
     * Creates a new result on each call, so no two callers share one mutable instance.
     */
    private static OrderValidationService.ValidationResult getInvalidExchangeResult() {
        return new SimpleValidationResult(ValidationFlag.INVALID, ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXCHANGE, Collections.emptyList());
    }

    private final ApplicationContext applicationContext;
    /**
     * Null until an exchange is resolved, and compared by identity with the currently active
     * exchange.
     */
    private Exchange lastExchange;
    private OrderValidator orderValidator;

    @Inject
    public CommonOrderValidationService(ApplicationContext applicationContext) {
        super();
        this.applicationContext = applicationContext;
    }

    /**
     * SUBMIT makes an order both submittable and basketable, BASKET makes it only basketable, and
     * INVALID makes it neither.
     */
    public enum ValidationFlag {
        INVALID,
        SUBMIT,
        BASKET
    }

    @Override
    public OrderValidationService.ValidationResult validateOrder(final Order order, final ValidationMode validationMode) {
        // When no exchange is active, this returns the invalid-exchange result rather than
        // throwing.
        return getValidator()
                .map(orderValidator -> orderValidator.validateOrder(order, validationMode))
                .orElseGet(CommonOrderValidationService::getInvalidExchangeResult);
    }

    @Override
    public ReadOnlyBooleanProperty isOrderBasketableProperty(final ObservableValue<Order> order) {
        final SimpleBooleanProperty result = new SimpleBooleanProperty(false);
        final ReadOnlyObjectProperty<OrderValidationService.ValidationResult> validationResultProperty =
                this.validationResultProperty(order);
        result.bind(new DependentBinding<Boolean>(validationResultProperty) {
            // A SUBMIT result gives true here and also in isOrderSubmittableProperty, while a
            // BASKET result gives true only here.
            private final Set<ValidationFlag> BASKETABLE_FLAGS = Sets.newHashSet(ValidationFlag.BASKET, ValidationFlag.SUBMIT);

            @Override
            protected Boolean computeValue() {
                // Reads the current value of the result property, which validationResultProperty
                // has already set before this binding is created.
                return BASKETABLE_FLAGS.contains(validationResultProperty.get().getResult());
            }
        });
        return result;

    }

    @Override
    public ReadOnlyBooleanProperty isOrderSubmittableProperty(final ObservableValue<Order> order) {
        final SimpleBooleanProperty result = new SimpleBooleanProperty(false);
        final ReadOnlyObjectProperty<OrderValidationService.ValidationResult> validationResultProperty =
                this.validationResultProperty(order);
        result.bind(new DependentBinding<Boolean>(validationResultProperty) {
            @Override
            protected Boolean computeValue() {
                return ValidationFlag.SUBMIT.equals(validationResultProperty.get().getResult());
            }
        });

        return result;
    }

    @Override
    public ReadOnlyObjectProperty<OrderValidationService.ValidationResult> validationResultProperty(
            final ObservableValue<Order> order) {
        final SimpleObjectProperty<OrderValidationService.ValidationResult> result = new SimpleObjectProperty<>();
        // getValidator runs only inside this listener, so a change of active exchange takes effect
        // at the next change of the order or its contract.
        InvalidationListener invalidationListener = observable -> {
            // Unbinding first is needed because calling setValue on a bound JavaFX property
            // throws.
            result.unbind();
            Optional<OrderValidator> validator = getValidator();
            if (validator.isPresent()) {
                // Reads the order when the event fires, so the binding follows whichever order the
                // observable holds at that moment.
                result.bind(validator.get().validationResultProperty(order.getValue()));
            } else {
                result.setValue(getInvalidExchangeResult());
            }
        };
        order.addListener(invalidationListener);
        // The order must be non-null at call time, and this contract listener stays on that first
        // order even if the observable later holds another.
        order.getValue().contractProperty().addListener(invalidationListener);
        // Runs the listener once now so that result holds a value before it is returned.
        invalidationListener.invalidated(null);
        return result;
    }

    private Optional<OrderValidator> getValidator() {
        Exchange currentExchange = applicationContext.getService(ActiveExchange.class).getActiveExchange().get();
        // Identity check: only a different Exchange instance triggers a new service lookup, and a
        // null exchange caches a null validator.
        if (currentExchange != lastExchange) {
            orderValidator = currentExchange == null ? null :
                    applicationContext.getService(OrderValidator.class, currentExchange);
            lastExchange = currentExchange;
        }
        return Optional.ofNullable(orderValidator);
    }

    @Override
    public String getValidationErrorsString(final ValidationResult validationResult) {
        // Puts a newline between labels, so two keys give the first label, a newline, then the
        // second; a null result or one with no keys gives an empty string.
        StringBuilder errorsText = new StringBuilder();
        if (validationResult != null) {
            for (String key : validationResult.getLocalizedErrorMessageKeys()) {
                if (errorsText.length() > 0) {
                    errorsText.append("\n");
                }
                errorsText.append(Util.getLabel(key, validationResult.getParameters(key)));
            }
        }

        return errorsText.toString();
    }

    @Override
    public boolean canBeActivated(List<Order> orderList) {
        if (CollectionUtils.isEmpty(orderList)) {
            return false;
        }
        // Null entries are skipped here and in the next check, so a list holding only nulls passes
        // both.
        if (!orderList
                .stream()
                .filter(Objects::nonNull)
                .map(Order::getStatus)
                .allMatch(OrderStatus.HIBERNATE::equals)) {
            return false;
        }

        // Each order is validated in ORDERENTRY mode and must reach SUBMIT; a BASKET result is not
        // enough.
        return orderList.stream()
                .filter(Objects::nonNull)
                .allMatch(this::orderCanBeActivated);
    }

    private boolean orderCanBeActivated(Order order) {
        return this.validateOrder(order, ValidationMode.ORDERENTRY).getResult() == ValidationFlag.SUBMIT;
    }

    @Override
    public boolean canBeDeactivated(List<Order> orderList) {
        // True only for a non-empty list whose non-null orders are all ACTIVE.
        return CollectionUtils.isNotEmpty(orderList) && orderList.stream()
                .filter(Objects::nonNull)
                .map(Order::getStatus)
                .allMatch(OrderStatus.ACTIVE::equals);
    }

    @Override
    public boolean canBeDeleted(List<Order> orderList) {
        // Any non-null order in ERROR blocks deletion; every other status is allowed.
        return CollectionUtils.isNotEmpty(orderList) && orderList.stream()
                .filter(Objects::nonNull)
                .map(Order::getStatus)
                .noneMatch(OrderStatus.ERROR::equals);
    }
}
