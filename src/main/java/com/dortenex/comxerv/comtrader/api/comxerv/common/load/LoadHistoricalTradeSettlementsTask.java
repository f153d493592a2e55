package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;

import java.util.List;

import org.joda.time.Interval;

/**
 * LoadTask that loads the Historical Trade Settlements of type {@link TradeSettlement} from the exchange in sync and
 * pushes them to the load context.
 */
public class LoadHistoricalTradeSettlementsTask extends AbstractLoadTradeSettlementsTask {

    public LoadHistoricalTradeSettlementsTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        if (connection != null && hasPermissionsForTradeSettlements()) {
            try {
                // The slices come from the context. Success and failure are both reported as
                // additional loading.
                final List<Interval> intervals = getLoadContext().getTimeSlicesForHistoricalTrades();
                (new TradeSettlementSlicedTask(intervals, getLoadContext(), tradeSettlementProcessor)).run();

                getLoadContext().additionalLoadingSuccess(TradeSettlement.class);
            } catch (RuntimeException e) {
                // This failure is not logged here; the load context alone receives it.
                getLoadContext().additionalLoadingError(e, TradeSettlement.class);
            }
        }
    }

}
