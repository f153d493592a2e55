/*
 * Changes the user's password and sets up a TOTP password against the exchange. changePassword
 * validates the three password arrays on the caller's thread, reports rejections at once and wipes
 * the arrays, then hands a valid request to the sender executor. There the request is sent with a
 * fresh correlation id, the synchronous reply goes through processImmediateServerResponse, and a
 * registered object handler catches a later ErrResp with the same correlation id until a timeout
 * removes it. configureTotpPassword also runs on the executor but only handles the synchronous
 * reply, passing the secret to the TOTP handler.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.amqp.CorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeoutFactory;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.user.ChangePasswordService;
import com.dortenex.comxerv.comtrader.service.user.TotpResponseHandler;
import com.dortenex.comxerv.comtrader.util.SensitiveData;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.v6.ChgPwdReq;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.TotpPwdReq;
import com.dortenex.m7.trading.api.v6.TotpPwdResp;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ChangePasswordServiceImpl extends AbstractComXervService implements ChangePasswordService {

    private static final Logger LOG = LoggerFactory.getLogger(ChangePasswordServiceImpl.class);

    /**
     * Executor qualified with SenderExecutor, so all request building and sending in this class
     * happens off the calling thread.
     */
    private final ExecutorService executorService;
    private final ResponseHandlerWithTimeoutFactory responseHandlerWithTimeoutFactory;
    private final MessagePublisher messagePublisher;

    @Inject
    public ChangePasswordServiceImpl(ApplicationContext appContext) {
        super(appContext);
        this.responseHandlerWithTimeoutFactory = appContext.getService(ResponseHandlerWithTimeoutFactory.class);
        this.executorService = appContext.getService(ExecutorService.class, SenderExecutor.class);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
    }

    /**
     * A password change is only offered while the gateway has a session.
     */
    @Override
    public boolean changePasswordPossible() {
        return getSession() != null;
    }

    @Override
    public void changePassword(char[] oldPwd, char[] newPwd, char[] newPwdConf, ResponseHandler responseHandler) {
        // Every response, including the validation errors below, reaches both the caller's handler
        // and the message publisher through this chained handler.
        ResponseHandler messagePublishingResponseHandler = responseHandler.chain(messagePublisher::publishMessage);

        // The checks run in this order, so an empty new password is reported before it is compared
        // with the old one or the confirmation, and only the first failing rule is reported; each
        // rejection wipes all three arrays.
        if (newPwd == null || newPwd.length == 0) {
            messagePublishingResponseHandler.handleResponse(new AsyncResponse(
                    ResponseStatus.ERROR, null, Util.getLabel("changeMaster_wrongEmpty"), null));
            wipe(oldPwd, newPwd, newPwdConf);
        } else if (Arrays.equals(oldPwd, newPwd)) {
            messagePublishingResponseHandler.handleResponse(new AsyncResponse(
                    ResponseStatus.ERROR, null, Util.getLabel("commons_sameNewAndOld"), null));
            wipe(oldPwd, newPwd, newPwdConf);
        } else if (!Arrays.equals(newPwd, newPwdConf)) {
            messagePublishingResponseHandler.handleResponse(new AsyncResponse(
                    ResponseStatus.ERROR, null, Util.getLabel("changeMaster_wrongNoMatch"), null));
            wipe(oldPwd, newPwd, newPwdConf);
        } else {
            // The confirmation is no longer needed once it matches; the other two arrays are wiped
            // later by the executor task.
            SensitiveData.wipe(newPwdConf);
            doChangePassword(oldPwd, newPwd, messagePublishingResponseHandler);
        }
    }

    private static void wipe(char[]... secrets) {
        for (char[] secret : secrets) {
            SensitiveData.wipe(secret);
        }
    }

    private void doChangePassword(char[] oldPwd, char[] newPwd, ResponseHandler responseHandler) {
        // The connection is resolved on the calling thread, so the task uses the connection
        // current at submission time even if the gateway changes it before the task runs.
        ComXervExchangeConnection exchangeConnection = (ComXervExchangeConnection) getConnection();

        executorService.submit(() -> {
            try {
                LOG.info("Creating change password request");
                ChgPwdReq request = createChangePasswordRequest(exchangeConnection, oldPwd, newPwd);
                sendRequestWithTimeout(exchangeConnection, responseHandler, request);
            } catch (RuntimeException e) {
                LOG.error("Error while creating change password request", e);
                // Any RuntimeException while building or sending reports a general error without a
                // message instead of leaving the handler waiting.
                responseHandler.handleGeneralError();
            } finally {
                // Runs after success or failure, so the arrays are cleared in every case once the
                // task ends.
                wipe(oldPwd, newPwd);
            }
        });
    }

    private ChgPwdReq createChangePasswordRequest(ComXervExchangeConnection connection, char[] currentPwd, char[] newPwd) {
        StandardHeaderType standardHeader = connection.createStandardHeader();
        ChgPwdReq request = new ChgPwdReq();
        request.setStandardHeader(standardHeader);
        request.setCurrentPwd(new String(currentPwd));
        request.setNewPwd(new String(newPwd));
        return request;
    }

    private void sendRequestWithTimeout(ExchangeConnection connection, ResponseHandler responseHandler, Request request) {
        // The same id is given to the timeout handler, the object handler filter and the sent
        // request, which is what ties asynchronous replies back to this call.
        String correlationId = CorrelationId.next();
        ResponseHandlerWithTimeout responseHandlerWithTimeout =
                responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId);
        ObjectHandler<Object> objectHandler = getObjectHandler(correlationId, responseHandlerWithTimeout);

        // The object handler is registered before the request is sent, so a reply that arrives
        // while sendRequest is still running is not missed.
        connection.addObjectHandler(objectHandler);
        // When the timeout expires the object handler is unregistered, which stops listening for
        // this correlation id.
        responseHandlerWithTimeout.startTimeout(() -> connection.removeObjectHandler(objectHandler));
        ResponseWithCorrelationId response = connection.sendRequest(request, false, correlationId);

        processServerResponse(response, responseHandlerWithTimeout, connection, objectHandler);
    }

    private void processServerResponse(ResponseWithCorrelationId responseWithCorrelationId,
                                       ResponseHandler responseHandler,
                                       ExchangeConnection connection,
                                       ObjectHandler<Object> objectHandler) {
        // With no immediate response nothing is removed here, and the object handler stays
        // registered until an ErrResp arrives or the timeout fires.
        if (responseWithCorrelationId.getResponse() != null) {
            boolean expectOtherMessages = processImmediateServerResponse(responseWithCorrelationId.getResponse(), responseHandler);

            // After an ACK the object handler stays to catch a later error; any other immediate
            // reply ends listening at once.
            if (!expectOtherMessages) {
                connection.removeObjectHandler(objectHandler);
            }
        }
    }

    private ObjectHandler<Object> getObjectHandler(String expectedCorrelationId, @Nonnull ResponseHandler responseHandler) {
        // Messages for other correlation ids, and matching messages that are not ErrResp, return
        // RETAIN, so only a matching error unregisters the handler.
        return (session, broadcastObject, correlationId) -> {
            if (expectedCorrelationId.equals(correlationId) && processAsyncServerResponseForPasswordChange(broadcastObject, responseHandler)) {
                return ObjectHandler.Result.REMOVE;
            }
            return ObjectHandler.Result.RETAIN;
        };
    }

    /**
     * Returns true only for an ErrResp, after its errors have been reported; every other object is
     * ignored.
     */
    private boolean processAsyncServerResponseForPasswordChange(Object response, @Nonnull ResponseHandler responseHandler) {
        if (response instanceof ErrResp errResp) {
            handleErrors(errResp.getError().stream(), responseHandler);
            return true;
        }
        return false;
    }

    @Override
    public void configureTotpPassword(char[] currentPwd, TotpResponseHandler totpResponseHandler) {
        // Unlike a password change there is no validation step; the array is wiped in the finally
        // block whether the request succeeds or fails.
        executorService.submit(() -> {
            try {
                LOG.info("Creating TOTP password request");
                TotpPwdReq request = createTotpPwdRequest(currentPwd);
                sendTotpRequest(totpResponseHandler, request);
            } catch (RuntimeException e) {
                LOG.error("Error while creating TOTP password request", e);
                totpResponseHandler.getErrorHandler().handleGeneralError();
            } finally {
                SensitiveData.wipe(currentPwd);
            }
        });
    }

    private TotpPwdReq createTotpPwdRequest(char[] currentPwd) {
        TotpPwdReq request = new TotpPwdReq();
        request.setStandardHeader(getStandardHeader(false)); // command relates to requesting user
        request.setCurrentPwd(new String(currentPwd));
        return request;
    }

    private void sendTotpRequest(TotpResponseHandler totpResponseHandler, Request request) {
        // No object handler or timeout is set up, so only the reply returned by sendRequest is
        // handled.
        ResponseWithCorrelationId responseWithCorrelationId = getConnection().sendRequest(request, false, CorrelationId.next());

        if (responseWithCorrelationId.getResponse() != null) {
            Object response = responseWithCorrelationId.getResponse();

            if (response instanceof ErrResp errResp) {
                handleErrors(errResp.getError().stream(), totpResponseHandler.getErrorHandler());
            } else if (response instanceof Exception exception) {
                totpResponseHandler.getErrorHandler().handleGeneralError(exception.getMessage());
            } else if (response instanceof TotpPwdResp totpPwdResp) {
                // A successful reply passes only the secret to the TOTP handler.
                totpResponseHandler.handleResponse(totpPwdResp.getSecret());
            } else {
                LOG.error("Unknown server response: {}", response);
            }
        } else {
            // With no response the TOTP handler is not called, and the outcome is only logged.
            LOG.error("No server response: {}", responseWithCorrelationId);
        }
    }
}
