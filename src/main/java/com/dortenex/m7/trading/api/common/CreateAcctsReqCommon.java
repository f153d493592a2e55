/*
 * Models a request that extends StandardHeader and holds one AcctList. The AcctList bound is the
 * nested interface, whose getAcct() yields the AccountCreationTypeCommon entries. setAcctList()
 * swaps the whole list.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface CreateAcctsReqCommon<CreateAcctsReqCommonAccList extends CreateAcctsReqCommon.AcctList, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {
    CreateAcctsReqCommonAccList getAcctList();

    void setAcctList(CreateAcctsReqCommonAccList acctList);

    interface AcctList<AccountCreationType extends AccountCreationTypeCommon> {
        List<AccountCreationType> getAcct();
    }
}
