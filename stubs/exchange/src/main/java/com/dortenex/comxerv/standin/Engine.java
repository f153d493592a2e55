// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's processing core (request dispatch, replies, broadcasts, heartbeats).
package com.dortenex.comxerv.standin;

import com.dortenex.comxerv.comtrader.api.comxerv.common.ComXervMarshaller;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpUtil;
import com.dortenex.comxerv.comtrader.service.amqp.MarshallerException;
import com.dortenex.comxerv.comtrader.service.version.NormalizedVersion;
import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.HubToHubHeartbeat;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.Envelope;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Stands in for the exchange backend's processing core: ONE engine thread owns all state, takes the requests in
 * arrival order, dispatches them by request class to the registered {@link RequestHandler}s and publishes replies,
 * broadcasts and heartbeats exactly as the client expects them (content types, correlation ids, {@code x-m7-group-id},
 * gap-free {@code x-m7-group-sequence} per queue and group, {@code server-timestamp}).
 * Every method must be called on the engine thread (handlers, {@link #every}, {@link #execute} tasks).
 */
public final class Engine implements AutoCloseable {

    private static final Logger LOG = LoggerFactory.getLogger(Engine.class);

    public static final String GROUP_PREFIX = Version_6.ROUTING_KEY_PREFIX + ".";
    public static final String HEARTBEAT_GROUP = GROUP_PREFIX + "m7.heartbeat";
    public static final String HUB_TO_HUB_GROUP = GROUP_PREFIX + "hubToHub";
    public static final String SERVER_TIMESTAMP = "server-timestamp";
    private static final String REQUEST_EXCHANGE_PREFIX = "m7.requestExchange.";
    private static final String SCHEMA = "/v6/tm-all.xsd";
    private static final String APP_VERSION = "app-version";
    private static final String CONTENT_TYPE_ERROR = "x-m7/error; version=" + Version_6.CONTENT_TYPE_VERSION;

    private final StandInState state;
    private final Connection connection;
    private final ComXervMarshaller marshaller;
    private final Schema schema;
    private final ScheduledExecutorService executor;
    private final Map<Class<?>, RequestHandler<?>> handlers = new HashMap<>();
    private final Map<Class<?>, HandlerModule> modules = new LinkedHashMap<>();
    private final List<BiConsumer<Session, SessionEndReason>> sessionEndListeners = new ArrayList<>();
    private final List<Consumer<List<StandInContract>>> contractListeners = new ArrayList<>();
    /** Last x-m7-group-sequence per queue and group. */
    private final Map<String, Map<String, Long>> sequences = new HashMap<>();
    /** Sessions whose client was seen consuming its broadcast queue. */
    private final Map<Session, Boolean> consuming = new HashMap<>();
    /** Logins whose heartbeats the operator holds back (the client then loses the heartbeat). */
    private final Set<String> heartbeatsHeld = new HashSet<>();
    private Channel publishChannel;
    private Channel adminChannel;
    private volatile Thread engineThread;

    Engine(StandInState state, Connection connection) {
        this.state = state;
        this.connection = connection;
        URL schemaUrl = Engine.class.getResource(SCHEMA);
        if (schemaUrl == null) {
            throw new IllegalStateException("Schema " + SCHEMA + " is not on the classpath (src/main/resources/v6)");
        }
        try {
            this.schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schemaUrl);
        } catch (SAXException e) {
            throw new IllegalStateException("Cannot load " + SCHEMA, e);
        }
        this.marshaller = new ComXervMarshaller(Version_6.SCHEMA_VERSION, Version_6.CONTENT_TYPE_VERSION, "x-m7",
                "com.dortenex.m7.trading.api.v", "tm-all");
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "standin-engine");
            thread.setDaemon(true);
            engineThread = thread;
            return thread;
        });
    }

    /** Installs the modules and starts the periodic jobs (contract states, heartbeats). */
    void start(List<HandlerModule> moduleList) {
        call(() -> {
            publishChannel = connection.createChannel();
            for (HandlerModule module : moduleList) {
                modules.put(module.getClass(), module);
                module.install(this);
            }
            state.contracts().refresh(state.now());
            return null;
        });
        long contractCheck = Long.parseLong(state.config().get("contracts.checkSeconds"));
        every(Duration.ofSeconds(contractCheck), this::refreshContracts);
        every(Duration.ofMillis(state.config().heartbeatMillis()), this::heartbeat);
    }

    // ---------------------------------------------------------------- registration

    /** Registers (or replaces) the handler of a request class. */
    public <T> void register(Class<T> requestType, RequestHandler<? super T> handler) {
        if (handlers.put(requestType, handler) != null) {
            LOG.info("Handler of {} replaced", requestType.getSimpleName());
        }
    }

    /** The handler registered for a request class (e.g. to wrap it), or null. */
    @SuppressWarnings("unchecked")
    public <T> RequestHandler<T> handler(Class<T> requestType) {
        return (RequestHandler<T>) handlers.get(requestType);
    }

    /** The installed module of this class (to reach another module's state), or null. */
    public <M extends HandlerModule> M module(Class<M> type) {
        return type.cast(modules.get(type));
    }

    /** Called on the engine thread whenever a session ends (logout, forced login, client gone). */
    public void onSessionEnd(BiConsumer<Session, SessionEndReason> listener) {
        sessionEndListeners.add(listener);
    }

    /** Called on the engine thread with the contracts that are new or changed state (after the broadcast). */
    public void onContractsChanged(Consumer<List<StandInContract>> listener) {
        contractListeners.add(listener);
    }

    /** Runs the task periodically on the engine thread (first run after one period). */
    public ScheduledFuture<?> every(Duration period, Runnable task) {
        return executor.scheduleAtFixedRate(guarded(task), period.toMillis(), period.toMillis(), TimeUnit.MILLISECONDS);
    }

    /** Runs the task once on the engine thread after the delay. */
    public ScheduledFuture<?> later(Duration delay, Runnable task) {
        return executor.schedule(guarded(task), delay.toMillis(), TimeUnit.MILLISECONDS);
    }

    /** Runs the task on the engine thread. */
    public void execute(Runnable task) {
        executor.execute(guarded(task));
    }

    /** Runs the callable on the engine thread and waits for its result (for tests and start-up). */
    public <V> V call(Callable<V> callable) {
        if (Thread.currentThread() == engineThread) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            return executor.submit(callable).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    private Runnable guarded(Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                LOG.error("Engine task failed", e);
            }
        };
    }

    public StandInState state() {
        return state;
    }

    /** A fresh StandardHeader with the configured market id. */
    public StandardHeaderType header() {
        StandardHeaderType header = new StandardHeaderType();
        header.setMarketId(state.config().marketId());
        return header;
    }

    // ---------------------------------------------------------------- requests

    /** Called on the AMQP consumer thread: hands the request to the engine thread. */
    void submit(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        executor.execute(guarded(() -> handle(envelope, properties, body)));
    }

    private void handle(Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
        String login = properties.getUserId();
        if (login == null && envelope.getExchange().startsWith(REQUEST_EXCHANGE_PREFIX)) {
            login = envelope.getExchange().substring(REQUEST_EXCHANGE_PREFIX.length());
        }
        StandInConfig.User user = state.config().user(login);
        Object request;
        try {
            byte[] xml = AmqpUtil.decompressIfNeeded(properties, body, AmqpUtil.GZIP_COMPRESSION_ENCODING);
            request = marshaller.getObject(xml);
        } catch (MarshallerException | IOException | RuntimeException e) {
            LOG.warn("<- {} unreadable request {}: {}", login, properties.getCorrelationId(), e.getMessage());
            RequestContext<Object> context = new RequestContext<>(this, null, user, properties.getCorrelationId(),
                    properties.getReplyTo());
            context.error(ErrorCodeAndKey.VALIDATION_ERROR.getErrorCode(), "Invalid request: " + e.getMessage());
            return;
        }
        String type = request.getClass().getSimpleName();
        LOG.info("<- {} {} {}", login, type, properties.getCorrelationId());
        RequestContext<Object> context = new RequestContext<>(this, request, user, properties.getCorrelationId(),
                properties.getReplyTo());
        if (user == null) {
            context.error(ErrorCodeAndKey.USER_IS_NOT_AUTHENTICATED.getErrorCode(), "Unknown user " + login);
            return;
        }
        if (request instanceof LoginReq && refusedAsTooOld(properties, context)) {
            return;
        }
        if (!(request instanceof LoginReq) && state.session(user.login()) == null) {
            context.error(ErrorCodeAndKey.USER_IS_NOT_AUTHENTICATED.getErrorCode(),
                    "User " + user.login() + " is not logged in");
            return;
        }
        @SuppressWarnings("unchecked")
        RequestHandler<Object> handler = (RequestHandler<Object>) handlers.get(request.getClass());
        if (handler == null) {
            context.error(ErrorCodeAndKey.VALIDATION_ERROR.getErrorCode(),
                    "Request type " + type + " is not supported by the exchange stand-in", type);
            return;
        }
        try {
            handler.handle(context);
            if (!context.replied()) {
                LOG.warn("Handler of {} sent no reply", type);
            }
        } catch (Exception e) {
            LOG.error("Handler of " + type + " failed", e);
            if (!context.replied()) {
                context.error(ErrorCodeAndKey.VALIDATION_ERROR.getErrorCode(),
                        "Exchange stand-in failed on " + type + ": " + e);
            }
        }
    }

    /**
     * Refuses the login of a client older than {@code system.minAppVersion} (its {@code app-version} header) as the
     * exchange does: an {@code x-m7/error} reply whose text says "version too low".
     */
    private boolean refusedAsTooOld(AMQP.BasicProperties properties, RequestContext<?> context) {
        Optional<String> minimum = state.config().opt("system.minAppVersion");
        Object version = properties.getHeaders() == null ? null : properties.getHeaders().get(APP_VERSION);
        if (minimum.isEmpty() || version != null
                && new NormalizedVersion(version.toString()).compareTo(new NormalizedVersion(minimum.get())) >= 0) {
            return false;
        }
        String text = "Client version too low: " + version + ", the exchange needs version " + minimum.get();
        LOG.info("-> {} x-m7/error {}: {}", context.user().login(), context.correlationId(), text);
        publish(context.replyTo(), new AMQP.BasicProperties.Builder()
                .contentType(CONTENT_TYPE_ERROR)
                .correlationId(context.correlationId())
                .headers(Map.of(SERVER_TIMESTAMP, state.now().toEpochMilli()))
                .build(), text.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    // ---------------------------------------------------------------- publishing

    void reply(RequestContext<?> context, Object response) {
        if (context.replyTo() == null) {
            LOG.warn("No reply-to for {}, reply dropped", context.correlationId());
            return;
        }
        byte[] body = marshal(response);
        Map<String, Object> headers = new HashMap<>();
        headers.put(SERVER_TIMESTAMP, state.now().toEpochMilli());
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                .contentType(Version_6.CONTENT_TYPE_RESPONSE)
                .correlationId(context.correlationId())
                .type(response.getClass().getSimpleName())
                .headers(headers)
                .build();
        LOG.info("-> {} {} {}", context.user() == null ? "?" : context.user().login(),
                response.getClass().getSimpleName(), context.correlationId());
        publish(context.replyTo(), properties, body);
    }

    /** Broadcasts into the session's broadcast queue; correlationId is that of the causing request, or null. */
    public void broadcast(Session session, Object message, String correlationId) {
        broadcastBytes(session, message.getClass().getSimpleName(), marshal(message), correlationId);
    }

    /** Broadcasts the message (marshalled once) to every session that matches. */
    public void broadcastWhere(Predicate<Session> sessions, Object message, String correlationId) {
        byte[] body = null;
        for (Session session : List.copyOf(state.sessions())) {
            if (sessions.test(session)) {
                if (body == null) {
                    body = marshal(message);
                }
                broadcastBytes(session, message.getClass().getSimpleName(), body, correlationId);
            }
        }
    }

    public void broadcastAll(Object message) {
        broadcastWhere(s -> true, message, null);
    }

    private void broadcastBytes(Session session, String type, byte[] body, String correlationId) {
        String queue = session.broadcastQueue();
        String group = GROUP_PREFIX + type;
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                .contentType(Version_6.CONTENT_TYPE_BROADCAST)
                .correlationId(correlationId)
                .type(type)
                .headers(broadcastHeaders(queue, group))
                .build();
        LOG.info("=> {} {} {}", session.login(), type, correlationId == null ? "" : correlationId);
        publish(queue, properties, body);
    }

    private Map<String, Object> broadcastHeaders(String queue, String group) {
        Map<String, Object> headers = new HashMap<>();
        headers.put(Version_6.HEADER_GROUP_ID, group);
        headers.put(Version_6.HEADER_GROUP_SEQUENCE,
                sequences.computeIfAbsent(queue, q -> new HashMap<>()).merge(group, 1L, Long::sum));
        headers.put(SERVER_TIMESTAMP, state.now().toEpochMilli());
        return headers;
    }

    private void publish(String queue, AMQP.BasicProperties properties, byte[] body) {
        try {
            if (publishChannel == null || !publishChannel.isOpen()) {
                publishChannel = connection.createChannel();
            }
            publishChannel.basicPublish("", queue, properties, body);
        } catch (IOException e) {
            LOG.error("Cannot publish to " + queue, e);
        }
    }

    /**
     * Skips one {@code x-m7-group-sequence} number of the group on the session's broadcast queue, so the client sees
     * a gap at the next message of that group; returns the skipped number.
     */
    public long skipSequence(Session session, String group) {
        return sequences.computeIfAbsent(session.broadcastQueue(), q -> new HashMap<>()).merge(group, 1L, Long::sum);
    }

    /** Holds back (or sends again) the heartbeats of the user's session, until it ends. */
    public void holdHeartbeats(String login, boolean hold) {
        if (hold) {
            heartbeatsHeld.add(login);
        } else {
            heartbeatsHeld.remove(login);
        }
    }

    /** Marshals with the client's marshaller and checks the result against the client's schema. */
    public byte[] marshal(Object message) {
        byte[] body;
        try {
            body = marshaller.getXmlBytes(message);
        } catch (MarshallerException e) {
            throw new IllegalStateException("Cannot marshal " + message.getClass().getSimpleName(), e);
        }
        try {
            schema.newValidator().validate(new StreamSource(new ByteArrayInputStream(body)));
        } catch (SAXException | IOException e) {
            LOG.error("Stand-in sends a message the client will reject ({}): {}", e.getMessage(),
                    new String(body, StandardCharsets.UTF_8));
        }
        return body;
    }

    // ---------------------------------------------------------------- sessions and broadcast queues

    /** Adds the session and makes its broadcast queue fresh (declared as the client does, purged, counters reset). */
    void openSession(Session session) {
        state.putSession(session);
        consuming.remove(session);
        String queue = session.broadcastQueue();
        sequences.remove(queue);
        try {
            Channel channel = adminChannel();
            channel.queueDeclare(queue, false, false, false, Map.of("x-message-ttl", 60000, "x-expires", 80000,
                    "x-queue-master-locator", "client-local"));
            channel.queuePurge(queue);
        } catch (IOException e) {
            LOG.warn("Cannot prepare broadcast queue {}: {}", queue, e.getMessage());
        }
    }

    /** Ends the session (no message to its client) and tells the listeners. */
    public void endSession(Session session, SessionEndReason reason) {
        if (state.session(session.login()) != session) {
            return;
        }
        LOG.info("Session {} ended: {}", session, reason);
        state.removeSession(session);
        consuming.remove(session);
        heartbeatsHeld.remove(session.login());
        for (BiConsumer<Session, SessionEndReason> listener : sessionEndListeners) {
            try {
                listener.accept(session, reason);
            } catch (RuntimeException e) {
                LOG.error("Session end listener failed", e);
            }
        }
    }

    /**
     * Deletes the user's broadcast queue, which cancels the consumer of a client still attached to it (the client
     * then logs out with a connection failure).
     */
    void deleteBroadcastQueue(String login) {
        String queue = Session.BROADCAST_QUEUE_PREFIX + login;
        sequences.remove(queue);
        try {
            adminChannel().queueDelete(queue);
        } catch (IOException e) {
            LOG.warn("Cannot delete broadcast queue {}: {}", queue, e.getMessage());
        }
    }

    /**
     * True if the session's client is gone: it consumed its broadcast queue before and no longer does (or the
     * queue vanished).
     */
    boolean isClientGone(Session session) {
        try {
            int consumers = adminChannel().queueDeclarePassive(session.broadcastQueue()).getConsumerCount();
            if (consumers > 0) {
                consuming.put(session, Boolean.TRUE);
                return false;
            }
            return consuming.containsKey(session);
        } catch (IOException e) {
            return true;
        }
    }

    private Channel adminChannel() throws IOException {
        if (adminChannel == null || !adminChannel.isOpen()) {
            adminChannel = connection.createChannel();
        }
        return adminChannel;
    }

    // ---------------------------------------------------------------- periodic jobs

    private void heartbeat() {
        String body = "HB:" + state.config().heartbeatMillis();
        for (Session session : List.copyOf(state.sessions())) {
            if (isClientGone(session)) {
                endSession(session, SessionEndReason.CONNECTION_LOST);
                continue;
            }
            if (heartbeatsHeld.contains(session.login())) {
                continue;
            }
            publishHeartbeat(session, HEARTBEAT_GROUP, body.getBytes(StandardCharsets.UTF_8));
            if (session.user().hasRole("ROLE_CAPACITY_INFO")) {
                HubToHubHeartbeat h2h = new HubToHubHeartbeat();
                h2h.setStandardHeader(header());
                h2h.setSobConnectionState("CONNECTED");
                publishHeartbeat(session, HUB_TO_HUB_GROUP, marshal(h2h));
            }
        }
    }

    private void publishHeartbeat(Session session, String group, byte[] body) {
        String queue = session.broadcastQueue();
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                .contentType(Version_6.CONTENT_TYPE_HEARTBEAT)
                .headers(broadcastHeaders(queue, group))
                .build();
        publish(queue, properties, body);
    }

    void refreshContracts() {
        List<StandInContract> changed = state.contracts().refresh(state.now());
        if (changed.isEmpty()) {
            return;
        }
        LOG.info("{} contracts new or changed", changed.size());
        ContractInfoRprt report = new ContractInfoRprt();
        report.setStandardHeader(header());
        report.setContractList(new ContractInfoRprt.ContractList());
        changed.forEach(c -> report.getContractList().getContract().add(c.toListEntry()));
        broadcastAll(report);
        contractListeners.forEach(listener -> listener.accept(changed));
    }

    @Override
    public void close() {
        modules.values().forEach(HandlerModule::close);
        executor.shutdownNow();
    }
}
