package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

/**
 * Market area info request; both filters are optional.
 */
public interface MktAreaInfoReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    /**
     * positive filter: only products of the given type will be returned. Defaults to all products.
     *
     */
    List<String>  getProdName();

    /**
     * positive filter: only product data for products that can be traded in the given account will be returned.
     *
     */
    String getAcctId();

    void setAcctId(String value);

}
