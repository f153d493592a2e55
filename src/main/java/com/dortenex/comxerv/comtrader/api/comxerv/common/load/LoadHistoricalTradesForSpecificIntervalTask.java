/*
 * Loads trades for an interval given by the caller. The interval is split into slices of the
 * context's data loading duration, and a LoadTradesSlicedTask runs over them using the date
 * meaning given by the caller. The outcome is reported through loadingStarted, loadingFinished and
 * loadingError for FullTrade.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.DateMeaningType;

import java.util.List;

import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LoadTask that loads Historical Trades of type {@link FullTrade} from the exchange in sync for specific Start - End
 * interval and pushes them to the load context.
 */
public class LoadHistoricalTradesForSpecificIntervalTask extends AbstractLoadTradesTask {

    private static final Logger LOG = LoggerFactory.getLogger(LoadHistoricalTradesForSpecificIntervalTask.class);

    private final Interval fromTo;
    /**
     * Passed unchanged to LoadTradesSlicedTask. The task without an interval uses MATCH here
     * instead.
     */
    private final DateMeaningType dateMeaning;

    public LoadHistoricalTradesForSpecificIntervalTask(ComXervLoadContext loadContext, Interval fromTo, DateMeaningType dateMeaning) {
        super(loadContext);
        this.fromTo = fromTo;
        this.dateMeaning = dateMeaning;
    }

    @Override
    public void run() {
        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // With no connection or no trade permissions, nothing is loaded and no loading callback is
        // reported.
        if (connection != null && hasPermissionsForTrades()) {
            try {
                getLoadContext().loadingStarted(FullTrade.class);

                // The slice length comes from the context, so the same interval can produce a
                // different number of slices under a different context setting.
                final List<Interval> intervals = DateTimeUtils.splitExactly(fromTo.getStart(), fromTo.getEnd(),
                        getLoadContext().getDataLoadingIntervalDuration());
                (new LoadTradesSlicedTask(intervals, getLoadContext(), dateMeaning)).run();

                // Reached only when the sliced run completed without a RuntimeException.
                getLoadContext().loadingFinished(FullTrade.class);
            } catch (RuntimeException e) {
                // Any RuntimeException is reported to the context as a loading error for FullTrade
                // and logged; it is not rethrown.
                getLoadContext().loadingError(e, FullTrade.class);

                LOG.error("Error when loading historical trades from backend.", e);
            }
        }
    }

}
