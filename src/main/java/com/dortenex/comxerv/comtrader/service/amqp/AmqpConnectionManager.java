/*
 * Keeps one lazily opened channel per ChannelId and one lazily opened connection per ConnectionId,
 * each cached in a concurrent map, and routes AMQP errors to an AmqpBroadcastListener before
 * applying its own fallback. getChannel opens the connection for its ConnectionId on first use and
 * then a channel on it. closeChannel and close drop the cached entries, so the next getChannel
 * rebuilds them. handleException lets the listener claim an error first. Otherwise an IOException
 * closes everything, and a shutdown signal closes the given channel and, if it is a hard error,
 * everything.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.Recoverable;
import com.rabbitmq.client.RecoveryListener;
import com.rabbitmq.client.ShutdownSignalException;
import com.rabbitmq.client.TopologyRecoveryException;
import com.rabbitmq.client.impl.DefaultExceptionHandler;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmqpConnectionManager {

    private static final Logger LOG = LoggerFactory.getLogger(AmqpConnectionManager.class);

    private final ComTraderConnectionFactory connectionFactory;
    private final AmqpBroadcastListener amqpListener;

    private final Map<ChannelId, Channel> channels = new ConcurrentHashMap<>();
    private final Map<ConnectionId, Connection> connections = new ConcurrentHashMap<>();

    public AmqpConnectionManager(ComTraderConnectionFactory connectionFactory, AmqpBroadcastListener amqpListener) {
        this.connectionFactory = connectionFactory;
        // The handler is installed before any connection is created, so failures during topology
        // recovery on every connection reach handleException.
        this.connectionFactory.setExceptionHandler(exceptionHandler());
        this.amqpListener = amqpListener;
    }

    private DefaultExceptionHandler exceptionHandler() {
        return new DefaultExceptionHandler() {
            @Override
            public void handleTopologyRecoveryException(final Connection conn, final Channel ch, final TopologyRecoveryException exception) {
                super.handleTopologyRecoveryException(conn, ch, exception);
                // A null channel id means the shutdown-signal branch closes no single channel.
                handleException(exception, null);
            }
        };
    }

    /**
     * Handle amqp connection error (e.g. reset connection)
     * @param e     expect amqp connection error
     * @return true if listened in AmqpBroadcastListener implements the handleAmqpConnectionError to handled the error
     *         otherwise asks AmqpConnectionManager try handle this amqpError
     */
    public boolean handleException(Exception e, ChannelId channelId) {
        LOG.error("Handle {} on {}. Reason: {}", e.getClass().getSimpleName(), channelId, e.getMessage());
        // When the listener claims the error, no channel or connection is closed here.
        if (amqpListener.handleAmqpConnectionError(e)) {
            return true;
        } else if (e instanceof IOException) {
            close();
        } else {
            if (e instanceof ShutdownSignalException shutdownSignalException) {
                if (channelId != null) {
                    closeChannel(channelId);
                }
                // A hard error is connection-level and closes everything; a soft error closes only
                // the channel.
                if (shutdownSignalException.isHardError()) {
                    close();
                }
            }
        }
        // Returns false whenever the listener declined, whether or not a fallback close ran.
        return false;
    }

    /**
     * Synchronized because check-then-put on the map is not atomic; without it, two callers could
     * each create a channel for the same id.
     */
    public synchronized Channel getChannel(ChannelId channelId, ConnectionId connectionId)
            throws IOException, TimeoutException {

        if (!channels.containsKey(channelId)) {
            channels.put(channelId, createChannel(connectionId));
        }
        return channels.get(channelId);
    }

    public Channel createChannel(ConnectionId connectionId) throws IOException, TimeoutException {
        createConnectionIfNeeded(connectionId);
        // The channel created here is not cached; only getChannel stores channels in the map.
        Channel channel = connections.get(connectionId).createChannel();
        // Only recoverable channels get a listener, and it just logs recovery start and end.
        if (channel instanceof Recoverable recoverableChannel) {
            recoverableChannel.addRecoveryListener(new RecoveryListener() {
                @Override
                public void handleRecovery(Recoverable recoverable) {
                    LOG.info("Recovered: {}", recoverable);
                }

                @Override
                public void handleRecoveryStarted(Recoverable recoverable) {
                    LOG.info("Recovering: {}", recoverable);
                }
            });
        }
        return channel;
    }

    private synchronized void createConnectionIfNeeded(ConnectionId connectionId) throws IOException, TimeoutException {

        if (!connections.containsKey(connectionId)) {
            connections.put(connectionId, connectionFactory.createConnection());
        }
    }

    public synchronized void close() {
        try {
            // avoid concurrent modification exception
            Set<ChannelId> ids = new HashSet<>(channels.keySet());
            for (ChannelId id : ids) {
                closeChannel(id);
            }
        } finally {
            // The finally block closes connections even if closing a channel throws. Removing
            // entries inside forEach is allowed on a ConcurrentHashMap.
            connections.forEach(this::closeConnection);
            connectionFactory.clearCredentials();
        }
    }

    private void closeConnection(ConnectionId connectionId, Connection connection) {

        if (connection != null) {
            try {
                connection.close();
            } catch (IOException | ShutdownSignalException ex) {
                LOG.error("{}", ex.getMessage());
            }
        }
        // The connection is removed even when close failed, so the next use opens a new one.
        connections.remove(connectionId);
    }

    public void closeChannel(ChannelId id) {
        Channel channel = channels.get(id);
        // An already closed channel is not closed again, but it is still removed from the map
        // below.
        if (channel != null && channel.isOpen()) {
            try {
                channel.close();
            } catch (IOException | TimeoutException | ShutdownSignalException ex) {
                LOG.error("{}", ex.getMessage());
            }
        }
        channels.remove(id);
    }

    /**
     * toString returns the text label, which shows in log lines such as the one in
     * handleException.
     */
    public enum ChannelId {
        REQUEST_CHANNEL_ID("requestChannel"),
        RESPONSE_CHANNEL_ID("responseChannel"),
        BROADCAST_CHANNEL_ID("broadcastChannel");

        private final String id;

        ChannelId(final String text) {
            this.id = text;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public enum ConnectionId {
        RPC_CONNECTION_ID("rpcConnection"),
        BROADCAST_CONNECTION_ID("broadcastConnection");

        private final String id;

        ConnectionId(final String text) {
            this.id = text;
        }

        @Override
        public String toString() {
            return id;
        }
    }

}
