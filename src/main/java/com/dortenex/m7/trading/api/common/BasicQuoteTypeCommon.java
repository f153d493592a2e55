/*
 * Two-sided quote for one contract. The contract id is a primitive long, while each side's price
 * and quantity are boxed and may be null.
 */
package com.dortenex.m7.trading.api.common;

public interface BasicQuoteTypeCommon {

    long getContractId();

    void setContractId(long value);

    Long getSellPx();

    void setSellPx(Long value);

    Integer getSellQty();

    void setSellQty(Integer value);

    Long getBuyPx();

    void setBuyPx(Long value);

    Integer getBuyQty();

    void setBuyQty(Integer value);
}
