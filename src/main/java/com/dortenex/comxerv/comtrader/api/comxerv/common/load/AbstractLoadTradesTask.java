/*
 * Base for load tasks that fetch trades from the exchange connection in time slices.
 * hasPermissionsForTrades is true if the user has any one of five roles: trader, broker, sales,
 * admin or data vendor. LoadTradesSlicedTask asks the current connection for the trades of the
 * user's balancing groups in each interval, using the given DateMeaningType. It passes the result
 * to the context's handleEntities.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.util.concurrent.SlicedSerialTask;
import com.dortenex.m7.trading.api.v6.DateMeaningType;

import java.util.Collection;
import java.util.Set;

import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLoadTradesTask extends LoadTask {

    private final static Logger LOG = LoggerFactory.getLogger(AbstractLoadTradesTask.class);

    protected AbstractLoadTradesTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    protected boolean hasPermissionsForTrades() {
        UserRoles userRoles = getLoadContext().getUserRoles();
        return userRoles.isTrader() ||
                userRoles.isBroker() ||
                userRoles.isSalesUser() ||
                userRoles.isAdmin() ||
                userRoles.isDataVendor();
    }

    protected static class LoadTradesSlicedTask extends SlicedSerialTask<Interval> {

        private final ComXervLoadContext context;
        /**
         * Passed unchanged to getTrades for every slice, and logged by name after each slice.
         */
        private final DateMeaningType dateMeaning;

        public LoadTradesSlicedTask(Collection<Interval> sliceInputs, ComXervLoadContext context, DateMeaningType dateMeaning) {
            super("Load Trades task", sliceInputs);
            this.context = context;
            this.dateMeaning = dateMeaning;
        }

        @Override
        protected void loadData(Interval sliceInput) {
            // The connection is read once, as it may close on another thread in between.
            AbstractComXervExchangeConnection connection = context.getConnection();
            if (connection != null) {
                // Balancing groups are resolved again for each slice, so a change in the user's
                // groups or broker assignments applies from the next slice.
                Set<FullTrade> trades = connection.getTrades(context.getBalancingGroupsFromUser(),
                        sliceInput.getStart(), sliceInput.getEnd(), this.dateMeaning);

                // False suppresses the loading-finished event for each slice; the trades reach the
                // data model on the FX thread.
                this.context.handleEntities(FullTrade.class, trades, false);

                LOG.debug("Finished loading {} trades from backend. Interval: {} (dateMeaning: {})", trades.size(), sliceInput, dateMeaning.name());
            }
        }
    }

}
