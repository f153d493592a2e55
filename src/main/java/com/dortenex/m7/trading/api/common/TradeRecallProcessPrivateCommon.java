/*
 * Has the same members as TradeRecallProcessCommon but is declared as an independent interface, so
 * neither type can be passed where the other is expected.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradeRecallProcessPrivateCommon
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
     * Primitive long revision number, which, unlike the flags, can never be null.
     */
    long getRevisionNo();

    void setRevisionNo(long revisionNo);

}
