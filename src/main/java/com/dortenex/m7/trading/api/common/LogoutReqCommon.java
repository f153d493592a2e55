/*
 * Adds a primitive session id to a standard-header message, so the id cannot be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface LogoutReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    long getSessionId();

    void setSessionId(long value);

}
