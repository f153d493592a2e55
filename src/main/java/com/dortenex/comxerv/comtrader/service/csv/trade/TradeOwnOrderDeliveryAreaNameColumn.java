/*
 * Export column giving the delivery area name of the half trade's order.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeOwnOrderDeliveryAreaNameColumn extends StringColumn<HalfTrade> {
    public TradeOwnOrderDeliveryAreaNameColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        DeliveryArea deliveryArea = objectToExport.getOrder().getDeliveryArea();
        // Without a delivery area the value is an empty string rather than null.
        return deliveryArea == null? "" : deliveryArea.getName();
    }
}
