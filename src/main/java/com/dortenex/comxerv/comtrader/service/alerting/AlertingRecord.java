/*
 * Holds one alert window for a contract and delivery area pair. The pair is fixed and serves as
 * the record's key, while start, end and color are changed in place when settings or trading
 * phases change.
 */
package com.dortenex.comxerv.comtrader.service.alerting;

import org.joda.time.DateTime;

public class AlertingRecord {
    private final Long contractId;
    private final String deliveryAreaId;
    private DateTime start;
    private DateTime end;
    private AlertingColor alertingColor;

    public AlertingRecord(Long contractId, String deliveryAreaId, DateTime start, DateTime end,
                          AlertingColor color) {
        this.contractId = contractId;
        this.deliveryAreaId = deliveryAreaId;
        this.start = start;
        this.end = end;
        this.alertingColor = color;
    }

    /**
     * Copies the fields one to one. Joda DateTime values and enum constants are immutable, so the
     * copy and the original can be changed independently.
     */
    public AlertingRecord(AlertingRecord alertingRecord) {
        this(alertingRecord.contractId, alertingRecord.deliveryAreaId, alertingRecord.start, alertingRecord.end,
                alertingRecord.alertingColor);
    }

    public Long getContractId() {
        return contractId;
    }

    public String getDeliveryAreaId() {
        return deliveryAreaId;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    public void setStart(DateTime start) {
        this.start = start;
    }

    public void setEnd(DateTime end) {
        this.end = end;
    }

    public void setAlertingColor(AlertingColor alertingColor) {
        this.alertingColor = alertingColor;
    }

    public AlertingColor getAlertingColor() {
        return alertingColor;
    }
}
