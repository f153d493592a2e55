/*
 * A header-bearing request wrapping one BasicQuoteType, read and written via
 * getQuoteReq/setQuoteReq.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface QuoteReqCommon<BasicQuoteType extends BasicQuoteTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    BasicQuoteType getQuoteReq();

    void setQuoteReq(BasicQuoteType value);
}
