/*
 * Account information request: a standard header and a list of account identifiers that has a
 * getter but no setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface AcctInfoReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    List<String> getAcctId();
}
