/*
 * Account information report: a standard header plus one account list object, whose concrete type
 * is fixed by the AcctListType parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface AcctInfoRprtCommon<AcctListType extends AcctListTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    AcctListType getAcctList();

    void setAcctList(AcctListType value);

}
