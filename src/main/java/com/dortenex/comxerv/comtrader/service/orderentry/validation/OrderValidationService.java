/*
 * Contract for checking orders in three ways: one at a time, as live JavaFX properties that follow
 * a changing order, and as batch checks deciding whether a list of orders can be activated,
 * deactivated or deleted. ValidationResult pairs a flag with localization keys and the parameters
 * for each key.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.validation;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.Collection;
import java.util.List;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.value.ObservableValue;

public interface OrderValidationService {
    ValidationResult validateOrder(Order order, ValidationMode validationMode);

    ReadOnlyBooleanProperty isOrderSubmittableProperty(ObservableValue<Order> order);

    ReadOnlyBooleanProperty isOrderBasketableProperty(ObservableValue<Order> order);

    ReadOnlyObjectProperty<ValidationResult> validationResultProperty(ObservableValue<Order> order);

    String getValidationErrorsString(ValidationResult validationResult);

    boolean canBeActivated(final List<Order> orderList);

    boolean canBeDeactivated(final List<Order> orderList);

    boolean canBeDeleted(final List<Order> orderList);

    /**
     * getParameters takes a key string as returned by getLocalizedErrorMessageKeys, while
     * addLocalizedErrorMessageKey takes the enum constant.
     */
    interface ValidationResult {
        CommonOrderValidationService.ValidationFlag getResult();
        Collection<String> getLocalizedErrorMessageKeys();
        Object[] getParameters(String localizedErrorMessageKey);
        void addLocalizedErrorMessageKey(ValidationMessage localizedErrorMessageKey, List<String> parameters);
    }
}
