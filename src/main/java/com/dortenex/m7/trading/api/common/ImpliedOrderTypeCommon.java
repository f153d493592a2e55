package com.dortenex.m7.trading.api.common;

import java.util.List;

/**
 * Implied order, generic over basket content and side types.
 */
public interface ImpliedOrderTypeCommon<Basket extends ImpliedOrderTypeCommon.BasketContent,
        Direction extends DirectionTypeCommon> {

    /**
     * Gets the value of the impliedOrderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getImpliedOrderId();

    /**
     * Sets the value of the impliedOrderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setImpliedOrderId(String value);

    /**
     * Gets the value of the contractId property.
     * 
     */
    long getContractId();

    /**
     * Sets the value of the contractId property.
     * 
     */
    void setContractId(long value);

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
     * Gets the value of the side property.
     * 
     * @return
     *     possible object is
     *     {@link Direction }
     *     
     */
    Direction getSide();

    /**
     * Sets the value of the side property.
     * 
     * @param value
     *     allowed object is
     *     {@link Direction }
     *     
     */
    void setSide(Direction value);

    /**
     * Gets the value of the qty property.
     * 
     */
    int getQty();

    /**
     * Sets the value of the qty property.
     * 
     */
    void setQty(int value);

    /**
     * Gets the value of the price property.
     * 
     */
    long getPrice();

    /**
     * Sets the value of the price property.
     * 
     */
    void setPrice(long value);

    /**
     * Gets the value of the basketContent property.
     * 
     * @return
     *     possible object is
     *     {@link BasketContent }
     *     
     */
    Basket getBasketContent();

    /**
     * Sets the value of the basketContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link BasketContent }
     *     
     */
    void setBasketContent(Basket value);

    

    /**
     * Basket of contracts backing the implied order, each with its own id and price.
     */
    interface BasketContent<C extends BasketContent.Contract> {

        /**
         * Gets the value of the contract property.
         * 
         */
        List<C> getContract();

        /**
         * Contract id and price are primitive longs, so they are always present and never null.
         */
        interface Contract {

            /**
             * Gets the value of the contractId property.
             * 
             */
            long getContractId();

            /**
             * Sets the value of the contractId property.
             * 
             */
             void setContractId(long value);

            /**
             * Gets the value of the price property.
             * 
             */
             long getPrice();

            /**
             * Sets the value of the price property.
             * 
             */
             void setPrice(long value);
            
        }

    }

}
