/*
 * Carries an account list in a standard-header message. AcctList wraps the AccountTypeCommon
 * entries and exposes them only through a getter, while the outer type gets and sets that wrapper.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyAcctsReqCommon<ModifyAcctsReqAcctList extends ModifyAcctsReqCommon.AcctList ,
        StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    ModifyAcctsReqAcctList getAcctList();

    void setAcctList(ModifyAcctsReqAcctList value);

    interface AcctList<AccountType extends AccountTypeCommon> {
        /**
         * Gets the value of the acct property.
         * 
         */
        List<AccountType> getAcct();

    }

}
