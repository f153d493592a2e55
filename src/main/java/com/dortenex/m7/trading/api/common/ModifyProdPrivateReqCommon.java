/*
 * Request that wraps a single FullProdType object, read and replaced through getProduct and
 * setProduct, under the shared header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ModifyProdPrivateReqCommon<FullProdType extends FullProdTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    FullProdType getProduct();

    void setProduct(FullProdType value);
}
