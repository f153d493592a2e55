/*
 * Starts a background reload of trades and their settlements for one time interval on the v6
 * exchange API. doLoad hands four tasks to the sender executor as one Sequence, in a fixed order:
 * loading-started event, trades, settlements, loading-finished. All four tasks share the single
 * load context that getLoadContext builds on first use from the current backend session's
 * exchange.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.load.AdditionalTradesLoadingFinishedTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.ComXervLoadContext;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.FireEntityAdditionalLoadingStartedTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadHistoricalTradeSettlementsForSpecificIntervalTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadHistoricalTradesForSpecificIntervalTask;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.ContinuousLoadingService;
import com.dortenex.comxerv.comtrader.util.concurrent.Sequence;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.joda.time.Interval;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ContinuousLoadingServiceImpl implements ContinuousLoadingService {

    protected final ApplicationContext appContext;
    /**
     * Built lazily by getLoadContext and then reused by every later doLoad call, so all loads
     * share one context.
     */
    private ComXervLoadContext loadContext;

    @Inject
    public ContinuousLoadingServiceImpl(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void doLoad(Interval fromTo, DateMeaningType dateMeaning) {
        ExecutorService executorService = appContext.getService(ExecutorService.class, SenderExecutor.class);
        // Adapts the ExecutorService to a plain Executor through submit. The Future that submit
        // returns is not kept, so doLoad returns without waiting for the load.
        Executor executor = executorService::submit;
        executor.execute(new Sequence(
                new FireEntityAdditionalLoadingStartedTask<>(getLoadContext(), FullTrade.class),
                new LoadHistoricalTradesForSpecificIntervalTask(getLoadContext(), fromTo, dateMeaning),
                new LoadHistoricalTradeSettlementsForSpecificIntervalTask(getLoadContext(), fromTo),
                new AdditionalTradesLoadingFinishedTask(getLoadContext())
        ));
    }

    /**
     * The first call reads the exchange from the backend gateway's current session, so a session
     * must exist by then. Later calls return the cached context and keep that first exchange.
     */
    protected ComXervLoadContext getLoadContext() {
        if (loadContext == null) {
            loadContext = new ComXervLoadContext(
                    appContext,
                    appContext.getService(BackendConnectionGateway.class)
                            .getSession().getExchange()
            );
        }

        return loadContext;
    }

}
