/*
 * Holds the current trading limit of one member in one currency. Value, currency, member and
 * revision are JavaFX properties so they can be observed. The id is not stored but built from
 * member and currency on each call, so updates are matched on that pair. Merge moves only the
 * value and the revision across.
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

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CurrentTradingLimit extends BroadcastEntity<String> implements RevisionNumbered,
        Mergeable<CurrentTradingLimit>, SmallDataModelEntity {

    private final ObjectProperty<LongDisplayValue> value;
    private final StringProperty currency;
    private final LongProperty revisionNumber;
    private final StringProperty memberId;

    public CurrentTradingLimit() {
        value = new SimpleObjectProperty<>();
        currency = new SimpleStringProperty();
        revisionNumber = new SimpleLongProperty();
        memberId = new SimpleStringProperty();
    }

    @Override
    public Class<CurrentTradingLimit> getEntityClass() {
        return CurrentTradingLimit.class;
    }

    /**
     * Built on every call: member "M1" with currency "EUR" gives "M1|EUR"; string concatenation
     * writes a null part as the text null.
     */
    @Override
    public String getId() {
        return getMemberId() + "|" + getCurrency();
    }

    /**
     * Does nothing, because the id is always computed from member and currency; set those fields
     * to change it.
     */
    @Override
    public void setId(String id) {
    }

    public LongDisplayValue getValue() {
        return value.get();
    }

    public ObjectProperty<LongDisplayValue> valueProperty() {
        return value;
    }

    public void setValue(LongDisplayValue value) {
        this.value.set(value);
    }

    public void setMemberId(String member) {
        this.memberId.set(member);
    }

    public String getMemberId() {
        return memberId.get();
    }

    public StringProperty memberIdProperty() {
        return memberId;
    }

    public String getCurrency() {
        return currency.get();
    }

    public StringProperty currencyProperty() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency.set(currency);
    }

    public LongProperty revisionNumberProperty() {
        return revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    /**
     * Copies only value and revision; member and currency make up the id and stay as they are.
     */
    @Override
    public void merge(CurrentTradingLimit object) {
        this.value.set(object.getValue());
        this.revisionNumber.set(object.getRevisionNumber());
    }

    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    /**
     * Appends the property objects for value, currency, member and revision rather than their
     * unwrapped values, while id is the computed string.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", getId())
                .append("value", value)
                .append("currency", currency)
                .append("memberId", memberId)
                .append("revisionNumber", revisionNumber)
                .toString();
    }
}
