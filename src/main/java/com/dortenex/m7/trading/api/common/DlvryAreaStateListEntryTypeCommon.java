/*
 * Describes the state of one DlvryArea: its DlvryAreaId, a contract state, a trading phase, and
 * that phase's start and end as java.util.Date values. The state and phase types are parameters
 * bounded by their Common interfaces.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;

public interface DlvryAreaStateListEntryTypeCommon<ContractStateType extends ContractStateTypeCommon, ContractPhaseType extends ContractPhaseTypeCommon> {
    String getDlvryAreaId();

    void setDlvryAreaId(String value);

    ContractStateType getState();

    void setState(ContractStateType value);

    ContractPhaseType getTradingPhase();

    void setTradingPhase(ContractPhaseType value);

    Date getTradingPhaseStart();

    void setTradingPhaseStart(Date value);

    Date getTradingPhaseEnd();

    void setTradingPhaseEnd(Date value);
}
