/*
 * Defines a request that extends StandardHeader and carries an AcctId string plus a List of
 * ProdName strings, which has no setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface DlvryAreaInfoReqCommon <StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType>{
    List<String> getProdName();

    String getAcctId();

    void setAcctId(String value);
}
