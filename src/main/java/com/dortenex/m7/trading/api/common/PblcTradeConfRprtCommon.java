/*
 * Describes a public trade confirmation report: a typed standard header plus a replaceable trade
 * list that holds the confirmation entries.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface PblcTradeConfRprtCommon<PblcTradeConfRprtTradeList extends PblcTradeConfRprtCommon.TradeList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    /**
     * Generic over the entry type, so each implementation supplies its own confirmation class.
     */
    public interface TradeList<PblcTradeConfType extends PblcTradeConfTypeCommon> {
        List<PblcTradeConfType> getPblcTradeConf();
    }

    PblcTradeConfRprtTradeList getTradeList();

    void setTradeList(PblcTradeConfRprtTradeList tradeList);
}
