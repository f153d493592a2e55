/*
 * Order book snapshot for one contract id and delivery area id, holding last-trade and high, low
 * and indicative price figures, surplus values, a revision number, and separate buy and sell
 * holders of entries.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;
import java.util.List;

public interface OrdrBookTypeCommon<BOL extends OrdrBookTypeCommon.BuyOrdrList, SOL extends OrdrBookTypeCommon.SellOrdrList> {
    long getContractId();

    void setContractId(long value);

    String getDlvryAreaId();

    void setDlvryAreaId(String value);

    /**
     * Most trade statistics here are boxed Long or Integer, so each may be null, for example when
     * no trade has happened yet; only the contract id and revision number are primitive.
     */
    Long getLastPx();

    void setLastPx(Long value);

    Integer getLastQty();

    void setLastQty(Integer value);

    Long getTotalQty();

    void setTotalQty(Long value);

    Date getLastTradeTime();

    void setLastTradeTime(Date value);

    Integer getPxDir();

    void setPxDir(Integer value);

    long getRevisionNo();

    void setRevisionNo(long value);

    Long getHighPx();

    void setHighPx(Long value);

    Long getLowPx();

    void setLowPx(Long value);

    Integer getSurplusBid();

    void setSurplusBid(Integer value);

    Integer getSurplusAsk();

    void setSurplusAsk(Integer value);

    Long getIndicativePx();

    void setIndicativePx(Long value);

    BOL getBuyOrdrList();

    void setBuyOrdrList(BOL value);

    SOL getSellOrdrList();

    void setSellOrdrList(SOL value);

    /**
     * The buy and sell holders are separate types with the same shape, so the compiler keeps the
     * two sides apart even though both list OrdrBookEntryTypeCommon entries.
     */
    interface BuyOrdrList<OBET extends OrdrBookEntryTypeCommon> {
        List<OBET> getOrdrBookEntry();
    }

    interface SellOrdrList<OBET extends OrdrBookEntryTypeCommon> {
        List<OBET> getOrdrBookEntry();
    }
}
