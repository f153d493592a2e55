/*
 * Loads historical trades over the time slices supplied by the load context, with MATCH as the
 * date meaning, and reports the outcome for FullTrade as additional loading success or additional
 * loading error.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.m7.trading.api.v6.DateMeaningType;

import java.util.List;

import org.joda.time.Interval;

/**
 * LoadTask that loads the Historical Trades of type {@link FullTrade} from the exchange in sync and pushes them to the
 * load context.
 */
public class LoadHistoricalTradesTask extends AbstractLoadTradesTask {

    public LoadHistoricalTradesTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // With no connection or no trade permissions, neither success nor error is reported.
        if (connection != null && hasPermissionsForTrades()) {
            try {
                // The slices come from the context instead of a caller-given interval, so no
                // splitting happens here.
                final List<Interval> intervals = getLoadContext().getTimeSlicesForHistoricalTrades();
                (new LoadTradesSlicedTask(intervals, getLoadContext(), DateMeaningType.MATCH)).run();

                getLoadContext().additionalLoadingSuccess(FullTrade.class);
            } catch (RuntimeException e) {
                // A RuntimeException goes to the context as an additional loading error. It is not
                // rethrown, and it is not logged in this class.
                getLoadContext().additionalLoadingError(e, FullTrade.class);
            }
        }
    }

}
