/*
 * Coordinates trade recall and cancellation requests against the active exchange. Cancel and
 * process requests first go through TradeProcessingUserInterface, whose callback supplies the
 * target TradeState. Each trade is then sent on the sender executor through an exchange-specific
 * TradeSubmitter, and a connection handler keyed by a fresh correlation id collects asynchronous
 * replies until the submitter is done or a timeout removes it. Cancellation batches run one at a
 * time: while the shared ProgressCounter is in progress, new batches wait in a queue, and the
 * progress listener starts the next one when progress stops. Error replies can ask the user and
 * resend with adjusted flags, and logout clears pending work.
 */
package com.dortenex.comxerv.comtrader.service.comxerv;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.ProgressCounter;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.amqp.CorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeoutFactory;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.event.LogoutCleanUpDataModelEvent;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessResponseProcessor;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessingUserInterface;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.service.trade.TradeSubmitter;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.ExchangeSpecificServiceLookup;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class TradeServiceImpl implements TradeService {
    private static final Logger LOG = LoggerFactory.getLogger(TradeServiceImpl.class);

    private final BackendConnectionGateway backendConnectionGateway;
    private final ExchangeSpecificServiceLookup serviceLookup;
    /**
     * Read on each send and check, so requests always go to the exchange active at that moment
     * rather than the one active at construction.
     */
    private final ObservableValue<Exchange> activeExchange;
    private final UserAlertService userAlertService;
    private final UserService userService;
    private final ExecutorService executorService;
    private final MessagePublisher messagePublisher;
    private final TradeProcessingUserInterface tradeProcessingUserInterface;
    private final ResponseHandlerWithTimeoutFactory responseHandlerWithTimeoutFactory;
    /**
     * Counts the terminal responses of the running cancellation batch; its inProgress property
     * drives the queue via progressChangeListener.
     */
    private final ProgressCounter tradeCancellationProgress;
    /**
     * Concurrent because it is filled from the dialog callback and drained from the progress
     * listener, which fires from response handlers running off the caller's thread.
     */
    private final Queue<TradeStateHolder> cancellationQueue;

    @Inject
    public TradeServiceImpl(ApplicationContext appContext) {
        this.backendConnectionGateway = appContext.getService(BackendConnectionGateway.class);
        this.serviceLookup = appContext.getService(ExchangeSpecificServiceLookup.class);
        this.activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.userService = appContext.getService(UserService.class);
        this.executorService = appContext.getService(ExecutorService.class, SenderExecutor.class);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.tradeProcessingUserInterface = appContext.getService(TradeProcessingUserInterface.class);
        this.responseHandlerWithTimeoutFactory = appContext.getService(ResponseHandlerWithTimeoutFactory.class);
        this.tradeCancellationProgress = new ProgressCounter();
        // The listener reads cancellationQueue when it fires, not when it is attached, so
        // attaching it before the queue is assigned is harmless.
        this.tradeCancellationProgress.inProgressProperty().addListener(progressChangeListener());
        this.cancellationQueue = new ConcurrentLinkedQueue<>();

        // Register as listener for logout events to clean up the data model
        appContext.getService(EventBus.class).register(this);
    }

    @Subscribe
    public void handleLogout(LogoutCleanUpDataModelEvent event) {
        // Drops queued batches and resets the counter so cancellations chosen in the previous
        // session are not started after logout.
        clearTradeCancallationProgress();
    }

    private void clearTradeCancallationProgress() {
        cancellationQueue.clear();
        tradeCancellationProgress.reset();
    }

    private ChangeListener<? super Boolean> progressChangeListener() {
        // Reacts only to a true-to-false transition, so a batch is started only when the previous
        // one has finished, not on an initial false or a repeated value.
        return (observable, oldValue, newValue) -> {
            // If the progress is stopped, consume next entry from queue, if any
            if (BooleanUtils.isTrue(oldValue) && BooleanUtils.isFalse(newValue) && !cancellationQueue.isEmpty()) {
                // Only one batch is taken per transition; handleTradeStateWithProgress starts a
                // new progress for it, and later batches wait for that progress to stop in turn.
                TradeStateHolder tradeStateHolder = cancellationQueue.poll();
                handleTradeStateWithProgress(tradeStateHolder.trades(), tradeStateHolder.tradeState());
            }
        };
    }

    @Override
    public void processRecallTrades(List<FullTrade> trades) {
        // Recall processing bypasses the cancellation queue and progress counter: every trade is
        // sent as soon as the dialog returns a state.
        tradeProcessingUserInterface.showTradesForProcessing(trades, TradeProcessingUserInterface.Mode.PROCESS,
                tradeState -> handleTradeState(trades, tradeState,
                        new TradeProcessResponseProcessor.TradeRecallResponseProcessor()));
    }

    @Override
    public void cancelTrades(List<FullTrade> tradesToCancel) {
        // Take an immutable copy of the list
        final List<FullTrade> trades = List.copyOf(tradesToCancel);
        // The copy is shared by the dialog, the queued holder and the response processor, so later
        // changes to the caller's list cannot change which trades are cancelled.
        tradeProcessingUserInterface.showTradesForProcessing(trades, TradeProcessingUserInterface.Mode.CANCEL,
             tradeState -> preHandleTradeState(trades, tradeState));
    }

    @Override
    public void recallTrades(List<? extends Trade> trades, ResponseHandler responseHandler) {
        if (userAlertService.showQuestionDialog(Util.getLabel("commons_recall"), Util.getLabel("tradesRecallPopup_question"))) {
            // Keyed by trade id so each trade is recalled once; with duplicate ids the last trade
            // in the list wins, and send order follows HashMap iteration, not list order.
            Map<Long, Trade> integerTradeMap = new HashMap<>();
            for (Trade trade : trades) {
                integerTradeMap.put(trade.getTradeId(), trade);
            }
            for (Trade trade : integerTradeMap.values()) {
                // Each trade goes out as its own request on the executor, so responses for
                // different trades can arrive in any order.
                sendTraderRecall(trade, TradeState.RECALL_REQUESTED, responseHandler);
            }
        }
    }

    private void preHandleTradeState(List<FullTrade> trades, TradeState tradeState) {
        // A null state from the dialog callback sends nothing and leaves the queue and progress
        // untouched.
        if (tradeState != null) {
            // Boolean.TRUE.equals treats a null property value as not in progress, so the batch
            // then starts at once.
            if (Boolean.TRUE.equals(tradeCancellationProgress.inProgressProperty().getValue())) {
                // If the progress is in progress, add the tuple to queue, if not, handle it
                LOG.info("Putting {} trades to queue", trades.size());
                cancellationQueue.add(new TradeStateHolder(trades, tradeState));
            } else {
                handleTradeStateWithProgress(trades, tradeState);
            }
        }
    }

    private void handleTradeStateWithProgress(List<FullTrade> trades, TradeState tradeState) {
        // The counter is sized to the batch, e.g. three trades need three terminal responses
        // before inProgress can drop and the next queued batch is polled.
        tradeCancellationProgress.startNewProgress(trades.size());
        handleTradeState(trades, tradeState,
                new TradeProcessResponseProcessor.TradeCancelResponseProcessor(tradeProcessingUserInterface, trades));
    }

    private void handleTradeState(List<FullTrade> trades, TradeState tradeState, TradeProcessResponseProcessor tradeRespProcessor) {
        for (FullTrade trade : trades) {
            // A separate handler per trade captures that trade, so a retry dialog can resend
            // exactly the trade that failed.
            ResponseHandler responseHandler = response -> {
                handleTradeAdminRequestResponse(trade, tradeState, response);
                tradeRespProcessor.process(response);
                // Only a terminal (non-ACKNOWLEDGED) response advances the progress counter, so
                // each trade is counted once even though an acknowledgement can precede the final
                // answer. Recall processing never started a progress for its trades, so its
                // responses leave the counter untouched.
                if (response.getStatus() != ResponseStatus.ACKNOWLEDGED
                        && tradeRespProcessor instanceof TradeProcessResponseProcessor.TradeCancelResponseProcessor) {
                    tradeCancellationProgress.updateProgress();
                }
            };
            if (tradeState != null) {
                // The first attempt always recalls capacity and respects negative limits; a retry
                // after an error may flip either flag.
                sendTradeAdminRequest(trade, tradeState, true, false, responseHandler);
            }
        }
    }

    private void handleTradeAdminRequestResponse(final FullTrade trade, final TradeState tradeState, final AsyncResponse response) {
        // Only ERROR and SUCCESS matter here; other statuses, such as ACKNOWLEDGED, are ignored.
        if (ResponseStatus.ERROR.equals(response.getStatus())) {
            // Handle error - show user dialog
            boolean recallCapacity = true;
            boolean ignoreNegativeLimit = false;

            String question = null;
            String questionHeader = null;

            if (ErrorType.CAPACITY_NOT_RECALLED.equals(response.getErrorType())) {
                question = Util.getLabel("tradeService_recallCapacity_question");
                questionHeader = Util.getLabel("commons_tradeRecallInformation");
                // Capacity-related errors all resend with recallCapacity false; the user is asked
                // first and nothing is resent if they decline.
                recallCapacity = false;
            } else if (ErrorType.EXCEED_TRADING_TIME.equals(response.getErrorType())) {
                question = Util.getLabel("tradeService_cancelTradeInPredeliveryPhase_question");
                questionHeader = Util.getLabel("commons_cancelTradeInPredeliveryPhaseQuestion");
                recallCapacity = false;
            } else if (ErrorType.EXCEED_TRADING_TIME_AND_CAPACITY_NOT_RECALLED.equals(response.getErrorType())) {
                question = Util.getLabel("tradeService_cancelCapacityOfXbTradeInPredeliveryPhase_question");
                questionHeader = Util.getLabel("commons_cancelTradeInPredeliveryPhaseQuestion");
                recallCapacity = false;
            } else if (ErrorType.NEGATIVE_LIMIT.equals(response.getErrorType())) {
                question = Util.getLabel("tradeService_recallNegativeLimit_question");
                questionHeader = Util.getLabel("commons_tradeRecallConfirmation");
                // Negative-limit errors keep recallCapacity true and only set ignoreNegativeLimit,
                // e.g. a retry is sent as (true, true).
                ignoreNegativeLimit = true;
            }

            // An error of any other type, or with no error type, shows no dialog and is not
            // retried.
            if (question != null) {
                if (userAlertService.showQuestionDialog(questionHeader, question)) {
                    // ResponseHandler.EMPTY keeps the retry's response from reopening a dialog or
                    // advancing the progress counter a second time for the same trade.
                    sendTradeAdminRequest(trade, tradeState, recallCapacity, ignoreNegativeLimit, ResponseHandler.EMPTY);
                }
            }
        } else if (ResponseStatus.SUCCESS.equals(response.getStatus())) {
            if (tradeState == TradeState.CANCELLED) {
                // The success message is published only when the requested state was CANCELLED,
                // not for recalls.
                messagePublisher.publishMessage(Util.getLabel("TRADE_CANCELLATION_SUCCESSFUL"), MessageSeverity.HIGH);
            }
        }
    }

    @Override
    public boolean isTradeRecallProcessingPossible(final List<FullTrade> trades) {
        if (CollectionUtils.isEmpty(trades) || !isModifyTrade()) {
            return false;
        }

        // Evaluated only after the role check, so the active exchange is not consulted for users
        // without modify rights or for empty input.
        boolean isLocalExchange = activeExchange.getValue().getSystemInfo().isLocalExchange();

        // One matching trade is enough. On a local exchange, RECALL_REQUESTED counts only while no
        // recall-granted time is set and CANCEL_REQUESTED never counts; elsewhere both states
        // count. Every other state falls through to false.
        return trades.stream().anyMatch(trade -> {
            switch (trade.getTradeState()) {
                case RECALL_REQUESTED -> {
                    return trade.getRecallGrantedTime() == null || !isLocalExchange;
                }
                case CANCEL_REQUESTED -> {
                    return !isLocalExchange;
                }
            }
            return false;
        });
    }

    @Override
    public boolean isTradeRecallPossible(List<HalfTrade> trades) {
        if (CollectionUtils.isEmpty(trades)) {
            return false;
        }

        // Needs no modify-trade role, only at least one ACTIVE trade of the current user's member.
        return trades.stream()
                .anyMatch(trade -> TradeState.ACTIVE == trade.getTradeState() && isOwnMemberTrade(trade));
    }

    @Override
    public boolean isTradeCancellationPossible(List<FullTrade> trades) {
        if (CollectionUtils.isEmpty(trades) || !isModifyTrade()) {
            return false;
        }
        // True if any trade is ACTIVE, RECALL_REJECTED or RECALL_REQUESTED, e.g. one
        // RECALL_REJECTED trade among CANCELLED ones is enough.
        return trades.stream()
                .map(Trade::getTradeState)
                .anyMatch(state -> TradeState.ACTIVE.equals(state)
                        || TradeState.RECALL_REJECTED.equals(state)
                        || TradeState.RECALL_REQUESTED.equals(state));
    }

    private boolean isModifyTrade() {
        // A missing own user, missing roles or a null flag all yield false through the empty
        // Optional.
        return Optional.ofNullable(userService.getOwnUser())
                .map(User::getRoles)
                .map(UserRoles::isModifyTrade)
                .orElse(false);
    }

    private void sendTradeAdminRequest(final FullTrade trade, final TradeState tradeState, final boolean recallCapacity,
                                       final boolean ignoreNegativeLimit, final ResponseHandler responseHandler) {
        executorService.submit(() -> {
            // Built inside the task so that every path below, including the missing-submitter and
            // exception paths, reports through the chained handler that also passes responses to
            // messagePublisher::publishMessage.
            final ResponseHandler messagePublishingResponseHandler = responseHandler.chain(messagePublisher::publishMessage);

            TradeSubmitter submitter = serviceLookup.getExchangeSpecificService(TradeSubmitter.class, activeExchange.getValue());
            if (submitter == null) {
                LOG.error("No submitter found for exchange {}", activeExchange.getValue());
                // A synthetic ERROR response with no error type shows no retry dialog, but as a
                // non-ACKNOWLEDGED response it still advances a running cancellation progress for
                // this trade.
                messagePublishingResponseHandler.handleResponse(new AsyncResponse(ResponseStatus.ERROR, null));
                return;
            }

            Request request;
            try {
                request = submitter.createTradeRequest(trade, tradeState, recallCapacity, ignoreNegativeLimit);
                sendRequestWithTimeout(messagePublishingResponseHandler, submitter, request);
            } catch (RuntimeException e) {
                LOG.error("Error while creating trade recall request.", e);
                // Exceptions from building or sending are handed to the submitter as an immediate
                // response, so the submitter decides what the handler receives.
                submitter.processImmediateServerResponse(e, messagePublishingResponseHandler);
            }
        });
    }

    private void sendRequestWithTimeout(final ResponseHandler responseHandler, final TradeSubmitter submitter,
                                        final Request request) {
        final ExchangeConnection connection = backendConnectionGateway.getConnection();
        // Each request gets its own correlation id, which is how getObjectHandler tells this
        // request's broadcasts apart from all others on the shared connection.
        final String correlationId = CorrelationId.next();

        final ResponseHandlerWithTimeout responseHandlerWithTimeout
                = responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId);
        final ObjectHandler<Object> objectHandler = getObjectHandler(submitter, correlationId, responseHandlerWithTimeout);

        // Registered before the request is sent so that asynchronous replies arriving before
        // sendRequest returns are not missed.
        connection.addObjectHandler(objectHandler);

        // On timeout the handler is taken off the connection, so a request that never completes
        // does not leave a listener behind.
        responseHandlerWithTimeout.startTimeout(() -> connection.removeObjectHandler(objectHandler));

        final ResponseWithCorrelationId response = connection.sendRequest(request, false, correlationId);

        processServerResponse(response, responseHandlerWithTimeout, submitter, connection, objectHandler);
    }

    private void processServerResponse(final ResponseWithCorrelationId responseWithCorrelationId,
                                       final ResponseHandler responseHandler,
                                       final TradeSubmitter submitter,
                                       final ExchangeConnection connection,
                                       final ObjectHandler<Object> objectHandler) {
        // With no immediate response the object handler stays registered and completion depends on
        // asynchronous messages or the timeout.
        if (responseWithCorrelationId.getResponse() != null) {
            final boolean expectOtherMessages =
                    submitter.processImmediateServerResponse(responseWithCorrelationId.getResponse(), responseHandler);

            // When the submitter signals that no further messages are expected, the handler is
            // removed at once instead of waiting for the timeout.
            if (!expectOtherMessages) {
                connection.removeObjectHandler(objectHandler);
            }
        }
    }

    private ObjectHandler<Object> getObjectHandler(final TradeSubmitter submitter,
                                                   final String expectedCorrelationId,
                                                   final ResponseHandler responseHandler) {
        return (session, broadcastObject, correlationId) -> {
            // Broadcasts carrying any other correlation id are retained for their own handlers and
            // never reach this submitter.
            if (expectedCorrelationId.equals(correlationId)) {
                // The handler is dropped only when the submitter reports the request finished;
                // intermediate messages keep it registered.
                if (submitter.processAsyncServerResponse(broadcastObject, responseHandler)) {
                    return ObjectHandler.Result.REMOVE;
                }
            }
            return ObjectHandler.Result.RETAIN;
        };
    }

    private void sendTraderRecall(final Trade trade, final TradeState tradeState, final ResponseHandler responseHandler) {
        // Unlike sendTradeAdminRequest, responses here are not chained to the message publisher.
        executorService.submit(() -> {
            TradeSubmitter submitter = serviceLookup.getExchangeSpecificService(TradeSubmitter.class, activeExchange.getValue());
            if (submitter == null) {
                LOG.error("No submitter found for exchange {}", activeExchange.getValue());
                // With no submitter the caller's handler is never invoked, so it gets neither a
                // response nor an error.
                return;
            }

            Request request;
            try {
                request = submitter.createTradeRequest(trade, tradeState, true, false);
                sendRequestWithTimeout(responseHandler, submitter, request);
            } catch (RuntimeException e) {
                LOG.error("Error while creating trade recall request.", e);
                // Build or send failures are reported as a general error rather than passed
                // through the submitter.
                responseHandler.handleGeneralError();
            }
        });
    }

    private boolean isOwnMemberTrade(HalfTrade trade) {
        // Uses getCurrentUser, while the role check in isModifyTrade uses getOwnUser.
        return isTradeFromMemberOfUser(trade, userService.getCurrentUser());
    }

    @Override
    public boolean isOwnBgTrade(final HalfTrade halfTrade) {
        return isTradeFromBgOfUser(halfTrade, userService.getCurrentUser());
    }

    @Override
    public boolean isOwnUserTrade(final HalfTrade trade) {
        return isTradeFromOfUser(trade, userService.getCurrentUser());
    }

    private boolean isTradeFromMemberOfUser(final HalfTrade trade, final User userForExchange) {
        return userForExchange.getMemberId().equals(trade.getMemberId());
    }

    private boolean isTradeFromOfUser(final HalfTrade trade, final User userForExchange) {
        return trade.getTraderId().equals(userForExchange.getUserCode());
    }

    private boolean isTradeFromBgOfUser(final HalfTrade trade, final User user) {
        // Matches when the balancing group of the trade's order is among the user's balancing
        // groups.
        return user.getBalancingGroupIds().contains(trade.getOrder().getBalancingGroupId());
    }

    @Override
    public ProgressCounter getTradeCancellationProgress() {
        return tradeCancellationProgress;
    }

    @VisibleForTesting
    protected Queue<TradeStateHolder> getCancellationQueue() {
        // Returns the live queue, so test code sees and can alter the pending batches directly.
        return cancellationQueue;
    }

    /**
     * One pending cancellation batch together with the state chosen for it, kept until the running
     * progress stops.
     */
    private record TradeStateHolder(List<FullTrade> trades, TradeState tradeState) {
    }
}
