/*
 * Key made of a delivery interval plus a from and a to market area id, all held in final fields.
 * equals and hashCode compare all three fields and accept nulls. compareTo orders by interval
 * start, then interval end, then from id, then to id, so instances fit both hashed and sorted
 * collections.
 */
package com.dortenex.comxerv.comtrader.entities;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.joda.time.Interval;

public class AtcId implements Comparable<AtcId> {

    private final Interval deliveryPeriod;
    private final String fromMarketAreaId;
    private final String toMarketAreaId;

    /**
     * Stores the arguments as given, with no null checks. Nulls are tolerated by equals and
     * hashCode but not by compareTo.
     */
    public AtcId(Interval deliveryPeriod, String fromMarketAreaId, String toMarketAreaId) {
        this.deliveryPeriod = deliveryPeriod;
        this.fromMarketAreaId = fromMarketAreaId;
        this.toMarketAreaId = toMarketAreaId;
    }

    public Interval getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public String getFromMarketAreaId() {
        return fromMarketAreaId;
    }

    public String getToMarketAreaId() {
        return toMarketAreaId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields contribute 0, which matches equals. With all three fields null the result is
        // ((1*31)*31)*31 = 29791.
        result = prime * result + ((deliveryPeriod == null) ? 0 : deliveryPeriod.hashCode());
        result = prime * result + ((fromMarketAreaId == null) ? 0 : fromMarketAreaId.hashCode());
        result = prime * result + ((toMarketAreaId == null) ? 0 : toMarketAreaId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass never equals an AtcId, even when
        // all three fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AtcId other = (AtcId) obj;
        if (deliveryPeriod == null) {
            if (other.deliveryPeriod != null) {
                return false;
            }
        } else if (!deliveryPeriod.equals(other.deliveryPeriod)) {
            return false;
        }
        if (fromMarketAreaId == null) {
            if (other.fromMarketAreaId != null) {
                return false;
            }
        } else if (!fromMarketAreaId.equals(other.fromMarketAreaId)) {
            return false;
        }
        if (toMarketAreaId == null) {
            if (other.toMarketAreaId != null) {
                return false;
            }
        } else if (!toMarketAreaId.equals(other.toMarketAreaId)) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(AtcId other) {
        // Unlike equals, ordering needs a non-null interval and non-null ids on both sides. Start
        // and end are compared as DateTime values, and the first non-zero comparison decides the
        // result.
        int start = deliveryPeriod.getStart().compareTo(other.getDeliveryPeriod().getStart());
        if (start == 0) {
            int end = deliveryPeriod.getEnd().compareTo(other.getDeliveryPeriod().getEnd());
            if (end == 0) {
                int from = getFromMarketAreaId().compareTo(other.getFromMarketAreaId());
                if (from == 0) {
                    return getToMarketAreaId().compareTo(other.getToMarketAreaId());
                } else {
                    return from;
                }
            } else {
                return end;
            }
        } else {
            return start;
        }
    }

    @Override
    public String toString() {
        // Prints in Commons Lang short-prefix style, giving
        // AtcId[interval=...,fromMA=...,toMA=...].
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("interval", deliveryPeriod)
                .append("fromMA", fromMarketAreaId)
                .append("toMA", toMarketAreaId)
                .toString();
    }
}
