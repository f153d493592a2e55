/*
 * A request that extends StandardHeader and asks for trades within a start and end Date, filtered
 * by a list of account id strings, with a DateMeaningType held next to the range.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;
import java.util.List;

public interface TradeCaptureReqCommon
    <
    DateMeaningType extends DateMeaningTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    /**
     * No setter exists; account ids are reached only through this list.
     */
    List<String> getAcctId();

    Date getStartDate();

    void setStartDate(Date startDate);

    Date getEndDate();

    void setEndDate(Date endDate);

    DateMeaningType getDateMeaning();

    void setDateMeaning(DateMeaningType dateMeaning);

}
