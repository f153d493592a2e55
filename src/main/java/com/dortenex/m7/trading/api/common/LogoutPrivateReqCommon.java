/*
 * Adds a session id and a flag to perform the disconnect action to a standard-header message; both
 * are primitives, so neither can be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface LogoutPrivateReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    long getSessionId();

    void setSessionId(long value);

    boolean isPerformDisconnectAction();

    void setPerformDisconnectAction(boolean value);

}
