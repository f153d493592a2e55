/*
 * Prunes old entities from six data models on a fixed schedule, and once more whenever loading
 * finishes. The constructor schedules the run on the worker executor and registers for events.
 * Each run moves to the JavaFX thread, optionally reports model sizes, then calls runCleanup on
 * each model in a fixed order, timing each step and reporting the time to the monitor.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Periodically cleans up old data entities from the datamodel.
 *
 */
public class CleanupServiceImpl {
    private static final Logger LOG = LoggerFactory.getLogger(CleanupServiceImpl.class);
    private static final int CLEANUP_INTERVAL_IN_MINUTES = 60;

    private final ApplicationContext appContext;
    private final Monitor monitor;
    private final boolean statsDEnabled;

    @Inject
    public CleanupServiceImpl(ApplicationContext appContext) {
        this.appContext = appContext;
        this.monitor = appContext.getService(Monitor.class);
        // Boolean.getBoolean reads the JVM system property statsd.enabled and is true only when it
        // equals "true" in any case; an absent property gives false. It is read once here.
        this.statsDEnabled = Boolean.getBoolean("statsd.enabled");
        // Wall-clock schedule: the first run comes 2 minutes after construction, then every 60
        // minutes from the start of the previous run, as scheduleAtFixedRate does; the first value
        // is in the same unit as the period.
        ScheduledExecutorService executor = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        LOG.info("Configuring old data cleanup to run every {} minutes", CLEANUP_INTERVAL_IN_MINUTES);
        executor.scheduleAtFixedRate(this::cleanDataModels, /* initialDelay = */ 2, /* period = */ CLEANUP_INTERVAL_IN_MINUTES, /* unit = */ TimeUnit.MINUTES);

        // Registration makes the event bus deliver LoadingFinishedEvent to the @Subscribe method
        // below.
        appContext.getService(EventBus.class).register(this);
    }

    /**
     * Each LoadingFinishedEvent triggers one extra full cleanup besides the schedule, so the first
     * cleanup can run before the 2-minute initial delay.
     */
    @Subscribe
    public void initializeCleaningDataModels(LoadingFinishedEvent loadingFinished) {
        LOG.info("Executing initial cleanup after LoadingFinishedEvent was received.");
        cleanDataModels();
    }

    private void cleanDataModels() {
        // Both the size reporting and all runCleanup calls run inside this runnable, on the JavaFX
        // thread.
        FxUtil.runInFxThread(() -> {

            LOG.info("Running old data cleanup");
            // Sizes are taken before any model is cleaned, so the monitor sees the counts from
            // before the cleanup.
            logDataModelSizes();

            // Achtung: We are already running on JavaFX application thread

            LocalDateTime startCleanup = LocalDateTime.now();

            appContext.getDataModel(Message.class).runCleanup();
            // Milliseconds between two wall-clock readings; for example, a start of 10:00:00.000
            // and an end of 10:00:00.250 give 250.
            long messageCleanupDuration = Duration.between(startCleanup, LocalDateTime.now()).toMillis();
            LOG.info("Message cleanup duration: {}ms", messageCleanupDuration);
            monitor.cleanupDuration(messageCleanupDuration, Message.class.getName());

            LocalDateTime startFullTrade = LocalDateTime.now();

            appContext.getDataModel(FullTrade.class).runCleanup();
            long fullTradeCleanupDuration = Duration.between(startFullTrade, LocalDateTime.now()).toMillis();
            LOG.info("FullTrade cleanup duration: {}ms", fullTradeCleanupDuration);
            monitor.cleanupDuration(fullTradeCleanupDuration, FullTrade.class.getName());

            LocalDateTime startContract = LocalDateTime.now();
            appContext.getDataModel(Contract.class).runCleanup();
            long contractCleanupDuration = Duration.between(startContract, LocalDateTime.now()).toMillis();
            LOG.info("Contract cleanup duration: {}ms", contractCleanupDuration);
            monitor.cleanupDuration(contractCleanupDuration, Contract.class.getName());

            LocalDateTime startConfirmation = LocalDateTime.now();
            appContext.getDataModel(PublicTradeConfirmation.class).runCleanup();
            long publicTradeConfirmationCleanupDuration = Duration.between(startConfirmation, LocalDateTime.now()).toMillis();
            LOG.info("Confirmation cleanup duration: {}ms", publicTradeConfirmationCleanupDuration);
            monitor.cleanupDuration(publicTradeConfirmationCleanupDuration, PublicTradeConfirmation.class.getName());

            LocalDateTime startOrderBook = LocalDateTime.now();
            appContext.getDataModel(Orderbook.class).runCleanup();
            long orderBookCleanupDuration = Duration.between(startOrderBook, LocalDateTime.now()).toMillis();
            LOG.info("OrderBook cleanup duration: {}ms", orderBookCleanupDuration);
            monitor.cleanupDuration(orderBookCleanupDuration, Orderbook.class.getName());

            LocalDateTime startHubToHub = LocalDateTime.now();
            appContext.getDataModel(HubToHub.class).runCleanup();
            long hubToHubCleanupDuration = Duration.between(startHubToHub, LocalDateTime.now()).toMillis();
            LOG.info("HubToHub cleanup duration: {}ms", hubToHubCleanupDuration);
            monitor.cleanupDuration(hubToHubCleanupDuration, HubToHub.class.getName());

            // Measured from startCleanup, the start of the Message step, so it covers all six
            // steps and the logging between them.
            LOG.info("Old data cleanup total duration: {}ms", Duration.between(startCleanup, LocalDateTime.now()).toMillis());
        });
    }

    /**
     * Reports nothing unless the statsd.enabled flag was true at construction.
     */
    private void logDataModelSizes() {
        if (statsDEnabled) {
            monitor.entitySize(appContext.getDataModel(Message.class).size(), Message.class.getName());
            monitor.entitySize(appContext.getDataModel(FullTrade.class).size(), FullTrade.class.getName());
            monitor.entitySize(appContext.getDataModel(Contract.class).size(), Contract.class.getName());
            monitor.entitySize(appContext.getDataModel(PublicTradeConfirmation.class).size(), PublicTradeConfirmation.class.getName());
            monitor.entitySize(appContext.getDataModel(Orderbook.class).size(), Orderbook.class.getName());
            monitor.entitySize(appContext.getDataModel(HubToHub.class).size(), HubToHub.class.getName());
        }
    }

}
