/*
 * Collects broadcasts from any calling thread in a bounded queue and passes them to the UI object
 * handler in batches, from one scheduled thread. handle only enqueues the broadcast. Every period,
 * processBroadcasts waits for at least one entry and drains up to the batch limit. It passes each
 * non-orderbook object straight through in arrival order, then merges all order book delta reports
 * into the first one that has a list and dispatches that once. stop shuts down the scheduler and
 * discards whatever is still queued.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchingBroadcastHandler {

    private static final Logger LOG = LoggerFactory.getLogger(BatchingBroadcastHandler.class);
    /**
     * Once this many broadcasts are pending, handle blocks its caller until the batcher drains the
     * queue.
     */
    private static final int QUEUE_CAPACITY = 5000;
    /**
     * One broadcast comes from take and up to MAX_BATCH_SIZE - 1 = 4999 from drainTo, so a batch
     * holds at most 5000.
     */
    private static final int MAX_BATCH_SIZE = 5000;
    /**
     * A fixed-rate run that blocks in take can last longer than this period, and the next run does
     * not start until it returns.
     */
    private static final int UI_UPDATE_PERIOD_MS = 500;

    private final UiThreadObjectHandler uiThreadObjectHandler;

    private final ScheduledExecutorService broadcastExecutor = Executors.newScheduledThreadPool(1,
            new ThreadFactoryBuilder().setNameFormat("Broadcast-Batcher").build());

    private final BlockingQueue<Broadcast> broadcastQueue;
    /**
     * Only the single scheduler thread touches this list, and the finally block empties it, so
     * each run starts with an empty buffer.
     */
    private final List<Broadcast> reusableBatchBuffer = new ArrayList<>(128);
    private final Monitor monitor;

    public BatchingBroadcastHandler(UiThreadObjectHandler uiThreadObjectHandler, Monitor monitor) {
        this(uiThreadObjectHandler, QUEUE_CAPACITY, UI_UPDATE_PERIOD_MS, monitor);
    }

    /**
     * Scheduling starts here, so the first run happens one period after construction.
     */
    BatchingBroadcastHandler(UiThreadObjectHandler uiThreadObjectHandler, int queueCapacity, long uiUpdatePeriodMs, Monitor monitor) {
        this.uiThreadObjectHandler = uiThreadObjectHandler;
        this.broadcastQueue = new ArrayBlockingQueue<>(queueCapacity);
        this.broadcastExecutor.scheduleAtFixedRate(this::processBroadcasts, uiUpdatePeriodMs, uiUpdatePeriodMs, TimeUnit.MILLISECONDS);
        this.monitor = monitor;
    }

    /**
     * shutdownNow interrupts a run blocked in take, which ends it through the InterruptedException
     * branch. The queued broadcasts are then dropped undispatched.
     */
    public void stop() {
        broadcastExecutor.shutdownNow();
        broadcastQueue.clear();
    }

    public void handle(Session session, Object object, String correlationId) {
        try {
            // Only enqueue here; the broadcasts are dispatched in batches by the scheduled executor.
            broadcastQueue.put(new Broadcast(session, object, correlationId));
        } catch (InterruptedException e) {
            // Restores the interrupt flag and throws, so the caller learns that this broadcast was
            // not queued.
            LOG.error("Interrupted while waiting on full broadcast queue.");
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Broadcast not handled, queue is full and current thread interrupted.", e);
        }
    }

    /**
     * Example: a batch of [delta A, trade T, delta B] calls handleObject(T), then handleObject(A)
     * with B's order books appended to A's list. That gives a reported count of 3 - 2 + 1 = 2.
     */
    void processBroadcasts() {
        // Drains the pending broadcasts and dispatches them as one batch,
        // merging all orderbook deltas into a single broadcast.

        // The same buffer is reused so that a new list is not allocated on every run
        List<Broadcast> batch = reusableBatchBuffer;
        try {
            drainQueueTo(batch);
            int batchCount = 0;
            Broadcast batchedOrderbook = null;
            for (Broadcast b : batch) {
                if(b.object instanceof PblcOrdrBooksDeltaRprt){
                    // Counts every delta report, including those whose null list batchOrderbooks
                    // skips.
                    batchCount++;
                    batchedOrderbook = batchOrderbooks(batchedOrderbook, b);
                } else {
                    uiThreadObjectHandler.handleObject(b.session, b.object, b.correlationId);
                }
            }
            if(batchedOrderbook != null) {
                // We found at least one orderbook: emit the merged orderbooks once
                uiThreadObjectHandler.handleObject(batchedOrderbook.session, batchedOrderbook.object, batchedOrderbook.correlationId);
                LOG.debug("UI Thread invoked {}x  ", batch.size() - batchCount + 1);
                monitor.uiThreadInvoked(batch.size() - batchCount + 1);
            }


        } catch (InterruptedException e) {
            LOG.info("Interrupted while waiting for next broadcast - exiting. Broadcasts not handled: {}",
                    broadcastQueue);
            Thread.currentThread().interrupt();
        } finally {
            batch.clear();
        }
    }

    /**
     * The first report with a non-null list becomes the accumulator. Each later list's order books
     * are appended to that report's own list, so the first report is modified in place and later
     * reports are only read.
     */
    private Broadcast batchOrderbooks(Broadcast batchedOrderbook, Broadcast broadcast) {
        PblcOrdrBooksDeltaRprt.OrdrbookList ordrbookList = ((PblcOrdrBooksDeltaRprt)broadcast.object).getOrdrbookList();
        if(ordrbookList == null) {
            // if the OrdrbookList is null, don't try to add it
            return batchedOrderbook;
        }
        if(batchedOrderbook == null){
            batchedOrderbook = broadcast;
        } else {
            ((PblcOrdrBooksDeltaRprt)batchedOrderbook.object).getOrdrbookList().getOrdrBook().addAll(ordrbookList.getOrdrBook());
        }
        return batchedOrderbook;
    }

    /**
     * take blocks until something arrives, so each run dispatches at least one broadcast. drainTo
     * then takes only what is already queued, without waiting.
     */
    private void drainQueueTo(List<Broadcast> batch) throws InterruptedException {
        // 1. Wait for at least one broadcast. This might block for longer.
        batch.add(broadcastQueue.take());
        // 2. Drain as many broadcasts as available (up to MAX_BATCH_SIZE)
        broadcastQueue.drainTo(batch, MAX_BATCH_SIZE - 1);
        LOG.debug("New batch: {} broadcasts.", batch.size());
        monitor.batchSize(batch.size());
    }

    private static class Broadcast {
        private final Session session;
        private final Object object;
        private final String correlationId;

        public Broadcast(Session session, Object object, String correlationId) {
            this.session = session;
            this.object = object;
            this.correlationId = correlationId;
        }
    }

}
