/*
 * Hands incoming objects over to the JavaFX thread in timed batches and passes each one to every
 * registered handler. handleObject may be called from any thread; it only wraps the object in a
 * task on a concurrent queue. The constructor starts a chain in which the worker executor waits
 * 150 ms and then switches to the FX thread to drain the queue. The chain goes on either by
 * scheduling the next wait or, when a batch runs past its 300 ms budget, by posting the rest of
 * the drain with runLater. A handler is dropped from the set as soon as it returns REMOVE for an
 * object.
 */
package com.dortenex.comxerv.comtrader.jfx.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.UiThreadObjectHandler;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

@Singleton
public class FxThreadObjectHandler implements UiThreadObjectHandler {

    /**
     * Pause between the end of one drain and the start of the next; objects wait in the queue for
     * up to this long before any handler sees them.
     */
    protected static final long HANDLING_DELAY_IN_MILLIS = 150;
    /**
     * Time budget for one FX-thread batch, measured from its start. Once it is exceeded, the rest
     * of the queue is left for a later FX pulse.
     */
    protected static final long MAX_HANDLING_TIME_IN_MILLIS = 300;

    /**
     * Per-object limit on the time spent in the handlers themselves, not counting the wait in the
     * queue. Longer runs are logged as a warning.
     */
    private static final long PROCESSING_DURATION_WARNING_THRESHOLD_IN_MILLIS = 300;

    private static final Logger LOG = LoggerFactory.getLogger(FxThreadObjectHandler.class);
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");

    private static final Marker PROCESSING_MARKER = MarkerFactory.getMarker("PROCESSING");
    private static final Marker PROCESSING_QUEUE_MARKER = MarkerFactory.getMarker("PROCESSING_QUEUE");

    private final ScheduledExecutorService scheduledExecutorService;
    private final Set<ObjectHandler<Object>> handlers;
    private final Queue<Runnable> queue;

    @Inject
    public FxThreadObjectHandler(@WorkerExecutor ScheduledExecutorService scheduledExecutorService) {
        this.scheduledExecutorService = scheduledExecutorService;
        // Concurrent set, so handlers can be added or removed from any thread while removeIf is
        // iterating it on the FX thread. Adding the same handler twice keeps one entry.
        this.handlers = ConcurrentHashMap.newKeySet();
        this.queue = new ConcurrentLinkedQueue<>();
        // Starts the polling chain. The drain reschedules itself, so this is the chain's only
        // starting point.
        schedule();
    }

    @Override
    public ObjectHandler.Result handleObject(
        final Session session, final Object object,
        final String correlationId
    ) {
        // Taken at enqueue time, so the reported total includes the time spent waiting in the
        // queue.
        final long startTimeStamp = currentTimeMillis();
        queue.add(() -> doHandleObject(session, object, correlationId, startTimeStamp));
        if (LOG.isDebugEnabled()) {
            LOG.debug("{} {} added to queue (size: {})", object.getClass().getSimpleName(), correlationId, queue.size());
        }
        // By the convention doHandleObject applies to its own handlers, RETAIN asks the caller to
        // keep this handler registered.
        return ObjectHandler.Result.RETAIN;
    }

