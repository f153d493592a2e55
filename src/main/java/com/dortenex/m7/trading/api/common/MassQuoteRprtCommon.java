/*
 * Holds quote response entries with an account id and a product string in a standard-header
 * message. QuoteSideList exposes the QuoteResponseTypeCommon entries through getOrdr only, and the
 * outer type gets and sets that container.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface MassQuoteRprtCommon<MassQuoteRprtQuoteSideList extends MassQuoteRprtCommon.QuoteSideList,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    MassQuoteRprtQuoteSideList getQuoteSideList();

    void setQuoteSideList(MassQuoteRprtQuoteSideList value);

    String getAcctId();

    void setAcctId(String value);

    String getProd();

    void setProd(String value);

    interface QuoteSideList<QuoteResponseType extends QuoteResponseTypeCommon> {

        List<QuoteResponseType> getOrdr();

    }

}
