/*
 * Abstract base for one session's AMQP link to the trading backend, leaving transport details,
 * routing keys and header parsing to subclasses. The constructor builds the connection factory,
 * the connection manager, the RPC client and the broadcast client in that order, and hands itself
 * on as the listener for connection errors and broadcasts. connect() opens the RPC connection and
 * the broadcast queue, and disconnect() stops them again. The public sendRequest overloads log
 * each request, record statistics, delegate to the abstract byte-level sendRequest, and report
 * failures to the registered ErrorHandlers instead of throwing. Incoming broadcasts go through the
 * sequence check, the interceptors and handleObject, and a one-shot timer reports sequence gaps
 * that are still open after ten seconds.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParameters;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.module.ReceiverExecutor;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.ProxySettings;
import com.dortenex.comxerv.comtrader.service.amqp.ErrorHandler.UserChangeType;
import com.dortenex.comxerv.comtrader.service.amqp.MessageSequenceCheck.Result;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.PerformanceStatisticsService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.rabbitmq.client.AMQP.BasicProperties;
import com.rabbitmq.client.AMQP.Channel.Close;
import com.rabbitmq.client.AlreadyClosedException;
import com.rabbitmq.client.ShutdownSignalException;
import com.rabbitmq.client.TopologyRecoveryException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public abstract class AbstractAmqpBackend implements AmqpBroadcastListener {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractAmqpBackend.class);
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
    private static final Marker COMPRESS_MARKER = MarkerFactory.getMarker("COMPRESS");

    /**
     * Delay in milliseconds before open gaps are reported, so 10000 means ten seconds.
     */
    private static final int GAP_TIMEOUT_THRESHOLD = 10000;
    private BatchingBroadcastHandler batchingBroadcastHandler;

    /**
     * Copy-on-write lists let handlers and interceptors be added or removed while another thread
     * is iterating; each loop sees a snapshot taken when it starts.
     */
    private final List<ErrorHandler> errorHandlers = new CopyOnWriteArrayList<ErrorHandler>();
    private final List<MessageInterceptor> messageInterceptors = new CopyOnWriteArrayList<MessageInterceptor>();
    private final Marshaller marshaller;
    private final TimeService timeService;
    private final PerformanceStatisticsService performanceStatisticsService;
    protected final MessageSequenceCheck messageSequenceCheck;
    protected final ScheduledExecutorService workerExecutorService;
    protected final ScheduledExecutorService receiverExecutorService;
    private final Session session;
    private final AmqpRpcClient amqpRpcClient;
    private AmqpBroadcastClient amqpBroadcastClient;
    private final ComTraderConnectionFactory connectionFactory;
    private final AmqpConnectionManager connectionManager;
    private final ApplicationConfigurationService applicationConfigurationService;

    /**
     * Volatile because disconnected() may be read on a thread other than the one calling
     * disconnect().
     */
    private volatile boolean disconnected;
    /**
     * Non-null from the first startMessageSequenceRecoveryTimer call until stop(), even after the
     * timer has fired.
     */
    private TimeoutHandler timeoutHandler;

    /**
     * The create* factory methods run from this constructor, so a subclass override executes
     * before the subclass's own fields are initialised.
     */
    protected AbstractAmqpBackend(Session session, Marshaller marshaller, MessageSequenceCheck messageSequenceCheck, ApplicationContext appContext) throws LoginException {
        this.session = session;
        this.marshaller = marshaller;
        this.timeService = appContext.getService(TimeService.class);
        this.messageSequenceCheck = messageSequenceCheck;
        this.performanceStatisticsService = appContext.getService(PerformanceStatisticsService.class);
        this.workerExecutorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        this.receiverExecutorService = appContext.getService(ScheduledExecutorService.class, ReceiverExecutor.class);
        // Must be assigned before createConnectionFactory at the end, because the default factory
        // method reads this field.
        this.applicationConfigurationService = appContext.getService(ApplicationConfigurationService.class);
        this.batchingBroadcastHandler = new BatchingBroadcastHandler(
                appContext.getService(UiThreadObjectHandler.class),
                appContext.getService(Monitor.class)
        );

        connectionFactory = createConnectionFactory(receiverExecutorService, session.getConnectionParameters(), appContext.getService(ProxySettings.class));
        // Passing this as the listener routes connection failures to handleAmqpConnectionError.
        connectionManager = createConnectionManager(connectionFactory, this);
        amqpRpcClient = createRpcClient(appContext, session, connectionManager, marshaller.getContentType());
        amqpBroadcastClient = createBroadcastClient(appContext, session, connectionManager, this);
    }

    protected AmqpBroadcastClient createBroadcastClient(ApplicationContext appContext, Session session, AmqpConnectionManager connectionManager, AbstractAmqpBackend abstractAmqpBackend) {
        return new AmqpBroadcastClient(appContext, session, connectionManager, abstractAmqpBackend);
    }

    protected AmqpRpcClient createRpcClient(ApplicationContext appContext, Session session, AmqpConnectionManager connectionManager, String contentType) {
        return new AmqpRpcClient(appContext, session, connectionManager, contentType);
    }

    protected AmqpConnectionManager createConnectionManager(ComTraderConnectionFactory connectionFactory, AmqpBroadcastListener amqpListener) {
        return new AmqpConnectionManager(connectionFactory, amqpListener);
    }

    protected ComTraderConnectionFactory createConnectionFactory(ExecutorService executorService, ConnectionParameters params, ProxySettings proxySettings) throws LoginException {
        return new ComTraderConnectionFactory(executorService, params, proxySettings, applicationConfigurationService);
    }

    protected abstract boolean hasMessageSequenceNumber(BasicProperties properties);

    /**
     * Messages without a sequence number return Result.OK, so they can never be reported as a gap.
     */
    protected Result checkMessageSequence(BasicProperties properties) {
        if (hasMessageSequenceNumber(properties)) {
            return messageSequenceCheck.checkSequenceNumber(properties);
        } else {
            return Result.OK;
        }
    }

    /**
     * A call made while a handler exists is ignored, so the first supplier stays in use; because
     * the fired timer does not clear the field, no new timer starts until stop() has been called.
     */
    protected void startMessageSequenceRecoveryTimer(Supplier<Collection<Result>> resultSupplier) {
        if (timeoutHandler ==null) {
            timeoutHandler = new TimeoutHandler(GAP_TIMEOUT_THRESHOLD, workerExecutorService, resultSupplier);
            timeoutHandler.startTimeout();
        }
    }

    /**
     * Cancels a pending gap report without interrupting one that is already running, and clears
     * the handler so the next start schedules a fresh timer.
     */
    protected void stop() {
        if (timeoutHandler !=null) {
            timeoutHandler.stopTimeout();
            timeoutHandler =null;
        }
    }

    public void resetGapDetection() {
        messageSequenceCheck.reset();
    }

    protected String getGroupSequence() {
        return messageSequenceCheck.getSequenceHeaderName();
    }

    /**
     * For topic t with previous number 5 and current number 8, this logs "Gap detected: t 5->8."
     * and returns the localised gapDetectionMessage label filled with the same three values.
     */
    protected String getGapDetectionNotification(Result result) {
        String routingKey=result.getTopic();
        Long prevSeqNo = result.getPrevSeqNo();
        Long currentSeqNo = result.getSeqNo();
        LOG.error("Gap detected: {} {}->{}.", routingKey, prevSeqNo, currentSeqNo);
        return Util.getLabel("gapDetectionMessage", routingKey, prevSeqNo, currentSeqNo);
    }

    /**
     * Statistics are recorded before the object is handed to the batching handler, which then
     * delivers it for this session.
     */
    protected void handleObject(Object object, String correlationId, Long eventIndex) {
        performanceStatisticsService.recordBroadcast(correlationId, eventIndex, object);
        batchingBroadcastHandler.handle(session, object, correlationId);
    }

    public void addErrorHandler(ErrorHandler errorHandler) {
        this.errorHandlers.add(errorHandler);
    }

    public void removeErrorHandler(ErrorHandler errorHandler) {
        this.errorHandlers.remove(errorHandler);
    }

    /**
     * Handlers run in list order on the caller's thread; an exception thrown by a handler is not
     * caught here, so any handlers after it are skipped.
     */
    protected void notifyException(Exception e) {
        for (ErrorHandler errorHandler : this.errorHandlers) {
            errorHandler.handleException(session, e);
        }
    }

    protected void notifyGapDetected(String description) {
        for (ErrorHandler errorHandler : this.errorHandlers) {
            errorHandler.handleGapDetected(session, description);
        }
    }

    protected void notifyConnectionError(String description) {
        for (ErrorHandler errorHandler : this.errorHandlers) {
            errorHandler.handleConnectionError(session, description);
        }
    }

    protected void handleUserChangeException(UserChangeType userChangeType) {
        for (ErrorHandler errorHandler : this.errorHandlers) {
            errorHandler.handleUserChangeException(session, userChangeType);
        }
    }

    public void addMessageInterceptor(MessageInterceptor messageInterceptor) {
        this.messageInterceptors.add(messageInterceptor);
    }

    /**
     * Interceptors form a chain in which each receives the bytes returned by the previous one; one
     * that throws is logged and skipped, and the bytes keep the value they had before it.
     */
    protected byte[] interceptMessage(byte[] messageBytes, DateTime timestamp, boolean outgoing, String routingKey, String correlationId, Long eventIndex) {
        for (MessageInterceptor messageInterceptor : this.messageInterceptors) {
            try {
                messageBytes = messageInterceptor.handleMessage(session, messageBytes, timestamp, outgoing, routingKey, correlationId, eventIndex);
            } catch (Exception e) {
                LOG.error("Interceptor " + messageInterceptor + " threw an exception", e);
            }
        }
        return messageBytes;
    }

    /**
     * The RPC connection is opened before the broadcast queue is created, and IO or timeout
     * failures are turned into LoginException for the login flow.
     */
    public void connect() throws LoginException {
        try {
            amqpRpcClient.initializeConnection();
            amqpBroadcastClient.creatBroadcastQueue();
        } catch (IOException e) {
            throw LoginException.fromIOException(e);
        } catch (TimeoutException e) {
            throw LoginException.fromTimeoutException(e);
        }
    }

    /**
     * The broadcast client stops first, then the batching handler, then the RPC client; the flag
     * is set last, so disconnected() turns true only after all three calls have returned.
     */
    public void disconnect() {
        amqpBroadcastClient.stop();
        batchingBroadcastHandler.stop();
        amqpRpcClient.close();
        disconnected = true;
    }

    public boolean disconnected() {
        return disconnected;
    }

    /**
     * Starts the broadcast client only when it reports itself stopped, so repeated calls do not
     * start it twice.
     */
    public void startBroadcastListener() {
        if (amqpBroadcastClient.isStopped()) {
            amqpBroadcastClient.start();
        }
    }

    public void processBroadcastListener() {
        amqpBroadcastClient.startProcessBroadcast();
    }

    /**
     * Returns true when the error counts as recoverable; for a non-recoverable one, handlers are
     * told of a connection failure unless the error is an AlreadyClosedException, which the
     * RabbitMQ client defines as a subclass of ShutdownSignalException and so is always treated as
     * non-recoverable.
     */
    @Override
    public boolean handleAmqpConnectionError(Exception e) {
        if (isNotRecoverableError(e)) {
            if (!isAlreadyClosedError(e)) {
                this.notifyConnectionError("Connection failure.");
            }
            return false;
        }
        return true;
    }

    private boolean isNotRecoverableError(Exception e) {
        return e instanceof ShutdownSignalException
                || e instanceof MissingQueueException
                || e instanceof TopologyRecoveryException
                || isChannelQueueAccessRefusedException(e);
    }

    /**
     * Matches an IOException caused by a channel close with reply code 403 whose reply text
     * contains "queue", case-sensitive; String.valueOf turns a null reply text into "null", which
     * does not match.
     */
    private boolean isChannelQueueAccessRefusedException(Exception e) {
        if (e instanceof IOException) {
            IOException ioe = (IOException)e;
            if (ioe.getCause() instanceof ShutdownSignalException) {
                ShutdownSignalException sse = (ShutdownSignalException)ioe.getCause();
                if (sse.getReason() instanceof Close) {
                    Close close = (Close)sse.getReason();
                    return close.getReplyCode() == 403 && String.valueOf(close.getReplyText()).contains("queue");
                }
            }
        }
        return false;
    }

    private boolean isAlreadyClosedError(Exception e) {
        return e instanceof AlreadyClosedException;
    }

    /**
     * A fresh correlation id is drawn on every call; a RuntimeException from the send is logged,
     * passed to the handlers, and answered with a response holding null and that id. Unlike the
     * Request overload, no request statistics are recorded.
     */
    public ResponseWithCorrelationId sendRequest(byte[] message, String routingKey, int timeout, boolean retry, boolean handleErrResp, boolean compress, AtomicLong eventIndex) {
        String correlationId = CorrelationId.next();
        try {
            final ResponseWithCorrelationId response = sendRequest(message, correlationId, routingKey, timeout, retry, handleErrResp, compress, eventIndex);
            logResponse(response);
            performanceStatisticsService.recordResponse(response.getCorrelationId(), response.getResponse(), response.getPmiProcessingTime());
            return response;
        } catch (RuntimeException e) {
            LOG.error("error sending request", e);
            this.notifyException(e);
            return new SimpleResponseWithCorrelationId(null, correlationId);
        }
    }

    /**
     * A null correlationId is replaced only after marshalling succeeds, so if marshalling fails
     * first the returned response carries a null id. Login requests are sent with retry off, and
     * compression is always off here.
     */
    public ResponseWithCorrelationId sendRequest(Request request, boolean handleErrResp, int timeout, String correlationId, AtomicLong eventIndex) {
        try {
            String routingKey = getRequestRoutingKey(request);
            byte[] message = marshaller.getXmlBytes(request);
            if (correlationId == null) {
                correlationId = CorrelationId.next();
            }
            performanceStatisticsService.recordRequest(correlationId, request);
            logRequest(request, correlationId);
            final ResponseWithCorrelationId response = sendRequest(message, correlationId, routingKey, timeout, !isLoginRequest(request), handleErrResp, false, eventIndex);
            logResponse(response);
            performanceStatisticsService.recordResponse(response.getCorrelationId(), response.getResponse(), response.getPmiProcessingTime());
            return response;
        } catch (MarshallerException | RuntimeException e) {
            LOG.error("error sending request", e);
            this.notifyException(e);
            return new SimpleResponseWithCorrelationId(null, correlationId);
        }
    }

    /**
     * Trace level logs the whole request object, while debug level logs only its simple class
     * name.
     */
    protected void logRequest(Object request, String correlationId) {
        if (LOG.isTraceEnabled()) {
            LOG.trace("Request: {} {}", correlationId, request);
        } else if (LOG.isDebugEnabled()) {
            LOG.debug("Request: {} {} ", correlationId, getSimpleClassName(request));
        }
    }

    protected void logResponse(ResponseWithCorrelationId response) {
        if (LOG.isTraceEnabled()) {
            LOG.trace("Response: {} {}", response.getCorrelationId(), response.getResponse());
        } else if (LOG.isDebugEnabled()) {
            LOG.debug("Response: {} {} ", response.getCorrelationId(), getSimpleClassName(response.getResponse()));
        }
    }

    protected void logErrorResponse(String correlationId, String error) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Error Response: {} {}", correlationId, error);
        }
    }

    /**
     * Debug output shows the group and sequence header values taken from the message headers;
     * trace output dumps all properties, headers and the broadcast.
     */
    protected void logBroadcast(Object broadcast, BasicProperties properties) {
        Map<String, Object> headers = properties.getHeaders();
        if (LOG.isTraceEnabled()) {
            LOG.trace("Broadcast: {}\n{}\n{}\n{}", properties.getCorrelationId(), properties, headers, broadcast);
        } else if (LOG.isDebugEnabled()) {
            Object groupId = headers.get(messageSequenceCheck.getGroupHeaderName());
            Object sequenceNo=headers.get(messageSequenceCheck.getSequenceHeaderName());
            LOG.debug("Broadcast: {} {} {} {}", properties.getCorrelationId(), groupId, sequenceNo, getSimpleClassName(broadcast));
        }
    }

    protected String jaxbExceptionToString(BasicProperties properties, byte[] body) {
        return "Error unmarshalling message "
               + " " +
               propertiesToShortString(properties)
               + " " + (body==null ? "null" : bodyToString(body));
    }


    private String propertiesToShortString(BasicProperties properties) {
        return properties.getCorrelationId()
               + " " +
               messageSequenceCheck.getGroupHeaderName()
               + " " +
               messageSequenceCheck.getSequenceHeaderName();
    }

    /**
     * An UnsupportedEncodingException is logged and null is returned, which the caller
     * concatenates as the text "null".
     */
    private String bodyToString(byte[] body) {
        try {
            return AmqpUtil.toString(body);
        } catch (UnsupportedEncodingException e) {
            LOG.error("", e);
            return null;
        }

    }

    private String getSimpleClassName(Object o) {
        return o == null ? "null" :  o.getClass().getSimpleName();
    }

    protected abstract boolean isLoginRequest(Object request);

    protected AmqpRpcClient getAmqpRpcClient() {
        return amqpRpcClient;
    }

    protected Marshaller getMarshaller() {
        return marshaller;
    }

    protected TimeService getTimeService() {
        return timeService;
    }

    protected abstract String getRequestRoutingKey(Request request);

    /**
     * Transport step used by both public overloads; implementations must return a response,
     * because the callers read its correlation id, response and processing time without a null
     * check.
     */
    protected abstract ResponseWithCorrelationId sendRequest(byte[] message, String correlationId, String routingKey, int timeout, boolean retry, boolean handleErrResp, boolean compress, AtomicLong eventIndex);

    public Session getSession() {
        return session;
    }

    protected abstract void checkMessageDelay(BasicProperties properties, int delay);

    /**
     * Unchecked wrapper for backend failures, so callers do not have to declare it.
     */
    public static class AmqpBackendException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public AmqpBackendException(String message) {
            super(message);
        }

        public AmqpBackendException(String message, Throwable cause) {
            super(message, cause);
        }

        public AmqpBackendException(Throwable cause) {
            super(cause);
        }
    }

    // Reports the sequence gaps still open once the timeout has elapsed.
    private class TimeoutHandler {
        private final int timeoutInMillis;
        private final ScheduledExecutorService scheduledExecutorService;
        private ScheduledFuture<?> timeoutFuture;
        private Supplier<Collection<Result>> resultSupplier;

        public TimeoutHandler(int timeoutInMillis, ScheduledExecutorService scheduledExecutorService, Supplier<Collection<Result>> resultSupplier) {
            this.timeoutInMillis = timeoutInMillis;
            this.scheduledExecutorService = scheduledExecutorService;
            this.resultSupplier = resultSupplier;
        }

        public void startTimeout() {
            // Runs on the worker executor; the results are turned into gap messages joined by
            // newlines, and an empty collection gives an empty string, so no notification is sent.
            Runnable runnable = () -> {
                String messages = resultSupplier.get().stream()
                        .map(AbstractAmqpBackend.this::getGapDetectionNotification)
                        .collect(Collectors.joining("\n"));
                if (!messages.isEmpty()) AbstractAmqpBackend.this.notifyGapDetected(messages);
            };

            // Scheduled once, not repeatedly, so each handler reports at most one time.
            this.timeoutFuture = scheduledExecutorService.schedule(runnable, this.timeoutInMillis, TimeUnit.MILLISECONDS);
        }

        /**
         * Returns false if no timer was scheduled or it has already run or been cancelled;
         * cancel(false) lets a report that is already running finish.
         */
        public boolean stopTimeout() {
            return this.timeoutFuture !=null && timeoutFuture.cancel(false);
        }
    }


    /**
     * The object must not be null, since its class name is logged; the output goes to the
     * performance logger with the COMPRESS marker: time, type, compressed and uncompressed sizes,
     * group and correlation id.
     */
    protected void logCompression(BasicProperties properties, Object object, int sizeCompressed, int sizeUncompressed, long unzipAndUnmarshall) {
        if (PERFORMANCE_LOG.isDebugEnabled()) {
            Object groupId = properties.getHeaders().get(messageSequenceCheck.getGroupHeaderName());
            PERFORMANCE_LOG.debug(COMPRESS_MARKER, "{} {} {} {} {} {}", unzipAndUnmarshall, object.getClass().getSimpleName(),
                    sizeCompressed, sizeUncompressed, groupId, properties.getCorrelationId());
        }
    }

    protected abstract DateTime getServerTimestamp(BasicProperties properties);
}