    /**
     * Runs on the FX thread. The size read here is only a snapshot for logging; the loop below
     * drains until the queue is empty, including objects added during the drain.
     */
    private void handleObjectsInFxThread() {
        final int queueSize = queue.size();
        if (queueSize > 0) {
            if (PERFORMANCE_LOG.isDebugEnabled(PROCESSING_QUEUE_MARKER)) {
                PERFORMANCE_LOG.debug(
                        PROCESSING_QUEUE_MARKER,
                        Integer.toString(queueSize));
            }
            final long start = currentTimeMillis();
            while (!queue.isEmpty()) {
                // Cannot return null here: other threads only add to the queue, and this drain is
                // the only code that removes from it.
                Runnable objectHandling = queue.poll();
                try {
                    objectHandling.run();
                } catch (RuntimeException e) {
                    LOG.error("Object handling failed", e);
                }
                // Measured from the start of the batch, so at least one object always runs.
                // Example: if each object takes 120 ms, the check fails after 120 and 240 and
                // passes after 360, so three objects run before rescheduling.
                long duration = currentTimeMillis() - start;
                if (duration > MAX_HANDLING_TIME_IN_MILLIS) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("MAX_HANDLING_TIME_IN_MILLIS reached, rescheduling, remaining: {}", queue.size());
                    }
                    // Returning here skips schedule(), because the posted continuation calls it
                    // when it finishes. This keeps exactly one chain running.
                    runLater(this::handleObjectsInFxThread);
                    return;
                }
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("Done, size: {}", queue.size());
            }
        }
        // Also reached when the queue was empty, so an idle handler keeps polling every 150 ms.
        schedule();
    }

    private void schedule() {
        try {
            // The wait happens on a worker thread. Only the drain itself is wrapped to run on the
            // FX thread.
            scheduledExecutorService.schedule(
                    wrapWithRunInFxThread(this::handleObjectsInFxThread),
                    HANDLING_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            LOG.debug("We're shutting down but there are still some broadcasts in the processing queue - ignoring.");
        }
    }

    private void doHandleObject(
            final Session session, final Object object, final String correlationId, long startTimeStamp) {
        LOG.debug("Start processing: {} {}", object.getClass().getSimpleName(), correlationId);

        long processingStartTimeStamp = currentTimeMillis();
        // A single pass both calls every handler and removes each one that returns REMOVE. The
        // order in which handlers run follows the set's iteration order, which is not defined.
        handlers.removeIf(handler -> handler.handleObject(session, object, correlationId) == ObjectHandler.Result.REMOVE);

        long endTimeStamp = currentTimeMillis();
        // Example: enqueued at 1000, started at 1120, ended at 1170 gives a total of 170, a net
        // time of 50 and a wait of 120.
        long broadcastProcessingTime = endTimeStamp - startTimeStamp;
        long netBroadcastProcessingTime = endTimeStamp - processingStartTimeStamp;
        long waitTime = processingStartTimeStamp - startTimeStamp;

        if (PERFORMANCE_LOG.isDebugEnabled(PROCESSING_MARKER)) {
            PERFORMANCE_LOG.debug(
                    PROCESSING_MARKER,
                    "{} {} {} {} {}",
                    Long.toString(broadcastProcessingTime),
                    Long.toString(netBroadcastProcessingTime),
                    Long.toString(waitTime),
                    object.getClass().getSimpleName(),
                    correlationId);
        }

        // Only the net handler time counts toward the warning, so a long wait in the queue alone
        // never triggers it.
        if (netBroadcastProcessingTime > PROCESSING_DURATION_WARNING_THRESHOLD_IN_MILLIS) {
            LOG.warn(
                    "Long broadcast processing of {} {} - {}ms",
                    object.getClass().getSimpleName(),
                    correlationId,
                    netBroadcastProcessingTime);
            if (LOG.isDebugEnabled()) {
                final String message = object.toString();
                // Math.min keeps substring within bounds when the text is shorter than 1000
                // characters.
                LOG.debug("First 1000 chars: {}", message.substring(0, Math.min(message.length(), 1000)));
            }
        }
        LOG.debug("Processed: {} {} in {}", object.getClass().getSimpleName(), correlationId,
                netBroadcastProcessingTime);
    }

    @Override
    public void addObjectHandler(ObjectHandler<Object> objectHandler) {
        handlers.add(objectHandler);
    }

    @Override
    public void removeObjectHandler(ObjectHandler<Object> objectHandler) {
        handlers.remove(objectHandler);
    }

    /**
     * Protected, like the two FX helpers below, so a subclass can replace the clock or the
     * threading.
     */
    protected long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    protected Runnable wrapWithRunInFxThread(Runnable runnable) {
        return FxUtil.wrapWithRunInFxThread(runnable);
    }

    protected void runLater(Runnable runnable) {
        FxUtil.runLater(runnable);
    }

}
