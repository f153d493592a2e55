/*
 * Reuses every MbrBaseTypeCommon accessor unchanged and passes all five type parameters straight
 * through.
 */
package com.dortenex.m7.trading.api.common;

public interface MbrCreationTypeCommon
        <RefData extends RefDataStateTypeCommon,
        MbType extends MemberTypeCommon,
        Adr extends MbrBaseTypeCommon.Address,
        ClgCont extends MbrBaseTypeCommon.ClgContact,
        TrdCon extends MbrBaseTypeCommon.TrdContact> extends MbrBaseTypeCommon<RefData, MbType, Adr, ClgCont, TrdCon> {

}
