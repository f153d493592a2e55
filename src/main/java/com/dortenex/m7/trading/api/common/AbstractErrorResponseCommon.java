/*
 * Describes an error reply: a standard header, a message, an error code and a list of parameter
 * strings that has a getter but no setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface AbstractErrorResponseCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    List<String> getParam();

    String getMessage();

    void setMessage(String value);

    String getErrorCode();

    void setErrorCode(String value);
}
