/*
 * Accessor contract for a request that carries the shared StandardHeader, a list of product names,
 * member, user and account ids, an OrdrModAllType and a pre-arranged flag.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyAllOrdrsCommon<OrdrModAllType extends OrdrModAllTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<String> getProdName();

    String getMbrId();

    void setMbrId(String value);

    /**
     * The user id is a boxed Integer, so it can be null, while the pre-arranged flag is a
     * primitive and cannot be.
     */
    Integer getUsrId();

    void setUsrId(Integer value);

    String getAcctId();

    void setAcctId(String value);

    OrdrModAllType getOrdrModType();

    void setOrdrModType(OrdrModAllType value);

    boolean isInclPreArranged();

    void setInclPreArranged(boolean value);
}
