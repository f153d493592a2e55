/*
 * Adds a revision number to TradingScheduleTypeCommon and passes both of its Weekday and
 * TradingPhases type parameters straight through.
 */
package com.dortenex.m7.trading.api.common;

public interface RevisionedTradingSchedulePrivateTypeCommon
    <
    Weekday extends WeekdayCommon,
    TradingScheduleTypeTradingPhases extends TradingScheduleTypeCommon.TradingPhases
    >
    extends TradingScheduleTypeCommon<Weekday, TradingScheduleTypeTradingPhases>
{

    long getRevisionNo();

    void setRevisionNo(long revisionNo);

}
