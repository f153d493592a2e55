/*
 * Snapshot of one OrderEntryRule's values with final fields, used as the persisted form of the
 * rule list in settings. OrderEntryRule and this class each have a constructor taking the other.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import java.io.Serializable;
import java.util.List;

public class SerializableOrderEntryRule implements Serializable {
    /**
     * Fixed, so stored rules still deserialize after compatible changes to this class.
     */
    private static final long serialVersionUID = 2556484383561289439L;

    private final String productName;
    private final LongDisplayValue lowerPrice;
    private final LongDisplayValue upperPrice;
    private final LongDisplayValue quantity;
    private final LongDisplayValue amount;
    private final OrderEntryRuleDirection direction;

    /**
     * Copies the current property values; a null direction is stored as null and becomes BOTH
     * again on load.
     */
    public SerializableOrderEntryRule(OrderEntryRule orderEntryRule) {
        this.productName = orderEntryRule.getProductName();
        this.amount = orderEntryRule.getAmount();
        this.quantity = orderEntryRule.getQuantity();
        this.lowerPrice = orderEntryRule.getLowerPrice();
        this.upperPrice = orderEntryRule.getUpperPrice();
        this.direction = orderEntryRule.getDirection();
    }

    /**
     * Reads the legacy form, one list of values per rule in field order: product name, lower and
     * upper price, quantity, amount and, for rules stored after it was added, direction.
     */
    public SerializableOrderEntryRule(List<Object> values) {
        this.productName = (String) values.get(0);
        this.lowerPrice = (LongDisplayValue) values.get(1);
        this.upperPrice = (LongDisplayValue) values.get(2);
        this.quantity = (LongDisplayValue) values.get(3);
        this.amount = (LongDisplayValue) values.get(4);
        // A five-element list leaves direction null, which OrderEntryRule turns into BOTH; fewer
        // than five elements or a wrong element type makes the constructor throw.
        this.direction = values.size() > 5 ? (OrderEntryRuleDirection) values.get(5) : null;
    }

    public String getProductName() {
        return productName;
    }

    public LongDisplayValue getLowerPrice() {
        return lowerPrice;
    }

    public LongDisplayValue getUpperPrice() {
        return upperPrice;
    }

    public LongDisplayValue getQuantity() {
        return quantity;
    }

    public LongDisplayValue getAmount() {
        return amount;
    }

    public OrderEntryRuleDirection getDirection() {
        return direction;
    }
}
