/*
 * Holds one order limit, a maximum amount and a maximum quantity for a product and member code, in
 * JavaFX properties that UI code can bind to or observe. The getters and setters read and write
 * those properties. merge updates an existing instance in place from another one. The revision
 * number is written only through the setter and merge.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;

import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Order limit entity
 */
public class OrderLimit extends BroadcastEntity<Long> implements RevisionNumbered, Mergeable<OrderLimit>, SmallDataModelEntity {

    private final LongProperty revisionNumber = new SimpleLongProperty();
    private final ObjectProperty<Product> product = new SimpleObjectProperty<>();
    private final StringProperty memberCode = new SimpleStringProperty();
    /**
     * Both limits start as null until set, because SimpleObjectProperty has no initial value.
     */
    private final ObjectProperty<LongDisplayValue> maxAmount = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> maxQuanity = new SimpleObjectProperty<>();

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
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

    public String getMemberCode() {
        return memberCode.get();
    }

    public StringProperty memberCodeProperty() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode.set(memberCode);
    }

    public LongDisplayValue getMaxAmount() {
        return maxAmount.get();
    }

    public ObjectProperty<LongDisplayValue> maxAmountProperty() {
        return maxAmount;
    }

    public void setMaxAmount(LongDisplayValue maxAmount) {
        this.maxAmount.set(maxAmount);
    }

    public LongDisplayValue getMaxQuanity() {
        return maxQuanity.get();
    }

    public ObjectProperty<LongDisplayValue> maxQuanityProperty() {
        return maxQuanity;
    }

    public void setMaxQuanity(LongDisplayValue maxQuanity) {
        this.maxQuanity.set(maxQuanity);
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns a fixed class literal rather than getClass(), so a subclass instance still
        // reports OrderLimit.
        return OrderLimit.class;
    }

    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    @Override
    public void merge(OrderLimit orderLimit) {
        // Each field is overwritten in place rather than the object being replaced, so listeners
        // bound to these properties are notified, and null values in the source clear the fields
        // here too.
        setMaxAmount(orderLimit.getMaxAmount());
        setMaxQuanity(orderLimit.getMaxQuanity());
        setProduct(orderLimit.getProduct());
        setMemberCode(orderLimit.getMemberCode());
        // The revision is written last, so a listener on it sees every other field already
        // updated.
        setRevisionNumber(orderLimit.getRevisionNumber());
    }
}
