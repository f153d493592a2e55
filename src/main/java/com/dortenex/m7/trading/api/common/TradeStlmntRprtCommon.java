/*
 * A report that extends StandardHeader and holds a list of TradeStlmnt groups, each with a list of
 * trades that carry Stlmnt data and a list of FlowType entries.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface TradeStlmntRprtCommon
    <
    TradeStlmntRprtTradeStlmnt extends TradeStlmntRprtCommon.TradeStlmnt,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    List<TradeStlmntRprtTradeStlmnt> getTradeStlmnt();

    interface TradeStlmnt
        <
        TradeWithStlmntType extends TradeWithStlmntTypeCommon,
        FlowType extends FlowTypeCommon
        >
    {

        /**
         * Trades and flows are held in two separate lists; nothing here links an entry in one list
         * to an entry in the other.
         */
        List<TradeWithStlmntType> getTrade();

        List<FlowType> getFlow();

    }

}
