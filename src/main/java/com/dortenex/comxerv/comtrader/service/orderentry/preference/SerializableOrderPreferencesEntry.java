/*
 * Immutable stored form of an order preference row, taken field by field from an
 * OrderPreferencesEntry and read back by that class's second constructor. The delivery area is
 * kept only as its ID, so the row is saved through SettingsService without the area entity.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.preference;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import java.util.Optional;

public class SerializableOrderPreferencesEntry {

    private final String product;
    private final String contract;
    private final LongDisplayValue quantity;
    private final OrderType type;
    /**
     * Null when the source row had no delivery area.
     */
    private final String deliveryAreaId;
    private final String accountType;
    private final ValidityRestriction validityRestriction;
    private final OpenOrClose openOrClose;

    public SerializableOrderPreferencesEntry(OrderPreferencesEntry orderPreferencesEntry) {
        this.product = orderPreferencesEntry.getProduct();
        this.contract = orderPreferencesEntry.getContract();
        this.quantity = orderPreferencesEntry.getQuantity();
        this.type = orderPreferencesEntry.getOrderType();
        // Optional.ofNullable lets a row with no area store a null ID instead of calling getId on
        // null.
        this.deliveryAreaId = Optional.ofNullable(orderPreferencesEntry.getDeliveryArea()).map(BroadcastEntity::getId).orElse(null);
        this.accountType = orderPreferencesEntry.getAccountType();
        this.validityRestriction = orderPreferencesEntry.getValidityRestriction();
        this.openOrClose = orderPreferencesEntry.getOpenOrClose();
    }

    public String getProduct() { return product; }

    public String getContract() { return contract; }

    public LongDisplayValue getQuantity() { return quantity; }

    /**
     * The order type is stored in a field named type but exposed as getOrderType, matching the
     * property name on the row.
     */
    public OrderType getOrderType() { return type; }

    public String getDeliveryAreaId() { return deliveryAreaId; }

    public String getAccountType() { return accountType; }

    public ValidityRestriction getValidityRestriction() {
        return validityRestriction;
    }

    public OpenOrClose getOpenOrClose() {
        return openOrClose;
    }

}
