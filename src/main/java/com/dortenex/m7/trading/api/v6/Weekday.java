/*
 * Maps the seven weekdays to and from XML through JAXB, using each constant's exact name as its
 * text.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.WeekdayCommon;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "weekday")
@XmlEnum
public enum Weekday
    implements WeekdayCommon
{

    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    @Override
    public String value() {
        return name();
    }

    public static Weekday fromValue(String v) {
        // Matching is case-sensitive; unknown text throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
