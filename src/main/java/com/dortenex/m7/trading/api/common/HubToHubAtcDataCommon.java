package com.dortenex.m7.trading.api.common;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Base for hub-to-hub capacity payloads, shared by notification and response messages.
 */
public interface HubToHubAtcDataCommon {

    /**
     * No setter; the returned list is edited in place.
     */
    List<HubToHubAtcList> getHubToHubAtcList();

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    Integer getVersion();

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    void setVersion(Integer value);

    /**
     * One delivery period block with its per-hub capacity entries and timestamp.
     */
    interface HubToHubAtcList {

        /**
         * No setter; callers add source hubs to the returned list.
         */
        List<HubFromCommon> getHubFrom();
        /**
         * Gets the value of the dlvryStart property.
         *
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        XMLGregorianCalendar getDlvryStart();

        /**
         * Sets the value of the dlvryStart property.
         *
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        void setDlvryStart(XMLGregorianCalendar value);

        /**
         * Gets the value of the dlvryEnd property.
         *
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        XMLGregorianCalendar getDlvryEnd();

        /**
         * Sets the value of the dlvryEnd property.
         *
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        void setDlvryEnd(XMLGregorianCalendar value);

        /**
         * Gets the value of the timestmp property.
         *
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        XMLGregorianCalendar getTimestmp();

        /**
         * Sets the value of the timestmp property.
         *
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        void setTimestmp(XMLGregorianCalendar value);
    }
}
