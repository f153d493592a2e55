/*
 * Cash limit delta report for one member: a standard header, a member id, a primitive long
 * revision and limit, and the int from getDecShft.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CashLmtDeltaRprtCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends
        StandardHeader<StandardHeaderType> {

    String getMbrId();

    void setMbrId(String mbrId);

    long getRevisionNo();

    void setRevisionNo(long value);

    long getCashLmt();

    void setCashLmt(long value);

    int getDecShft();

    void setDecShft(Integer decShft);
}
