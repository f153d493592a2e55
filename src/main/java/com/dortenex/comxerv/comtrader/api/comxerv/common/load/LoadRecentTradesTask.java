/*
 * Loads recent trades by running LoadTradesSlicedTask over the context's recent-trade time slices,
 * with MATCH as the date meaning. It reports start, error and finish for FullTrade.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.m7.trading.api.v6.DateMeaningType;

import java.util.List;

import org.joda.time.Interval;

public class LoadRecentTradesTask extends AbstractLoadTradesTask {

    public LoadRecentTradesTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // Skipped entirely, with no events, when there is no connection or the trade permission
        // check fails.
        if (connection != null && hasPermissionsForTrades()) {
            try {
                getLoadContext().loadingStarted(FullTrade.class);
                List<Interval> intervals = getLoadContext().getTimeSlicesForRecentTrades();
                // The slices come from the context, so the same recent-trade period is used here
                // as for settlement loading.
                new LoadTradesSlicedTask(intervals, getLoadContext(), DateMeaningType.MATCH).run();
            } catch (RuntimeException e) {
                getLoadContext().loadingError(e, FullTrade.class);
            } finally {
                // Runs on success and on failure, so listeners always see the FullTrade load end.
                getLoadContext().loadingFinished(FullTrade.class);
            }
        }
    }

}
