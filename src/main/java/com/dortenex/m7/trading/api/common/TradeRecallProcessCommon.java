/*
 * A recall message that extends StandardHeader and acts on one trade, with its id, revision
 * number, TradeStateType and two Boolean flags, RecallCapacity and IgnoreNegativeLimit.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeRecallProcessCommon
    <
    TradeStateType extends TradeStateTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    long getTradeId();

    void setTradeId(long tradeId);

    /**
     * A boxed Boolean behind an is-prefixed getter; unboxing a null result throws
     * NullPointerException.
     */
    Boolean isRecallCapacity();

    void setRecallCapacity(Boolean recallCapacity);

    Boolean isIgnoreNegativeLimit();

    void setIgnoreNegativeLimit(Boolean ignoreNegativeLimit);

    TradeStateType getState();

    void setState(TradeStateType state);

    long getRevisionNo();

    void setRevisionNo(long revisionNo);

}
