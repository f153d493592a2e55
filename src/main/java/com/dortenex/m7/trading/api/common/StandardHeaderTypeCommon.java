/*
 * Common header fields: client data typed by T, a market id and an on-behalf user id.
 */
package com.dortenex.m7.trading.api.common;

public interface StandardHeaderTypeCommon
    <
    T extends ClientDataTypeCommon
    >
{
    T getClientData();

    void setClientData(T value);

    String getMarketId();

    void setMarketId(String marketId);

    /**
     * Boxed Integer, so the value can be null when it is not set.
     */
    Integer getOnBehalfUserId();

    void setOnBehalfUserId(Integer onBehalfUserId);
}
