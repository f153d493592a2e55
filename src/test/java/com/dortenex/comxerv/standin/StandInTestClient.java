package com.dortenex.comxerv.standin;

import com.dortenex.comxerv.comtrader.api.comxerv.common.ComXervMarshaller;
import com.dortenex.comxerv.comtrader.api.m7.v6.ComXervAmqpNames;
import com.dortenex.comxerv.comtrader.service.amqp.MessageSequenceCheck;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Delivery;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;

/**
 * The client's side of the AMQP conversation, as AmqpRpcClient and AmqpBroadcastClient hold it (queue names from
 * the client's ComXervAmqpNames, same queue arguments, user-id, content type, mandatory publish), with the client's
 * schema-validating ComXervMarshaller and its MessageSequenceCheck. Test code only.
 */
final class StandInTestClient implements AutoCloseable {

    static final String MARKET_ID = "LOCAL";

    private final String user;
    private final Connection rpcConnection;
    private final Connection broadcastConnection;
    private final Channel requestChannel;
    private final Channel broadcastChannel;
    private final String responseQueue;
    private final ComXervMarshaller marshaller = new ComXervMarshaller("6", "6.0", "x-m7",
            "com.dortenex.m7.trading.api.v", "tm-all");
    private final MessageSequenceCheck sequenceCheck = new MessageSequenceCheck(Version_6.HEADER_GROUP_ID,
            Version_6.HEADER_GROUP_SEQUENCE, Set.of(Engine.HUB_TO_HUB_GROUP));
    private final Map<String, CompletableFuture<Delivery>> pending = new ConcurrentHashMap<>();
    private final BlockingQueue<Delivery> broadcasts = new LinkedBlockingQueue<>();
    private final List<String> sequenceGaps = new ArrayList<>();
    private volatile boolean broadcastConsumerCancelled;

    StandInTestClient(String user, String password) throws IOException, TimeoutException {
        this.user = user;
        ComXervAmqpNames names = new ComXervAmqpNames();
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        factory.setPort(5672);
        factory.setVirtualHost("comtrader");
        factory.setUsername(user);
        factory.setPassword(password);
        factory.setAutomaticRecoveryEnabled(false);
        rpcConnection = factory.newConnection("ComTraderConnection");
        broadcastConnection = factory.newConnection("ComTraderConnection");
        requestChannel = rpcConnection.createChannel();
        String declared = null;
        for (String name : names.getResponseQueueNames(user)) {
            try (Channel channel = rpcConnection.createChannel()) {
                declared = channel.queueDeclare(name, false, true, true, null).getQueue();
                break;
            } catch (IOException e) {
                // taken by another connection of the same user: try the next one, as AmqpRpcClient does
            }
        }
        responseQueue = declared;
        requestChannel.basicConsume(responseQueue, true, new DefaultConsumer(requestChannel) {
            @Override
            public void handleDelivery(String tag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
                CompletableFuture<Delivery> future = pending.remove(properties.getCorrelationId());
                if (future != null) {
                    future.complete(new Delivery(envelope, properties, body));
                }
            }
        });
        broadcastChannel = broadcastConnection.createChannel();
        broadcastChannel.queueDeclare(names.getBroadcastQueueName(user), false, false, false,
                Map.of("x-message-ttl", 60000, "x-expires", 80000, "x-queue-master-locator", "client-local"));
    }

    StandardHeaderType header() {
        StandardHeaderType header = new StandardHeaderType();
        header.setMarketId(MARKET_ID);
        return header;
    }

    /** Sends the request like the client and returns the unmarshalled (schema-validated) response. */
    Object request(Request request) throws Exception {
        Delivery delivery = requestDelivery(request);
        assertResponseProperties(delivery);
        return marshaller.getObject(delivery.getBody());
    }

    Delivery requestDelivery(Request request) throws Exception {
        String correlationId = UUID.randomUUID().toString();
        CompletableFuture<Delivery> future = new CompletableFuture<>();
        pending.put(correlationId, future);
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                .userId(user)
                .appId("ComTrader")
                .contentType(marshaller.getContentType())
                .correlationId(correlationId)
                .replyTo(responseQueue)
                .headers(Map.of("APPLICATION_IDENTIFIER", "ComTrader", "app-version", "6.0"))
                .build();
        synchronized (requestChannel) {
            requestChannel.basicPublish(new ComXervAmqpNames().getRequestExchangeName(user), request.getRoutingKey(),
                    true, false, properties, marshaller.getXmlBytes(request));
        }
        Delivery delivery = future.get(10, TimeUnit.SECONDS);
        if (!correlationId.equals(delivery.getProperties().getCorrelationId())) {
            throw new AssertionError("correlation id not echoed");
        }
        return delivery;
    }

    private static void assertResponseProperties(Delivery delivery) {
        AMQP.BasicProperties properties = delivery.getProperties();
        if (!Version_6.CONTENT_TYPE_RESPONSE.equals(properties.getContentType())) {
            throw new AssertionError("content type " + properties.getContentType());
        }
        if (!(properties.getHeaders().get(Engine.SERVER_TIMESTAMP) instanceof Long)) {
            throw new AssertionError("server-timestamp missing or not a Long: " + properties.getHeaders());
        }
    }

    /** Starts consuming the broadcast queue exclusively, as AmqpBroadcastClient does after login. */
    void startBroadcasts() throws IOException {
        String queue = new ComXervAmqpNames().getBroadcastQueueName(user);
        broadcastChannel.queueDeclarePassive(queue);
        broadcastChannel.basicConsume(queue, true, "ComTrader-broadcast-consumer", false, true, Map.of(),
                new DefaultConsumer(broadcastChannel) {
                    @Override
                    public void handleDelivery(String tag, Envelope envelope, AMQP.BasicProperties properties,
                                               byte[] body) {
                        MessageSequenceCheck.Result result = sequenceCheck.checkSequenceNumber(properties);
                        if (result.isGapDetected()) {
                            sequenceGaps.add(result.toString());
                        }
                        broadcasts.add(new Delivery(envelope, properties, body));
                    }

                    @Override
                    public void handleCancel(String consumerTag) {
                        broadcastConsumerCancelled = true;
                    }
                });
    }

    /** Waits for the next broadcast that matches, dropping the others. */
    Delivery awaitBroadcast(Predicate<Delivery> matching, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Delivery delivery = broadcasts.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (delivery != null && matching.test(delivery)) {
                return delivery;
            }
        }
        return null;
    }

    Object unmarshal(byte[] body) throws Exception {
        return marshaller.getObject(body);
    }

    List<String> sequenceGaps() {
        return sequenceGaps;
    }

    boolean broadcastConsumerCancelled() {
        return broadcastConsumerCancelled;
    }

    @Override
    public void close() throws IOException {
        rpcConnection.abort();
        broadcastConnection.abort();
    }

    /** A limit order of Hour_Power in NORTH, as a trader's order entry carries it. */
    static OrdrEntryType order(long contractId, String acctId, DirectionType side, long px, int qty) {
        OrdrEntryType entry = new OrdrEntryType();
        entry.setContractId(contractId);
        entry.setProd("Hour_Power");
        entry.setAcctId(acctId);
        entry.setClearingAcctType("A");
        entry.setDlvryAreaId("NORTH");
        entry.setSide(side);
        entry.setPx(px);
        entry.setQty(qty);
        entry.setType(OrdrType.O);
        entry.setOrdrExeRestriction(OrdrExeRestrictionType.NON);
        entry.setClOrdrId(UUID.randomUUID().toString());
        return entry;
    }
}
