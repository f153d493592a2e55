/*
 * Bespoke contract request built from a name, a boxed strike price, a call/put value and a set of
 * underlying contract ids held by the nested UndrlngContracts type. The three type parameters let
 * each binding supply its own call/put, underlying-contracts and header classes.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface BespokeContractReqCommon<CallPutContractType extends CallPutContractTypeCommon, BCUndrlngContracts extends  BespokeContractReqCommon.UndrlngContracts,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    String getName();

    void setName(String value);

    Long getStrikePx();

    void setStrikePx(Long value);

    CallPutContractType getCallPut();

    void setCallPut(CallPutContractType value);

    BCUndrlngContracts getUndrlngContracts();

    void setUndrlngContracts(BCUndrlngContracts value);

    interface UndrlngContracts {

        List<Long> getContractId();
    }
}
