/*
 * Models an error response whose getError() returns a List of ErrorTypeCommon entries; no setter
 * is declared for it.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ErrRespCommon <ErrorType extends ErrorTypeCommon,
                                StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    List<ErrorType> getError();
}
