package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

/**
 * CSV exporter column - Trade State Long Name
 */
public class TradeTradeStateLongNameColumn<T extends Trade> extends StringColumn<T> {

    /**
     * Constructor.
     */
    public TradeTradeStateLongNameColumn(String exportHeader) {
        // Works for any trade subtype, since only the trade state is read.
        super(exportHeader);
    }

    /**
     * Get the label to be displayed in a column of a table viewer for the given element.
     * @param element Object to export.
     * @return Trade state.
     */
    @Override
    public String getValue(T element) {
        // Exports the long export name of the state, not its display label; a trade without a
        // state throws here.
        return element.getTradeState().getLongExportName();
    }

}
