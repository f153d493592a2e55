package com.dortenex.m7.trading.api.common;

/**
 * Base market area fields shared by the creation and list entry types.
 */
public interface MktAreaBaseTypeCommon<RefDataStateType extends RefDataStateTypeCommon> {

    /**
     * Gets the value of the mktAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getMktAreaId();

    /**
     * Sets the value of the mktAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setMktAreaId(String value);

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getName();

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setName(String value);

    /**
     * Gets the value of the longName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getLongName();

    /**
     * Sets the value of the longName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setLongName(String value);

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link RefDataStateType }
     *     
     */
    RefDataStateType getState();

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefDataStateType }
     *     
     */
    void setState(RefDataStateType value);

}
