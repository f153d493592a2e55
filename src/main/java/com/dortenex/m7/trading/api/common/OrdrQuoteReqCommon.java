/*
 * A header-bearing request carrying only one Ordr id, held as a primitive long that cannot be
 * null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface OrdrQuoteReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    long getOrdrId();

    void setOrdrId(long value);
}
