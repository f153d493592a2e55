/*
 * Export column giving the delivery area id stored on the half trade's order.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeOwnOrderDeliveryAreaIdColumn extends StringColumn<HalfTrade> {
    public TradeOwnOrderDeliveryAreaIdColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        return objectToExport.getOrder().getDeliveryAreaId();
    }
}
