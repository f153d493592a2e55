/*
 * Extends BasicQuoteTypeCommon with a client id, an area id and a nullable Boolean indicative
 * flag.
 */
package com.dortenex.m7.trading.api.common;

public interface QuoteTypeCommon extends BasicQuoteTypeCommon {
    String getClOrdrId();
    void setClOrdrId(String value);

    String getDlvryAreaId();
    void setDlvryAreaId(String value);

    Boolean isIndicative();
    void setIndicative(Boolean value);
}
