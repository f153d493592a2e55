/*
 * One trade entry: buy and sell halves of the same HalfTrade type, ids, state, quantity, price,
 * execution and recall times, and contract phase. TradeWithStlmntTypeCommon extends it with Stlmnt
 * fields.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface TradeListEntryTypeCommon
    <
    HalfTrade extends HalfTradeTypeCommon,
    State extends TradeStateTypeCommon,
    Preaarange extends PrearrangeTypeCommon,
    ContractPhase extends ContractPhaseTypeCommon
    >
{

    HalfTrade getBuy();

    void setBuy(HalfTrade buy);

    HalfTrade getSell();

    void setSell(HalfTrade sell);

    long getTradeId();

    void setTradeId(long tradeId);

    State getState();

    void setState(State state);

    long getContractId();

    void setContractId(long contractId);

    /**
     * Quantity is an int and price a long, so both are whole numbers; nothing here applies a scale
     * to them.
     */
    int getQty();

    void setQty(int qty);

    long getPx();

    void setPx(long px);

    Date getExecTime();

    void setExecTime(Date execTime);

    long getRevisionNo();

    void setRevisionNo(long revisionNo);

    boolean isPreArranged();

    void setPreArranged(boolean preArranged);

    Preaarange getPrearrangeType();

    void setPrearrangeType(Preaarange prearrangeType);

    /**
     * Each of the four recall Dates is stored separately and, being an object, can be null.
     */
    Date getRecallReqTime();

    void setRecallReqTime(Date recallReqTime);

    Date getRecallGrantedTime();

    void setRecallGrantedTime(Date recallGrantedTime);

    Date getRecallRejectedTime();

    void setRecallRejectedTime(Date recallRejectedTime);

    Date getLatestRecallProcessTime();

    void setLatestRecallProcessTime(Date latestRecallProcessTime);

    ContractPhase getContractPhase();

    void setContractPhase(ContractPhase contractPhase);

    /**
     * Boxed Long, unlike the primitive getTradeId, so a trade can have no parent id.
     */
    Long getParentTradeId();

    void setParentTradeId(Long parentTradeId);

}
