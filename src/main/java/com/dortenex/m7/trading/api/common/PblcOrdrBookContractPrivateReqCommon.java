/*
 * A header-bearing request keyed by a trader id and one contract id, both primitives that cannot
 * be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface PblcOrdrBookContractPrivateReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    int getTraderId();

    void setTraderId(int value);

    long getContractId();

    void setContractId(long value);

    /**
     * Has no setter, so area ids can only be added by changing the returned List.
     */
    List<String> getDlvryAreaIds();
}
