/*
 * Models a list of RefPx entries, each holding a delivery area id, a contract id, a RefPxType
 * value and a Date; the type parameter sets the concrete entry class.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;
import java.util.List;

public interface RefPxListTypeCommon
    <
    RefPxListTypeRefPx extends RefPxListTypeCommon.RefPx
    >
{

    List<RefPxListTypeRefPx> getRefPx();

    interface RefPx
        <
        RefPxType extends RefPxTypeCommon
        >
    {

        String getDlvryAreaId();

        void setDlvryAreaId(String dlvryAreaId);

        /**
         * Primitive long, so every entry carries a contract id and it can never be null.
         */
        long getContractId();

        void setContractId(long contractId);

        RefPxType getRefPxType();

        void setRefPxType(RefPxType refPxType);

        Date getDate();

        void setDate(Date date);

    }

}
