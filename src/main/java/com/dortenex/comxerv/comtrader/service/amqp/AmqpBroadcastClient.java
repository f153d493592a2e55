/*
 * Declares a per-user broadcast queue and consumes it on a worker thread, passing each delivery to
 * a sequence-checking listener that wraps a queue listener. creatBroadcastQueue declares the queue
 * with message and queue expiry arguments. start submits setupConsumer to the executor, which
 * checks that the queue exists and registers an auto-ack consumer on the broadcast channel. The
 * volatile stop flag is shared between stop() and the consumer callbacks, so cancel and shutdown
 * events caused by stopping are not reported to the connection manager as errors. The
 * AmqpConnectionManager owns the channel and connection and is asked to close the broadcast
 * channel on failure and on stop.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownSignalException;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.dortenex.comxerv.comtrader.service.amqp.AmqpConnectionManager.ChannelId.BROADCAST_CHANNEL_ID;

public class AmqpBroadcastClient {

    private static final Logger LOG = LoggerFactory.getLogger(AmqpBroadcastClient.class);

    // Timeout in seconds for declaring the broadcast queue
    private static final int BROADCAST_QUEUE_TIMEOUT = 10;
    /**
     * Messages are acknowledged on delivery, so a message whose processing throws in
     * handleDelivery is not redelivered; it is only logged.
     */
    private static final boolean BASIC_CONSUME_AUTO_ACK = true;
    /**
     * Fixed tag under which the consumer is registered; it is the tag passed to the consume,
     * cancel and recover callbacks that log it.
     */
    static final String BROADCAST_CONSUMER_TAG = "ComTrader-broadcast-consumer";

    private final String broadcastQueueName;

    private final SequenceCheckBroadcastListener listener;
    private final AmqpConnectionManager connectionManager;

    /**
     * Starts true, so isStopped reports stopped until setupConsumer runs. It is volatile because
     * stop() writes it on caller threads while the consumer callbacks read it on the AMQP client's
     * dispatch threads.
     */
    private volatile boolean stop = true;
    private final ExecutorService executorService;
    /**
     * Future of the latest setupConsumer task; it is read and written only under this object's
     * monitor in start and stop.
     */
    private Future<?> thread;

    public AmqpBroadcastClient(ApplicationContext appContext, Session session,
                               AmqpConnectionManager connectionManager, AbstractAmqpBackend abstractAmqpBackend) {
        this.connectionManager = connectionManager;
        // The executor is looked up as a ScheduledExecutorService keyed by WorkerExecutor, but
        // only plain submit is used on it.
        this.executorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);

        AmqpNames amqpNames = appContext.getService(AmqpNames.class, session.getExchange());
        broadcastQueueName = amqpNames.getBroadcastQueueName(session.getRabbitUser());

        // Deliveries pass through SequenceCheckBroadcastListener first, with a
        // BroadcastQueueListener as its delegate.
        listener = new SequenceCheckBroadcastListener(appContext, abstractAmqpBackend,
                new BroadcastQueueListener(abstractAmqpBackend));
    }

    public void creatBroadcastQueue() throws IOException, TimeoutException {
        Channel broadcastChannel = connectionManager.getChannel(BROADCAST_CHANNEL_ID,
                AmqpConnectionManager.ConnectionId.BROADCAST_CONNECTION_ID);
        LOG.info("Creating broadcast queue {} with channel {}", broadcastQueueName, BROADCAST_CHANNEL_ID);
        try {
            // The declare runs as an async RPC whose future is awaited for at most 10 seconds. The
            // broker drops messages older than 60000 ms (60 s) and deletes the queue after 80000
            // ms (80 s) without use.
            broadcastChannel.asyncCompletableRpc(
                    new AMQP.Queue.Declare.Builder().queue(broadcastQueueName).arguments(Map.of(
                            // Set time to live. The value is in milliseconds
                            "x-message-ttl", 60000,
                            // Queue expiry in milliseconds
                            "x-expires", 80000,
                            "x-queue-master-locator", "client-local")).build())
                    .get(BROADCAST_QUEUE_TIMEOUT,TimeUnit.SECONDS);

        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting the interruption to an IOException, so
            // the caller can still see it.
            Thread.currentThread().interrupt();

            connectionManager.closeChannel(BROADCAST_CHANNEL_ID);
            throw new IOException("Interrupted while creating broadcast queue", e);
        } catch (TimeoutException | ExecutionException | IOException e) {
            // Timeouts and RPC failures are swallowed and the method returns normally. If the
            // queue never appears, the later passive declare in setupConsumer throws, and that
            // error is reported instead.
            LOG.warn("Cannot create broadcast queue. Reason: {}:{}." +
                    " Relying on M7 backend to create it instead.", e.getClass().getSimpleName(), e.getMessage());

            // Dropping the channel from the manager makes the next getChannel open a new one,
            // since a failed declare may have left this one closed by the broker.
            connectionManager.closeChannel(BROADCAST_CHANNEL_ID);
        }
    }

    public synchronized void start() {
        // A finished or cancelled previous task allows a restart; only a running one is rejected.
        if (thread != null && !thread.isDone()) {
            throw new IllegalStateException("Can't start broadcast thread when another one is running");
        }
        // Registration happens asynchronously, so start returns before the consumer exists, and
        // setup errors reach connectionManager.handleException rather than the caller.
        thread = executorService.submit(this::setupConsumer);
    }

    public synchronized void startProcessBroadcast() {
        listener.startProcessBroadcast();
    }

    public synchronized void stop() {
        // The flag is set before the channel is closed, so the cancel and shutdown callbacks that
        // the close triggers see it and skip handleException.
        stop = true;
        listener.stop();
        connectionManager.closeChannel(BROADCAST_CHANNEL_ID);
        if (thread != null) {
            // Interrupts setupConsumer if it is still running; once the task has completed, this
            // has no effect.
            thread.cancel(true);
        }
    }

    public boolean isStopped() {
        return stop;
    }

    private void setupConsumer() {
        // Cleared when the task begins, so isStopped turns false even before the consumer is
        // registered.
        stop = false;
        try {
            Channel broadcastChannel = connectionManager.getChannel(BROADCAST_CHANNEL_ID,
                    AmqpConnectionManager.ConnectionId.BROADCAST_CONNECTION_ID);
            // A passive declare does not create the queue; it throws when the queue is missing,
            // which lands in the catch below.
            broadcastChannel.queueDeclarePassive(broadcastQueueName);
            Consumer consumer = new Consumer() {
                @Override
                public void handleConsumeOk(String consumerTag) {
                    LOG.info("Consume ok: {}", consumerTag);
                }
                
                @Override
                public void handleCancelOk(String consumerTag) {
                    LOG.info("Cancel ok: {}", consumerTag);
                }
                
                @Override
                public void handleCancel(String consumerTag) throws IOException {
                    LOG.warn("Consumer canceled: {}. Likely the queue is deleted.", consumerTag);
                    // A broker-side cancel, for example after the queue expires, is reported as a
                    // MissingQueueException only while the client is running.
                    if (!stop) {
                        // don't call handleException() on application close
                        connectionManager.handleException(new MissingQueueException(BROADCAST_CHANNEL_ID), BROADCAST_CHANNEL_ID);
                    }
                }
                
                @Override
                public void handleShutdownSignal(String consumerTag, ShutdownSignalException signal) {
                    if (!stop) {
                        // don't call handleException() on application close
                        connectionManager.handleException(signal, BROADCAST_CHANNEL_ID);
                    }
                }
                
                @Override
                public void handleRecoverOk(String consumerTag) {
                    LOG.info("Recover ok: {}", consumerTag);
                }
                
                @Override
                public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties,
                                           byte[] body) throws IOException {
                    // Every exception is caught here, so one bad message is logged and dropped
                    // without reaching the client's consumer error handling.
                    try {
                        LOG.debug("env: {}, property: {}", envelope, properties);
                        listener.processBroadcast(envelope, properties, body);
                    } catch (Exception ex) {
                        LOG.error("Can't process broadcast", ex);
                    }
                }
            };

            // Start delivering messages from the broadcast queue to the consumer
            broadcastChannel.basicConsume(broadcastQueueName, BASIC_CONSUME_AUTO_ACK, BROADCAST_CONSUMER_TAG,
                    false, true, Collections.emptyMap(), consumer);

            // Reached only after basicConsume succeeds; the consumer is registered with noLocal
            // false and exclusive true, so no other consumer may read the queue.
            LOG.info("Broadcast client started, consuming messages from {} channel.", BROADCAST_CHANNEL_ID);
        } catch (Exception e) {
            if (!stop) {
                // don't call error handler on application close
                LOG.error("Unexpected error in AmqpBroadcastClient", e);
                connectionManager.handleException(e, BROADCAST_CHANNEL_ID);
            }
            // The channel is closed on every failure, including one caused by stop(), so a failed
            // task leaves no cached channel behind.
            connectionManager.closeChannel(BROADCAST_CHANNEL_ID);
        }
    }

}
