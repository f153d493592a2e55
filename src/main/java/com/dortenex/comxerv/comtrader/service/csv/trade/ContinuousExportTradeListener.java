/*
 * Listens to the large FullTrade data model and writes each half trade of every notified trade as
 * one line through ContinuousExportService, keeping only those the subclass's isTradeInScope
 * accepts. While the initializing flag is set, notifications go into a sorted buffer instead of
 * the file. exportInitialTrades then writes that buffer without per-line flushes, flushes once,
 * clears it and drops the flag. After that, dirty half trades are copied and appended one at a
 * time on the worker executor. The flag is set by the constructor and by an
 * EntityLoadingStartedEvent for FullTrade; synchronized methods serialize the buffer, the flag
 * check and all writes.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.LargePersistableDataModel;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.csv.common.ContinuousExportService;
import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingStartedEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Export trade listener consumes changes and appends them using ContinuousExportService.
 * <p>
 * During loading this listener only caches all changes and doesn't perform any file I/O.
 * At the end of loading it writes the buffered trades. After such first dump it appends all notified trade modifications.
 */
public abstract class ContinuousExportTradeListener extends AbstractDataModelListener<FullTrade> implements AutoCloseable {

    private static final Logger LOG = LoggerFactory.getLogger(ContinuousExportTradeListener.class);

    /**
     * Receives the formatted rows; it is closed by close and again by the application shutdown
     * handler.
     */
    private final ContinuousExportService continuousExportService;
    /**
     * Turns a half trade into the ordered list of column values written as one line.
     */
    private final ContinuousTradePrepareExportService continuousTradePrepareExportService;
    /**
     * Worker executor that runs the initial dump and each single-trade export, which keeps file
     * writes off the notifying thread.
     */
    private final ExecutorService executorService;
    private final EventBus eventBus;
    private final LargePersistableDataModel<Long, FullTrade> dataModel;

    /**
     * True while notifications must be buffered rather than written; it is set before the listener
     * joins the data model and cleared at the end of exportInitialTrades.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Ordered by id, then trade id, then order id, so the initial dump is written in that order. A
     * half trade that compares equal to a buffered one replaces it instead of being added twice.
     */
    private final SortedSet<HalfTrade> initialTradesBuffer = new TreeSet<>(new HalfTradeExportComparator());

    protected ContinuousExportTradeListener(ApplicationContext appContext, ContinuousExportService continuousExportService) {
        this.continuousExportService = continuousExportService;
        continuousTradePrepareExportService = appContext.getService(ContinuousTradePrepareExportService.class);
        executorService = appContext.getService(ExecutorService.class, WorkerExecutor.class);
        eventBus = appContext.getService(EventBus.class);
        eventBus.register(this);
        dataModel = appContext.getLargeDataModel(FullTrade.class);
        // The flag must be set before registering with the data model; otherwise an early
        // notification would see false and export a dirty trade directly while the initial dump is
        // still pending.
        initializationStarted();
        dataModel.registerHencePostOperationListener(this);
        // The worker replays the current model contents and dumps the buffer. This runs even if
        // loading events also trigger a dump, and a second run finds an empty buffer and only
        // clears the flag.
        executorService.submit(this::finishInitialization);
    }

    /**
     * Finish initialization procedure in case switching listener in a datamodel happens after trade initialization.
     */
    public synchronized void finishInitialization() {
        // Replays every trade now in the model through notifyAdd while holding the lock, so
        // concurrent notifications wait; with the flag set, each half trade lands in the buffer.
        dataModel.foreach(this::notifyAdd);
        // Writes and clears the buffer, then clears the flag.
        exportInitialTrades();
    }

    private synchronized void initializationStarted() {
        initializing.set(true);
    }

    /**
     * Fans a full trade out to its half trades, and each one is buffered or exported on its own.
     */
    private void exportOrBuffer(FullTrade fulltrade) {
        fulltrade.allHalfTrades().forEach(this::exportOrBuffer);
    }

    private synchronized void exportOrBuffer(HalfTrade trade) {
        // The check and the buffer update share the lock with exportInitialTrades, so a
        // notification either reaches the buffer before the dump or is handled as a live export
        // after it.
        if (initializing.get()) {
            // remove this changed item from buffer and add updated one
            initialTradesBuffer.remove(trade);
            // Removing first swaps in the newer instance, because TreeSet.add keeps the existing
            // element when the comparator reports equality.
            initialTradesBuffer.add(trade);
        } else if (trade.isDirty()) {     // initialTradesBuffer could already been flushed out and set to initializing==false,
                                            // filter out trades which are not updated before export
            exportTradeAsynchronously(trade);
        }
    }

