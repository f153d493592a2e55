/*
 * Commodity limit report with a standard header; its nested CommodityLmtList wraps the list of
 * commodity limit records.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface CommodityLmtRprtCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {

    interface CommodityLmtList {

        List<CommodityLmtTypeCommon> getCommodityLmt();
    }
}
