/*
 * Client data holder: a boxed integer, a free-form string and a correlation id string.
 */
package com.dortenex.m7.trading.api.common;

public interface ClientDataTypeCommon {
    Integer getClientDataInt();

    void setClientDataInt(Integer value);

    String getClientDataString();

    void setClientDataString(String value);

    String getClientCorrelationId();

    void setClientCorrelationId(String value);
}
