/*
 * Request contract whose commodity limit entries sit in a nested list holder under the shared
 * StandardHeader; the implementation binds the holder and header types.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyCommodityLimitReqCommon<ModifyCommodityLimitReqCommodityLimitList extends ModifyCommodityLimitReqCommon.CommodityLimitList, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    ModifyCommodityLimitReqCommodityLimitList getCommodityLimitList();

    void setCommodityLimitList(ModifyCommodityLimitReqCommodityLimitList value);

    /**
     * Entries are bound to CommodityLmtReqTypeCommon and are reached only through
     * getCommodityLimit, since the holder declares no setter.
     */
    interface CommodityLimitList<CommodityLmtReqType extends CommodityLmtReqTypeCommon> {
        List<CommodityLmtReqType> getCommodityLimit();
    }
}
