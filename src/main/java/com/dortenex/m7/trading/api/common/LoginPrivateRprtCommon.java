package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

/**
 * Login report returning the session id and trader id, with the disconnect action and interface
 * type.
 */
public interface LoginPrivateRprtCommon
        <DisconnectActType extends DisconnectActTypeCommon, LoginIfaceType extends LoginIfaceTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    /**
     * Gets the value of the sessionId property.
     *
     */
    long getSessionId();

    /**
     * Sets the value of the sessionId property.
     *
     */
    void setSessionId(long value);

    /**
     * Gets the value of the traderId property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    int getTraderId();

    /**
     * Sets the value of the traderId property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    void setTraderId(int value);

    /**
     * Gets the value of the disconnectAction property.
     *
     * @return
     *     possible object is
     *     {@link DisconnectActType }
     *
     */
    DisconnectActType getDisconnectAction();

    /**
     * Sets the value of the disconnectAction property.
     *
     * @param value
     *     allowed object is
     *     {@link DisconnectActType }
     *
     */
    void setDisconnectAction(DisconnectActType value);

    /**
     * Gets the value of the loginInterfaceType property.
     * 
     * @return
     *     possible object is
     *     {@link LoginIfaceType }
     *     
     */
    LoginIfaceType getLoginInterfaceType();

    /**
     * Sets the value of the loginInterfaceType property.
     *
     * @param value
     *     allowed object is
     *     {@link LoginIfaceType }
     *     
     */
    void setLoginInterfaceType(LoginIfaceType value);

}
