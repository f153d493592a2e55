/*
 * A header-bearing request selecting by product names, area ids, a trader id and a ContractType
 * value.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface PblcOrdrBookProductPrivateReqCommon<ContractType extends ContractTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    /**
     * Neither this list nor getDlvryAreaId has a setter, so both are filled by changing the
     * returned Lists.
     */
    List<String> getProdName();

    List<String> getDlvryAreaId();

    int getTraderId();

    void setTraderId(int value);

    ContractType getContractType();

    void setContractType(ContractType value);
}
