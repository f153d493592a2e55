package com.dortenex.m7.trading.api.common;

/**
 * Clearing House Code with account used in the order.
 */
public interface ClgHseCodeAcctTypeCommon extends ClgHseCodeTypeCommon {

    /**
     * (ClgAcctId)	Clearing Account / 'ClearingAccount' (base for MA Frame 'Clearing House Code with account used in the order')
     * The CCP specific account designator
     * for the account maintained by the clearing
     * house.
     * The value is mandatory for trading or
     * liquidity provider accounts and is optional
     * for a clearing account
     */
    int getClgAcctId();
    /**
     * A primitive int cannot be absent, so an omitted optional clearing account cannot be told
     * apart from a value of 0.
     */
    void setClgAcctId(int clgAcctId);
}
