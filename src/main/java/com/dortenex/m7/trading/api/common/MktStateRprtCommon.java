package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

/**
 * Market state report; the revision number orders successive updates.
 */
public interface MktStateRprtCommon<MarketStateType extends MarketStateTypeCommon,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    long getRevisionNo();

    void setRevisionNo(long value);

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link MarketStateType }
     *     
     */
    MarketStateType getState();

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link MarketStateType }
     *     
     */
    void setState(MarketStateType value);

}
