/*
 * Carries one FullProdTypeCommon product plus an AssignToAdminUsers flag. Because the flag is a
 * primitive boolean, it can never be null.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface CreateProdPrivateReqCommon<FullProdType extends FullProdTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    FullProdType getProduct();

    void setProduct(FullProdType value);

    boolean isAssignToAdminUsers();

    void setAssignToAdminUsers(boolean value);
}
