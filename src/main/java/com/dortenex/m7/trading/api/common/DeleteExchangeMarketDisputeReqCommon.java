/*
 * Matches CreateExchangeMarketDisputeReqCommon member for member. It carries two exchange market
 * ids as int values, which can never be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DeleteExchangeMarketDisputeReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    int getExchangeMarketId1();

    void setExchangeMarketId1(int value);

    int getExchangeMarketId2();

    void setExchangeMarketId2(int value);
}
