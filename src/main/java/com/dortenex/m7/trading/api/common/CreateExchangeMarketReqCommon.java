/*
 * Defines a request holding three strings, a short name, a long name and an MbrId. Each has its
 * own getter and setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CreateExchangeMarketReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    String getShortName();

    void setShortName(String shortName);

    String getLongName();

    void setLongName(String longName);

    String getMbrId();

    void setMbrId(String mbrId);
}
