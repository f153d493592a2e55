/*
 * Export column giving the id of the half trade's order as a Long; the prepare service leaves this
 * column type out of FormattedBigDecimal wrapping.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.LongColumn;

public class TradeOwnOrderIdColumn extends LongColumn<HalfTrade> {
    public TradeOwnOrderIdColumn(String header) {
        super(header);
    }

    @Override
    public Long getValue(HalfTrade objectToExport) {
        return objectToExport.getOrder().getId();
    }
}
