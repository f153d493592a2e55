package com.dortenex.m7.trading.api.common;

/**
 * Version is a primitive long, but the price bounds are boxed Longs, so null means no bound is
 * given.
 */
public interface ModDlvryAreaTypeCommon<RefDataStateType extends RefDataStateTypeCommon>
        extends DlvryAreaBaseTypeCommon<RefDataStateType> {

    /**
     * Gets the value of the version property.
     * 
     */
    long getVersion();

    /**
     * Sets the value of the version property.
     * 
     */
    void setVersion(long value);

    /**
     * Gets the value of the minPrice property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    Long getMinPrice();

    /**
     * Sets the value of the minPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    void setMinPrice(Long value);

    /**
     * Gets the value of the maxPrice property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    Long getMaxPrice();

    /**
     * Sets the value of the maxPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    void setMaxPrice(Long value);

}
