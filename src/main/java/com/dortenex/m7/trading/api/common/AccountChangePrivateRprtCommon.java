/*
 * Report of a change to one account: a standard header, the account's name and identifier, a long
 * revision number and a state of the bound reference-data type.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface AccountChangePrivateRprtCommon<RefDataStateType extends RefDataStateTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    String getName();

    void setName(String value);

    String getAccntId();

    void setAccntId(String value);

    long getRevisionNo();

    void setRevisionNo(long value);

    RefDataStateType getState();

    void setState(RefDataStateType value);
}
