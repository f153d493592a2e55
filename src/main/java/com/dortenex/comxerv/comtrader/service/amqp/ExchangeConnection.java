/*
 * Contract for one session's connection to an exchange: it exposes the session, exchange,
 * connection parameters and mapper, lets callers register object handlers and message
 * interceptors, sends requests, and drives connect, login, broadcast listening, logout, local
 * logout and disconnect.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.Request;

import java.util.function.Supplier;

public interface ExchangeConnection {
    Session getSession();
    Exchange getExchange();
    ConnectionParametersWithFallback getConnectionParameters();
    void addObjectHandler(ObjectHandler<Object> handler);
    void removeObjectHandler(ObjectHandler<Object> handler);
    void addMessageInterceptor(MessageInterceptor messageInterceptor);
    /**
     * This overload takes already serialized bytes plus AMQP delivery options; the other two take
     * a Request with either a time-to-live or a routing key.
     */
    ResponseWithCorrelationId sendRequest(
            byte[] content, String routingKey, int messageTimeToLive,
            boolean persistent, boolean mandatory, boolean stillActive,
            Long seqNumber);
    ResponseWithCorrelationId sendRequest(Request request, boolean waitForResponse, int messageTimeTolive);
    ResponseWithCorrelationId sendRequest(Request request, boolean waitForResponse, String routingKey);
    void connect() throws LoginException;
    void login(Supplier<Boolean> loginContinueQuestion) throws LoginException;
    void startBroadcastListener();
    void processBroadcastListener();
    void logout();
    void localLogout();
    void disconnect();
    MapperHandler getMapper();
}
