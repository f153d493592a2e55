/*
 * Export column giving the balancing group name of the half trade's order.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeOwnOrderBalancingGroupNameColumn extends StringColumn<HalfTrade> {

    public TradeOwnOrderBalancingGroupNameColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        // A missing balancing group yields an empty string rather than null.
        return objectToExport.getOrder().getBalancingGroup() != null ? objectToExport.getOrder().getBalancingGroup().getName() : "";
    }
}
