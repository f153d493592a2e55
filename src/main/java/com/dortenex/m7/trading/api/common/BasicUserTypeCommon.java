/*
 * Basic user record, generic over the state type: a name, a user code, a member, a default account
 * and a state. Assigned accounts and user roles are lists with getters only.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface BasicUserTypeCommon<RefDataStateType extends RefDataStateTypeCommon> {

    String getName();

    void setName(String value);

    String getUsrCode();

    void setUsrCode(String value);

    String getMbrId();

    void setMbrId(String value);

    String getDefaultAcctId();

    void setDefaultAcctId(String value);

    List<String> getAssgAcctId();

    RefDataStateType getState();

    void setState(RefDataStateType value);

    List<String> getUsrRole();
}
