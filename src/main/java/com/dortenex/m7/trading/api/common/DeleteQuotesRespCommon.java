/*
 * Models a quote deletion response that reports one QuotesDeleteStatusTypeCommon state. Unlike the
 * other lists here, the nested ErrorList fixes its element type to QuoteDeleteErrorTypeCommon
 * instead of taking a type parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface DeleteQuotesRespCommon <QuotesDeleteStatusType extends QuotesDeleteStatusTypeCommon,
                                        StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    QuotesDeleteStatusType getState();

    void setState(QuotesDeleteStatusType state);

    interface ErrorList {
        List<QuoteDeleteErrorTypeCommon> getError();
    }
}
