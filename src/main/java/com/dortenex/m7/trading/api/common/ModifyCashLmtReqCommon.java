/*
 * Request contract that keeps its cash limit entries inside a nested list holder under the shared
 * StandardHeader; the implementation binds both the holder type and the header type.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyCashLmtReqCommon<ModifyCashLmtReqCashLmtList extends ModifyCashLmtReqCommon.CashLmtList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    ModifyCashLmtReqCashLmtList getCashLmtList();

    void setCashLmtList(ModifyCashLmtReqCashLmtList value);

    /**
     * Only a getter is declared here, so entries are reached through getCashLmt on the holder
     * rather than set as a whole.
     */
    interface CashLmtList<ModifyCashLmtReqType extends ModifyCashLmtReqTypeCommon> {
        List<ModifyCashLmtReqType> getCashLmt();
    }
}
