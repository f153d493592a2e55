/*
 * Models a request whose UsrList holds CreateUserTypeCommon entries. The list is replaced whole
 * through setUsrList(), while getUsr() returns the entries as a List.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface CreateUsersReqCommon<CreateUsersReqUsrList extends CreateUsersReqCommon.UsrList,
                                    StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    CreateUsersReqUsrList getUsrList();

    void setUsrList(CreateUsersReqUsrList value);

    interface UsrList <CreateUserType extends CreateUserTypeCommon> {
        List<CreateUserType> getUsr();
    }
}
