/*
 * Request contract whose user entries sit in a nested list holder under the shared StandardHeader;
 * the implementation binds the holder and header types.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyUsersReqCommon<ModifyUsersReqUsrList extends ModifyUsersReqCommon.UsrList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    ModifyUsersReqUsrList getUsrList();

    void setUsrList(ModifyUsersReqUsrList value);

    /**
     * Entries are bound to ModifyUserTypeCommon, so each carries a user id and revision number,
     * and they are reached only through getUsr.
     */
    interface UsrList<ModifyUserType extends ModifyUserTypeCommon> {
        List<ModifyUserType> getUsr();
    }
}
