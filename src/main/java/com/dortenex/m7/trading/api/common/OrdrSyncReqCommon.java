/*
 * A header-bearing request bounded by a start Date and an end Date. No rule here requires start to
 * precede end.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;

public interface OrdrSyncReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    Date getStartDate();
    void setStartDate(Date value);

    Date getEndDate();
    void setEndDate(Date value);
}
