/*
 * Commodity limit reply entry: an int return code plus the member and contract it refers to.
 */
package com.dortenex.m7.trading.api.common;

public interface CommodityLmtRespTypeCommon {

    int getReturnCode();

    void setReturnCode(int value);

    String getMbrId();

    void setMbrId(String value);

    long getContractId();

    void setContractId(long value);
}
