package com.dortenex.m7.trading.api.common;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Request for hub-to-hub capacity, filtered by market area and delivery day.
 */
public interface HubToHubReqCommon {

    /**
     * Gets the value of the mktArea property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getMktArea();

    /**
     * Sets the value of the mktArea property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setMktArea(String value);

    /**
     * Gets the value of the dlvryDay property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    XMLGregorianCalendar getDlvryDay();

    /**
     * Sets the value of the dlvryDay property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    void setDlvryDay(XMLGregorianCalendar value);
}
