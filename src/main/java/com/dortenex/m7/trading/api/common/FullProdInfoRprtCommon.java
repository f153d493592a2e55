/*
 * Models a report holding one ProdList whose getProd() returns FullProdTypeCommon entries. This is
 * the same product type that CreateProdPrivateReqCommon carries singly.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface FullProdInfoRprtCommon <FullProdInfoRprtProdList extends FullProdInfoRprtCommon.ProdList, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    FullProdInfoRprtProdList getProdList();

    void setProdList(FullProdInfoRprtProdList value);

    interface ProdList <FullProdType extends FullProdTypeCommon> {
        List<FullProdType> getProd();
    }
}
