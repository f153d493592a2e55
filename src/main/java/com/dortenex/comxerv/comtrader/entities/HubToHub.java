/*
 * Holds one atc figure between two market areas for one delivery period, keyed by an AtcId that
 * supplies the from area, the to area and the period. The atc value, its trend and its timestamp
 * are JavaFX properties, so views can bind to them. setAtc works out the trend from the previous
 * value on every write, and merge passes incoming broadcasts through setAtc so that the trend
 * follows successive updates.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.ValueChange;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public class HubToHub extends BroadcastEntity<AtcId> implements SmallDataModelEntity, Mergeable<HubToHub> {

    private final ObjectProperty<Long> atc = new SimpleObjectProperty<>();
    private final ObjectProperty<ValueChange> trend = new SimpleObjectProperty<>();
    private final ObjectProperty<DateTime> timestamp = new SimpleObjectProperty<>();

    public String getFromMarketAreaId() {
        return getId().getFromMarketAreaId();
    }

    public String getToMarketAreaId() {
        return getId().getToMarketAreaId();
    }

    public Interval getDeliveryPeriod() {
        return getId().getDeliveryPeriod();
    }

    public Long getAtc() {
        return atc.get();
    }

    public DateTime getTimestamp() {
        return timestamp.get();
    }

    public ValueChange getTrend() {
        return trend.get();
    }

    /**
     * Compares against the value held before the write: 100 then 120 gives UP, 120 then 100 gives
     * DOWN, and equal values give SAME. When the old or the new value is null the trend becomes
     * SAME, so the first value ever set reads SAME.
     */
    public void setAtc(Long atc) {
        Long prevAtc = getAtc();
        this.atc.set(atc);
        if (prevAtc != null && atc != null) {
            if (prevAtc < atc) {
                this.setTrend(ValueChange.UP);
            } else if (prevAtc > atc) {
                this.setTrend(ValueChange.DOWN);
            } else {
                this.setTrend(ValueChange.SAME);
            }
        } else {
            this.setTrend(ValueChange.SAME);
        }
    }

    public void setTrend(ValueChange atcTrend) {
        this.trend.set(atcTrend);
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp.set(timestamp);
    }

    public ObjectProperty<Long> atcProperty() {
        return this.atc;
    }

    public ObjectProperty<ValueChange> trendProperty() {
        return this.trend;
    }

    public ObjectProperty<DateTime> timestampProperty() {
        return this.timestamp;
    }

    @Override
    public void merge(HubToHub hubToHub) {
        // Skips the update when both the timestamp and the atc match, because calling setAtc with
        // an unchanged value would reset the trend to SAME. setAtc runs before setTimestamp, and
        // the trend is measured against the atc held before this merge.
        if (!hubToHub.getTimestamp().equals(this.getTimestamp()) || !hubToHub.getAtc().equals(this.getAtc())) {
            this.setAtc(hubToHub.getAtc());
            this.setTimestamp(hubToHub.getTimestamp());
        }
    }

    @Override
    public Class<HubToHub> getEntityClass() {
        return HubToHub.class;
    }
}
