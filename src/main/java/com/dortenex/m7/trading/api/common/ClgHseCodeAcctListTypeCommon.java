package com.dortenex.m7.trading.api.common;

import java.util.List;

/**
 * List of Clearing House Codes
 * @param <ClgHseCodeAcctListType> Clearing House Code with account used in the order.
 */
public interface ClgHseCodeAcctListTypeCommon <ClgHseCodeAcctListType extends ClgHseCodeAcctTypeCommon> {

    /**
     * (ClgHse)	Clearing House / 'ClearingHouse' (base for MA Frame 'List of Clearing House Codes')
     */
    List<ClgHseCodeAcctListType> getClgHse();

}
