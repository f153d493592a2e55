/*
 * Sends requests to create bespoke contracts and bespoke trades on the active exchange and routes
 * the replies to handlers. Each public call captures the active exchange, then, on the sender
 * executor, finds the exchange-specific BespokeSubmitter, builds the request and sends it under a
 * fresh correlation id. Replies arrive two ways: as the immediate response to sendRequest, and as
 * later broadcasts matched by correlation id through a temporary ObjectHandler on the connection;
 * the submitter interprets both. That listener is dropped when the submitter reports the last
 * message, or when the timeout from ResponseHandlerWithTimeoutFactory fires with no reply seen.
 */
package com.dortenex.comxerv.comtrader.service.comxerv;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.amqp.CorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeoutFactory;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.trade.BespokeService;
import com.dortenex.comxerv.comtrader.service.trade.BespokeSubmitter;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessingUserInterface;
import com.dortenex.comxerv.comtrader.util.ExchangeSpecificServiceLookup;
import com.dortenex.m7.trading.api.Request;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import javafx.beans.value.ObservableObjectValue;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class BespokeServiceImpl implements BespokeService {

    /**
     * Stored preference deciding whether a bespoke trade is shown for confirmation before sending;
     * its declared default is false.
     */
    private static final SettingsService.Settings<Boolean> ENABLE_BESPOKE_TRADE_CONFIRMATION_POPUP_SETTINGS =
            new SettingsService.Settings<>("enableBespokeTradeConfirmationPopup", false);

    private static final Logger LOG = LoggerFactory.getLogger(BespokeServiceImpl.class);

    private final BackendConnectionGateway backendConnectionGateway;
    private final ExchangeSpecificServiceLookup serviceLookup;
    private final ResponseHandlerWithTimeoutFactory responseHandlerWithTimeoutFactory;
    /**
     * Sender executor; all request building and sending runs here, off the calling thread.
     */
    private final ExecutorService executorService;
    private final SmallFastDataModel<Long, Contract> contractDataModel;
    private final TradeProcessingUserInterface tradeProcessingUserInterface;
    private final SettingsService settingsService;
    private final MessagePublisher messagePublisher;
    private final ObservableObjectValue<Exchange> activeExchange;

    @Inject
    public BespokeServiceImpl(BackendConnectionGateway backendConnectionGateway, ExchangeSpecificServiceLookup serviceLookup,
                              ApplicationContext appContext, ResponseHandlerWithTimeoutFactory responseHandlerWithTimeoutFactory,
                              MessagePublisher messagePublisher) {
        this.backendConnectionGateway = backendConnectionGateway;
        this.serviceLookup = serviceLookup;
        this.responseHandlerWithTimeoutFactory = responseHandlerWithTimeoutFactory;
        this.messagePublisher = messagePublisher;
        this.executorService = appContext.getService(ExecutorService.class, SenderExecutor.class);
        this.contractDataModel = appContext.getSmallDataModel(Contract.class);
        this.tradeProcessingUserInterface = appContext.getService(TradeProcessingUserInterface.class);
        this.settingsService = appContext.getService(SettingsService.class);
        this.activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
    }

    @Override
    public void createBespokeContract(BespokeContract bespokeContract, Consumer<BespokeContract> onSuccess) {
        // The active exchange is read on the calling thread, so a later switch of exchange does
        // not affect this request.
        sendBespokeContractReq(activeExchange.get(), bespokeContract, onSuccess);
    }

    @Override
    public void createBespokeTrade(FullTrade trade, boolean pncTrade, @Nonnull ResponseHandler responseHandler) {
        sendBespokeTradeReq(activeExchange.get(), trade, pncTrade, responseHandler);
    }

    /**
     * Order matters: the listener is registered and the timer started before the request goes out,
     * so a broadcast with this correlation id that arrives during or just after sendRequest still
     * finds a listener.
     */
    private void sendRequestWithTimeoutForContract(ResponseHandler responseHandler, BespokeSubmitter submitter,
                                       Request request, Consumer<BespokeContract> onSuccess) {
        ExchangeConnection connection = backendConnectionGateway.getConnection();

        String correlationId = CorrelationId.next();
        // With the two-argument factory form, the timeout error is emitted only if nothing has
        // gone through this handler within the default wait of 30 seconds.
        ResponseHandlerWithTimeout responseHandlerWithTimeout = responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId);

        ObjectHandler<Object> objectHandler = getObjectHandlerForContract(submitter, correlationId, responseHandlerWithTimeout, onSuccess);
        connection.addObjectHandler(objectHandler);

        // On timeout, the broadcast listener is removed so it stops matching this correlation id.
        responseHandlerWithTimeout.startTimeout(() -> connection.removeObjectHandler(objectHandler));

        ResponseWithCorrelationId response = connection.sendRequest(request, false, correlationId);
        // The submitter interprets the synchronous reply and may already report the final outcome.
        processServerResponse(response, responseHandlerWithTimeout, submitter, connection, objectHandler);
    }

    /**
     * Same sequence as the contract variant, differing only in the listener, which has no success
     * callback.
     */
    private void sendRequestWithTimeoutForTrade(ResponseHandler responseHandler, BespokeSubmitter submitter, Request request) {
        ExchangeConnection connection = backendConnectionGateway.getConnection();

        String correlationId = CorrelationId.next();
        ResponseHandlerWithTimeout responseHandlerWithTimeout = responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId);

        ObjectHandler<Object> objectHandler = getObjectHandlerForTrade(submitter, correlationId, responseHandlerWithTimeout);
        connection.addObjectHandler(objectHandler);

        responseHandlerWithTimeout.startTimeout(() -> connection.removeObjectHandler(objectHandler));

        ResponseWithCorrelationId response = connection.sendRequest(request, false, correlationId);
        processServerResponse(response, responseHandlerWithTimeout, submitter, connection, objectHandler);
    }

    /**
     * A null immediate response leaves the listener registered; it is then removed only by a final
     * broadcast or by the timeout.
     */
    private void processServerResponse(ResponseWithCorrelationId responseWithCorrelationId, ResponseHandler responseHandler,
                                       BespokeSubmitter submitter, ExchangeConnection connection,
                                       ObjectHandler<Object> objectHandler) {
        if (responseWithCorrelationId.getResponse() != null) {
            boolean expectOtherMessages = submitter.processImmediateServerResponse(
                    responseWithCorrelationId.getResponse(),
                    responseHandler);

            // False means the submitter expects no broadcasts for this request, so the listener is
            // dropped right away; the timer itself keeps running.
            if (!expectOtherMessages) {
                connection.removeObjectHandler(objectHandler);
            }
        }
    }

    /**
     * Builds a connection listener that reacts only to broadcasts carrying the expected
     * correlation id and ignores the rest, staying registered until it returns REMOVE.
     */
    private ObjectHandler<Object> getObjectHandlerForContract(BespokeSubmitter submitter, String expectedCorrelationId,
                                               @Nonnull ResponseHandler responseHandler, Consumer<BespokeContract> onSuccess) {
        return (session, broadcastObject, correlationId) -> {
            if (expectedCorrelationId.equals(correlationId)) {
                boolean lastMessage = submitter.processAsyncServerResponseForContractRequest(
                        broadcastObject, responseHandler,
                        contract -> {
                            // The created contract is put into the contract data model before
                            // onSuccess runs, so the callback sees the model already holding it.
                            contractDataModel.handleBroadcastEntity(contract);
                            onSuccess.accept(contract);
                        });
                // REMOVE asks the connection to drop this listener once the submitter says no
                // further broadcasts will come.
                if (lastMessage) {
                    return ObjectHandler.Result.REMOVE;
                }
            }
            return ObjectHandler.Result.RETAIN;
        };
    }

    private ObjectHandler<Object> getObjectHandlerForTrade(BespokeSubmitter submitter, String expectedCorrelationId,
                                               ResponseHandler responseHandler) {
        return (session, broadcastObject, correlationId) -> {
            if (expectedCorrelationId.equals(correlationId)) {
                boolean lastMessage = submitter.processAsyncServerResponseForTradeRequest(
                        broadcastObject, responseHandler);
                if (lastMessage) {
                    return ObjectHandler.Result.REMOVE;
                }
            }
            return ObjectHandler.Result.RETAIN;
        };
    }

    /**
     * Contract replies go only to the message publisher; the caller hears back only through
     * onSuccess.
     */
    private void sendBespokeContractReq(Exchange exchange, BespokeContract bespokeContract,
                                        Consumer<BespokeContract> onSuccess) {
        executorService.submit(() -> {
            ResponseHandler responseHandler = messagePublisher::publishMessage;
            try {
                LOG.info("Creating bespoke contract request {}", bespokeContract);

                BespokeSubmitter submitter = serviceLookup.getExchangeSpecificService(BespokeSubmitter.class, exchange);

                // The submitter is chosen per exchange; if none is registered, the request is only
                // logged as an error and no response is published.
                if (submitter != null) {
                    Request request = submitter.createBespokeContractRequest(bespokeContract);

                    sendRequestWithTimeoutForContract(responseHandler, submitter, request, onSuccess);
                } else {
                    LOG.error("No submitter found for exchange " + exchange);
                }
            } catch (RuntimeException e) {
                // Any runtime failure while building or sending is logged and published as a
                // general technical error.
                LOG.error("Error while creating bespoke contract request {}: {}", bespokeContract, e.getMessage());
                responseHandler.handleGeneralError();
            }
        });
    }

    private void sendBespokeTradeReq(Exchange exchange, FullTrade trade, boolean pncTrade,
                                     @Nonnull ResponseHandler responseHandler) {
        // The work is wrapped in a Runnable so it can run either immediately or after the
        // confirmation dialog.
        Runnable submitBespokeTrade = () -> {
            // The caller's handler gets each response first, then the message publisher.
            ResponseHandler chainedResponseHandler = responseHandler.chain(messagePublisher::publishMessage);
            try {
                LOG.info("Creating bespoke trade request {}", trade);

                BespokeSubmitter submitter = serviceLookup.getExchangeSpecificService(BespokeSubmitter.class, exchange);

                if (submitter != null) {
                    Request request = submitter.createBespokeTradeRequest(trade, pncTrade);

                    sendRequestWithTimeoutForTrade(chainedResponseHandler, submitter, request);
                } else {
                    LOG.error("No submitter found for exchange " + exchange);
                }
            } catch (RuntimeException e) {
                LOG.error("Error while creating bespoke trade request {}: {}", trade, e.getMessage());
                // Failures reach both the caller and the publisher as a general technical error.
                chainedResponseHandler.handleGeneralError();
            }
        };

        // With confirmation enabled, the trade is shown in CREATE mode and sent only when the
        // dialog returns a non-null result; a null result leaves it unsent.
        if (isBespokeTradeConfirmationPopupEnabled()) {
            tradeProcessingUserInterface.showTradesForProcessing(
                    Collections.singletonList(trade),
                    TradeProcessingUserInterface.Mode.CREATE,
                    result -> {
                        if (result != null) {
                            executorService.submit(submitBespokeTrade);
                        }
                    }
            );
        } else {
            executorService.submit(submitBespokeTrade);
        }
    }

    @Override
    public boolean isBespokeTradeConfirmationPopupEnabled() {
        // Read on each bespoke trade request, deciding whether the confirmation dialog is shown.
        return settingsService.loadSettings(ENABLE_BESPOKE_TRADE_CONFIRMATION_POPUP_SETTINGS);
    }

    @Override
    public void setBespokeTradeConfirmationPopupEnabled(boolean enabled) {
        settingsService.storeSettings(ENABLE_BESPOKE_TRADE_CONFIRMATION_POPUP_SETTINGS, enabled);
    }
}
