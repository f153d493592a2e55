/*
 * Decouples receiving AMQP broadcasts from handling them. Each incoming broadcast is classified by
 * its message type, tagged with a priority and a sequence number, and put on a priority queue. A
 * single drain task on the executor takes entries in priority order and hands each to the wrapped
 * listener. Within one priority, broadcasts run in arrival order. Connection errors skip the queue
 * and go straight to the wrapped listener. The drain loop starts in the constructor and runs until
 * stop interrupts it.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class PrioritizingBroadcastListener implements AmqpBroadcastListener {
    private static final Logger LOG = LoggerFactory.getLogger(PrioritizingBroadcastListener.class);
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
    private static final Marker PRIORITY_QUEUE_MARKER = MarkerFactory.getMarker("PRIORITY_QUEUE");

    /**
     * Static, so all instances share one increasing sequence; each queue only needs its own
     * entries to increase for first-in first-out tie-breaking.
     */
    private static final AtomicLong BROADCAST_COUNTER = new AtomicLong(0);

    private final AmqpBroadcastListener wrapped;
    private final PriorityBlockingQueue<BroadcastProcessing> broadcastQueue;
    private final AmqpBroadcastClassifier classifier;
    private final ExecutorService broadcastExecutor;

    public PrioritizingBroadcastListener(AmqpBroadcastListener wrapped, AmqpBroadcastClassifier classifier) {
        this(
            wrapped,
            classifier,
            Executors.newSingleThreadExecutor(
                new ThreadFactoryBuilder()
                    .setNameFormat("Comtrader-PrioritizingBroadcastListener")
                    .build()
            )
        );
    }


    protected PrioritizingBroadcastListener(
            AmqpBroadcastListener wrapped,
            AmqpBroadcastClassifier classifier,
            ExecutorService broadcastExecutor) {
        this.wrapped = wrapped;
        this.classifier = classifier;
        this.broadcastExecutor = broadcastExecutor;

        this.broadcastQueue = new PriorityBlockingQueue<>();
        // The drain loop is submitted before the constructor returns and occupies one executor
        // thread for the listener's lifetime, so a supplied executor must have a thread free for
        // it.
        broadcastExecutor.execute(this::processBroadcasts);
    }

    private void processBroadcasts() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                // take blocks while the queue is empty. The runnable catches exceptions from the
                // wrapped listener, so one failing broadcast does not end the loop.
                this.broadcastQueue.take().getRunnable().run();
            }
        } catch (InterruptedException e) {
            LOG.info("Interrupted while waiting for next broadcast - exiting. Broadcast priority queue dump: {}", broadcastQueue);
            // Entries still queued are only logged, not processed. Restoring the interrupt flag
            // lets the executor see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        // shutdownNow interrupts the drain thread, which makes the blocked take throw and ends the
        // loop.
        broadcastExecutor.shutdownNow();
    }

    @Override
    public void processBroadcast(Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException, ClassNotFoundException {
        // Returns once the broadcast is queued, so exceptions from the wrapped listener never
        // reach this caller; they are logged on the drain thread instead.
        queueBroadcastProcessing(envelope, properties, body);
    }

    @Override
    public boolean handleAmqpConnectionError(Exception amqpException) {
        return this.wrapped.handleAmqpConnectionError(amqpException);
    }

    private void queueBroadcastProcessing(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        // A message without a type header is treated as HI; any other type gets whatever priority
        // the classifier returns.
        AmqpBroadcastClassifier.Priority priority = Optional.ofNullable(properties.getType())
                .map(classifier::getPriority)
                .orElse(AmqpBroadcastClassifier.Priority.HI);
        BroadcastProcessing broadcastProcessing = new BroadcastProcessing(
            priority,
            BROADCAST_COUNTER.incrementAndGet(),
            () -> processBroadcastSynchronously(envelope, properties, body)
        );
        // The queue is unbounded, so put does not block the delivering thread.
        broadcastQueue.put(broadcastProcessing);
        if (PERFORMANCE_LOG.isDebugEnabled()) {
            PERFORMANCE_LOG.debug(PRIORITY_QUEUE_MARKER, Integer.toString(broadcastQueue.size()));
        }
    }

    private void processBroadcastSynchronously(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        try {
            this.wrapped.processBroadcast(envelope, properties, body);
        } catch (Exception e) {
            LOG.error("Error while processing broadcast.", e);
        }
    }

    private static class BroadcastProcessing implements Comparable<BroadcastProcessing> {
        private final AmqpBroadcastClassifier.Priority priority;
        private final long sequenceNumber;
        private final Runnable runnable;

        public BroadcastProcessing(AmqpBroadcastClassifier.Priority priority, long sequenceNumber, Runnable runnable) {
            this.priority = priority;
            this.sequenceNumber = sequenceNumber;
            this.runnable = runnable;
        }


        public Runnable getRunnable() {
            return this.runnable;
        }

        @Override
        public int compareTo(@Nonnull BroadcastProcessing o) {
            // Enum comparison uses declaration order, so the priority constant declared earlier is
            // taken first. For example, two entries with equal priority and sequence numbers 5 and
            // 7 compare negative, so 5 runs before 7.
            int priorityComparison = priority.compareTo(o.priority);
            if (priorityComparison != 0) {
                return priorityComparison;
            } else {
                return Long.compare(sequenceNumber, o.sequenceNumber);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BroadcastProcessing that = (BroadcastProcessing) o;
            // Uses the same two fields as compareTo, so equals stays consistent with the queue's
            // ordering.
            return sequenceNumber == that.sequenceNumber &&
                    priority == that.priority;
        }

        @Override
        public int hashCode() {
            return Objects.hash(priority, sequenceNumber);
        }
    }
}
