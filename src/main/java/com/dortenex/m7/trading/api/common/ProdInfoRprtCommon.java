/*
 * A header-bearing report that wraps a ProdList holder, whose concrete type is chosen by a type
 * parameter.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ProdInfoRprtCommon<ProdInfoRprtProdList extends ProdInfoRprtCommon.ProdList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    ProdInfoRprtProdList getProdList();

    void setProdList(ProdInfoRprtProdList value);

    /**
     * ProdList is generic over its own element type, so an implementation fixes both the holder
     * and its element type.
     */
    interface ProdList<ProdType extends ProdTypeCommon> {
        List<ProdType> getProd();
    }
}
