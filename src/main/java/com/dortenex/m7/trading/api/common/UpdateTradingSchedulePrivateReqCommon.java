/*
 * Describes a request that carries a standard header plus one revisioned private trading schedule,
 * set and read through a getter and setter pair.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface UpdateTradingSchedulePrivateReqCommon<
        RevisionedTradingSchedulePrivateType extends RevisionedTradingSchedulePrivateTypeCommon,
        StandardHeaderType extends StandardHeaderTypeCommon
        >
    extends StandardHeader<StandardHeaderType> {

    RevisionedTradingSchedulePrivateType getTradingSchedule();

    void setTradingSchedule(RevisionedTradingSchedulePrivateType value);

}
