/*
 * A header-bearing request holding only a settable-by-list set of product names.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ProdInfoReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<String> getProdName();
}
