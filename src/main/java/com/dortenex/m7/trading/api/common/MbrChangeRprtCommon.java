/*
 * Carries a member id, name, primitive revision number and a state of type T in a standard-header
 * message; T is bounded by RefDataStateTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface MbrChangeRprtCommon<T extends RefDataStateTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    String getMbrId();

    void setMbrId(String value);

    String getName();

    void setName(String value);

    long getRevisionNo();

    void setRevisionNo(long value);

    T getState();

    void setState(T value);

}
