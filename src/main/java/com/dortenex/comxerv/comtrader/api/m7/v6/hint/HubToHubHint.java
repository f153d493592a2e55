/*
 * Holds the context the hub-to-hub mapper needs to turn one ATC entry into an entity. The delivery
 * window and timestamp are fixed at construction, while the from-market-area and direction are set
 * afterwards, so one instance can be reused across several mapping calls.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.hint;

import java.util.Date;

public class HubToHubHint {
    public enum AtcDirection { IN, OUT }

    private Date dlvryStart;
    private Date dlvryEnd;
    private Date timestmp;
    private String fromMA;
    private AtcDirection atcDirection;

    /**
     * Only the delivery window and timestamp are set here, so fromMA and atcDirection stay null
     * until their setters run.
     */
    public HubToHubHint(Date dlvryStart, Date dlvryEnd, Date timestmp) {
        this.dlvryStart = dlvryStart;
        this.dlvryEnd = dlvryEnd;
        this.timestmp = timestmp;
    }

    public String getFromMA() {
        return fromMA;
    }

    public void setFromMA(String fromMA) {
        this.fromMA = fromMA;
    }

    public Date getDlvryStart() {
        return dlvryStart;
    }

    public Date getDlvryEnd() {
        return dlvryEnd;
    }

    public Date getTimestmp() {
        return timestmp;
    }

    public AtcDirection getAtcDirection() {
        return atcDirection;
    }

    public void setAtcDirection(AtcDirection atcDirection) {
        this.atcDirection = atcDirection;
    }
}
