package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.LogoutType;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.MessageInterceptor;

import javax.annotation.Nonnull;

public interface BackendConnectionGateway {
    /**
     * Closes the current connection to a backend.
     */
    void closeConnection();

    /**
     * Logs onto exchange service which allows to run trading-specific operations.
     */
    Session login(ConnectionParametersWithFallback params) throws LoginException;

    /**
     * Returns the current session with backend or null if not logged onto backend.
     */
    Session getSession();

    /**
     * Returns the exchange connection to a backend.
     * @return the exchange connection
     */
    ExchangeConnection getConnection();

    /**
     * Logs off from exchange service. Any trading operations are not permitted after
     * the user is logged off.
     * @param type exit code to be sent to a client
     * @param reason optional reason for logging out
     */
    void logout(@Nonnull LogoutType type, String reason, Runnable afterFlush);
    /**
     * Logs out without an explicit type or reason; afterFlush runs once pending output is flushed.
     */
    void logout(Runnable afterFlush);

    /**
     * Registers an interceptor on the messages exchanged with the backend.
     */
    void addMessageInterceptor(MessageInterceptor interceptor);
}
