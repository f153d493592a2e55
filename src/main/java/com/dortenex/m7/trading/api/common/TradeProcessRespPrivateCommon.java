/*
 * Declares the same members as TradeProcessRespCommon, a trade id and a TrdProcessType, but as a
 * separate interface that has no subtype link to it.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeProcessRespPrivateCommon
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
