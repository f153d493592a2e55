/*
 * A header-bearing request filtered by product names, area ids, an optional contract id, a
 * ContractType value and an open/close indicator. The concrete types of the last two come from the
 * type parameters.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface PblcOrdrBooksReqCommon<ContractType extends ContractTypeCommon, OpenCloseIndType extends OpenCloseIndTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<String> getProdName();

    /**
     * A boxed Long, unlike the primitive contract id in PblcOrdrBookContractPrivateReqCommon, so
     * it may be null.
     */
    Long getContractId();

    void setContractId(Long value);

    List<String> getDlvryAreaId();

    ContractType getContractType();

    void setContractType(ContractType value);

    OpenCloseIndType getOpenCloseInd();

    void setOpenCloseInd(OpenCloseIndType value);
}