    @Override
    public DataModelListener.NotificationResult notifyUpdate(FullTrade old) {
        // The notified instance is buffered or exported the same way as an added trade.
        exportOrBuffer(old);
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyAdd(FullTrade trade) {
        exportOrBuffer(trade);
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyRemove(FullTrade trade) {
        // Removed trades still in ACTIVE state produce no line; a removed trade in any other state
        // is handled like an update.
        if (!TradeState.ACTIVE.equals(trade.getTradeState())) {
            exportOrBuffer(trade);
        }
        return DataModelListener.NotificationResult.RETAIN_LISTENER;
    }

    private synchronized void exportInitialTrades() {
        if (!initialTradesBuffer.isEmpty()) {
            LOG.info("Initial trades export started with buffer size {}", initialTradesBuffer.size());
            // Iterates in comparator order. A failing half trade is logged and passed to
            // handleExportError, and the loop continues with the next one.
            for (HalfTrade dataItem : initialTradesBuffer) {
                try {
                    exportInitialTrade(dataItem);
                } catch (Exception e) {
                    LOG.error("Error while writing trade export.", e);
                    handleExportError(e);
                }
            }
            // A single flush after the loop, because exportInitialTrade appends without flushing.
            continuousExportService.flush();
            initialTradesBuffer.clear();
        }
        // Cleared even when the buffer was empty, so later dirty trades are exported straight
        // away.
        initializing.set(false);
        LOG.info("Initial trades export finished.");
    }

    private void exportTradeAsynchronously(HalfTrade trade) {
        // The worker receives a new HalfTrade built from the notified one, not the live instance
        // the data model keeps changing.
        final HalfTrade copiedTrade = new HalfTrade(trade);
        executorService.submit(() -> {
            try {
                // Failures are logged and handed to handleExportError inside the task rather than
                // left in the executor's future.
                exportTrade(copiedTrade);
            } catch (Exception e) {
                LOG.error("Error while writing trade export.", e);
                handleExportError(e);
            }
        });
    }

    /**
     * Flush buffer after change.
     *
     * @param trade a trade to be flushed
     * @throws IOException when I/O error happens
     */
    private synchronized void exportTrade(HalfTrade trade) throws IOException {
        // Holding the lock keeps single-line appends from interleaving with each other or with the
        // initial dump.
        if (isTradeInScope(trade)) {
            List<Object> exportedDataItem = continuousTradePrepareExportService.getExportedDataItem(trade);
            continuousExportService.appendDataLine(exportedDataItem);
        }
    }

    /**
     * Add line to buffer without flush for initial loading.
     *
     * @param trade a trade to be added into output stream buffer
     * @throws IOException when I/O error happens
     */
    private void exportInitialTrade(HalfTrade trade) throws IOException {
        // Called only from exportInitialTrades, which holds the lock and flushes once after the
        // loop.
        if (isTradeInScope(trade)) {
            List<Object> exportedDataItem = continuousTradePrepareExportService.getExportedDataItem(trade);
            continuousExportService.appendDataLineWithoutFlush(exportedDataItem);
        }
    }

    /**
     * Is trade in scope of export?
     *
     * @param trade a trade to be filtered
     * @return true when trade is in filter scope
     */
    public abstract boolean isTradeInScope(HalfTrade trade);

    @Subscribe
    public void handleInitialLoadingStarted(EntityLoadingStartedEvent<FullTrade> loadingStartedEvent) {
        // Loading events for other entity classes are ignored; a new FullTrade load switches
        // notifications back to buffering.
        if (loadingStartedEvent.getEntityClass().equals(FullTrade.class)) {
            initializationStarted();
        }
    }

    @Subscribe
    public void handleAllLoadingFinished(EntityAdditionalLoadingFinishedEvent<FullTrade> loadingFinishedEvent) {
        if (loadingFinishedEvent.getEntityClass().equals(FullTrade.class)) {
            // The dump runs on the worker, not the event bus thread; trades notified before it
            // starts still go into the buffer.
            executorService.submit(this::exportInitialTrades);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Closes the output first, then stops receiving bus events and data model notifications.
        continuousExportService.close();
        eventBus.unregister(this);
        dataModel.unregisterListener(this);
        LOG.info("ContinuousExportService outputStream successfully closed");
    }

    @Subscribe
    public synchronized void handleApplicationShutdown(ApplicationShutdownEvent applicationShutdownEvent) {
        try {
            // Unlike close, this leaves both registrations in place and logs a failure instead of
            // throwing it.
            continuousExportService.close();
        } catch (Exception e) {
            LOG.error("continuousExportService outputStream could not be closed", e);
        }
    }

    /**
     * Called with each exception from the initial dump or an asynchronous export, after it has
     * been logged.
     */
    public abstract void handleExportError(Exception e);

    /**
     * Defines both the dump order and which half trades count as the same buffer entry.
     */
    private static final class HalfTradeExportComparator implements Comparator<HalfTrade> {

        @Override
        public int compare(HalfTrade o1, HalfTrade o2) {
            // Half trade ids decide first, and only ties fall through to trade id and then order
            // id. For example, ids 5 and 7 put 5 first whatever their trade ids are.
            int exchangeComparison = o1.getId().compareTo(o2.getId());
            if (exchangeComparison != 0) {
                return exchangeComparison;
            }

            int tradeIdComparison = o1.getTradeId().compareTo(o2.getTradeId());
            if (tradeIdComparison != 0) {
                return tradeIdComparison;
            }

            // Two half trades equal on all three keys are treated as one entry in the buffer.
            return o1.getOrder().getId().compareTo(o2.getOrder().getId());
        }
    }

}
