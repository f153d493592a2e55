/*
 * Commodity limit request naming one member beside the standard header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CommodityLmtReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    String getMbrId();

    void setMbrId(String value);
}
