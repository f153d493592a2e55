/*
 * Request that pairs a long revision number with a MarketStateType value under the shared header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyMktStateReqCommon<MarketStateType extends MarketStateTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    /**
     * The revision number is primitive, so it cannot be null.
     */
    long getRevisionNo();

    void setRevisionNo(long value);

    MarketStateType getState();

    void setState(MarketStateType value);
}
