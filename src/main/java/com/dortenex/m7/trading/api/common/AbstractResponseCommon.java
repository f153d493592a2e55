/*
 * Generic reply shape with a standard header, a boolean success flag and a message string; the ATC
 * data response extends it.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface AbstractResponseCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    boolean isSuccess();

    void setSuccess(boolean value);

    String getMessage();

    void setMessage(String value);
}
