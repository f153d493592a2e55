/*
 * Export column giving the trader id held on the half trade itself, not on its order.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeOwnOrderTraderIdColumn extends StringColumn<HalfTrade> {
    public TradeOwnOrderTraderIdColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        return objectToExport.getTraderId();
    }
}
