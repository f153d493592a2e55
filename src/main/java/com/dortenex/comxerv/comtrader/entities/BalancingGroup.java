/*
 * Entity describing a balancing group: its product, delivery-area and assigned-group id sets, plus
 * a name, revision number, OTC flag, member id and suspension type held in JavaFX properties that
 * views can bind to. The sets are kept as private copies and handed out only as read-only views,
 * so they change only through the setters or merge. merge pulls another instance's state onto this
 * one. The inherited id drives ordering, toString and the display-name fallback.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.StringUtils;

/**
 * This entity holds information about balancing group.
 */
public class BalancingGroup extends UserDefaultAwareEntity implements Comparable<BalancingGroup>, RevisionNumbered, Mergeable<BalancingGroup>, DisplayName {

    public static final String USE_BG_ID_AS_NAME_APPLICATION_PROPERTY = "useBgIdAsName";

    /**
     * The three id sets start as immutable empty sets, and their setters replace them rather than
     * mutating them.
     */
    private Set<String> productIds = Collections.emptySet();
    private Set<String> deliveryAreaIds = Collections.emptySet();
    private Set<String> assignedBgIds = Collections.emptySet();
    private final StringProperty name = new SimpleStringProperty();
    private final LongProperty revisionNumber = new SimpleLongProperty();
    private final BooleanProperty otcTrading = new SimpleBooleanProperty(false);
    private final StringProperty memberId = new SimpleStringProperty();

    /**
     * New groups start with suspension type ACTIVE, and otcTrading likewise starts false.
     */
    private final ObjectProperty<SuspensionType> suspensionType = new SimpleObjectProperty<>(SuspensionType.ACTIVE);

    public BalancingGroup() {
    }

    public Set<String> getProductIds() {
        // Returns a read-only view of the set held now. Because the setters swap in a new set, a
        // view taken earlier keeps showing the old contents.
        return Collections.unmodifiableSet(productIds);
    }

    public Set<String> getDeliveryAreaIds() {
        return Collections.unmodifiableSet(deliveryAreaIds);
    }

    public Set<String> getAssignedBgIds() {
        return Collections.unmodifiableSet(assignedBgIds);
    }

    public void setProductIds(Collection<String> productIds) {
        // Copies into a new HashSet so later changes to the caller's collection don't leak in. A
        // null argument clears the set, and duplicates collapse.
        this.productIds = productIds == null ? Collections.emptySet() : new HashSet<>(productIds);
    }

    public void setDeliveryAreaIds(Collection<String> deliveryAreaIds) {
        this.deliveryAreaIds = deliveryAreaIds == null ? Collections.emptySet() : new HashSet<>(deliveryAreaIds);
    }

    public void setAssignedBgIds(Collection<String> assignedBgIds) {
        this.assignedBgIds = assignedBgIds == null ? Collections.emptySet() : new HashSet<>(assignedBgIds);
    }

    public boolean containsProductId(String productId) {
        return productIds.contains(productId);
    }
    public boolean containsDeliveryAreaId(String deliveryAreaId) {
        return deliveryAreaIds.contains(deliveryAreaId);
    }
    public boolean containsAssignedBgId(String assignedBgId) {
        return assignedBgIds.contains(assignedBgId);
    }

    @Override
    public String toString() {
        // Shows only the id inherited from the parent entity.
        return getId();
    }

    @Override
    public Class getEntityClass() {
        return BalancingGroup.class;
    }

    @Override
    public int compareTo(BalancingGroup balancingGroup) {
        // Orders by id alone, so the receiver's id must be non-null.
        return getId().compareTo(balancingGroup.getId());
    }

    public boolean isOtcTrading() {
        return otcTrading.get();
    }

    public BooleanProperty otcTradingProperty() {
        return otcTrading;
    }

    public void setOtcTrading(boolean otcTrading) {
        this.otcTrading.set(otcTrading);
    }

    /**
     * The revision number is exposed only as a plain long; the backing property has no public
     * accessor.
     */
    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    @Override
    public void merge(BalancingGroup balancingGroup) {
        // Copies every field of the other group except the id and memberId. Each set passes
        // through its setter, so the two groups never share a set instance.
        setName(balancingGroup.getName());
        setOtcTrading(balancingGroup.isOtcTrading());
        setSuspensionType(balancingGroup.getSuspensionType());
        revisionNumber.set(balancingGroup.getRevisionNumber());
        setProductIds(balancingGroup.getProductIds());
        setDeliveryAreaIds(balancingGroup.getDeliveryAreaIds());
        setAssignedBgIds(balancingGroup.getAssignedBgIds());
    }

    @Override
    public String getDisplayName() {
        // Falls back to the id when the name is null or empty, as StringUtils.isEmpty tests.
        return StringUtils.isEmpty(getName()) ? getId() : getName();
    }

    public SuspensionType getSuspensionType() {
        return this.suspensionType.get();
    }

    public ObjectProperty<SuspensionType> suspensionTypeProperty() {
        return this.suspensionType;
    }

    public void setSuspensionType(SuspensionType type) {
        this.suspensionType.set(type);
    }

    public String getMemberId() {
        return this.memberId.get();
    }

    public StringProperty memberIdProperty() {
        return this.memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId.set(memberId);
    }

    public String getName() {
        return name.get();
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public StringProperty nameProperty() {
        return name;
    }

}
