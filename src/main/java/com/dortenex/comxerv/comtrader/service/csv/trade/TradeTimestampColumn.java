package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.csv.common.DateTimeColumn;

import org.joda.time.DateTime;

/**
 * CSV exporter column - Timestamp
 */
public class TradeTimestampColumn<T extends Trade> extends DateTimeColumn<T> {

    /**
     * Constructor.
     */
    public TradeTimestampColumn(String exportHeader, LocalService localService, ActiveExchange activeExchange) {
        // The local service and active exchange are passed on for the parent column to use when
        // rendering the timestamp.
        super(exportHeader, localService, activeExchange);
    }

    /**
     * Get the label to be displayed in a column of a table viewer for the given element.
     * @param element Object to export
     * @return Trade timestamp.
     */
    @Override
    public DateTime getValue(T element) {
        // The raw timestamp is returned; formatting and any zone conversion happen in the parent
        // column, which holds the local service and active exchange.
        return element.getTimeStamp();
    }

}
