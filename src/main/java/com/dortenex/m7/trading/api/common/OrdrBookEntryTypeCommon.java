/*
 * One entry of an order book side: a long id, an int quantity, a long price and an entry time,
 * plus three constant-typed fields whose types the implementation binds.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface OrdrBookEntryTypeCommon<OrdrExeRestrictionType extends OrdrExeRestrictionTypeCommon, OrdrType extends OrdrTypeCommon, OpenCloseIndType extends OpenCloseIndTypeCommon> {
    long getOrdrId();

    void setOrdrId(long value);

    /**
     * Quantity is an int and price a long, both primitive, so every entry holds values for them.
     */
    int getQty();

    void setQty(int value);

    long getPx();

    void setPx(long value);

    Date getOrdrEntryTime();

    void setOrdrEntryTime(Date value);

    OrdrExeRestrictionType getOrdrExeRestriction();

    void setOrdrExeRestriction(OrdrExeRestrictionType value);

    OrdrType getOrdrType();

    void setOrdrType(OrdrType value);

    OpenCloseIndType getOpenCloseInd();

    void setOpenCloseInd(OpenCloseIndType value);
}
