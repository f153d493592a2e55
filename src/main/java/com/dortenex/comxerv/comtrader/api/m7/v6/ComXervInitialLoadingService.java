/*
 * Runs the v6 startup load of exchange data as one task tree submitted to the sender executor.
 * doInitialLoad creates a fresh load context shared by every task. A Sequence then runs the stages
 * in order: ForkJoin groups load independent entity types in parallel, WaitForFxThreadTask
 * separates stages, and AdditionalAsyncLoadTask receives the executor plus a sub-sequence. One
 * sub-sequence loads remote market areas and hub-to-hub data early; another loads historical trade
 * data last. The two nested loaders fetch contracts in parallel time slices and reference prices
 * in one call.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.load.AdditionalAsyncLoadTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.AdditionalTradesLoadingFinishedTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.ComXervLoadContext;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.FinalizeTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.FireEntityLoadingFinishedTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.FireEntityLoadingStartedTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.InitializeTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadBalancingGroupsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadCommodityTradingLimitsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadDeliveryAreasTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadHistoricalTradeSettlementsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadHistoricalTradesTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadHubToHubTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadMarketAreasTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadMarketStateTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadMembersTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadMessagesTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadOrderLimitsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadOrderbooksTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadOrdersTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadProductsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadPublicTradeConfirmationsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadRecentTradeSettlementsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadRecentTradesTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadRemoteMarketAreasTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadRiskSetsTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadSingleEntityTypeTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadSystemInfoTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadTradingLimitTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.LoadUsersTask;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.WaitForFxThreadTask;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.InitialLoadingService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.concurrent.ForkJoin;
import com.dortenex.comxerv.comtrader.util.concurrent.Sequence;
import com.dortenex.comxerv.comtrader.util.concurrent.SlicedTask;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ExchangeSpecific(apiVersion = "v6")
@Singleton
public class ComXervInitialLoadingService implements InitialLoadingService {
    private static final Logger LOG = LoggerFactory.getLogger(ComXervInitialLoadingService.class);

    @Inject
    private ApplicationContext appContext;

    /**
     * Replaced on every doInitialLoad call. The volatile modifier makes the new reference visible
     * to other threads that read the field.
     */
    private volatile ComXervLoadContext loadContext;

    @Override
    public void doInitialLoad(Exchange exchange) {
        loadContext = new ComXervLoadContext(appContext, exchange);

        // The sender executor is adapted to a plain Executor whose execute delegates to submit.
        // Any exception thrown by a task is therefore held in the discarded Future and does not
        // reach a thread's uncaught-exception handler.
        ExecutorService executorService = appContext.getService(ExecutorService.class, SenderExecutor.class);
        Executor executor = executorService::submit;

        // Order matters: products are loaded in the first ForkJoin because LoadContracts reads all
        // Product entities from the context in the second. Orderbook loading is bracketed by the
        // started and finished events. buildSequenceForHistoricalDataLoading is evaluated here,
        // while the tree is built on the calling thread, so the configuration flag and user roles
        // are read before any task runs.
        executor.execute(new Sequence(
                new InitializeTask(loadContext),
                new LoadSystemInfoTask(loadContext),
                new LoadMarketAreasTask(loadContext),

                new LoadRiskSetsTask(loadContext),

                new AdditionalAsyncLoadTask(loadContext,
                        executor,
                        new Sequence(
                                new LoadRemoteMarketAreasTask(loadContext),
                                new LoadHubToHubTask(loadContext, executor))),

                new ForkJoin(executor,
                        new LoadMarketStateTask(loadContext),
                        new LoadDeliveryAreasTask(loadContext),
                        new LoadProductsTask(loadContext),
                        new LoadTradingLimitTask(loadContext),
                        new LoadMembersTask(loadContext),
                        new LoadBalancingGroupsTask(loadContext)),

                new WaitForFxThreadTask(loadContext),

                new ForkJoin(executor,
                        new LoadUsersTask(loadContext),
                        new LoadContracts(loadContext, executor),
                        new LoadOrderLimitsTask(loadContext)),

                new WaitForFxThreadTask(loadContext),

                new LoadOrdersTask(loadContext),

                new WaitForFxThreadTask(loadContext),

                new FireEntityLoadingStartedTask<>(loadContext, Orderbook.class),

                new ForkJoin(executor,
                        new LoadCommodityTradingLimitsTask(loadContext),
                        new LoadOrderbooksTask(loadContext),
                        new LoadReferencePrices(loadContext),
                        new LoadRecentTradesTask(loadContext),
                        new LoadPublicTradeConfirmationsTask(loadContext),
                        new LoadMessagesTask(loadContext)),

                new WaitForFxThreadTask(loadContext),

                new FireEntityLoadingFinishedTask(loadContext, Orderbook.class),

                new FinalizeTask(loadContext),

                new AdditionalAsyncLoadTask(loadContext,
                        executor,
                        buildSequenceForHistoricalDataLoading())
        ));
    }

    /**
     * Recent trade settlements always load first and the finished task always runs last. It reads
     * the loadContext field, so it must run after doInitialLoad has assigned it.
     */
    private Sequence buildSequenceForHistoricalDataLoading() {
        List<Runnable> tasks = new ArrayList<>();

        tasks.add(new LoadRecentTradeSettlementsTask(loadContext));

        boolean withoutOnDemandLoading =
                this.appContext.getService(ApplicationConfigurationService.class)
                        .getBooleanApplicationProperty("withoutOnDemandLoading");

        boolean isAdmin = this.appContext.getService(UserService.class).getCurrentUser().getRoles().isAdmin();

        // Historical trades and settlements load when on-demand loading is disabled or the user is
        // not an admin. For example, an admin with withoutOnDemandLoading false gets only the
        // recent settlements and the finished task.
        if (withoutOnDemandLoading || !isAdmin) {
            tasks.add(new LoadHistoricalTradesTask(loadContext));
            tasks.add(new LoadHistoricalTradeSettlementsTask(loadContext));
        } else {
            LOG.info("Skipping loading of historic trades - they will be loaded upon entering a specific view.");
        }

        tasks.add(new AdditionalTradesLoadingFinishedTask(loadContext));

        // toArray keeps the list order, which is the order the Sequence runs the tasks.
        return new Sequence(tasks.toArray(new Runnable[0]));
    }

    /**
     * Fetches Contracts in parallel time slices.
     */
    private static final class LoadContracts extends LoadSingleEntityTypeTask<Contract> {
        /**
         * Executor on which SlicedTask runs the per-slice contract queries.
         */
        private final Executor executor;

        public LoadContracts(ComXervLoadContext loadContext, Executor executor) {
            super(loadContext, Contract.class);
            this.executor = executor;
        }

        /**
         * Each interval from getTimeSlicesForContracts is passed to runSlowAsyncPart, which
         * queries the connection for contracts of all products in that interval. Each returned set
         * is merged into result by runFastSyncPart. The result is returned once run() returns;
         * with no connection it is empty.
         */
        @Override
        protected Set<Contract> load() {
            Set<Contract> result = new HashSet<>();

            ComXervExchangeConnection connection = (ComXervExchangeConnection) getLoadContext().getConnection();
            if (connection != null) {
                // The product set is collected once and shared by every slice query.
                Set<Product> products = getLoadContext().getAll(Product.class).collect(Collectors.toSet());
                List<Interval> intervals = getLoadContext().getTimeSlicesForContracts();

                new SlicedTask<Interval, Set<Contract>>("Load Contracts", executor, intervals) {

                    @Override
                    protected Set<Contract> runSlowAsyncPart(Interval interval) {
                        return connection.getContracts(products, interval.getStart(), interval.getEnd());
                    }

                    @Override
                    protected void runFastSyncPart(Set<Contract> contracts) {
                        result.addAll(contracts);
                    }
                }.run();
            }

            return result;
        }
    }

    /**
     * Loads reference prices as Orderbook entities in a single connection call. It runs in the
     * same ForkJoin as LoadOrderbooksTask, and returns an empty set when there is no connection.
     */
    private static final class LoadReferencePrices extends LoadSingleEntityTypeTask<Orderbook> {
        public LoadReferencePrices(ComXervLoadContext loadContext) {
            super(loadContext, Orderbook.class, false);
        }

        @Override
        protected Set<Orderbook> load() {
            Set<Orderbook> result = new HashSet<>();

            ComXervExchangeConnection connection = (ComXervExchangeConnection) getLoadContext().getConnection();
            if (connection != null) {
                result.addAll(connection.getReferencePrices());
            }

            return result;
        }
    }
}
