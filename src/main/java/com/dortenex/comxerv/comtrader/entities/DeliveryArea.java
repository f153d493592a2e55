/*
 * Represents a delivery area with its status, a separate remote status, revision, name, market
 * area and the set of product ids it covers. Status, revision, market area id, market area and
 * name are JavaFX properties. Remote status and product ids are plain fields and notify no
 * listeners. Merge refreshes status, remote status, revision and product ids but keeps name and
 * the market area links. Ordering goes through DisplayName, and the image comes from the linked
 * market area.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class DeliveryArea extends BroadcastEntity<String> implements SmallDataModelEntity, Comparable<DeliveryArea>,
        RevisionNumbered, DisplayImage, DisplayName, Mergeable<DeliveryArea> {

    private final LongProperty revisionNumber = new SimpleLongProperty();
    private final ObjectProperty<SuspensionType> status = new SimpleObjectProperty<>();
    private SuspensionType remoteStatus = null;

    private final StringProperty marketAreaId = new SimpleStringProperty();
    private final ObjectProperty<MarketArea> marketArea;

    private final StringProperty name = new SimpleStringProperty();

    /**
     * Never null: the constructor and setProductIds store an empty set in place of null.
     */
    private Set<String> productIds;

    public DeliveryArea() {
        this(null);
    }

    /**
     * Market area starts empty and product ids start as an empty set; the id may be null, which is
     * what the no-argument constructor passes.
     */
    public DeliveryArea(String id) {
        super(id);
        marketArea = new SimpleObjectProperty<>();
        productIds = Collections.emptySet();
    }

    public LongProperty revisionNumberProperty() {
        return revisionNumber;
    }

    public ObjectProperty<SuspensionType> statusProperty() {
        return status;
    }

    public StringProperty marketAreaIdProperty() {
        return marketAreaId;
    }

    public StringProperty nameProperty() {
        return name;
    }

    public SuspensionType getStatus() {
        return status.get();
    }

    public void setStatus(SuspensionType status) {
        this.status.set(status);
    }

    public void setRemoteStatus(SuspensionType remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    public SuspensionType getRemoteStatus() {
        return remoteStatus;
    }

    /**
     * True only for ACTIVE or SUSPEND; a null status gives false.
     */
    public boolean isActiveOrSuspended() {
        return SuspensionType.ACTIVE == getStatus()
            || SuspensionType.SUSPEND == getStatus();
    }
    
    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    public String getMarketAreaId() {
        return marketAreaId.get();
    }

    public void setMarketAreaId(String marketAreaId) {
        this.marketAreaId.set(marketAreaId);
    }

    public MarketArea getMarketArea() {
        return marketArea.get();
    }

    public ObjectProperty<MarketArea> marketAreaProperty() {
        return marketArea;
    }

    public void setMarketArea(MarketArea marketArea) {
        this.marketArea.set(marketArea);
    }

    /**
     * Read-only view over the stored set; callers cannot add or remove ids through it.
     */
    public Set<String> getProductIds() {
        return Collections.unmodifiableSet(productIds);
    }

    public void setProductIds(Collection<String> productIds) {
        // Copies the input into a new HashSet, so later changes to the caller's collection do not
        // reach this area and duplicates collapse; null clears the set.
        this.productIds = productIds == null ? Collections.emptySet() : new HashSet<>(productIds);
    }

    public boolean containsProductId(String productId) {
        return productIds.contains(productId);
    }

    @Override
    public Class<DeliveryArea> getEntityClass() {
        return DeliveryArea.class;
    }

    @Override
    public int compareTo(DeliveryArea o) {
        // Delegates to DisplayName.comparator(), so areas sort by how they are displayed rather
        // than by id.
        return DisplayName.comparator().compare(this, o);
    }


    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", getId())
                .append("status", getStatus())
                .toString();
    }

    public String getName() {
        return name.get();
    }

    public void setName(String name) {
        this.name.set(name);
    }

    @Override
    public String getDisplayName() {
        return name.get();
    }

    @Override
    public String getImagePath() {
        // Null when no market area is linked; otherwise the image path that market area reports.
        return Optional.ofNullable(getMarketArea()).map(MarketArea::getImagePath).orElse(null);
    }

    /**
     * Name, market area id and market area are not copied. Product ids come through the other
     * area's read-only view and are copied into a new set, so the two areas never share one.
     */
    @Override
    public void merge(DeliveryArea otherDa) {
        setRevisionNumber(otherDa.getRevisionNumber());
        setStatus(otherDa.getStatus());
        setRemoteStatus(otherDa.getRemoteStatus());
        setProductIds(otherDa.getProductIds());
    }
}
