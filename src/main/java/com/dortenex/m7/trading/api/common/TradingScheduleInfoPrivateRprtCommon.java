/*
 * A report that extends StandardHeader and holds one TradingScheduleListPrivateTypeCommon, a list
 * of revisioned trading schedules, under the accessor name SchedulesType.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface TradingScheduleInfoPrivateRprtCommon
    <
    TradingScheduleListPrivateType extends TradingScheduleListPrivateTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    TradingScheduleListPrivateType getSchedulesType();

    void setSchedulesType(TradingScheduleListPrivateType schedulesType);

}
