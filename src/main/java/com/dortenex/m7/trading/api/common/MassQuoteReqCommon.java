/*
 * Bundles quotes with one account id in a standard-header message. QuoteList holds the
 * QuoteTypeCommon entries behind a getter only, and the outer type gets and sets that container.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface MassQuoteReqCommon<MassQuoteReqQuoteList extends MassQuoteReqCommon.QuoteList,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    MassQuoteReqQuoteList getQuoteList();

    void setQuoteList(MassQuoteReqQuoteList value);

    String getAcctId();

    void setAcctId(String value);

    interface QuoteList<QuoteType extends QuoteTypeCommon> {

        List<QuoteType> getQuotes();

    }

}
