/*
 * Export column giving the free text stored on the half trade's order.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeOwnOrderTextColumn extends StringColumn<HalfTrade> {
    public TradeOwnOrderTextColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        return objectToExport.getOrder().getText();
    }
}
