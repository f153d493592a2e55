/*
 * Loads recent trade settlements by running a sliced task over the context's recent-trade time
 * slices. It brackets the work with started, error and finished notifications for TradeSettlement.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;

public class LoadRecentTradeSettlementsTask extends AbstractLoadTradeSettlementsTask {

    public LoadRecentTradeSettlementsTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // Without a connection or settlement permission, nothing is loaded and no loading events
        // fire.
        if (connection != null && hasPermissionsForTradeSettlements()) {
            try {
                getLoadContext().loadingStarted(TradeSettlement.class);
                // The sliced task is run directly on this thread with the inherited processor, so
                // run returns only after all slices are done.
                new TradeSettlementSlicedTask(getLoadContext().getTimeSlicesForRecentTrades(), getLoadContext(), tradeSettlementProcessor).run();
            } catch (RuntimeException e) {
                getLoadContext().loadingError(e, TradeSettlement.class);
            } finally {
                // Sent after both success and failure, so each started event is paired with a
                // finished one.
                getLoadContext().loadingFinished(TradeSettlement.class);
            }
        }
    }

}
