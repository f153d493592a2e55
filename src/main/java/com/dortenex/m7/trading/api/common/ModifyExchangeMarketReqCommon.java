/*
 * Request contract with fixed field types and no nested list: an int id, a long version, short and
 * long names and a member id, under the shared header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyExchangeMarketReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    int getExchangeMarketId();

    void setExchangeMarketId(int value);

    /**
     * The version is a primitive long, so it always holds a value.
     */
    long getVersion();

    void setVersion(long value);

    String getShortName();

    void setShortName(String value);

    String getLongName();

    void setLongName(String value);

    String getMbrId();

    void setMbrId(String value);
}
