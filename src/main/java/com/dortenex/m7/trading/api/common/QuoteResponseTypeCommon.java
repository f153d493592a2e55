/*
 * One quote side as returned: contract, Ordr and client ids, area, typed side status, timestamp,
 * side, getPx and quantity. The status and side types come from the two type parameters.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface QuoteResponseTypeCommon<QuoteSideStatusType extends QuoteSideStatusTypeCommon, DirectionType extends DirectionTypeCommon> {
    long getContractId();
    void setContractId(long value);

    long getOrdrId();
    void setOrdrId(long value);

    String getDlvryAreaId();
    void setDlvryAreaId(String value);

    String getClOrdrId();
    void setClOrdrId(String value);

    QuoteSideStatusType getQuoteSideStatus();
    void setQuoteSideStatus(QuoteSideStatusType value);

    Date getTimestmp();
    void setTimestmp(Date value);

    DirectionType getSide();
    void setSide(DirectionType value);

    long getPx();
    void setPx(long value);

    int getQty();
    void setQty(int value);

    /**
     * A boxed Boolean, so it may be null, unlike the primitive getPx and getQty.
     */
    Boolean isIndicative();
    void setIndicative(Boolean value);
}
