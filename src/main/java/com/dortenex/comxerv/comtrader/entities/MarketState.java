/*
 * Entity keyed by an integer id that holds an observable MarketStatus and a plain revision number.
 * Only the status is a JavaFX property that views can bind to. merge copies both the incoming
 * revision number and the incoming status without any condition.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.MarketStatus;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

public class MarketState extends BroadcastEntity<Integer> implements RevisionNumbered, Mergeable<MarketState>, SmallDataModelEntity {

    private long revisionNumber;
    private final ObjectProperty<MarketStatus> status = new SimpleObjectProperty<>();

    public MarketState() {
    }

    @Override
    public Class<MarketState> getEntityClass() {
        return MarketState.class;
    }

    /**
     * Chains to the no-argument constructor and then records the revision; the status stays null
     * until it is set or merged.
     */
    public MarketState(long revisionNumber) {
        this();
        this.revisionNumber = revisionNumber;
    }

    public MarketStatus getStatus() {
        return this.status.get();
    }

    public void setStatus(MarketStatus status) {
        this.status.set(status);
    }

    /**
     * Returned as a read-only view, so the status changes only through setStatus or merge.
     */
    public ObservableValue<MarketStatus> statusProperty() {
        return this.status;
    }

    @Override
    public long getRevisionNumber() {
        return this.revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    @Override
    public void merge(MarketState broadcastMarketState) 
    {
        this.setRevisionNumber(broadcastMarketState.getRevisionNumber());
        this.setStatus(broadcastMarketState.getStatus());
    }
}
