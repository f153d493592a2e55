/*
 * Defines a request that extends StandardHeader and carries a single TradingScheduleTypeCommon
 * value. The concrete schedule class is left to the type parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CreateTradingSchedulePrivateReqCommon <TradingScheduleType extends TradingScheduleTypeCommon,
                                                    StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    TradingScheduleType getTradingSchedule();

    void setTradingSchedule(TradingScheduleType value);
}
