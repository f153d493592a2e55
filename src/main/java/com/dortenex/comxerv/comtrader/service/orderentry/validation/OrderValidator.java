/*
 * Validator for a single exchange, looked up by the active exchange, giving either a one-off
 * result or a live result property for an order.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.validation;

import com.dortenex.comxerv.comtrader.entities.Order;

import javafx.beans.property.ReadOnlyObjectProperty;

public interface OrderValidator {
    OrderValidationService.ValidationResult validateOrder(Order order, ValidationMode validationMode);
    ReadOnlyObjectProperty<OrderValidationService.ValidationResult> validationResultProperty(Order order);
}
