/*
 * A trading schedule made of an id, a name, the weekdays it trades, a holiday flag and a list of
 * named phases. Each phase carries a ContractPhaseType, a ReferencePointType with a Joda-Time
 * Period offset, and a fixed Date; nothing here decides which timing field applies.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;
import java.util.List;

import org.joda.time.Period;

public interface TradingScheduleTypeCommon
    <
    Weekday extends WeekdayCommon,
    TradingScheduleTypeTradingPhases extends TradingScheduleTypeCommon.TradingPhases
    >
{

    List<TradingScheduleTypeTradingPhases> getTradingPhases();

    long getScheduleId();

    void setScheduleId(long scheduleId);

    String getScheduleName();

    void setScheduleName(String scheduleName);

    /**
     * Only a getter is declared, so the weekdays are reached through the returned list.
     */
    List<Weekday> getTradingDays();

    boolean isTradeOnHolidays();

    void setTradeOnHolidays(boolean tradeOnHolidays);

    interface TradingPhases
        <
        ContractPhaseType extends ContractPhaseTypeCommon,
        ReferencePointType extends ReferencePointTypeCommon
        >
    {

        String getPhaseName();

        void setPhaseName(String phaseName);

        ContractPhaseType getPhaseType();

        void setPhaseType(ContractPhaseType phaseType);

        ReferencePointType getReferencePoint();

        void setReferencePoint(ReferencePointType referencePoint);

        /**
         * A Joda-Time Period stores fields, not milliseconds, so Period.hours(24) and
         * Period.days(1) are not equal values.
         */
        Period getOffset();

        void setOffset(Period offset);

        Date getFixedTime();

        void setFixedTime(Date fixedTime);

    }

}
