/*
 * A request that extends StandardHeader, bounded by a start Date and an end Date, with two
 * filters, UnAcknOnly and LastOnly.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;

public interface StlmntProcessInfoReqCommon
    <
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    Date getStartDate();

    void setStartDate(Date startDate);

    Date getEndDate();

    void setEndDate(Date endDate);

    /**
     * The getter returns a primitive boolean while the setter takes a Boolean, so each
     * implementation decides what a null argument reads back as.
     */
    boolean isUnAcknOnly();

    void setUnAcknOnly(Boolean unAcknOnly);

    boolean isLastOnly();

    void setLastOnly(Boolean lastOnly);

}
