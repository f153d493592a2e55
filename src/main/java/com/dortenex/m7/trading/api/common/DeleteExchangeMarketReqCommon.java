/*
 * Names a single exchange market by an int id, which as a primitive can never be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DeleteExchangeMarketReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType>{
    int getExchangeMarketId();

    void setExchangeMarketId(int value);
}
