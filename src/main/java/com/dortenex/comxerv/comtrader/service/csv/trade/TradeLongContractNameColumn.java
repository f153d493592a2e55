/*
 * Export column giving the long name of the contract a trade belongs to, for any Trade subtype.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

public class TradeLongContractNameColumn<T extends Trade> extends StringColumn<T> {
    public TradeLongContractNameColumn(String header) {
        super(header);
    }

    @Override
    public String getValue(T objectToExport) {
        return objectToExport.getContract().getLongName();
    }
}
