/*
 * Adds a user id, a session id and a text to a standard-header message; the two ids are
 * primitives, while the text is a String that may be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface LogoutRprtCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    int getUsrId();

    void setUsrId(int value);

    long getSessionId();

    void setSessionId(long value);

    /**
     * reason, why forced
     *
     */
    String getTxt();

    /**
     * reason, why forced
     *
     */
    void setTxt(String value);

}
