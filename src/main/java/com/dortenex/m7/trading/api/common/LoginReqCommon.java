/*
 * Adds a user string and a primitive force flag to a message built on the chosen standard header
 * type.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface LoginReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    String getUser();

    void setUser(String value);

    boolean isForce();

    void setForce(boolean value);

}
