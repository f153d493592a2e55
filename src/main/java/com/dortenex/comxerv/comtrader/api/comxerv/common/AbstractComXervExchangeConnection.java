/*
 * Abstract base for an exchange connection that sends requests over an AMQP backend and turns
 * backend errors into client messages or logout notifications. connect tries each
 * connection-parameter candidate whose leased-line flag matches; for each try, createConnection
 * builds a fresh Session, gets a backend from a factory keyed by exchange, registers the shared
 * error handler and interceptor chain, and connects it. The current backend and session are shared
 * state that createConnection replaces and disconnect clears. All request methods go to whichever
 * backend is current. Subclasses supply the data queries declared as abstract methods and the
 * logout behaviour.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ApplicationUI;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.OwnUser;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.RiskSet;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParameters;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.LogoutNotification;
import com.dortenex.comxerv.comtrader.entities.session.LogoutType;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.amqp.AbstractAmqpBackend;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpUtil;
import com.dortenex.comxerv.comtrader.service.amqp.ErrorHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.MarshallerException;
import com.dortenex.comxerv.comtrader.service.amqp.MessageInterceptor;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.SimpleResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.UiThreadObjectHandler;
import com.dortenex.comxerv.comtrader.service.event.LogoutCleanUpDataModelEvent;
import com.dortenex.comxerv.comtrader.service.event.PreUserDataResetEvent;
import com.dortenex.comxerv.comtrader.service.event.UserDataResetEvent;
import com.dortenex.comxerv.comtrader.service.info.InfoLogger;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.base.Strings;
import com.google.common.eventbus.EventBus;
import com.rabbitmq.client.Address;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXParseException;

/**
 * Implements the connection lifecycle and request routing; the market and reference-data queries
 * are left abstract for each exchange-specific subclass.
 */
