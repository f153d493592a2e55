package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.service.csv.common.LongColumn;

/**
 * CSV exporter column - Trade ID
 */
public class TradeTradeIdColumn extends LongColumn<HalfTrade> {

    /**
     * Constructor.
     */
    public TradeTradeIdColumn(String exportHeader) {
        // Typed to half trades because the trade ID is read from the half-trade entity.
        super(exportHeader);
    }

    /**
     * Get the label to be displayed in a column of a table viewer for the given element.
     * @param trade Object to export.
     * @return Trade ID.
     */
    @Override
    public Long getValue(HalfTrade trade) {
        // The boxed trade ID is passed straight through, so a null ID reaches the parent column
        // unchanged.
        return trade.getTradeId();
    }

}
