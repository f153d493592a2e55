/*
 * Holds one tradable contract of a product: its names, lifecycle and delivery times, option
 * fields, revision and compound status. Name, long name and product live in JavaFX properties so
 * views can observe them. Exchange, delivery units, product type and open/close support are read
 * through the current product, so a product must be set before those getters are used. Updates
 * arrive through merge, which overwrites the mutable fields from another instance. There are three
 * orderings: the natural order by id, DEFAULT_COMPARATOR by delivery period and name, and
 * DEFAULT_DISPLAY_COMPARATOR by product, delivery start and display name.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.dortenex.comxerv.comtrader.entities.type.PutOrCall;
import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.ObjectUtils;
import org.joda.time.DateTime;
import org.joda.time.Duration;

public class Contract extends BroadcastEntity<Long> implements RevisionNumbered, Comparable<Contract>, Mergeable<Contract>,
        SmallDataModelEntity, DisplayName {

    /**
     * Orders by delivery start ascending, then delivery end descending, then name ignoring case;
     * DefaultComparator below explains how nulls are handled.
     */
    public static final Comparator<Contract> DEFAULT_COMPARATOR = new DefaultComparator();

    /**
     * Groups contracts by product display name, then by delivery start, then by contract display
     * name. Both names are upper-cased, so case alone does not split a group. ComparisonChain
     * calls compareTo on the left value and toUpperCase needs a string, so product, display names
     * and delivery start are expected to be non-null here.
     */
    public static final Comparator<Contract> DEFAULT_DISPLAY_COMPARATOR = (o1, o2) ->
            ComparisonChain.start()
                    .compare(o1.getProduct().getDisplayName().toUpperCase(), o2.getProduct().getDisplayName().toUpperCase())
                    .compare(o1.getDeliveryStart(), o2.getDeliveryStart())
                    .compare(o1.getDisplayName().toUpperCase(), o2.getDisplayName().toUpperCase())
                    .result();
    private final ObjectProperty<Product> product;

    private final StringProperty name;

    private final StringProperty longName;

    private DateTime activationPoint;

    private DateTime expiryPoint;

    private DateTime deliveryStart;

    private DateTime deliveryEnd;

    /**
     * Stored flag that only its setter and merge change; computeBetweenTradingAndDeliveryEnd
     * calculates the same condition but never writes it here.
     */
    private boolean betweenTradingAndDeliveryEnd;

    private long revisionNumber;

    private final CompoundStatus compoundStatus;

    private LongDisplayValue strikePrc;

    private PutOrCall putOrCall;

    /**
     * A non-null value marks the contract as remote, as isRemote checks; merge leaves this field
     * untouched.
     */
    private Long remoteContractId;

    /**
     * Only the product is supplied; every other field starts null, false or zero until setters or
     * merge fill it.
     */
    public Contract(Product product) {
        this.product = new SimpleObjectProperty<>(product);
        this.betweenTradingAndDeliveryEnd = false;
        this.name = new SimpleStringProperty();
        this.longName = new SimpleStringProperty();
        this.compoundStatus = new CompoundStatus();
    }

    public double getDeliveryUnits() {
        return getProduct().getDeliveryUnits();
    }

    @Override
    public Class<Contract> getEntityClass() {
        return Contract.class;
    }

    public Exchange getExchange() {
        return getProduct().getExchange();
    }

    public StringProperty nameProperty() {
        return name;
    }

    public StringProperty longNameProperty() {
        return longName;
    }

    public PutOrCall getPutOrCall() {
        return putOrCall;
    }

    public void setPutOrCall(PutOrCall putOrCall) {
        this.putOrCall = putOrCall;
    }

    public String getName() {
        return name.get();
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public String getLongName() {
        return longName.get();
    }

    public void setLongName(String longName) {
        this.longName.set(longName);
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

    public LongDisplayValue getStrikePrc() {
        return strikePrc;
    }

    public void setStrikePrc(LongDisplayValue strikePrc) {
        this.strikePrc = strikePrc;
    }

    /**
     * A contract counts as an option only when both strike price and put/call are set; one without
     * the other is treated as a non-option.
     */
    public boolean isOption() {
        return getStrikePrc() != null && getPutOrCall() != null;
    }

    public DateTime getActivationPoint() {
        return activationPoint;
    }

    public void setActivationPoint(DateTime activationPoint) {
        this.activationPoint = activationPoint;
    }

    public DateTime getExpiryPoint() {
        return expiryPoint;
    }

    public void setExpiryPoint(DateTime expiryPoint) {
        this.expiryPoint = expiryPoint;
    }

    public DateTime getDeliveryStart() {
        return deliveryStart;
    }

    public void setDeliveryStart(DateTime deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    public DateTime getDeliveryEnd() {
        return deliveryEnd;
    }

    public void setDeliveryEnd(DateTime deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public boolean isBetweenTradingAndDeliveryEnd() {
        return betweenTradingAndDeliveryEnd;
    }

    public void setBetweenTradingAndDeliveryEnd(boolean betweenTradingAndDeliveryEnd) {
        this.betweenTradingAndDeliveryEnd = betweenTradingAndDeliveryEnd;
    }

    /**
     * Joda Duration from delivery start to delivery end; for example, 10:00 to 11:00 gives one
     * hour.
     */
    public Duration getDeliveryDuration() {
        return new Duration(getDeliveryStart(), getDeliveryEnd());
    }

    public Long getRemoteContractId() {
        return remoteContractId;
    }

    public boolean isRemote() {
        return remoteContractId != null;
    }

    public void setRemoteContractId(Long remoteContractId) {
        this.remoteContractId = remoteContractId;
    }

    @Override
    public long getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public ContractType getType() {
        return ContractType.REGULAR;
    }

    /**
     * The natural order uses the id alone, so it differs from both comparators; getId must be
     * non-null on this side for compareTo to run.
     */
    @Override
    public int compareTo(Contract o) {
        return getId().compareTo(o.getId());
    }

    public ProductType getProductType() {
        return getProduct().getProductType();
    }

    /**
     * Copies revision, names, activation and expiry, delivery times, the between-trading flag,
     * option fields and compound status. Product, id and remoteContractId are kept. Names go
     * through their properties, so bound views see the change, and the final compound status is
     * merged in place rather than replaced.
     */
    @Override
    public void merge(Contract other) {
        revisionNumber = other.getRevisionNumber();
        name.set(other.getName());
        longName.set(other.getLongName());
        activationPoint = other.getActivationPoint();
        expiryPoint = other.getExpiryPoint();
        deliveryStart = other.getDeliveryStart();
        deliveryEnd = other.getDeliveryEnd();
        betweenTradingAndDeliveryEnd = other.isBetweenTradingAndDeliveryEnd();
        strikePrc = other.getStrikePrc();
        putOrCall = other.getPutOrCall();
        compoundStatus.merge(other.getCompoundStatus());
    }

    /**
     * Compute the betweenTradingAndDeliveryEnd status based on current time
     *
     * @param now current time
     * @return true if the current time is after {@code getLastTradeEnd} and before {@code getDeliveryEnd}
     */
    public boolean computeBetweenTradingAndDeliveryEnd(DateTime now) {
        DateTime start = getCompoundStatus().getLastTradeEnd();
        DateTime end = getDeliveryEnd();
        // Both bounds are strict. With last trade end 14:00 and delivery end 15:00, a now of 14:30
        // gives true, while exactly 14:00 or 15:00 gives false. No last trade end means false. The
        // result is only returned, so callers store it with setBetweenTradingAndDeliveryEnd.
        return start != null && now.isAfter(start) && now.isBefore(end);
    }

    public CompoundStatus getCompoundStatus() {
        return compoundStatus;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    public boolean supportsOpenCloseIndicator() {
        return getProduct().supportsOpenCloseIndicator();
    }

    /**
     * Puts a null contract before any non-null one; ObjectUtils.compare likewise ranks a null
     * delivery start or end below any set value.
     */
    private static final class DefaultComparator implements Comparator<Contract> {
        @Override
        public int compare(Contract o1, Contract o2) {
            if (o1 == o2) {
                return 0;
            }

            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }

            int deliveryStartComparison = ObjectUtils.compare(o1.getDeliveryStart(), o2.getDeliveryStart());
            if (deliveryStartComparison == 0) {
                // Negated so that, for equal starts, the later end comes first: with a start of
                // 10:00 and ends at 11:00 and 12:00, the contract ending at 12:00 sorts ahead.
                int deliveryEndComparison = -1 * ObjectUtils.compare(o1.getDeliveryEnd(), o2.getDeliveryEnd());
                if (deliveryEndComparison == 0) {
                    // Last tie-breaker, reached only when start and end both tie; the name of o1
                    // must be non-null here.
                    return o1.getName().compareToIgnoreCase(o2.getName());
                } else {
                    return deliveryEndComparison;
                }
            } else {
                return deliveryStartComparison;
            }
        }
    }
}