public abstract class AbstractComXervExchangeConnection implements ExchangeConnection {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractComXervExchangeConnection.class);

    private final TimeService timeService;
    private final UiThreadObjectHandler uiThreadObjectHandler;
    private final List<MessageInterceptor> messageInterceptors;

    /**
     * Starts as CONNECTED even before connect is called; within this class only disconnecting and
     * disconnect change it, and neither sets it back to CONNECTED.
     */
    private volatile AtomicReference<ConnectionState> connectionState = new AtomicReference<>(ConnectionState.CONNECTED);
    private final ScheduledExecutorService scheduledExecutorService;
    protected final MapperHandler mappers;
    protected final BroadcastListenerHandlerForClass broadcastHandler;
    protected final ApplicationContext appContext;
    private final ConnectionParametersWithFallback connectionParameters;
    private final ApplicationUI applicationUI;
    private final ObservableValue<User> currentUser;
    /**
     * Null before the first successful createConnection and after disconnect, so getAmqpBackend
     * and every request method that uses it need a connected instance.
     */
    private final AtomicReference<AbstractComXervAmqpBackend> amqpBackend;
    /**
     * Replaced for every connection candidate tried in createConnection and set to null by
     * disconnect; readers such as sessionRemoteId must allow for null.
     */
    private volatile Session session;
    /**
     * Shared counter handed to the backend with each request unless sendRequest is given an
     * explicit index; see useCorrectEventIndex.
     */
    protected AtomicLong eventIndex = new AtomicLong(0);
    /**
     * Kept in a field so that disconnect can remove the same instance that createConnection added.
     */
    private final ChangeListener<User> userChangeListener;

    protected AbstractComXervExchangeConnection(ApplicationContext applicationContext,
                                                ConnectionParametersWithFallback connectionParameters) {
        this.appContext = applicationContext;
        this.connectionParameters = connectionParameters;
        this.timeService = applicationContext.getService(TimeService.class);
        this.uiThreadObjectHandler = applicationContext.getService(UiThreadObjectHandler.class);
        // A copy-on-write list lets interceptors be added while the backend's interceptor lambda
        // is iterating over a snapshot on another thread.
        this.messageInterceptors = new CopyOnWriteArrayList<>();
        this.amqpBackend = new AtomicReference<>();
        this.applicationUI = applicationContext.getService(ApplicationUI.class);
        // The executor is looked up with the WorkerExecutor qualifier; currentUserChanged uses it
        // to fetch trading limits off the FX thread.
        this.scheduledExecutorService = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        this.broadcastHandler = applicationContext.getService(BroadcastListenerHandlerForClass.class);
        this.mappers = new MapperHandler();
        this.currentUser = applicationContext.getService(UserService.class).currentUserProperty();
        // Forwards only the new value; the old user is ignored.
        this.userChangeListener = (observable, oldValue, newValue) -> currentUserChanged(newValue);
    }

    /**
     * Installs one error handler and one interceptor on a backend; createConnection calls this for
     * each new backend before it connects, so errors raised while connecting already reach these
     * handlers.
     */
    protected void registerCommonHandlers(AbstractAmqpBackend amqpBackend) {
        amqpBackend.addErrorHandler(new ErrorHandler() {
            @Override
            public void handleException(Session session, Exception e) {
                // Any reported exception is shown to the user as an ERROR client message built by
                // getMessage.
                publishMessage(e);
            }

            @Override
            public void handleGapDetected(Session session,String description) {
                // A sequence gap ends the session through logout and then tells listeners with a
                // CONNECTION_FAILED notification carrying the description.
                forceLogoutAndOfferRelogin(description);
            }

            @Override
            public void handleConnectionError(Session session, String description) {
                // Connectivity is probed and the session is torn down locally before listeners
                // receive the CONNECTION_FAILED notification.
                appContext.getService(InfoLogger.class).probeInternetConnectivity();
                localLogout();
                notifyLogout(description);
            }

            @Override
            public void handleUserChangeException(Session session, UserChangeType type) {
                // Stays null for any type the switch does not map; the notification is still
                // broadcast in that case, only with a null logout type. Example: SUSPENSION
                // becomes EXTERNAL_SUSPENDED.
                LogoutType logoutType = null;
                switch (type) {
                    case SUSPENSION:
                        logoutType = LogoutType.EXTERNAL_SUSPENDED;
                        break;
                    case DELETION:
                        logoutType = LogoutType.EXTERNAL_DELETED;
                        break;
                    case PASSWORD_RESET:
                        logoutType = LogoutType.EXTERNAL_PASSWORD_RESET;
                        break;
                    case PASSWORD_CHANGE:
                        logoutType = LogoutType.EXTERNAL_PASSWORD_CHANGE;
                        break;
                    case PASSWORD_CHANGE_ERROR:
                        logoutType = LogoutType.EXTERNAL_PASSWORD_CHANGE_ERROR;
                        break;
                    case ACCOUNT_CHANGE:
                        logoutType = LogoutType.EXTERNAL_ACCOUNT_CHANGE;
                        break;
                    case ADMIN_MODIFICATION:
                        logoutType = LogoutType.EXTERNAL_ADMIN_MODIFICATION;
                        break;
                    case CONNECTION_TERMINATED_BY_CORE:
                        logoutType = LogoutType.EXTERNAL_TERMINATED_BY_CORE;
                        break;
                    default:
                        LOG.error("Unhandleded type {}", type);
                        break;
                }
                // Sent with empty error details; the remote id is null when the backend passes no
                // session.
                getBroadcastHandler().notifyListeners(new LogoutNotification(sessionRemoteId(session), "", logoutType));
            }

        });
        // Chains the registered interceptors in the order they were added: each one receives the
        // bytes returned by the previous one, so with A then B, B sees A's output. If one throws,
        // the bytes keep their previous value and the chain continues.
        amqpBackend.addMessageInterceptor((session, messageBytes, timestamp, outgoing, routingKey, correlationId, eventIndex1) -> {
            for (MessageInterceptor messageInterceptor : messageInterceptors) {
                try {
                    messageBytes = messageInterceptor.handleMessage(session, messageBytes, timestamp, outgoing, routingKey, correlationId, eventIndex1);
                } catch (Exception e) {
                    LOG.error("Interceptor " + messageInterceptor + " threw an exception", e);
                }
            }
            return messageBytes;
        });
    }

    /**
     * Null-safe because error handlers can be called with no session.
     */
    private Long sessionRemoteId(Session session) {
        return session != null? session.getRemoteId(): null;
    }

    @Override
    public void addObjectHandler(ObjectHandler<Object> objectHandler) {
        uiThreadObjectHandler.addObjectHandler(objectHandler);
    }

    @Override
    public void removeObjectHandler(ObjectHandler<Object> objectHandler) {
        uiThreadObjectHandler.removeObjectHandler(objectHandler);
    }

    @Override
    public void addMessageInterceptor(MessageInterceptor messageInterceptor) {
        messageInterceptors.add(messageInterceptor);
    }

    /**
     * True only while the state is CONNECTED; disconnecting and disconnect both make it false.
     */
    protected boolean isConnected() {
        return connectionState.get() == ConnectionState.CONNECTED;
    }

    protected void disconnecting() {
        connectionState.set(ConnectionState.DISCONNECTING);
    }

    /**
     * Sends with the long timeout while a temporary error handler records the last exception
     * reported to the backend's handlers, so that a failure can be returned instead of only
     * published. The common handlers from registerCommonHandlers stay registered, so the exception
     * is also published as a message.
     */
    protected ResponseWithCorrelationId sendRequestAndReturnException(Request request, boolean handleErrResp) {
        AtomicReference<Exception> eRef = new AtomicReference<>(null);
        ErrorHandler errorHandler = new ErrorHandler() {
            @Override
            public void handleException(Session session, Exception e) {
                eRef.set(e);
            }

            @Override
            public void handleGapDetected(Session session,String description) {}

            @Override
            public void handleConnectionError(Session session, String description) {}

            @Override
            public void handleUserChangeException(Session session, UserChangeType type) {}
        };
        getAmqpBackend().addErrorHandler(errorHandler);
        try {
            ResponseWithCorrelationId result = sendRequest(request, handleErrResp, AmqpUtil.LONG_TIMEOUT);
            // Returns the plain result when it carries a response or when nothing was captured,
            // which can mean returning null; only a missing response together with a captured
            // exception yields the wrapper holding that exception.
            if ((result != null && result.getResponse() != null) || eRef.get() == null) {
                return result;
            }
            return new SimpleResponseWithCorrelationId(eRef.get(), null);
        } finally {
            // Removed in finally so temporary handlers do not pile up on the backend across calls,
            // including calls that throw.
            getAmqpBackend().removeErrorHandler(errorHandler);
        }
    }

    /**
     * The notification is sent in finally, so listeners are told even when logout throws; that
     * exception is only logged.
     */
    public void forceLogoutAndOfferRelogin(String errorDetails) {
        try {
            logout();
        } catch (Exception e) {
            LOG.error("Forced logout error", e);
        } finally {
            notifyLogout(errorDetails);
        }
    }

    /**
     * Failures while notifying are logged and swallowed so that callers in error paths are not
     * interrupted by a second exception.
     */
    private void notifyLogout(String errorDetails) {
        try {
            LogoutNotification notification = new LogoutNotification(sessionRemoteId(session), errorDetails, LogoutType.CONNECTION_FAILED);
            getBroadcastHandler().notifyListeners(notification);
        } catch (Exception e) {
            LOG.error("Forced logout error", e);
        }
    }

    protected void publishMessage(Exception e) {
        publishMessage(MessageSeverity.ERROR, getMessage(e));
    }

    /**
     * Picks user-facing text in three cases: for a SAXParseException cause, the cause's message is
     * used; for a MarshallerException, a label with the extracted XML element name when found and
     * the cause's class name; otherwise the exception's own message, or a fallback label with the
     * simple class name when that message is null or blank. The MarshallerException branch expects
     * a non-null cause.
     */
    private String getMessage(Exception e) {
        if (e.getCause() instanceof SAXParseException) {
            // For XML parse errors the cause carries the relevant message
            e = (Exception) e.getCause();
        } else if (e instanceof MarshallerException) {
            MarshallerException marshallerException = (MarshallerException) e;
            String msgType = getMessageTypeFromException(marshallerException);

            if (msgType == null) {
                return Util.getLabel("commons_cannotProcessMessageUnknownType", e.getCause().getClass().getName());
            } else {
                return Util.getLabel("commons_cannotProcessMessageKnownType", msgType, e.getCause().getClass().getName());
            }
        }

        String message = e.getMessage();
        if (message == null || message.trim().isEmpty()) {
            message = Util.getLabel("commons_cannotProcessMessageUnknownType", e.getClass().getSimpleName());
        }

        return message;
    }

    /**
     * Takes the text before the first "xmlns" and keeps what follows the last '<'. Example: "<?xml
     * version=\"1.0\"?><TradeRprt xmlns=..." gives "<?xml version=\"1.0\"?><TradeRprt " and then
     * "TradeRprt". Content without "xmlns" makes substring throw; that is logged and null is
     * returned.
     */
    private String getMessageTypeFromException(MarshallerException e) {
        String msgType = null;

        String message = e.getMessageContent();

        try {
            if (!Strings.isNullOrEmpty(message)) {
                message = message.substring(0, message.indexOf("xmlns"));
                message = message.substring(message.lastIndexOf('<') + 1).trim();
                msgType = message;
            }
        } catch (Exception ex) {
            LOG.error("Error while retrieving message type from xml", ex);
        }

        return msgType;
    }

    protected void publishMessage(MessageSeverity severity, String errorText) {
        publishMessage(severity, errorText, null);
    }

    protected void publishMessage(MessageSeverity severity, String errorText, SpecialMessage specialMessage) {
        publishMessage(Message.createClientMessage(getExchange(), timeService.getLocalTime(), errorText, severity, specialMessage));
    }

    /**
     * Listeners are always notified on the FX thread, whatever thread reported the message.
     */
    protected void publishMessage(Message message) {
        FxUtil.runInFxThread(() -> getBroadcastHandler().notifyListeners(message));
    }

    /**
     * Tries the candidates whose leased-line flag equals the configured one, in list order, and
     * returns after the first one that connects. An INFRASTRUCTURE_ERROR on any candidate but the
     * last moves on to the next one; any other LoginException, or a failure of the last candidate,
     * is rethrown. Example: with three candidates, an infrastructure failure on the first leads to
     * the second being tried. With no matching candidates the loop does not run and connect
     * returns without a backend.
     */
    @Override
    public void connect() throws LoginException {
        List<ConnectionParameters> allParams = connectionParameters.getConnectionParameters()
                .stream()
                .filter(cp -> cp.getLeasedLine() == connectionParameters.getUseLeasedLine())
                .toList();
        List<Address> addresses = allParams.stream()
                .map(p -> new Address(p.getRabbitHost(), p.getRabbitPort().intValue()))
                .toList();
        for (int i = 0; i < allParams.size(); i++) {
            ConnectionParameters candidate = allParams.get(i);
            // Each candidate is given the addresses of all filtered candidates, not only its own
            // host and port.
            candidate.setAddresses(addresses);
            try {
                appContext.getService(InfoLogger.class).logConnectivityTest();
                createConnection(candidate);
                return;
            } catch (LoginException e) {
                if (e.getErrorType() == LoginException.ErrorType.INFRASTRUCTURE_ERROR) {
                    if (i == allParams.size() - 1) {
                        throw e;
                    }
                    LOG.info("Connection to " + candidate + " failed. Backup connection will be tried.", e);
                    // Clears the reference and disconnects the failed backend before the next
                    // candidate builds its own.
                    disconnectAmqpBackend();
                } else {
                    throw e;
                }
            }
        }
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public Exchange getExchange() {
        return connectionParameters.getExchange();
    }

    @Override
    public ConnectionParametersWithFallback getConnectionParameters() {
        return connectionParameters;
    }

    /**
     * Synchronized with disconnect so a disconnect cannot interleave with swapping the session and
     * backend. The session is created first because the backend factory needs it.
     */
    private synchronized void createConnection(ConnectionParameters params) throws LoginException {
        LOG.info("attempting to createConnection to: {}", params);
        Exchange exchange = Exchange.get(params.getExchangeId());
        session = new Session(params, exchange, timeService.getLocalTime());

        AbstractComXervAmqpBackend newBackend = appContext
                .getService(AbstractComXervAmqpBackendFactory.class, exchange)
                .createComXervAmqpBackend(session);
        // The new backend becomes current before the old one is torn down, so getAmqpBackend never
        // returns a backend that has already been disconnected.
        AbstractComXervAmqpBackend oldBackend = amqpBackend.getAndSet(newBackend);

        disconnectAmqpBackend(oldBackend);
        // Handlers are registered before newBackend.connect, so errors during the connect go
        // through the common handler.
        registerCommonHandlers(newBackend);
        newBackend.connect();
        // Added only once the backend is connected, so a failed candidate followed by a retry does
        // not add the same listener again.
        currentUser.addListener(userChangeListener);
    }

    /**
     * Returns the logged-in user's id as an int; the value comes from the subclass.
     */
    public abstract int getLoggedInUserId();

    @Override
    public synchronized void disconnect() {

        // The state is set first so that isConnected already reports false while the backend is
        // being shut down; the listener is removed so user changes no longer trigger limit
        // fetches.
        connectionState.set(ConnectionState.DISCONNECTED);
        disconnectAmqpBackend();
        session = null;
        currentUser.removeListener(userChangeListener);
    }

    private void disconnectAmqpBackend() {
        disconnectAmqpBackend(amqpBackend.getAndSet(null));
    }

    /**
     * Exceptions from disconnecting are logged and swallowed so that connect's retry loop and
     * disconnect can always finish; a null backend is skipped.
     */
    private void disconnectAmqpBackend(AbstractComXervAmqpBackend oldBackend) {
        try {
            Optional.ofNullable(oldBackend)
                    .ifPresent(AbstractComXervAmqpBackend::disconnect);
        } catch (Exception e) {
            LOG.error("Could not disconnect.", e);
        }
    }

    /**
     * Acts only for a non-null user that is not an OwnUser and whose exchange supports trading
     * limits. The limits are fetched on the worker executor, and each entry is broadcast on the FX
     * thread.
     */
    private void currentUserChanged(User newValue) {
        if (newValue != null && !(newValue instanceof OwnUser)
                && newValue.getExchange().getSystemInfo().supportsTradingLimit()) {
            scheduledExecutorService.execute(() -> {
                List<? extends BroadcastEntity<String>> limits = getTradingLimit(newValue.getMemberId());
                FxUtil.runInFxThread(() -> limits.forEach(broadcastHandler::notifyListeners));
            });
        }
    }

    /**
     * The order matters: the own user is read before the pre-reset and cleanup events are posted,
     * the UI refresh is requested, and that user is then fed back into the User data model. After
     * that, gap detection is reset on the current backend and UserDataResetEvent is posted. The
     * user-visible notice is published last.
     */
    public void forceFullDataReload() {
        LOG.info("Force data reload.");
        EventBus eventBus = appContext.getService(EventBus.class);
        User ownUser = getOwnUser();
        eventBus.post(new PreUserDataResetEvent(session));
        eventBus.post(new LogoutCleanUpDataModelEvent(session));
        applicationUI.requestCompleteUiRefresh();
        appContext.getDataModel(User.class).handleBroadcastEntity(ownUser);
        getAmqpBackend().resetGapDetection();
        eventBus.post(new UserDataResetEvent(session));

        appContext.getService(MessagePublisher.class).publishMessage(Util.getLabel("comxervExchangeConnection_force_refresh"), MessageSeverity.HIGH);
    }

    protected User getOwnUser() {
        return appContext.getService(UserService.class).getOwnUser();
    }

    @Override
    public MapperHandler getMapper() {
        return mappers;
    }

    @Override
    public ResponseWithCorrelationId sendRequest(byte[] message, String routingKey, int timeout, boolean retry, boolean handleErrResp, boolean compress, Long userInputtedEventIndex) {
        return getAmqpBackend().sendRequest(message, routingKey, timeout, retry, handleErrResp, compress, useCorrectEventIndex(userInputtedEventIndex));
    }

    @Override
    public ResponseWithCorrelationId sendRequest(Request request, boolean handleErrResp, String correlationId) {
        // Uses the short timeout and the caller's correlation id together with the shared event
        // counter.
        return getAmqpBackend().sendRequest(request, handleErrResp, AmqpUtil.SHORT_TIMEOUT, correlationId, eventIndex);
    }

    @Override
    public ResponseWithCorrelationId sendRequest(Request request, boolean handleErrResp, int timeoutMillis) {
        // Uses the caller's timeout with no correlation id.
        return getAmqpBackend().sendRequest(request, handleErrResp, timeoutMillis, null, eventIndex);
    }

    protected ResponseWithCorrelationId sendRequest(Request request) {
        // Defaults to handling error responses and to the long timeout.
        return sendRequest(request, true, AmqpUtil.LONG_TIMEOUT);
    }

    @Override
    public void startBroadcastListener() {
        getAmqpBackend().startBroadcastListener();
    }

    @Override
    public void processBroadcastListener() {
        getAmqpBackend().processBroadcastListener();
    }

    public BroadcastListenerHandlerForClass getBroadcastHandler() {
        return broadcastHandler;
    }

    protected AbstractAmqpBackend getAmqpBackend() {
        return amqpBackend.get();
    }

    /**
     * Called from currentUserChanged on the worker executor; each returned entry is broadcast to
     * listeners on the FX thread.
     */
    public abstract List<? extends BroadcastEntity<String>> getTradingLimit(String memberId);

    public abstract List<? extends BroadcastEntity<String>> getTradingLimit();

    public abstract Set<TradingLimit> getCommodityLimits();

    public abstract Set<OrderLimit> getOrderLimits(Set<String> commodityShortNames);

    public abstract MarketState getMarketState();

    public abstract SystemInfo getSystemInfo();

    public abstract Set<Message> getMessages(String languageId, DateTime startTimestamp, DateTime endTimestamp);

    public abstract Set<Product> getProducts();

    public abstract Set<MarketArea> getMarketAreas();

    public abstract Set<H2HArea> getH2HAreas();

    public abstract Set<DeliveryArea> getDeliveryAreas();

    public abstract Set<Orderbook> getOrderbooks(DeliveryArea deliveryArea, Set<String> commoditySymbols);

    public abstract Set<PublicTradeConfirmation> getPublicTradeConfirmation(DateTime tradeDate, DateTime contractDate);

    public abstract Set<HubToHub> getHubToHub(LocalDate contractDate);

    public abstract Set<Order> getOwnAndPreArrangedOrders();

    public abstract Set<FullTrade> getTrades(Set<BalancingGroup> balancingGroups, DateTime from, DateTime to, DateMeaningType dateMeaningType);

    public abstract List<TradeSettlement> getTradeSettlementInfo(DateTime from, DateTime to);

    public abstract Set<Member> getAllMembers();

    public abstract Set<BalancingGroup> getBalancingGroups();

    public abstract Set<User> getAllUsers();

    public abstract Set<User> getUsersForMembers(Set<String> memberIds);

    public abstract Set<RiskSet> getRiskSets();

    /**
     * Only CONNECTED counts as connected; DISCONNECTING is set by disconnecting and DISCONNECTED
     * by disconnect.
     */
    private enum ConnectionState {
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED
    }

    /**
     * Maps the caller's index to what the backend receives. Null selects the shared eventIndex
     * counter. A negative value gives null, so no index is passed. A non-negative value is wrapped
     * in a new AtomicLong, which leaves the shared counter untouched. Example: -1 gives null, and
     * 42 gives a fresh AtomicLong(42).
     */
    private AtomicLong useCorrectEventIndex(Long userInputtedEventIndex) {
        if (userInputtedEventIndex == null)
            return eventIndex;
        else if (userInputtedEventIndex < 0) {
            return null;
        } else {
            return new AtomicLong(userInputtedEventIndex);
        }
    }

}
