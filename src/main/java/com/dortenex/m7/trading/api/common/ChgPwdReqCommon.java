/*
 * Password change request carrying the current and new password strings beside the standard
 * header.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ChgPwdReqCommon<StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    String getCurrentPwd();

    void setCurrentPwd(String value);

    String getNewPwd();

    void setNewPwd(String value);
}
