/*
 * Separates AMQP delivery from processing. processBroadcast wraps each delivery in a task and puts
 * it in a bounded queue. A single worker thread, started by startProcessBroadcast, runs the tasks
 * one at a time in arrival order against the wrapped listener. Connection errors are passed
 * straight to the wrapped listener without queuing. stop interrupts the worker, and tasks still
 * queued are left unrun.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class BroadcastQueueListener implements AmqpBroadcastListener{

    private static final Logger LOG = LoggerFactory.getLogger(BroadcastQueueListener.class);
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
    private static final Marker PRIORITY_QUEUE_MARKER = MarkerFactory.getMarker("PRIORITY_QUEUE");
    /**
     * When this many deliveries are waiting, putToBroadcastQueue blocks the delivering thread
     * until the worker catches up.
     */
    private static final int QUEUE_CAPACITY = 300000;

    private final AmqpBroadcastListener wrapped;
    private final BlockingQueue<BroadcastProcessing> broadcastQueue;
    private final ExecutorService broadcastExecutor;

    public BroadcastQueueListener(AmqpBroadcastListener wrapped) {
        this(
                wrapped,
                Executors.newSingleThreadExecutor(
                        new ThreadFactoryBuilder().setNameFormat("Comtrader-BroadcastListener").build()
                ),
                new ArrayBlockingQueue<>(QUEUE_CAPACITY)
        );
    }

    /**
     * Lets the executor and queue be supplied, for example to run the loop on a controlled thread.
     */
    protected BroadcastQueueListener(AmqpBroadcastListener wrapped, ExecutorService broadcastExecutor, BlockingQueue<BroadcastProcessing> broadcastQueue) {
        this.wrapped = wrapped;
        this.broadcastExecutor = broadcastExecutor;
        this.broadcastQueue = broadcastQueue;
    }

    /**
     * Must be called for the queue to be consumed; until then deliveries pile up and, at capacity,
     * block.
     */
    protected void startProcessBroadcast() {
        broadcastExecutor.execute(this::processBroadcasts);
    }

    private void processBroadcasts() {

        try {
            LOG.info("Processing of broadcasts started. Queue size = {}.", broadcastQueue.size());
            // The loop ends either when the interrupt flag is seen here or when take throws
            // because the thread was interrupted while waiting.
            while (!Thread.currentThread().isInterrupted()) {
                // Each task catches its own exceptions in processBroadcastSynchronously, so one
                // failing message does not end the loop.
                broadcastQueue.take().runnable().run();
            }
        } catch (InterruptedException e) {
            LOG.info("Interrupted while waiting for next broadcast - exiting. Broadcast queue dump: {}", broadcastQueue);
            Thread.currentThread().interrupt();
        }

    }

    public void stop() {
        broadcastExecutor.shutdownNow();
    }

    @Override
    public void processBroadcast(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        queueBroadcastProcessing(envelope, properties, body);
    }

    @Override
    public boolean handleAmqpConnectionError(Exception e) {
        return wrapped.handleAmqpConnectionError(e);
    }


    private void queueBroadcastProcessing(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        BroadcastProcessing broadcastProcessing =
            new BroadcastProcessing(() -> processBroadcastSynchronously(envelope, properties, body));
        putToBroadcastQueue(broadcastProcessing);
        // Records the queue depth just after enqueuing, for performance tracking under the
        // PRIORITY_QUEUE marker.
        if(PERFORMANCE_LOG.isDebugEnabled()){
            PERFORMANCE_LOG.debug(PRIORITY_QUEUE_MARKER,
                Integer.toString(broadcastQueue.size())
            );
        }
    }

    /**
     * If the delivering thread is interrupted while waiting on a full queue, this broadcast is
     * dropped with a warning and the flag is restored; no exception reaches the caller.
     */
    private void putToBroadcastQueue(BroadcastProcessing broadcastProcessing) {
        try {
            broadcastQueue.put(broadcastProcessing);
        } catch (InterruptedException e) {
            LOG.warn("Thread interrupted because of broadcastProcessingQueue is full.", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs on the worker thread; exceptions are logged here so the loop in processBroadcasts keeps
     * going.
     */
    private void processBroadcastSynchronously(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        try {
            wrapped.processBroadcast(envelope, properties, body);
        } catch (Exception e) {
            LOG.error("Error while processing broadcast.", e);
        }
    }

    /**
     * Wraps the deferred call so the queue holds one task per delivery.
     */
    protected record BroadcastProcessing(Runnable runnable) {}

}
