/*
 * Represents a user of one exchange as observable properties plus a plain roles object and a set
 * of balancing group ids. A display name is derived from the user code and name. Permission checks
 * combine the roles with what the exchange's system info reports as supported. Merge copies every
 * mutable field from another User, while the exchange stays fixed from construction. Users sort by
 * id.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javafx.beans.Observable;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class User
    extends BroadcastEntity<Integer>
    implements RevisionNumbered, Comparable<User>, Mergeable<User>, SmallDataModelEntity, DisplayName
{
    private final LongProperty revisionNumber;

    private final StringProperty userCode;
    private final StringProperty name;

    private final StringProperty memberId;
    private final ObjectProperty<Member> member;

    private final StringProperty defaultBalancingGroup = new SimpleStringProperty();

    private final ObjectProperty<SuspensionType> suspensionType;

    /**
     * Null until setRoles is called, and both permission checks dereference it without a null
     * check, so roles must be set before they run.
     */
    private UserRoles roles;

    /**
     * Never null: it starts as the empty set and the setter replaces null with it.
     */
    private Set<String> balancingGroupIds;

    /**
     * Built in the constructor with userCode and name given as its dependencies.
     */
    private final ObservableValue<String> displayName;

    private final Exchange exchange;

    public User(Exchange exchange) {
        this.memberId = new SimpleStringProperty();
        this.userCode = new SimpleStringProperty();
        this.name = new SimpleStringProperty();
        this.revisionNumber = new SimpleLongProperty();
        this.member = new SimpleObjectProperty<>();
        this.suspensionType = new SimpleObjectProperty<>();
        this.balancingGroupIds = Collections.emptySet();
        // userCode and name must already exist here, because they are passed as the dependencies
        // of the binding.
        this.displayName = DependentBinding.get(this::computeDisplayName, new Observable[]{this.userCode, this.name});
        this.exchange = exchange;
    }

    /**
     * A user code "ABC" with name "Trader One" gives "ABC (Trader One)". A null or empty name
     * gives just "ABC". A null user code is concatenated as the text "null".
     */
    private String computeDisplayName() {
        String currentName = this.name.get();
        boolean nameEmpty = currentName == null || currentName.isEmpty();
        return getUserCode() + (nameEmpty ? "" : " (" + currentName + ")");
    }

    /**
     * Admins and sales users always pass. Traders and brokers pass only when the exchange reports
     * settlement support. A user with none of these roles fails.
     */
    public boolean hasPermissionsForTradeSettlements() {
        boolean isTrader = getRoles().isTrader() || getRoles().isBroker();
        boolean isSalesOrAdmin = getRoles().isAdmin() || getRoles().isSalesUser();
        return isSalesOrAdmin ||
                (isTrader && exchange.getSystemInfo().supportsSettlement());

    }

    /**
     * Uses the same role split as hasPermissionsForTradeSettlements, but checks the exchange flag
     * for settlement info shown to traders.
     */
    public boolean hasPermissionsForTradeSettlementInfoForTrader() {
        boolean isTrader = getRoles().isTrader() || getRoles().isBroker();
        boolean isSalesOrAdmin = getRoles().isAdmin() || getRoles().isSalesUser();
        return isSalesOrAdmin ||
                (isTrader && exchange.getSystemInfo().supportsSettlementInfoForTrader());
    }

    @Override
    public String getDisplayName() {
        return displayName.getValue();
    }

    public ObservableValue<String> displayNameProperty() {
        return displayName;
    }

    /**
     * Returns a read-only view of the internal set. Changes go through setBalancingGroupIds.
     */
    public Set<String> getBalancingGroupIds() {
        return Collections.unmodifiableSet(balancingGroupIds);
    }

    public void setBalancingGroupIds(Collection<String> balancingGroupIds) {
        // Copies into a new HashSet, so later changes to the caller's collection have no effect
        // here. A null argument resets to the empty set.
        this.balancingGroupIds = balancingGroupIds == null ? Collections.emptySet() : new HashSet<>(balancingGroupIds);
    }

    public boolean containsBalancingGroupId(String bgId) {
        return balancingGroupIds.contains(bgId);
    }

    /**
     * The id and the exchange are not touched. Roles are shared by reference, while the balancing
     * group ids are copied again by the setter.
     */
    @Override
    public void merge(User other) {
        setRevisionNumber(other.getRevisionNumber());
        setUserCode(other.getUserCode());
        setName(other.getName());
        setMemberId(other.getMemberId());
        setMember(other.getMember());
        setDefaultBalancingGroup(other.getDefaultBalancingGroup());
        setSuspensionType(other.getSuspensionType());
        setRoles(other.getRoles());
        setBalancingGroupIds(other.getBalancingGroupIds());
    }

    @Override
    public Class<User> getEntityClass() {
        return User.class;
    }

    public Exchange getExchange() {
        return exchange;
    }

    /**
     * Orders by the Integer id in natural numeric order, which is independent of the user code and
     * name.
     */
    @Override
    public int compareTo(User o) {
        return this.getId().compareTo(o.getId());
    }

    @Override
    public long getRevisionNumber() {
        return this.revisionNumber.get();
    }

    public LongProperty revisionNumberProperty() {
        return revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    public String getUserCode() {
        return userCode.get();
    }

    public StringProperty userCodeProperty() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode.set(userCode);
    }

    public String getName() {
        return name.get();
    }

    public StringProperty nameProperty() {
        return name;
    }

    public void setName(String name) {
        this.name.set(name);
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

    public Member getMember() {
        return member.get();
    }

    public ObjectProperty<Member> memberProperty() {
        return member;
    }

    public void setMember(Member member) {
        this.member.set(member);
    }

    public String getDefaultBalancingGroup() {
        return defaultBalancingGroup.get();
    }

    public StringProperty defaultBalancingGroupProperty() {
        return defaultBalancingGroup;
    }

    public void setDefaultBalancingGroup(String defaultBalancingGroup) {
        this.defaultBalancingGroup.set(defaultBalancingGroup);
    }

    public SuspensionType getSuspensionType() {
        return suspensionType.get();
    }

    public ObjectProperty<SuspensionType> suspensionTypeProperty() {
        return suspensionType;
    }

    public void setSuspensionType(SuspensionType suspensionType) {
        this.suspensionType.set(suspensionType);
    }

    public UserRoles getRoles() {
        return roles;
    }

    public void setRoles(UserRoles roles) {
        this.roles = roles;
    }

    /**
     * Lists only the id, user code and member id.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
            .append("id", getId())
            .append("userCode", getUserCode())
            .append("memberId", getMemberId())
            .toString();
    }
}
