/*
 * A header-bearing request that adds one typed modification kind, taken from the OrdrModType
 * parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface OrdrModifyCommon<OrdrModType extends OrdrModTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    OrdrModType getOrdrModType();

    void setOrdrModType(OrdrModType value);

    /**
     * No setter is declared, so entries can only be added by changing the List that getOrdr
     * returns.
     */
    interface OrdrList {
        List<OrdrModificationTypeCommon> getOrdr();
    }
}
