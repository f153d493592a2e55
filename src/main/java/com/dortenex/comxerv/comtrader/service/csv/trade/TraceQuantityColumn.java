/*
 * Export column that reads the quantity of any Trade subtype as a LongDisplayValue, under the
 * header the caller passes in.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.csv.common.LongDisplayValueColumn;

public class TraceQuantityColumn<T extends Trade> extends LongDisplayValueColumn<T> {
    public TraceQuantityColumn(String header) {
        super(header);
    }

    @Override
    public LongDisplayValue getValue(T objectToExport) {
        return objectToExport.getQuantity();
    }
}
