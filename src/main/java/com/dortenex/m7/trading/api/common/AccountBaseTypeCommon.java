/*
 * Shared account fields that the account and account-creation shapes both extend, generic over a
 * state type bound to RefDataStateTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface AccountBaseTypeCommon<T extends RefDataStateTypeCommon> {
    String getAcctId();

    void setAcctId(String value);

    String getName();

    void setName(String value);

    String getMbrId();

    void setMbrId(String value);

    List<String> getAssignedAcctIds();

    /**
     * Boxed Boolean, so the contract allows null; unboxing a null result throws
     * NullPointerException.
     */
    Boolean isPreArrangedAvlbl();

    void setPreArrangedAvlbl(Boolean value);

    T getState();

    void setState(T value);

    List<String> getDlvryAreaId();

    List<String> getProdName();
}
