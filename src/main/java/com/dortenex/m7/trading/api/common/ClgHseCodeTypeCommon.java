package com.dortenex.m7.trading.api.common;

/**
 * Base type for a clearing house code; the account-bearing variant extends it.
 */
public interface ClgHseCodeTypeCommon {

    /**
     * (ClgHseId)	Clearing House Code / 'ClearingHouseCode' (base for MA Frame 'Clearing House Code')
     */
    String getClgHseCode();
    void setClgHseCode(String clgHseCode);
}
