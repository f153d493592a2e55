package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

/**
 * Private login request carrying the user, a force flag, a disconnect action and an interface
 * type.
 */
public interface LoginPrivateReqCommon
        <DisconnectActType extends DisconnectActTypeCommon, LoginIfaceType extends LoginIfaceTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    /**
     * Gets the value of the user property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getUser();

    /**
     * Sets the value of the user property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setUser(String value);

    /**
     * Gets the value of the force property.
     *
     */
    boolean isForce();

    /**
     * Sets the value of the force property.
     *
     */
    void setForce(boolean value);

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
