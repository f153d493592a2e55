/*
 * Loads trade settlements for an interval given by the caller. The interval is split into slices
 * of the context's data loading duration, and a TradeSettlementSlicedTask runs over those slices
 * with the inherited tradeSettlementProcessor. The outcome is reported through loadingStarted,
 * loadingFinished and loadingError, not through the additional-loading callbacks.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;

import java.util.List;

import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LoadTask that loads the Historical Trade Settlements of type {@link TradeSettlement} from the exchange in sync for
 * specific Start - End interval and pushes them to the load context.
 */
public class LoadHistoricalTradeSettlementsForSpecificIntervalTask extends AbstractLoadTradeSettlementsTask {

    private static final Logger LOG = LoggerFactory.getLogger(LoadHistoricalTradeSettlementsForSpecificIntervalTask.class);

    /**
     * The whole span to load. Only its start and end are passed on to splitExactly.
     */
    private final Interval fromTo;

    public LoadHistoricalTradeSettlementsForSpecificIntervalTask(ComXervLoadContext loadContext, Interval fromTo) {
        super(loadContext);
        this.fromTo = fromTo;
    }

    @Override
    public void run() {
        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // With no connection or no trade settlement permissions, nothing is loaded and the context
        // gets no loading callback at all.
        if (connection != null && hasPermissionsForTradeSettlements()) {
            try {
                getLoadContext().loadingStarted(TradeSettlement.class);

                final List<Interval> intervals = DateTimeUtils.splitExactly(fromTo.getStart(), fromTo.getEnd(),
                        getLoadContext().getDataLoadingIntervalDuration());
                (new TradeSettlementSlicedTask(intervals, getLoadContext(), tradeSettlementProcessor)).run();

                // Reached only when the sliced run threw no RuntimeException.
                getLoadContext().loadingFinished(TradeSettlement.class);
            } catch (RuntimeException e) {
                // Any RuntimeException from loadingStarted, the splitting or the slices is
                // reported to the context as a loading error and logged; it is not rethrown.
                getLoadContext().loadingError(e, TradeSettlement.class);

                LOG.error("Error when loading historical trade settlements from backend.", e);
            }
        }
    }

}
