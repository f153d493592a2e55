/*
 * Passes its RefDataStateType parameter through to BasicUserTypeCommon and adds string
 * mail-address and login-id accessors.
 */
package com.dortenex.m7.trading.api.common;

public interface RefDataUserTypeCommon<RefDataStateType extends RefDataStateTypeCommon> extends BasicUserTypeCommon<RefDataStateType> {
    String getMailAddress();
    void setMailAddress(String mailAddress);

    String getLoginId();
    void setLoginId(String loginId);
}
