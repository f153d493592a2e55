/*
 * Mutable bean that carries the timing of one request for the log store: a correlation id, an
 * operation type and five Long measurements. The OPERATION_TYPE constants give the string codes
 * meant for type, and toString joins all seven values for logging.
 */
package com.dortenex.m7.comtrader.remote.log.v2.data;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class RequestDuration {
    /**
     * These are the codes meant for the type field, but setType accepts any string, so nothing
     * here keeps type within this set.
     */
    public static final String OPERATION_TYPE_ORDER_ENTRY = "ENTRY";
    public static final String OPERATION_TYPE_ORDER_MODIFICATION = "MODIFY";
    public static final String OPERATION_TYPE_ORDER_ACTIVATION = "ACTIVATE";
    public static final String OPERATION_TYPE_ORDER_DEACTIVATION = "DEACTIVATE";
    public static final String OPERATION_TYPE_ORDER_CANCELATION = "CANCEL";
    public static final String OPERATION_TYPE_OTHER = "OTHER";

    private String correlationId;

    private String type;

    /**
     * The five timing fields are Long rather than long, so an unset measurement stays null rather
     * than 0.
     */
    private Long sent;

    private Long ack;

    private Long pmiProcessingTime;

    private Long execution;

    private Long orderbook;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getSent() {
        return sent;
    }

    public void setSent(Long sent) {
        this.sent = sent;
    }

    public Long getAck() {
        return ack;
    }

    public void setAck(Long ack) {
        this.ack = ack;
    }

    public Long getPmiProcessingTime() {
        return pmiProcessingTime;
    }

    public void setPmiProcessingTime(Long pmiProcessingTime) {
        this.pmiProcessingTime = pmiProcessingTime;
    }

    public Long getExecution() {
        return execution;
    }

    public void setExecution(Long execution) {
        this.execution = execution;
    }

    public Long getOrderbook() {
        return orderbook;
    }

    public void setOrderbook(Long orderbook) {
        this.orderbook = orderbook;
    }

    @Override
    public String toString() {
        // With SIMPLE_STYLE, labels such as pmiProc are not printed. Only the seven values appear,
        // separated by commas in this order, with <null> for any unset field.
        return new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE)
                .append("correlationId", getCorrelationId())
                .append("type", getType())
                .append("sent", getSent())
                .append("ack", getAck())
                .append("pmiProc", getPmiProcessingTime())
                .append("execution", getExecution())
                .append("orderbook", getOrderbook())
                .toString();
    }
}
