/*
 * Carries two exchange market ids, ExchangeMarketId1 and ExchangeMarketId2. Both are int values,
 * so neither can ever be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CreateExchangeMarketDisputeReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    int getExchangeMarketId1();

    void setExchangeMarketId1(int value);

    int getExchangeMarketId2();

    void setExchangeMarketId2(int value);
}
