/*
 * A request that extends StandardHeader and names one trade by its id and revision number, both
 * primitive longs.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeRecallReqCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    long getTradeId();

    void setTradeId(long tradeId);

    long getRevisionNo();

    void setRevisionNo(long revisionNo);

}
