/*
 * Response contract with the same shape as the commodity limit request, a nested list holder under
 * the shared StandardHeader, but typed to response entries.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyCommodityLimitRespCommon<ModifyCommodityLimitRespCommodityLimitList extends ModifyCommodityLimitRespCommon.CommodityLimitList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    ModifyCommodityLimitRespCommodityLimitList getCommodityLimitList();

    void setCommodityLimitList(ModifyCommodityLimitRespCommodityLimitList value);

    /**
     * Entries are bound to CommodityLmtRespTypeCommon, and getCommodityLimit is the holder's only
     * member.
     */
    interface CommodityLimitList<CommodityLmtRespType extends CommodityLmtRespTypeCommon> {
        List<CommodityLmtRespType> getCommodityLimit();
    }
}
