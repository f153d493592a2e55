/*
 * Sends request messages to an AMQP exchange and blocks the calling thread until the matching
 * reply arrives on a private response queue, matched by correlation ID. Each send registers a
 * BlockingCell in correlationIdToDeliveryMap. The response consumer, the return listener for
 * unroutable requests and the shutdown handler each fill that cell, and getDelivery turns what it
 * holds into a result or an IOException. Channels and the response queue are created lazily on the
 * first send and recreated after an unrecoverable error clears them. Publishing is serialized on
 * the instance because only one request channel exists.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Delivery;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ReturnListener;
import com.rabbitmq.client.ShutdownSignalException;
import com.rabbitmq.utility.BlockingCell;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmqpRpcClient {
    private static final Logger LOG = LoggerFactory.getLogger(AmqpRpcClient.class);

    private static final String APPLICATION_IDENTIFIER_KEY = "APPLICATION_IDENTIFIER";
    private static final String APPLICATION_VERSION_KEY = "app-version";
    private static final int MSG_SEND_RETRY_COUNT = 2;
    /**
     * Sentinel put into every waiting cell when the response channel shuts down unrecoverably;
     * getDelivery recognizes it by comparing with this shared instance.
     */
    private static final RpcDelivery SHUTDOWN_DELIVERY = new RpcDelivery();

    // basic publish flags
    private static final boolean BASIC_PUBLISH_IMMEDIATE = false;
    /**
     * Mandatory publishing makes the broker return unroutable requests. RequestReturnListener
     * turns them into a ReturnDelivery, so the caller fails at once instead of waiting for the
     * timeout.
     */
    private static final boolean BASIC_PUBLISH_MANDATORY = true;

    // basic consume flags
    private static final boolean BASIC_CONSUME_AUTO_ACK = true;

    private static final boolean RESPONSE_QUEUE_DURABLE = false;
    private static final boolean RESPONSE_QUEUE_EXCLUSIVE = true;
    private static final boolean RESPONSE_QUEUE_AUTODELETE = true;
    private static final Map<String, Object> RESPONSE_QUEUE_ATTRIBUTES = null;

    /**
     * Pending requests keyed by correlation ID. An entry is added before publishing and removed by
     * whichever path finishes it: the reply consumer, the return listener, or the caller on send
     * failure, timeout or shutdown. It is a concurrent map because the consumer and the return
     * listener run outside the sending thread.
     */
    private final Map<String, BlockingCell<RpcDelivery>> correlationIdToDeliveryMap = new ConcurrentHashMap<>();

    /**
     * Template holding the user ID, content type and app ID. sendMessage derives per-request
     * properties from it through builder(), which leaves the template itself unchanged.
     */
    private final AMQP.BasicProperties amqpBasicProperties;
    private final AmqpConnectionManager connectionManager;
    private final List<String> responseQueueNames;
    private final String applicationId;
    private final String applicationVersion;
    private final String requestExchangeName;
    /**
     * Both channels are null until initializeChannels creates them. handleException sets them back
     * to null after an unrecoverable error, so the next send rebuilds them.
     */
    private Channel requestChannel;
    private Channel responseChannel;

    /**
     * Name reported by the broker when setupResponseConsumer declares the queue; it is sent as
     * replyTo on every request.
     */
    private String responseQueue;

    public AmqpRpcClient(ApplicationContext appContext,
                         Session session,
                         AmqpConnectionManager connectionManager,
                         String contentType) {
        AmqpNames amqpNames = appContext.getService(AmqpNames.class, session.getExchange());
        this.responseQueueNames = amqpNames.getResponseQueueNames(session.getRabbitUser());
        this.requestExchangeName = amqpNames.getRequestExchangeName(session.getRabbitUser());
        this.connectionManager = connectionManager;
        final VersionService versionService = appContext.getService(VersionService.class);
        // When the withThrottling property is set, a fixed identifier replaces the configured
        // application_id. The value goes both into the appId property and into the
        // APPLICATION_IDENTIFIER header.
        this.applicationId = appContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("withThrottling")
                 ? "DB-TestClient"
                 : appContext.getService(ApplicationConfigurationService.class)
                                .getApplicationProperty("application_id");
        this.applicationVersion = versionService.getNormalizedComtraderVersion().toString();
        this.amqpBasicProperties = new AMQP.BasicProperties.Builder()
                .userId(session.getRabbitUser())
                .contentType(contentType)
                .appId(applicationId)
                .build();
    }

    /**
     * Opens the channels eagerly; sendMessage would otherwise do it on first use.
     */
    public void initializeConnection() throws IOException, TimeoutException {
            this.initializeChannels();
    }

    public void close() {
        if (this.connectionManager != null) {
            this.connectionManager.close();
        }
    }

    /**
     * Publishes one request and waits up to timeout milliseconds for its reply. correlationId must
     * be unique among pending requests: a second put replaces the first cell, so the earlier
     * caller can only time out.
     */
    public RpcDelivery sendMessage(String routingKey, byte[] body, int timeout, boolean retry, String correlationId, boolean compress, AtomicLong eventIndex)
            throws IOException {

        BlockingCell<RpcDelivery> blockingDelivery = new BlockingCell<>();
        // Registered before publishing so that a reply arriving very quickly still finds its cell.
        correlationIdToDeliveryMap.put(correlationId, blockingDelivery);
        // With MSG_SEND_RETRY_COUNT at 2, a failure in attempt i=0 may be retried and a failure in
        // attempt i=1 is rethrown; with retry false the first failure is rethrown. Channels are
        // reinitialized on each pass, so a channel cleared by handleException is rebuilt before
        // the second attempt.
        for (int i = 0;;i++) {   //sending twice in case that the channel is broken
            try {
                initializeChannels();

                if (responseQueue == null) {
                    throw new IllegalStateException("No responseQueue available");
                }

                // The reply queue and correlation ID let the consumer route the answer back.
                // contentEncoding is gzip only when compress is true, and compressIfNeeded decides
                // from exactly this value, so it must be set before compressing.
                final AMQP.BasicProperties properties = this.amqpBasicProperties.builder()
                        .correlationId(correlationId)
                        .replyTo(this.responseQueue)
                        .headers(this.getAmqpHeaders(eventIndex))
                        .contentEncoding(compress ? AmqpUtil.GZIP_COMPRESSION_ENCODING : null)
                        .build();
                LOG.info("Sending properties {}", properties.getHeaders());
                final byte[] bodyToSend = AmqpUtil.compressIfNeeded(properties, body);
                // We only allow one request channel with each AmqpRpcClient instance
                // therefore we need to block for each publish operation
                // Iff we want to use thread pool on top of AmqpRpcClient we need to have Channel pool
                synchronized (this) {
                    requestChannel.basicPublish(
                            requestExchangeName,
                            routingKey,
                            BASIC_PUBLISH_MANDATORY,
                            BASIC_PUBLISH_IMMEDIATE,
                            properties,
                            bodyToSend
                    );
                }
                break;
            } catch (IOException | ShutdownSignalException e ) {
                boolean isRecoverable = handleException(e, AmqpConnectionManager.ChannelId.REQUEST_CHANNEL_ID);
                if (retry && isRecoverable && i != (MSG_SEND_RETRY_COUNT - 1)) {
                    // error is recoverable
                    // retry is allowed
                    // retry count not reached, continue with retry
                    // if conditions above are not met, throw the original exception
                    continue;
                }
                // No reply can come for a request that was not sent, so its entry is removed here.
                correlationIdToDeliveryMap.remove(correlationId);
                throw e;
            } catch (TimeoutException e) {
                // a timeout is converted to IOException without retry
                correlationIdToDeliveryMap.remove(correlationId);
                throw new IOException("Timeout occurred while waiting for response from server");
            }
        }

        // Only reached after a successful publish. The wait happens outside the synchronized
        // block, so other threads can publish while this one waits.
        return getDelivery(timeout, correlationId, blockingDelivery);
    }

    /**
     * Builds a fresh header map per request. The event index is read at send time, and the header
     * is left out when eventIndex is null.
     */
    private Map<String, Object> getAmqpHeaders(AtomicLong eventIndex) {
        Map<String, Object> headers = new HashMap<>();
        headers.put(APPLICATION_IDENTIFIER_KEY, applicationId);
        headers.put(APPLICATION_VERSION_KEY, applicationVersion);
        if (eventIndex != null) {
            headers.put(AmqpUtil.EVENT_INDEX_AMQP_HEADER, eventIndex.get());
        }
        return headers;
    }

    /**
     * An interrupt or a timeout leaves delivery null. The interrupt flag is restored so callers
     * further up can still see it.
     */
    private RpcDelivery getDelivery(int timeout, String correlationId, BlockingCell<RpcDelivery> blockingDelivery)
            throws IOException {
        RpcDelivery delivery = null;
        try {
            delivery = blockingDelivery.get(timeout);
        } catch (InterruptedException e) {
            LOG.warn("Thread interrupted", e);
            Thread.currentThread().interrupt();
        } catch (TimeoutException e) {
            LOG.error("Timeout occurred while waiting for response from server", e);
        }

        // Null means no reply came in time or the wait was interrupted. The entry is removed here
        // so that a late reply finds no cell and the consumer drops it.
        if(delivery == null) {
            correlationIdToDeliveryMap.remove(correlationId);
            throw new IOException("Delivery not present");
        } else if (delivery instanceof ReturnDelivery) {
            final ReturnDelivery returnDelivery = (ReturnDelivery) delivery;
            throw new IOException("Delivery failed "
                    + returnDelivery.getReplyText()
                    + " to exchange: "
                    + returnDelivery.getExchange()
                    + " routingKey: "
                    + returnDelivery.getRoutingKey());
        } else if (delivery.equals(SHUTDOWN_DELIVERY)) {
            correlationIdToDeliveryMap.remove(correlationId);
            throw new IOException("Shutdown occurred while waiting for response from server");
        }

        // now we can send back properly received message
        return delivery;
    }

    /**
     * Returns at once when both channels exist and otherwise creates just the missing ones.
     * Setting up the response side also sets responseQueue, which sendMessage checks afterwards.
     */
    private void initializeChannels() throws IOException, TimeoutException {
        if (this.requestChannel != null && this.responseChannel != null) {
            return;
        }
        if (this.requestChannel == null) {
            this.setupRequestChannel();
        }
        if (this.responseChannel == null) {
            this.setupResponseConsumer();
        }
    }

    // handle AMQP exception, reopen the connection if necessary
    private boolean handleException(Exception e, AmqpConnectionManager.ChannelId channelId) {
        // The connection manager decides whether the error is recoverable. Both channels are
        // dropped only when it is not, so a recoverable error keeps the current channels for the
        // retry.
        boolean recoverable = connectionManager.handleException(e, channelId);
        if (!recoverable) {
            // channels automatically closed, we just need to mark them as null
            this.requestChannel = null;
            this.responseChannel = null;
        }
        return recoverable;
    }

    private void setupRequestChannel() throws IOException, TimeoutException {
        LOG.info("Creating new request channel");
        this.requestChannel = connectionManager.getChannel(AmqpConnectionManager.ChannelId.REQUEST_CHANNEL_ID,
                AmqpConnectionManager.ConnectionId.RPC_CONNECTION_ID);
        // The return listener is attached to each newly created request channel so that returned
        // mandatory publishes reach correlationIdToDeliveryMap.
        this.requestChannel.addReturnListener(new RequestReturnListener(this));
        LOG.info("Request channel created");
    }

    /**
     * Declares a non-durable, exclusive, auto-delete queue under the given name and returns the
     * name the broker reports back.
     */
    private static String queueDeclare(Channel responseChannel, String responseQueueName) throws IOException {
        return responseChannel.queueDeclare(
                responseQueueName,
                RESPONSE_QUEUE_DURABLE,
                RESPONSE_QUEUE_EXCLUSIVE,
                RESPONSE_QUEUE_AUTODELETE,
                RESPONSE_QUEUE_ATTRIBUTES).getQueue();
    }

    /**
     * Declares the response queue first, then opens the response channel and starts an
     * auto-acknowledging consumer on it. If no name in responseQueueNames can be declared, all of
     * them are deleted and the list is tried once more. A second failure throws
     * IllegalStateException. For example, with names [a, b] where declaring a fails, a is logged
     * as a warning and b becomes responseQueue.
     */
    private void setupResponseConsumer() throws IOException, TimeoutException {

        LOG.info("Creating new response channel");
        String successfullyDeclaredQueueName = this.queueDeclareFromList();
        if (successfullyDeclaredQueueName == null) {
            this.deleteQueuesFromList();
            final String successfullyDeclaredQueueNameSecondAttempt = this.queueDeclareFromList();
            if (successfullyDeclaredQueueNameSecondAttempt == null) {
                throw new IllegalStateException("Cannot declare response queue from list " + responseQueueNames);
            } else {
                this.responseQueue = successfullyDeclaredQueueNameSecondAttempt;
            }
        } else {
            this.responseQueue = successfullyDeclaredQueueName;
        }

        this.responseChannel = connectionManager.getChannel(
                AmqpConnectionManager.ChannelId.RESPONSE_CHANNEL_ID,
                AmqpConnectionManager.ConnectionId.RPC_CONNECTION_ID);
        final DefaultConsumer consumer = new DefaultConsumer(this.responseChannel) {
            @Override
            public void handleShutdownSignal(String consumerTag, ShutdownSignalException signal) {
                // Waiting callers are woken only when the manager reports the shutdown as
                // unrecoverable; otherwise they keep waiting for a reply or for their timeout.
                if (!connectionManager.handleException(signal, AmqpConnectionManager.ChannelId.RESPONSE_CHANNEL_ID)) {
                    // Report shutdown exception to all waiting clients
                    for (final BlockingCell<RpcDelivery> blockingDelivery : correlationIdToDeliveryMap.values()) {
                        blockingDelivery.set(SHUTDOWN_DELIVERY);
                    }
                }
            }

            @Override
            public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body)
                    throws IOException {
                String replyId = properties.getCorrelationId();
                // Removing the cell by correlation ID completes the request, and a second reply
                // with the same ID finds nothing. Replies with no pending cell, such as late ones
                // after a timeout, are ignored.
                final BlockingCell<RpcDelivery> blockingDelivery = correlationIdToDeliveryMap.remove(replyId);
                final RpcDelivery delivery = new RpcDelivery(envelope, properties, body);
                if(blockingDelivery != null) {
                    blockingDelivery.set(delivery);
                }
            }
        };

        // With auto-acknowledge, a reply is acknowledged on delivery even when no caller is
        // waiting for it.
        this.responseChannel.basicConsume(
                this.responseQueue,
                BASIC_CONSUME_AUTO_ACK,
                consumer);
        LOG.info("Response channel created");
    }


    // To restore the state of connection after restart of daemons
    // it is necessary to delete declared response queue to recreate it properly.
    private void deleteQueuesFromList() {
        // make the responseqeuue non-existent
        // just in case it was declared prior to restarting the daemons (Note: queue is declared as exclusive)
        for (String responseQueueName : this.responseQueueNames) {
            // Each deletion uses its own short-lived channel, closed by try-with-resources. A
            // failure is logged and the loop moves on to the next name.
            try (Channel channel = this.connectionManager.createChannel(AmqpConnectionManager.ConnectionId.RPC_CONNECTION_ID)) {
                channel.queueDelete(responseQueueName);
                LOG.debug("queue {} deleted on {}", responseQueueName, channel);
            } catch (Exception e) {
                // use warn because client is not able to do anything with this exception
                LOG.warn("Cannot delete queue {}", responseQueueName, e);
            }
        }
    }

    /**
     * Tries the names in list order and returns the first one the broker accepts. Returns null
     * when every declaration fails or the list is empty.
     */
    private String queueDeclareFromList() {
        for (String responseQueueName : this.responseQueueNames) {
            try {
                try (
                        Channel channel = this.connectionManager.createChannel(AmqpConnectionManager.ConnectionId.RPC_CONNECTION_ID)
                        ) {
                    final String successfullyDeclaredQueueName = AmqpRpcClient.queueDeclare(channel, responseQueueName);
                    LOG.debug("queue {} declared on {}", responseQueueName, channel);
                    return successfullyDeclaredQueueName;
                }
            } catch (Exception e) {
                // use warn because client is not able to do anything with this exception
                LOG.warn("Cannot declare queue {}", responseQueueName, e);
            }
        }
        return null;
    }

    /**
     * Set in place of a reply when the broker returns an unroutable request. It carries the return
     * reason and target so that getDelivery can report them.
     */
    private static final class ReturnDelivery extends RpcDelivery {
        private final String replyText, exchange, routingKey;

        private ReturnDelivery(String replyText, String exchange, String routingKey,
                               AMQP.BasicProperties properties, byte[] body) {
            // A returned message comes with no envelope, so none is passed.
            super(null, properties, body);
            this.exchange = exchange;
            this.routingKey = routingKey;
            this.replyText = replyText;
        }

        public String getReplyText() {
            return replyText;
        }

        public String getExchange() {
            return exchange;
        }

        public String getRoutingKey() {
            return routingKey;
        }
    }

    /**
     * Both constructors are private, so only this class creates instances.
     */
    public static class RpcDelivery extends Delivery{

        /**
         * Used only for SHUTDOWN_DELIVERY, whose envelope, properties and body are all null.
         */
        private RpcDelivery() {
            super(null, null, null);
        }

        /**
         * Copies the body so the stored reply does not share the array handed to the consumer
         * callback.
         */
        private RpcDelivery(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
            super(
                    envelope,
                    properties,
                    body == null ? null : Arrays.copyOf(body, body.length)
            );
        }
    }

    /**
     * Holds the client so that the channel's return callback can reach its pending-request map.
     */
    private static final class RequestReturnListener implements ReturnListener {
        private final AmqpRpcClient amqpRpcClient;

        private RequestReturnListener(AmqpRpcClient amqpRpcClient) {
            this.amqpRpcClient = amqpRpcClient;
        }

        @Override
        public void handleReturn(
                int replyCode,
                String replyText,
                String exchange,
                String routingKey,
                AMQP.BasicProperties properties,
                byte[] body) {
            LOG.error("Delivery failed: {}, exchange: {}, routingKey: {}",
                    replyText,
                    exchange,
                    routingKey);
            // A returned message keeps the properties it was published with, so its correlation ID
            // identifies the waiting caller.
            final BlockingCell<RpcDelivery> blockingDelivery =
                    amqpRpcClient.correlationIdToDeliveryMap.remove(
                            properties.getCorrelationId());
            if (blockingDelivery != null) {
                blockingDelivery.set(
                        new ReturnDelivery(replyText, exchange, routingKey, properties, body));
            }
        }
    }
}
