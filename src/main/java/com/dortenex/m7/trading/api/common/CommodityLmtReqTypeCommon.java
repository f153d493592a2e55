/*
 * One commodity limit setting: a member id, a primitive long contract id and a primitive long
 * limit.
 */
package com.dortenex.m7.trading.api.common;

public interface CommodityLmtReqTypeCommon {
    String getMbrId();

    void setMbrId(String value);

    long getContractId();

    void setContractId(long value);

    long getCommodityLimit();

    void setCommodityLimit(long value);
}
