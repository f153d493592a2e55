package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.LogoutType;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LogoutCleanUpDataModelEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.PreLogoutEvent;
import com.dortenex.comxerv.comtrader.service.listener.LogoutNotificationListener;
import com.dortenex.comxerv.comtrader.service.question.ForceLoginQuestion;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Gateway to comtrader server needs to be singleton:
 * - because it holds session
 * - new instance after restart is also not possible because old session would be invalid
 * - it is crucial that all usages will have only one instance of it
 */
@Singleton
public class BackendConnectionGatewayImpl implements BackendConnectionGateway {
    private static final Logger LOG = LoggerFactory.getLogger(BackendConnectionGatewayImpl.class);

    private ApplicationContext appContext;
    /**
     * Volatile so the unsynchronized getters see the connection as it was last set or cleared by
     * the synchronized methods.
     */
    private volatile ExchangeConnection connection;
    /**
     * Interceptors are kept here so they can be applied to every new connection made at login, not
     * only the current one.
     */
    private final List<MessageInterceptor> messageInterceptors = new CopyOnWriteArrayList<>();
    private final EventBus eventBus;
    private final TimeService timeService;
    private final BroadcastListenerHandlerForClass broadcastListenerHandlerForClass;
    private final ExecutorService executorService;

    @Inject
    public BackendConnectionGatewayImpl(ApplicationContext applicationContext) {

        this.appContext = applicationContext;
        this.eventBus = applicationContext.getService(EventBus.class);
        this.timeService = applicationContext.getService(TimeService.class);
        this.broadcastListenerHandlerForClass = applicationContext.getService(BroadcastListenerHandlerForClass.class);

        // Listen to LogoutNotification before Login so we don't miss any LogoutNotification
        // we need to disconnect and clean up the state immediately
        broadcastListenerHandlerForClass.registerBackendBroadcastListener(
                appContext.getService(LogoutNotificationListener.class)
        );
        this.executorService = applicationContext.getService(ExecutorService.class, WorkerExecutor.class);
    }

    @Override
    public synchronized void addMessageInterceptor(MessageInterceptor messageInterceptor) {
        messageInterceptors.add(messageInterceptor);
        // Attaches the interceptor to an open connection straight away; later connections receive
        // it during login.
        if (connection != null) {
            connection.addMessageInterceptor(messageInterceptor);
        }
    }

    @Override
    public synchronized Session login(ConnectionParametersWithFallback params) throws LoginException {
        // If the pieces of state (session, connection) will have separate instance variables create an object to hold all
        // state and use synchronization around it (parameter - login state parameter out variable assignment).
        Session session = getSession();
        if (session != null) {
            // If there is already session - we do not allow to open one more session from this client
            throw new LoginException("There is already an open session.");
        }
        // Assigned before connect so that closeConnection in the failure path can tear it down.
        connection = createExchangeSpecificConnection(params);
        try {
            connection.connect();
            if (params.isConnectionCheck()) {
                LOG.info("Connection check SUCESSFULL");
                // A connection check only tests that a connection can be made: it disconnects and
                // returns null without logging in.
                closeConnection();
                return null;
            }
            // Interceptors are attached after connect succeeds and before login, so messages from
            // login onward pass through them.
            for (MessageInterceptor handler : messageInterceptors) {
                connection.addMessageInterceptor(handler);
            }
            connection.login(new ForceLoginQuestion(appContext.getService(UserAlertService.class)));
        } catch (LoginException | RuntimeException e) {
            LOG.error("Login failed", e);
            closeConnection();
            throw e;
        }

        // The broadcast listener starts only after a successful login; on failure the method has
        // already thrown.
        connection.startBroadcastListener();
        return connection.getSession();
    }

    private ExchangeConnection createExchangeSpecificConnection(ConnectionParametersWithFallback params) {
        final Exchange exchange = params.getExchange();
        final ExchangeConnectionFactory exchangeConnectionFactory = this.appContext
                .getService(ExchangeConnectionFactory.class, exchange);
        if (exchangeConnectionFactory != null) {
            return exchangeConnectionFactory.createExchangeConnection(params);
        } else {
            // A missing factory means no connection type is registered for this exchange.
            throw new IllegalArgumentException("Unsupported Exchange: " + exchange.getId());
        }
    }

    @Override
    public synchronized void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }

        timeService.removeServerTime();
    }

    @Override
    public void logout(Runnable logoutErrorConfirmation) {
        logout(LogoutType.INTERNAL_QUIET, null, logoutErrorConfirmation);
    }

    /**
     * Reading and clearing under the lock means only one logout call gets the connection, while
     * every concurrent call sees null and returns.
     */
    private synchronized ExchangeConnection getAndUnsetConnection() {
        final ExchangeConnection copyConnection = this.connection;
        this.connection = null;
        return copyConnection;
    }

    @Override
    public void logout(@Nonnull LogoutType logoutType,
                       String reloginMessage,
                       Runnable logoutErrorConfirmation) {
        final ExchangeConnection copyConnection = getAndUnsetConnection();
        if (copyConnection == null) {
            return;
        }
        final Session session = copyConnection.getSession();

        // Logout state starts when we send the event and is running until the Runnable is finished
        eventBus.post(new PreLogoutEvent(copyConnection.getSession()));

        // We are starting the thread and posting Logout event after sending logout Request or in case
        // of exception with disconnecting the connection and stopping all running Runnables,
        // but before returning the confirmation to the user who sent the request.
        // This needs to be done in this order because otherwise we are risking that if user closes the application
        // after confirming the dialog,
        // the whole state (and possibly session) would not be properly cleaned up.
        // And after user confirming the dialog,
        // we dont know for sure that Logout Runnable finished successfully.

        executorService.execute(() -> {
            boolean logoutFailed = false;
            try {
                if (logoutType.isSendLogoutRequest()) {
                    // The logout request or disconnect runs on the worker executor, so the calling
                    // thread does not block on the network.
                    copyConnection.logout();
                } else {
                    copyConnection.disconnect();
                }
            } catch (Exception e) {
                LOG.error("Logout failed", e);
                logoutFailed = true;
            } finally {
                // Posted in finally so cleanup and the logout event happen even when logout fails,
                // before the error confirmation runs.
                eventBus.post(new LogoutCleanUpDataModelEvent(session));
                eventBus.post(
                        new LogoutEvent(
                                session,
                                logoutType.isSendStatistics(),
                                reloginMessage));
            }
            if (logoutFailed && logoutErrorConfirmation != null) {
                logoutErrorConfirmation.run();
            }
        });
    }

    @Override
    public ExchangeConnection getConnection() {
        return this.connection;
    }


    @Override
    public Session getSession() {
        // Returns null when there is no connection, which login treats as "no open session".
        return Optional.ofNullable(this.connection).map(ExchangeConnection::getSession).orElse(null);
    }
}
