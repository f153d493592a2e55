/*
 * Cash limit report shape that declares only a member id beside the standard header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CashLmtRprtCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {


    String getMbrId();

    void setMbrId(String mbrId);
}
