/*
 * Export column giving a half trade's location; the prepare service adds it only for exchanges
 * that support locations.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeLocationColumn extends StringColumn<HalfTrade> {
    public TradeLocationColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(HalfTrade objectToExport) {
        return objectToExport.getLocation();
    }
}
