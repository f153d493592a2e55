/*
 * A request that extends StandardHeader and selects RefPx data by delivery area, contract,
 * RefPxType and Date.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.Date;

public interface RefPxReqCommon
    <
    RefPxType extends RefPxTypeCommon,
    StandardHeaderType extends StandardHeaderTypeCommon
    >
    extends StandardHeader<StandardHeaderType>
{

    String getDlvryAreaId();

    void setDlvryAreaId(String dlvryAreaId);

    /**
     * Boxed Long, unlike the long in RefPxListTypeCommon.RefPx, so a request can leave the
     * contract as null.
     */
    Long getContractId();

    void setContractId(Long contractId);

    RefPxType getRefPxType();

    void setRefPxType(RefPxType refPxType);

    Date getDate();

    void setDate(Date date);

}
