// Exchange stand-in (test code, not part of the client): stands in for the exchange backend the client talks to over RabbitMQ (main class and broker wiring).
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.Version_6;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Clock;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the exchange backend that the client talks to over RabbitMQ (the real backend cannot be had here).
 * Connects to the broker as the backend user, declares one request queue and, per configured user, the request
 * exchange {@code m7.requestExchange.<USER>} bound to it with the three request routing keys, then serves the
 * requests on the {@link Engine} thread with the {@link #MODULES}.
 * <p>
 * Run: {@code bash stubs/broker.sh start}, then
 * {@code mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.dortenex.comxerv.standin.ExchangeStandIn}
 * (optional {@code -Dstandin.config=<file>}, default {@code stubs/exchange/standin.properties}).
 */
public final class ExchangeStandIn implements AutoCloseable {

    public static final String DEFAULT_CONFIG = "stubs/exchange/standin.properties";
    public static final String REQUEST_QUEUE = "m7.standin.requests";
    public static final String REQUEST_EXCHANGE_PREFIX = "m7.requestExchange.";

    /**
     * The handler modules, installed in this order (a later one may replace an earlier one's handlers): session,
     * reference data, trades, orders and matching, then the other jobs.
     */
    public static final List<Supplier<HandlerModule>> MODULES = List.of(
            SessionHandlers::new,
            ReferenceDataHandlers::new, TradeHandlers::new, OrderHandlers::new,
            TradeJobHandlers::new, LimitHandlers::new, PasswordHandlers::new, OperatorControl::new);

    private final Connection connection;
    private final Engine engine;

    private ExchangeStandIn(StandInConfig config, Clock clock) throws IOException, TimeoutException {
        StandInConfig.Broker broker = config.broker();
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(broker.host());
        factory.setPort(broker.port());
        factory.setVirtualHost(broker.vhost());
        factory.setUsername(broker.user());
        factory.setPassword(broker.password());
        connection = factory.newConnection("exchange-standin");
        try {
            engine = new Engine(new StandInState(config, clock), connection);
            engine.start(MODULES.stream().map(Supplier::get).toList());
            listen(config);
        } catch (IOException | RuntimeException e) {
            close();
            throw e;
        }
    }

    /** Starts a stand-in with the given config file (e.g. in a test); close it when done. */
    public static ExchangeStandIn start(Path config) throws IOException, TimeoutException {
        return start(StandInConfig.load(config), Clock.systemUTC());
    }

    public static ExchangeStandIn start(StandInConfig config, Clock clock) throws IOException, TimeoutException {
        return new ExchangeStandIn(config, clock);
    }

    private void listen(StandInConfig config) throws IOException {
        Channel channel = connection.createChannel();
        try {
            // Exclusive: requests become unroutable (the client reports the server as down) when no stand-in runs.
            channel.queueDeclare(REQUEST_QUEUE, false, true, true, null);
        } catch (IOException e) {
            throw new IOException("Cannot declare " + REQUEST_QUEUE + " (is another exchange stand-in running?)", e);
        }
        for (StandInConfig.User user : config.users().values()) {
            String exchange = REQUEST_EXCHANGE_PREFIX + user.login();
            channel.exchangeDeclare(exchange, BuiltinExchangeType.DIRECT, false, false, null);
            for (String key : List.of(Version_6.INQUIRY_ROUTING_KEY, Version_6.THROTTLING_INQUIRY_ROUTING_KEY,
                    Version_6.MANAGEMENT_ROUTING_KEY)) {
                channel.queueBind(REQUEST_QUEUE, exchange, key);
            }
        }
        channel.basicConsume(REQUEST_QUEUE, true, new DefaultConsumer(channel) {
            @Override
            public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties,
                                       byte[] body) {
                engine.submit(envelope, properties, body);
            }
        });
        log().info("Exchange stand-in for market {} serving users {} on {}:{}/{}", config.marketId(),
                config.users().keySet(), config.broker().host(), config.broker().port(), config.broker().vhost());
    }

    public Engine engine() {
        return engine;
    }

    @Override
    public void close() {
        if (engine != null) {
            engine.close();
        }
        try {
            if (connection.isOpen()) {
                connection.close();
            }
        } catch (IOException e) {
            log().warn("Closing the broker connection failed", e);
        }
    }

    /** Not a static field, so main can choose the logging configuration before the first logger exists. */
    private static Logger log() {
        return LoggerFactory.getLogger(ExchangeStandIn.class);
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("logback.configurationFile") == null) {
            System.setProperty("logback.configurationFile", "standin-logback.xml");
        }
        Path config = Path.of(args.length > 0 ? args[0] : System.getProperty("standin.config", DEFAULT_CONFIG));
        ExchangeStandIn standIn = start(config);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            standIn.close();
            stopped.countDown();
        }, "standin-shutdown"));
        System.out.println("Exchange stand-in ready (config " + config.toAbsolutePath() + "); Ctrl+C stops it.");
        stopped.await();
    }
}
