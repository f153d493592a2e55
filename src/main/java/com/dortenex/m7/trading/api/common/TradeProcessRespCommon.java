/*
 * A response that extends StandardHeader and names one trade by its id, paired with a
 * TrdProcessType.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeProcessRespCommon
    <
    TrdProcessType extends TrdProcessTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    long getTradeId();

    void setTradeId(long tradeId);

    TrdProcessType getTradeProcessType();

    void setTradeProcessType(TrdProcessType tradeProcessType);

}
