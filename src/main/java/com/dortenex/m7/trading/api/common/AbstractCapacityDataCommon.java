/*
 * Describes a capacity record: a standard header, a period bounded by start and end calendar
 * values, and an integer quantity.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import javax.xml.datatype.XMLGregorianCalendar;

public interface AbstractCapacityDataCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    XMLGregorianCalendar getPeriodStart();

    void setPeriodStart(XMLGregorianCalendar value);

    XMLGregorianCalendar getPeriodEnd();

    void setPeriodEnd(XMLGregorianCalendar value);

    /**
     * Primitive int, so unlike the calendar fields the contract gives the quantity no null state.
     */
    int getQuantity();

    void setQuantity(int value);
}
