/*
 * Export column giving the currency code of the product, reached through the trade's contract, for
 * any Trade subtype.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeCurrencyColumn<T extends Trade> extends StringColumn<T> {
    public TradeCurrencyColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(T objectToExport) {
        return objectToExport.getContract().getProduct().getCurrencyCode();
    }
}
