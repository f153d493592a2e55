/*
 * Supplies a trade's TradeType as one export column for any Trade subtype; the header and the
 * conversion of the TradeType to text come from the inherited TradeTypeColumn.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;
import com.dortenex.comxerv.comtrader.service.csv.common.TradeTypeColumn;

/**
 * CSV exporter column - Trade Type
 */
public class TradeTradeTypeColumn<T extends Trade> extends TradeTypeColumn<T> {

    /**
     * Constructor.
     */
    public TradeTradeTypeColumn(String exportHeader) {
        super(exportHeader);
    }

    @Override
    public TradeType getValue(T element) {
        // Returns the entity's own TradeType unchanged.
        return element.getTradeType();
    }

}
