/*
 * ATC data request naming one interconnector and a calendar date, with no standard header of its
 * own.
 */
package com.dortenex.m7.trading.api.common;

import javax.xml.datatype.XMLGregorianCalendar;

public interface AtcDataReqCommon {

    InterConnectorCommon getInterConnector();

    void setInterConnector(InterConnectorCommon value);

    XMLGregorianCalendar getDate();

    void setDate(XMLGregorianCalendar value);
}
