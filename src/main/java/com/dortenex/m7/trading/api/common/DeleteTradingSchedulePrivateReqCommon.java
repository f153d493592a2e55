/*
 * Carries one RevisionedTradingSchedulePrivateTypeCommon schedule. This differs from the
 * TradingScheduleTypeCommon that the create request uses.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface DeleteTradingSchedulePrivateReqCommon <RevisionedTradingSchedulePrivateType extends RevisionedTradingSchedulePrivateTypeCommon,
                                                        StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    RevisionedTradingSchedulePrivateType getTradingSchedule();

    void setTradingSchedule(RevisionedTradingSchedulePrivateType value);
}
