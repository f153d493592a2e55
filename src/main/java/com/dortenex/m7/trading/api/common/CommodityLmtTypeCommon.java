/*
 * Commodity limit record: an int limit, a member id, a long contract id and a long revision
 * number.
 */
package com.dortenex.m7.trading.api.common;

public interface CommodityLmtTypeCommon {
    int getCommodityLmt();

    void setCommodityLmt(int value);

    String getMbrId();

    void setMbrId(String value);

    long getContractId();

    void setContractId(long value);

    long getRevisionNo();

    void setRevisionNo(long value);
}
