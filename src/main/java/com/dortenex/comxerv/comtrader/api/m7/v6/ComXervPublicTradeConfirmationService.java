/*
 * Loads public trade confirmations from the exchange, working backwards in time from the oldest
 * one already known. When the LoadingFinishedEvent arrives, the service sets up a load context for
 * the session's exchange and records the interval already covered. loadPublicTradesTill then fills
 * the gap between a requested start time and that interval. It splits the gap into slices of the
 * configured length, loads each slice on the worker executor, and passes each slice's result to
 * the load context. A final empty batch with the finished flag follows. The event must arrive
 * before loadPublicTradesTill is called, because until then the interval and the load context are
 * null.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.api.comxerv.common.load.ComXervLoadContext;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.domain.query.PublicTradeConfirmationQueries;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.PublicTradeConfirmationService;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ComXervPublicTradeConfirmationService implements PublicTradeConfirmationService {

    /**
     * Both fields are written by the event handler and the completion step, and read on executor
     * threads, so they are volatile. The interval's start marks how far back confirmations have
     * already been requested.
     */
    private volatile Interval requestedInterval;
    private volatile ComXervLoadContext comXervLoadContext;
    private ApplicationContext applicationContext;
    private final Duration dataLoadingIntervalDuration;

    @Inject
    public ComXervPublicTradeConfirmationService(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        this.applicationContext.getService(EventBus.class).register(this);
        // The slice length comes from the dataLoadingIntervalSplitHours property and defaults to
        // 24 hours.
        dataLoadingIntervalDuration = Duration.standardHours(applicationContext.getService(ApplicationConfigurationService.class)
                .getIntegerApplicationProperty("dataLoadingIntervalSplitHours", 24));
    }

    @Subscribe
    public void loadingFinishedEvent(LoadingFinishedEvent loadingFinishedEvent) {
        this.comXervLoadContext = new ComXervLoadContext(applicationContext, loadingFinishedEvent.getSession().getExchange());

        DateTime timeOfOldestPublicTradeConfirmation = applicationContext.getService(PublicTradeConfirmationQueries.class)
                .getTimeOfOldestPublicTradeConfirmation();
        DateTime serverTime = applicationContext.getService(TimeService.class).getServerTime();
        // If no confirmation is stored yet, the window falls back to the last four hours. For
        // example, a server time of 12:00 gives an interval of 08:00–12:00.
        this.requestedInterval = new Interval(timeOfOldestPublicTradeConfirmation == null ? serverTime.minusHours(4) : timeOfOldestPublicTradeConfirmation,
                serverTime);
    }

    @Override
    public void loadPublicTradesTill(DateTime startTime) {
        // Work happens only when startTime lies before the interval's start. For example, with an
        // interval starting at 08:00, a call with 06:00 loads 06:00–08:00, while a call with 08:00
        // or later does nothing.
        if (requestedInterval.isAfter(startTime)) {
            applicationContext.getService(EventBus.class).post(new EntityLoadingStartedEvent<>(PublicTradeConfirmation.class));
            ExecutorService executorService = applicationContext.getService(ExecutorService.class, WorkerExecutor.class);
            // The slices run concurrently on the worker executor, so their batches can reach the
            // load context in any order.
            CompletableFuture<?>[] futures = DateTimeUtils.split(startTime, requestedInterval.getStart(), dataLoadingIntervalDuration).stream()
                    .map(this::loadSlice).map(runnable -> CompletableFuture.runAsync(runnable, executorService)).toArray(CompletableFuture[]::new);

            // Only after all slices have completed does the interval widen and a final empty batch
            // with the finished flag get sent. This step also runs on the executor. If any slice
            // throws, the interval is not widened but the finished batch is still sent.
            CompletableFuture.allOf(futures).handle((aVoid, throwable) -> (Runnable) () -> {
                if (throwable == null) {
                    requestedInterval = new Interval(startTime, requestedInterval.getEnd());
                }
                comXervLoadContext.handleEntities(PublicTradeConfirmation.class, Collections.emptySet(), true);
            }).thenAccept(executorService::execute);
        }
    }

    /**
     * The load context is read when the slice runs, not when the runnable is created.
     */
    private Runnable loadSlice(Interval interval) {
        return () -> {
            Set<PublicTradeConfirmation> load = load(interval.getStart(), interval.getEnd());
            comXervLoadContext.handleEntities(PublicTradeConfirmation.class, load, false);
        };
    }

    /**
     * Returns an empty set when there is no connection, or when the user holds none of the five
     * listed roles.
     */
    Set<PublicTradeConfirmation> load(DateTime startTime, DateTime endTime) {
        Set<PublicTradeConfirmation> result = new HashSet<>();

        UserRoles userRoles = comXervLoadContext.getUserRoles();
        boolean hasProperRole = userRoles.isDataVendor() || userRoles.isTrader() || userRoles.isSalesUser() || userRoles.isAdmin() || userRoles.isBroker();

        AbstractComXervExchangeConnection connection = comXervLoadContext.getConnection();
        if (connection != null && hasProperRole) {
            result.addAll(connection.getPublicTradeConfirmation(startTime, endTime));
        }

        return result;
    }
}
