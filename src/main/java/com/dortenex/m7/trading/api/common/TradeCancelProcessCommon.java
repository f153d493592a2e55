/*
 * A cancel message that extends StandardHeader and acts on one trade, identified by its id and
 * revision number, with a TradeStateType and a RecallCapacity flag.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeCancelProcessCommon
    <
    TradeStateType extends TradeStateTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    long getTradeId();

    void setTradeId(long tradeId);

    /**
     * Returns a boxed Boolean, so null is a third possible value besides true and false.
     */
    Boolean isRecallCapacity();

    void setRecallCapacity(Boolean recallCapacity);

    TradeStateType getState();

    void setState(TradeStateType state);

    long getRevisionNo();

    void setRevisionNo(long revisionNo);

}
