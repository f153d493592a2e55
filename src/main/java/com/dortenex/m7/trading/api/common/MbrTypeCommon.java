/*
 * Extends MbrBaseTypeCommon with a primitive revision number that cannot be null, and passes all
 * five type parameters through unchanged.
 */
package com.dortenex.m7.trading.api.common;

public interface MbrTypeCommon<RefData extends RefDataStateTypeCommon,
        MbType extends MemberTypeCommon,
        Adr extends MbrBaseTypeCommon.Address,
        ClgCont extends MbrBaseTypeCommon.ClgContact,
        TrdCon extends MbrBaseTypeCommon.TrdContact> extends MbrBaseTypeCommon<RefData, MbType, Adr, ClgCont, TrdCon> {

    // revision number
    long getRevisionNo();

    void setRevisionNo(long value);


}
