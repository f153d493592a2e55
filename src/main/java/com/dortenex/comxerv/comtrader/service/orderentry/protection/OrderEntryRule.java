/*
 * Editable form of one order entry limit rule, kept in JavaFX properties so each value can be
 * bound and changed in place. It converts to and from SerializableOrderEntryRule for storage. A
 * null limit is skipped when orders are checked.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class OrderEntryRule {

    /**
     * Product name, or a name prefix when it ends in an asterisk.
     */
    private final StringProperty productName;
    /**
     * Orders with a limit price below lowerPrice or above upperPrice are flagged.
     */
    private final ObjectProperty<LongDisplayValue> lowerPrice;
    private final ObjectProperty<LongDisplayValue> upperPrice;
    /**
     * Maximum remaining quantity and maximum order amount an order may have before it is flagged.
     */
    private final ObjectProperty<LongDisplayValue> quantity;
    private final ObjectProperty<LongDisplayValue> amount;
    /**
     * Order directions the rule covers; null only for a rule made by the no-argument constructor
     * until it is set.
     */
    private final ObjectProperty<OrderEntryRuleDirection> direction;

    /**
     * Starts with no product name and no direction; the four limits start as new LongDisplayValue
     * objects rather than null, so each one is checked once the rule is stored.
     */
    public OrderEntryRule() {
        this.productName = new SimpleStringProperty();
        this.amount = new SimpleObjectProperty<>(new LongDisplayValue());
        this.quantity = new SimpleObjectProperty<>(new LongDisplayValue());
        this.lowerPrice = new SimpleObjectProperty<>(new LongDisplayValue());
        this.upperPrice = new SimpleObjectProperty<>(new LongDisplayValue());
        this.direction = new SimpleObjectProperty<>();
    }

    /**
     * Takes every value from a stored rule; a stored rule without a direction becomes BOTH, so
     * loaded rules always have one.
     */
    public OrderEntryRule(SerializableOrderEntryRule serializableOrderEntryRule) {
        this.productName = new SimpleStringProperty(serializableOrderEntryRule.getProductName());
        this.amount = new SimpleObjectProperty<>(serializableOrderEntryRule.getAmount());
        this.quantity = new SimpleObjectProperty<>(serializableOrderEntryRule.getQuantity());
        this.lowerPrice = new SimpleObjectProperty<>(serializableOrderEntryRule.getLowerPrice());
        this.upperPrice = new SimpleObjectProperty<>(serializableOrderEntryRule.getUpperPrice());
        if (serializableOrderEntryRule.getDirection() != null) {
            this.direction = new SimpleObjectProperty<>(serializableOrderEntryRule.getDirection());
        } else {
            this.direction = new SimpleObjectProperty<>(OrderEntryRuleDirection.BOTH);
        }
    }

    public String getProductName() {
        return productName.get();
    }

    public StringProperty productNameProperty() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName.set(productName);
    }

    public LongDisplayValue getLowerPrice() {
        return lowerPrice.get();
    }

    public ObjectProperty<LongDisplayValue> lowerPriceProperty() {
        return lowerPrice;
    }

    public void setLowerPrice(LongDisplayValue lowerPrice) {
        this.lowerPrice.set(lowerPrice);
    }

    public LongDisplayValue getUpperPrice() {
        return upperPrice.get();
    }

    public ObjectProperty<LongDisplayValue> upperPriceProperty() {
        return upperPrice;
    }

    public void setUpperPrice(LongDisplayValue upperPrice) {
        this.upperPrice.set(upperPrice);
    }

    public LongDisplayValue getQuantity() {
        return quantity.get();
    }

    public ObjectProperty<LongDisplayValue> quantityProperty() {
        return quantity;
    }

    public void setQuantity(LongDisplayValue quantity) {
        this.quantity.set(quantity);
    }

    public LongDisplayValue getAmount() {
        return amount.get();
    }

    public ObjectProperty<LongDisplayValue> amountProperty() {
        return amount;
    }

    public void setAmount(LongDisplayValue amount) {
        this.amount.set(amount);
    }

    public OrderEntryRuleDirection getDirection() {
        return direction.get();
    }

    public ObjectProperty<OrderEntryRuleDirection> directionProperty() {
        return direction;
    }

    public void setDirection(OrderEntryRuleDirection direction) {
        this.direction.set(direction);
    }
}
