/*
 * Defines a request naming one ApplicationId as a string, read and set through its own getter and
 * setter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DelApplicationAccessReqCommon <StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    String getApplicationId();

    void setApplicationId(String value);
}
