/*
 * Response contract that mirrors the cash limit request: a nested list holder of response entries
 * under the shared StandardHeader, with concrete types fixed by the implementation.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyCashLmtRespCommon<ModifyCashLmtRespCashLmtList extends ModifyCashLmtRespCommon.CashLmtList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    ModifyCashLmtRespCashLmtList getCashLmtList();

    void setCashLmtList(ModifyCashLmtRespCashLmtList value);

    /**
     * The element type is bound to ModifyCashLmtRespTypeCommon, so each entry carries a return
     * code as well as the shared attributes.
     */
    interface CashLmtList<ModifyCashLmtRespType extends ModifyCashLmtRespTypeCommon> {
        List<ModifyCashLmtRespType> getCashLmt();
    }
}
