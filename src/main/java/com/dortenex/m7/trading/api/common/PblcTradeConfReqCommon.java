/*
 * Defines the shared shape of a request for public trade confirmations: a typed standard header, a
 * list of product names, and a settable start and end date.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;
import java.util.List;

public interface PblcTradeConfReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<String> getProdName();

    Date getStartDate();

    void setStartDate(Date startDate);

    Date getEndDate();

    void setEndDate(Date endDate);
}
