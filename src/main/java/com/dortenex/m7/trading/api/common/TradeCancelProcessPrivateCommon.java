/*
 * Has the same members as TradeCancelProcessCommon plus an IgnoreNegativeLimit flag; both flags
 * are boxed Booleans and can be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeCancelProcessPrivateCommon
    <
    TradeStateType extends TradeStateTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    long getTradeId();

    void setTradeId(long tradeId);

    Boolean isRecallCapacity();

    void setRecallCapacity(Boolean recallCapacity);

    Boolean isIgnoreNegativeLimit();

    void setIgnoreNegativeLimit(Boolean ignoreNegativeLimit);

    TradeStateType getState();

    void setState(TradeStateType state);

    /**
     * Primitive long, so the trade id and the revision number are always present, unlike the
     * flags.
     */
    long getRevisionNo();

    void setRevisionNo(long revisionNo);

}
