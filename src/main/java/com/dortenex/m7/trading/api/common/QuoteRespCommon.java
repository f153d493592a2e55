/*
 * A header-bearing response that reuses the getQuoteReq accessor name to carry one BasicQuoteType.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface QuoteRespCommon<BasicQuoteType extends BasicQuoteTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    BasicQuoteType getQuoteReq();

    void setQuoteReq(BasicQuoteType value);
}
