/*
 * Base class for the v6 exchange services: it resolves the backend connection gateway and
 * on-behalf service once from the application context, then exposes helpers that look up the
 * current connection, its mapper and the session on each call. getStandardHeader builds a request
 * header from the live connection and can stamp an on-behalf user id on it.
 * processImmediateServerResponse turns the synchronous reply to a request into calls on a
 * ResponseHandler and tells the caller whether to keep listening for later messages. A timeout
 * that is still running on the handler is cancelled whenever no further messages are expected.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.m7.trading.api.v6.AckResp;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.ErrorType;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;

import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractComXervService {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractComXervService.class);

    private final BackendConnectionGateway backendConnectionGateway;
    private final OnBehalfService onBehalfService;

    /**
     * Both services are fetched here once, but the connection and session are looked up again
     * through the gateway on every call, so subclasses always see the current connection.
     */
    protected AbstractComXervService(ApplicationContext applicationContext) {
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        this.onBehalfService = applicationContext.getService(OnBehalfService.class);
    }

    /**
     * Errors are only translated and reported while a connection exists; with no connection the
     * stream is dropped and the handler is never called.
     */
    protected void handleErrors(Stream<ErrorType> errors, ResponseHandler responseHandler) {
        if (getConnection() != null) {
            translateErrors(errors).forEach(responseHandler::handleResponse);
        }
    }

    /**
     * Each ErrorType is mapped to an AsyncResponse by the current connection's mapper, so a
     * connection must exist when this is called.
     */
    protected Stream<AsyncResponse> translateErrors(Stream<ErrorType> errors) {
        MapperHandler mapper = getMapper();
        return mapper.translateStream(AsyncResponse.class, errors);
    }

    /**
     * Precondition: getConnection() must not return null here.
     */
    protected MapperHandler getMapper() {
        return getConnection().getMapper();
    }

    protected ExchangeConnection getConnection() {
        return backendConnectionGateway.getConnection();
    }

    protected Session getSession() {
        return backendConnectionGateway.getSession();
    }

    /**
     * The three short overloads all delegate to the two-argument form: the no-argument and User
     * forms consider on-behalf, and the boolean form passes no explicit user.
     */
    protected StandardHeaderType getStandardHeader() {
        return getStandardHeader(true, null);
    }

    protected StandardHeaderType getStandardHeader(User onBehalfUser) {
        return getStandardHeader(true, onBehalfUser);
    }

    protected StandardHeaderType getStandardHeader(boolean considerOnbehalf) {
        return getStandardHeader(considerOnbehalf, null);
    }

    protected StandardHeaderType getStandardHeader(boolean considerOnbehalf, User onBehalfUser) {
        // The cast requires the gateway's current connection to be a ComXervExchangeConnection,
        // otherwise a ClassCastException is thrown.
        ComXervExchangeConnection connection = (ComXervExchangeConnection) getConnection();
        StandardHeaderType standardHeader = connection.createStandardHeader();
        // With considerOnbehalf false the header keeps whatever on-behalf value
        // createStandardHeader gave it; with true an explicit user wins, and a null user falls
        // back to the id held by OnBehalfService.
        if (considerOnbehalf) {
            standardHeader.setOnBehalfUserId(onBehalfUser != null ?
                onBehalfUser.getId() : onBehalfService.getOnBehalfUserId());
        }
        return standardHeader;
    }

    /**
     * @return If processing of the async response should continue
     */
    public boolean processImmediateServerResponse(Object response, ResponseHandler responseHandler) {
        // Only an AckResp sets this to true, so errors, exceptions and unknown objects all end
        // processing for this request.
        boolean processFollowingMessages = false;

        if (response instanceof ErrResp errResponse) {
            handleErrors(errResponse.getError().stream(), responseHandler);
        } else if (response instanceof Exception exceptionResponse) {
            // The exception's message becomes the text of the general error.
            responseHandler.handleGeneralError(exceptionResponse.getMessage());
        } else if (response instanceof AckResp) {
            handleAcks(responseHandler);
            processFollowingMessages = true;
        } else {
            // An unrecognised reply is only logged and the handler is not called, but the timeout
            // below is still cancelled.
            LOG.error("Unknown server response: {}", response);
        }

        // No further messages are expected, so stop the timeout
        if (!processFollowingMessages && responseHandler instanceof ResponseHandlerWithTimeout responseHandlerWithTimeout) {
            responseHandlerWithTimeout.cancel();
        }

        return processFollowingMessages;
    }

    private void handleAcks(ResponseHandler responseHandler) {
        // An acknowledgement carries no payload, so the response is sent with a null second
        // argument.
        responseHandler.handleResponse(new AsyncResponse(ResponseStatus.ACKNOWLEDGED, null));
    }
}
