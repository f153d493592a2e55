/*
 * Base shape for notifications: a standard header plus a calendar date, an in area, an out area
 * and a border, each with a getter and setter; the ATC data list builds on it.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import javax.xml.datatype.XMLGregorianCalendar;

public interface AbstractNotificationCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    XMLGregorianCalendar getDate();

    void setDate(XMLGregorianCalendar value);

    String getInArea();

    void setInArea(String value);

    String getOutArea();

    void setOutArea(String value);

    String getBorder();

    void setBorder(String value);
}
