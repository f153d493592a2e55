/*
 * A header-bearing request filtered by product names, an account id and an optional flag.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface OrdrReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    /**
     * Has no setter, so names are added through the returned List.
     */
    List<String> getProdName();

    String getAcctId();
    void setAcctId(String value);

    /**
     * A boxed Boolean that may be null, so test for null before using it in a condition.
     */
    Boolean isInclPreArranged();
    void setInclPreArranged(Boolean isInclPreArranged);
}
