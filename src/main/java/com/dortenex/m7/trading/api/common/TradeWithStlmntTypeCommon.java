/*
 * A trade entry extended with a Stlmnt state, a revision number and an info string; its last four
 * type parameters pass straight to TradeListEntryTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

public interface TradeWithStlmntTypeCommon
    <
    StlmntStateType extends StlmntStateTypeCommon,
    HalfTrade extends HalfTradeTypeCommon,
    State extends TradeStateTypeCommon,
    Preaarange extends PrearrangeTypeCommon,
    ContractPhase extends ContractPhaseTypeCommon
    >
    extends TradeListEntryTypeCommon
        <
            HalfTrade,
            State,
            Preaarange,
            ContractPhase
        >
{

    StlmntStateType getStlmntState();

    void setStlmntState(StlmntStateType stlmntState);

    /**
     * A boxed Long here, whereas StlmntProcessInfoRprtCommon.Trade uses a primitive long for the
     * same field.
     */
    Long getStlmntRevisionNo();

    void setStlmntRevisionNo(Long stlmntRevisionNo);

    String getStlmntInfo();

    void setStlmntInfo(String stlmntInfo);

}
