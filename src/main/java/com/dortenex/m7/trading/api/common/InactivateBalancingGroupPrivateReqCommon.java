package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

/**
 * Request to inactivate a balancing group, scoped by product names, account and order modification
 * type.
 */
public interface InactivateBalancingGroupPrivateReqCommon<OrdrModAllType extends OrdrModAllTypeCommon,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    /**
     * Gets the value of the prodName property.
     *
     */
    List<String>  getProdName();

    /**
     * Gets the value of the acctId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getAcctId();

    /**
     * Sets the value of the acctId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setAcctId(String value);

    /**
     * Gets the value of the ordrModType property.
     *
     * @return
     *     possible object is
     *     {@link OrdrModAllType }
     *
     */
    OrdrModAllType getOrdrModType();

    /**
     * Sets the value of the ordrModType property.
     *
     * @param value
     *     allowed object is
     *     {@link OrdrModAllType }
     *
     */
    void setOrdrModType(OrdrModAllType value);

    /**
     * Gets the value of the inclPreArranged property.
     *
     */
    boolean isInclPreArranged();

    /**
     * Sets the value of the inclPreArranged property.
     *
     */
    void setInclPreArranged(boolean value);

}
