package com.dortenex.m7.trading.api.common;

import java.util.Date;

/**
 * One public trade confirmation. Ids, quantity, price and revision number are primitives and never
 * null, while dates and strings may be null.
 */
public interface PblcTradeConfTypeCommon<TradeStateType extends TradeStateTypeCommon> {
    /**
     * Definition of trade
     * id
     */
    long getTradeId();

    void setTradeId(long tradeId);

    /**
     * Trade state
     */
    TradeStateType getState();

    void setState(TradeStateType state);

    /**
     * Id of traded contract
     */
    long getContractId();

    void setContractId(long contractId);

    /**
     * Quantity traded
     */
    int getQty();

    void setQty(int qty);

    /**
     * Price for which quantity was
     * traded
     */
    long getPx();

    void setPx(long px);

    /**
     * Execution time of the trade
     */
    Date getTradeExecTime();

    void setTradeExecTime(Date tradeExecTime);

    /**
     * Revision number of the trade
     */
    long getRevisionNo();

    void setRevisionNo(long revisionNo);

    /**
     * Delivery Area Identifier for
     * Buy side of the Trade
     */
    String getBuyDlvryAreaId();

    /**
     * Buy and sell delivery areas are kept as separate strings and may differ.
     */
    void setBuyDlvryAreaId(String buyDlvryAreaId);

    /**
     * Delivery Area Identifier for
     * Sell side of the Trade
     */
    String getSellDlvryAreaId();

    void setSellDlvryAreaId(String sellDlvryAreaId);

    /**
     * Clearing House code
     */
    String getClgHseCode();

    void setClgHseCode(String clgHseCode);
}
