/*
 * Immutable pair of a correlation id and an on-behalf user id; the user id is an Integer and so
 * can hold null.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.hint;

public class OrderHint {
    private final String correlationId;
    private final Integer onBehalfUserId;

    public OrderHint(String correlationId, Integer onBehalfUserId) {
        this.correlationId = correlationId;
        this.onBehalfUserId = onBehalfUserId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public Integer getOnBehalfUserId() {
        return onBehalfUserId;
    }
}
