/*
 * A report that extends StandardHeader and holds one TradeList, whose nested type wraps a list of
 * TradeListEntryTypeCommon entries; the type parameters set the concrete classes.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface TradeCaptureRprtCommon
    <
    TCRTradeList extends TradeCaptureRprtCommon.TradeList,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    TCRTradeList getTradeList();

    void setTradeList(TCRTradeList tradeList);

    interface TradeList
        <
        TLET extends TradeListEntryTypeCommon
        >
    {

        List<TLET> getTrade();

    }

}
