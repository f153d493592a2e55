/*
 * Full description of one listed contract. It covers identity, product, names, delivery window,
 * revision, state, trading phase, activation and expiry points, strike price, call/put, option
 * expiry point and delivery-area states. Six type parameters let each binding plug in its own
 * delivery-area-state, state, call/put, phase, spread and underlying classes. The nested
 * SpreadContracts shape carries two leg ids, and UndrlngContracts carries a list of ids.
 */
package com.dortenex.m7.trading.api.common;

import java.util.Date;
import java.util.List;

public interface ContractListEntryTypeCommon<DlvryAreaStateListEntryType extends DlvryAreaStateListEntryTypeCommon,
        ContractStateType extends ContractStateTypeCommon,
        CallPutContractType extends CallPutContractTypeCommon,
        ContractPhaseType extends ContractPhaseTypeCommon,
        CLESpreadContracts extends ContractListEntryTypeCommon.SpreadContracts,
        CLEUndrlngContracts extends ContractListEntryTypeCommon.UndrlngContracts> {

    long getContractId();

    void setContractId(long value);

    String getProd();

    void setProd(String value);

    String getName();

    void setName(String value);

    String getLongName();

    void setLongName(String value);

    Date getDlvryStart();

    void setDlvryStart(Date value);

    Date getDlvryEnd();

    void setDlvryEnd(Date value);

    /**
     * Primitive boolean, unlike the boxed isBespoke further down, so it always has a value.
     */
    boolean isPredefined();

    void setPredefined(boolean value);

    long getRevisionNo();

    void setRevisionNo(long value);

    ContractStateType getState();

    void setState(ContractStateType value);

    ContractPhaseType getTradingPhase();

    void setTradingPhase(ContractPhaseType value);

    /**
     * Boxed Double, so the duration may be absent as null.
     */
    Double getDuration();

    void setDuration(Double value);

    Date getActPoint();

    void setActPoint(Date value);

    Date getExpPoint();

    void setExpPoint(Date value);

    Long getStrikePx();

    void setStrikePx(Long value);

    CallPutContractType getCallPut();

    void setCallPut(CallPutContractType value);

    Date getOptionExpPoint();

    void setOptionExpPoint(Date value);

    /**
     * Boxed Boolean; unboxing a null result throws NullPointerException.
     */
    Boolean isBespoke();

    void setBespoke(Boolean value);

    List<DlvryAreaStateListEntryType> getDlvryAreaState();

    CLESpreadContracts getSpreadContracts();

    void setSpreadContracts(CLESpreadContracts value);

    CLEUndrlngContracts getUndrlngContracts();

    void setUndrlngContracts(CLEUndrlngContracts value);

    /**
     * Holds exactly two primitive long leg ids, so a spread here always names two contracts.
     */
    public interface SpreadContracts {

        long getLeg1ContractId();

        void setLeg1ContractId(long value);

        long getLeg2ContractId();

        void setLeg2ContractId(long value);
    }

    public interface UndrlngContracts {

        List<Long> getContractId();
    }
}
