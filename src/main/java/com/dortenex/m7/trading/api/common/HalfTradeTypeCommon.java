package com.dortenex.m7.trading.api.common;

/**
 * Fields common to one side of a trade, generic over the open/close indicator type.
 */
public interface HalfTradeTypeCommon<OpenCloseIndType extends OpenCloseIndTypeCommon> {

    /**
     * Gets the value of the clearingAcctType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getClearingAcctType();

    /**
     * Sets the value of the clearingAcctType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setClearingAcctType(String value);

    /**
     * Gets the value of the dlvryAreaId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getDlvryAreaId();

    /**
     * Sets the value of the dlvryAreaId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setDlvryAreaId(String value);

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
     * Gets the value of the ordrId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    Long getOrdrId();

    /**
     * Sets the value of the ordrId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    void setOrdrId(Long value);

    /**
     * Gets the value of the txt property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getTxt();

    /**
     * Sets the value of the txt property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setTxt(String value);

    /**
     * Gets the value of the usrCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    String getUsrCode();

    /**
     * Sets the value of the usrCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    void setUsrCode(String value);

    /**
     * Client order id and member id have no generated docs; both are plain strings.
     */
    String getClOrdrId();

    void setClOrdrId(String value);

    String getMbrId();

    void setMbrId(String value);

    /**
     * Gets the value of the openCloseInd property.
     *
     * @return
     *     possible object is
     *     {@link OpenCloseIndType }
     *
     */
    OpenCloseIndType getOpenCloseInd();

    /**
     * Sets the value of the openCloseInd property.
     *
     * @param value
     *     allowed object is
     *     {@link OpenCloseIndType }
     *
     */
    void setOpenCloseInd(OpenCloseIndType value);

    /**
     * Gets the value of the brokerUserId property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    Integer getBrokerUserId();

    /**
     * Sets the value of the brokerUserId property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    void setBrokerUserId(Integer value);
}
