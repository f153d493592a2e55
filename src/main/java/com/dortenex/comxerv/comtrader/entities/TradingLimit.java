/*
 * Holds one trading limit as JavaFX observable properties, so views bound to them see each change,
 * and mirrors server updates into an existing instance through merge. Merge copies the incoming
 * revision number first and then the limit fields, through the same setters the UI uses. isCurrent
 * combines the state with the start and end dates to decide whether the limit applies at a given
 * instant. The current sub-object starts as a fresh CurrentTradingLimit, so getCurrent returns a
 * non-null value until something replaces it.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.LimitType;
import com.dortenex.comxerv.comtrader.entities.type.TradingLimitState;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class TradingLimit
    extends BroadcastEntity<String>
    implements RevisionNumbered, Mergeable<TradingLimit>, SmallDataModelEntity
{
    private final ObjectProperty<LongDisplayValue> initial = new SimpleObjectProperty<>();
    private final ObjectProperty<LimitType> limitType = new SimpleObjectProperty<>();
    private final ObjectProperty<Long> revisionNumber = new SimpleObjectProperty<>();
    private final StringProperty memberId = new SimpleStringProperty();
    private final ObjectProperty<Long> contractId = new SimpleObjectProperty<>();
    private final ObjectProperty<Contract> contract = new SimpleObjectProperty<>();
    private final ObjectProperty<LocalDate> startDate = new SimpleObjectProperty<>();
    private final ObjectProperty<LocalDate> endDate = new SimpleObjectProperty<>();
    private final ObjectProperty<String> currency = new SimpleObjectProperty<>();
    private final ObjectProperty<TradingLimitState> state = new SimpleObjectProperty<>();
    /**
     * Starts with its own instance; setCurrent and merge replace the reference rather than filling
     * in this object.
     */
    private final ObjectProperty<CurrentTradingLimit> current = new SimpleObjectProperty<>(new CurrentTradingLimit());

    @Override
    public Class getEntityClass() {
        return TradingLimit.class;
    }

    /**
     * Updates this instance in place, so listeners on each property fire only for values that
     * differ. After the call both entities hold the same Contract and CurrentTradingLimit
     * references.
     */
    @Override
    public void merge(TradingLimit object) {
        setRevisionNumber(object.getRevisionNumber());

        setInitial(object.getInitial());
        setLimitType(object.getLimitType());
        setContract(object.getContract());
        setContractId(object.getContractId());
        setStartDate(object.getStartDate());
        setEndDate(object.getEndDate());
        setCurrency(object.getCurrency());
        setState(object.getState());
        setCurrent(object.getCurrent());
    }

    public LongDisplayValue getInitial() {
        return initial.get();
    }

    public ObjectProperty<LongDisplayValue> initialProperty() {
        return initial;
    }

    public void setInitial(LongDisplayValue initial) {
        this.initial.set(initial);
    }

    public LimitType getLimitType() {
        return limitType.get();
    }

    public ObjectProperty<LimitType> limitTypeProperty() {
        return limitType;
    }

    public void setLimitType(LimitType limitType) {
        this.limitType.set(limitType);
    }

    /**
     * The property holds a boxed Long, so calling this before a revision number is set throws a
     * NullPointerException during unboxing.
     */
    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    public ObjectProperty<Long> revisionNumberProperty() {
        return revisionNumber;
    }

    public void setRevisionNumber(Long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    public String getMemberId() {
        return memberId.get();
    }

    public StringProperty memberIdProperty() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId.set(memberId);
    }

    public Long getContractId() {
        return contractId.get();
    }

    public ObjectProperty<Long> contractIdProperty() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId.set(contractId);
    }

    public Contract getContract() {
        return contract.get();
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    public LocalDate getStartDate() {
        return startDate.get();
    }

    public ObjectProperty<LocalDate> startDateProperty() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate.get();
    }

    /**
     * Returned typed as read-only, so callers can listen for changes but must call setEndDate to
     * change the value.
     */
    public ReadOnlyObjectProperty<LocalDate> endDateProperty() {
        return endDate;
    }

    public String getCurrency() {
        return currency.get();
    }

    public ObjectProperty<String> currencyProperty() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency.set(currency);
    }

    public TradingLimitState getState() {
        return state.get();
    }

    /**
     * Read-only view as with endDateProperty; setState is the way to change the state.
     */
    public ReadOnlyObjectProperty<TradingLimitState> stateProperty() {
        return state;
    }

    public void setState(TradingLimitState state) {
        this.state.set(state);
    }

    public CurrentTradingLimit getCurrent() {
        return current.get();
    }

    public ObjectProperty<CurrentTradingLimit> currentProperty() {
        return current;
    }

    public void setCurrent(CurrentTradingLimit current) {
        this.current.set(current);
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate.set(startDate);
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate.set(endDate);
    }

    @Override
    public String toString() {
        // Calls toString on the contract and current limit as well, so their formats appear inside
        // this one.
        return "TradingLimit{" +
            "initial=" + initial.get() +
            ", limitType=" + limitType.get() +
            ", revisionNumber=" + revisionNumber.get() +
            ", memberId=" + memberId.get() +
            ", contractId=" + contractId.get() +
            ", contract=" + contract.get() +
            ", startDate=" + startDate.get() +
            ", endDate=" + endDate.get() +
            ", currency=" + currency.get() +
            ", state=" + state.get() +
            ", current=" + current.get() +
            '}';
    }

    /**
     * True only for an ACTIVE limit whose window contains now, with both ends inclusive. The end
     * bound is midnight at the start of the day after endDate, so for an endDate of day D any
     * instant of D counts, and so does midnight opening D+1. A null endDate leaves the limit
     * open-ended. startDate is read only when the state is ACTIVE, and then it must be non-null.
     * Both day boundaries use the JVM default time zone, which Joda applies in
     * toDateTimeAtStartOfDay.
     */
    public boolean isCurrent(DateTime now) {
        return getState() == TradingLimitState.ACTIVE
            && now.compareTo(getStartDate().toDateTimeAtStartOfDay()) >= 0
            && (getEndDate() == null || now.compareTo(getEndDate().plusDays(1).toDateTimeAtStartOfDay()) <= 0);
    }
}
