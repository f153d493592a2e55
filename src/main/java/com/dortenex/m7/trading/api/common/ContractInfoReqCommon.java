/*
 * Contract information request: a product name list with a getter only, a boxed contract id, and
 * start and end dates beside the standard header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;
import java.util.List;

public interface ContractInfoReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<String> getProdName();

    Long getContractId();

    void setContractId(Long value);

    Date getStartDate();

    void setStartDate(Date value);

    Date getEndDate();

    void setEndDate(Date value);
}
