/*
 * Sends order requests to the exchange backend without blocking the caller. Each batch passes, in
 * order, a confirmation popup, an on-behalf question, order entry protection and cross trade
 * protection; the first failure stops the chain. The submitter then splits the confirmed orders
 * into requests, and each request gets its own correlation id, timeout handler and two connection
 * handlers. The orders are marked as sent in the data model on the FX thread, and the request is
 * sent from the sender executor. Immediate replies go through processServerResponse, and later
 * messages carrying the same correlation id reach the object handler. Emergency orders skip the
 * checks and the timeout.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.amqp.CorrelationId;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.CrossTradeProtectionService;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.OrderEntryProtectionService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.collect.ListMultimap;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

@Singleton
public class CommonOrderSender implements OrderSender {

    private static final Logger LOG = LoggerFactory.getLogger(CommonOrderSender.class);
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
    private static final Marker ORDERBOOK_DELTA_MARKER = MarkerFactory.getMarker("ORDERBOOK_DELTA");

    // Temporary negative ids for orders marked as sent
    private static final AtomicLong sentIdGenerator = new AtomicLong(-1);

    /**
     * Sender executor selected by the SenderExecutor qualifier. It runs sendOrderSync and every
     * request send, so network calls and the checks stay off the FX thread; it is shut down on
     * application shutdown.
     */
    private final ExecutorService executorService;

    private final ApplicationContext applicationContext;
    private final CrossTradeProtectionService crossTradeProtectionService;
    private final OrderEntryProtectionService orderEntryProtectionService;
    private final TradingSettingsService tradingSettingsService;
    private final BackendConnectionGateway backendConnectionGateway;
    private final OnBehalfService onBehalfService;
    private final UserAlertService userAlertService;
    private final OrderResponseHandlerFactory orderResponseHandlerFactory;

    /**
     * Order store that receives the locally built SENT or MODI copies by broadcast and is queried
     * to decide whether a modified order is known.
     */
    private final DataModel<Long, Order> orderDataModel;
    private final TimeService timeService;
    private final UserService userService;

    private final MessagePublisher messagePublisher;

    /**
     * All collaborators are looked up once here. ActiveExchange and OrderSubmitter are instead
     * looked up on every send, so each batch uses the exchange that is active at that moment.
     */
    @Inject
    public CommonOrderSender(ApplicationContext applicationContext) {
        this.crossTradeProtectionService = applicationContext.getService(CrossTradeProtectionService.class);
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        this.tradingSettingsService = applicationContext.getService(TradingSettingsService.class);
        this.applicationContext = applicationContext;
        this.onBehalfService = applicationContext.getService(OnBehalfService.class);
        this.orderEntryProtectionService = applicationContext.getService(OrderEntryProtectionService.class);
        this.userAlertService = applicationContext.getService(UserAlertService.class);
        this.executorService = applicationContext.getService(ExecutorService.class, SenderExecutor.class);
        this.orderResponseHandlerFactory = applicationContext.getService(OrderResponseHandlerFactory.class);
        this.orderDataModel = applicationContext.getDataModel(Order.class);
        this.timeService = applicationContext.getService(TimeService.class);
        this.userService = applicationContext.getService(UserService.class);
        this.messagePublisher = applicationContext.getService(MessagePublisher.class);
    }

    /**
     * shutdown() still runs tasks already submitted but refuses new ones, so a sendOrder call
     * after this makes submit throw RejectedExecutionException in the caller.
     */
    @Subscribe
    public void handleApplicationShutdown(ApplicationShutdownEvent event) {
        executorService.shutdown();
    }

    /**
     * The overloads default allOrNothing to false and the timeout to null; the null timeout is
     * passed unchanged to the response handler factory.
     */
    @Override
    public void sendOrder(OrdersToSend ordersToSend) {
        sendOrder(ordersToSend, false);
    }

    @Override
    public void sendOrder(OrdersToSend ordersToSend, boolean allOrNothing) {
        sendOrder(ordersToSend, allOrNothing, null);
    }

    /**
     * Returns at once. A RuntimeException thrown anywhere in the synchronous part is caught inside
     * the task and reported to the batch's response handler, so it never reaches the caller or the
     * returned Future.
     */
    @Override
    public void sendOrder(OrdersToSend ordersToSend, boolean allOrNothing, final Integer timeout) {
        // Submit the order to the sender thread
        executorService.submit(() -> {
            try {
                sendOrderSync(ordersToSend, allOrNothing, timeout);
            } catch (RuntimeException e) {
                handleRuntimeException(e, ordersToSend.getResponseHandler().chain(messagePublisher::publishMessage).runInFxThread());
            }
        });
    }

    /**
     * Runs on the sender executor, and the active exchange is read at this point rather than when
     * the batch was queued.
     */
    private void sendOrderSync(OrdersToSend ordersToSend, boolean allOrNothing, final Integer timeout) {
        // Dispatch the orders to be send
        final Exchange exchange = applicationContext.getService(ActiveExchange.class).getActiveExchange().get();
        sendOrdersForExchange(ordersToSend, exchange, allOrNothing, timeout);
    }

    private void sendOrdersForExchange(OrdersToSend ordersToSend, Exchange exchange,
            boolean allOrNothing, final Integer timeout) {

        // Unpack order-send parameters
        final BasketRestriction basketRestriction = ordersToSend.getBasketRestriction();
        final RequestType requestType = ordersToSend.getRequestType();

        // Every response is also passed to the message publisher and delivered on the FX thread.
        // This wrapped handler receives the veto error and is shared by all per-request
        // OrdersToSend below.
        final ResponseHandler responseHandler = ordersToSend.getResponseHandler()
                .chain(messagePublisher::publishMessage)
                .runInFxThread();

        final OrderSubmitter submitter = applicationContext.getService(OrderSubmitter.class, exchange);
        // Without a submitter the method returns without calling the response handler, so the
        // caller receives no response at all.
        if (submitter == null) {
            // No submitter for this exchange - only log an error
            LOG.error("No submitter found for exchange {}", exchange);
            return;
        }

        final List<Order> unconfirmedOrders = ordersToSend.getOrders();

        // The popup returns the orders that may proceed, which can be fewer than were passed in.
        final List<Order> confirmedOrders = orderSubmissionConfirmation(unconfirmedOrders, requestType);

        // Decide if order sending process can continue.
        // Order sending can continue only if we don't want the allOrNone option or if all the orders confirmed.
        final boolean confirmationPassed = !allOrNothing && !confirmedOrders.isEmpty()
                || unconfirmedOrders.size() == confirmedOrders.size();
        // Ask for confirmation when acting on behalf of another user
        final boolean onBehalfProtectionPassed = confirmationPassed
                && onBehalfProtectionPassed(confirmedOrders, requestType, ordersToSend.getOnBehalfUser());
        // Check Order Entry Protection for the orders
        final boolean orderEntryProtectionPassed = onBehalfProtectionPassed
                && orderEntryProtectionPassed(confirmedOrders, requestType);
        // Check Cross Trade Protection Limit for the orders
        final boolean crossTradeProtectionPassed = orderEntryProtectionPassed
                && crossTradeProtectionPassed(confirmedOrders, requestType);

        // Example: with 3 orders and 2 confirmed, allOrNothing true gives 2 != 3, so the check
        // fails and no further dialog or check runs; with allOrNothing false the 2 orders
        // continue. Zero confirmed out of 3 fails either way, while an empty batch passes because
        // 0 == 0.
        if (crossTradeProtectionPassed) {
            // Now convert orders to AMQP messages
            final ListMultimap<Request, Order> requests =
                    submitter.createOrderRequests(confirmedOrders, requestType, basketRestriction,
                                                  ordersToSend.getOnBehalfUser());
            // Each Request gets its own correlation id and handlers, so a reply to one request
            // never completes or times out another request from the same batch.
            for (Request request : requests.keySet()) {
                final String correlationId = CorrelationId.next();
                List<Order> ordersForRequest = requests.get(request);
                // This may assign new client order ids to the order objects themselves, before
                // they are copied for marking and before the timeout handler is built.
                Map<String, OrderType> clientOrderIds = getClientOrderIds(ordersForRequest);

                // Prepare orders for sending (i.e. handle response from xchange-server)
                final OrdersToSend ordersToSendForRequest = new OrdersToSend(ordersForRequest,
                        ordersToSend.getRequestType(),
                        basketRestriction, responseHandler, ordersToSend.getOnBehalfUser());
                ResponseHandlerWithTimeout responseHandlerWithTimeout =
                        getResponseHandlerWithTimeout(ordersToSendForRequest, correlationId, clientOrderIds.keySet(),
                                timeout);

                // SentOrders bundles what the async handler needs to match and dispatch later
                // messages for this one request.
                final SentOrders sentOrders = new SentOrders(responseHandlerWithTimeout, exchange, basketRestriction,
                        clientOrderIds, correlationId);
                final ObjectHandler<Object> objectHandler = getObjectHandler(submitter, sentOrders);
                // The start time is taken now, so the logged latency also includes the FX thread
                // hop and the send.
                final ObjectHandler<Object> performanceLogObjectHandler = getPerformanceLogObjectHandler(submitter,
                        correlationId);

                // Keep a reference to the connection used for this request
                ExchangeConnection connection = backendConnectionGateway.getConnection();

                // Both handlers are registered before the request is sent, so an async message
                // with this correlation id cannot arrive before anyone is listening for it.
                connection.addObjectHandler(objectHandler);
                connection.addObjectHandler(performanceLogObjectHandler);

                // Order of steps: mark the orders, start the timer, then hand the send back to the
                // executor. The UI therefore shows the orders before any reply arrives. The
                // timeout callback removes only the object handler; the performance handler
                // removes itself.
                FxUtil.runInFxThread(() -> {
                    // Mark orders as sent to make the UI more responsive
                    markOrdersAsSent(ordersForRequest, ordersToSend.getRequestType());
                    // Start response timer

                    responseHandlerWithTimeout.startTimeout(() -> connection.removeObjectHandler(objectHandler));
                    // Send the requests to the server from the sender thread
                    executorService.execute(() -> {
                        try {
                            final ResponseWithCorrelationId response =
                                    connection.sendRequest(request, false, correlationId);
                            // Process the immediate server response
                            processServerResponse(response, responseHandlerWithTimeout, submitter, connection, objectHandler);
                        } catch (RuntimeException e) {
                            // A failure during the send is reported through this request's timeout
                            // handler, not through the batch handler.
                            handleRuntimeException(e, responseHandlerWithTimeout);
                        }
                    });
                });
            }
        } else {
            // Every failed step reports CROSS_TRADE_PROTECTION_VETO, including a declined
            // confirmation, a rejected on-behalf question and a failed order entry check.
            responseHandler.handleResponse(
                    new AsyncResponse(ResponseStatus.ERROR,
                            null, null, ErrorType.CROSS_TRADE_PROTECTION_VETO)
            );
        }
    }

    /**
     * ADD produces SENT copies; every other request type produces MODI copies. Nulls from unknown
     * orders are dropped. One copy is broadcast on its own, several are broadcast together, and an
     * empty list broadcasts nothing.
     */
    private void markOrdersAsSent(List<Order> orders, RequestType requestType) {
        final UnaryOperator<Order> orderTransformer;
        if (requestType == RequestType.ADD) {
            orderTransformer = this::markOrderAsSent;
        } else {
            orderTransformer = this::markOrderAsModified;
        }

        // Mark order as sent, or modified if we are going to modify the order.
        final List<Order> sentOrders = orders.stream()
                .map(orderTransformer)
                .filter(Objects::nonNull)
                .toList();

        if (sentOrders.size() == 1) {
            orderDataModel.handleBroadcastEntity(sentOrders.get(0));
        } else if (sentOrders.size() > 1) {
            orderDataModel.handleBroadcastEntities(sentOrders);
        }
    }

    /**
     * Returns a MODI copy only when the id is present in the data model; otherwise it returns
     * null, and the caller filters that out.
     */
    private Order markOrderAsModified(Order order) {
        if (orderDataModel.findById(order.getId()) != null) {
            Order modifiedOrder = new Order(order);
            modifiedOrder.setStatus(OrderStatus.MODI);
            return modifiedOrder;
        }
        return null;
    }

    /**
     * Works on a copy and leaves the caller's order unchanged. Unless the order is in ERROR, it
     * takes the next temporary id from the shared counter: the first call gives -1, then -2, and
     * so on.
     */
    private Order markOrderAsSent(Order order) {
        final Order sentOrder = new Order(order);
        if (order.getStatus() != OrderStatus.ERROR) {
            // Orders in error status keep their id
            sentOrder.setId(sentIdGenerator.getAndDecrement());
        }
        // Initial quantity takes the remaining quantity, and the user fields take the current
        // user, even when the request is sent on behalf of another user.
        sentOrder.setStatus(OrderStatus.SENT);
        // Set the initial quantity to the remaining quantity, as the order hasn't been sent yet.
        sentOrder.setInitialQuantity(order.getRemainingQuantity());
        // Order is being send for current user
        final User user = userService.getCurrentUser();
        sentOrder.setUser(user);
        sentOrder.setTraderUserCode(user.getUserCode());
        sentOrder.setMemberCode(user.getMemberId());
        // Long.MIN_VALUE is lower than any revision number the order could otherwise carry.
        sentOrder.setRevisionNumber(Long.MIN_VALUE);

        sentOrder.setTimeStamp(timeService.getServerTime());
        sentOrder.setLastUpdateTimeStamp(timeService.getServerTime());
        return sentOrder;
    }

    private ResponseHandlerWithTimeout getResponseHandlerWithTimeout(OrdersToSend ordersToSend,
            String correlationId, Set<String> clientOrderIds, Integer timeout) {
        return orderResponseHandlerFactory.createResponseHandler(ordersToSend, correlationId, clientOrderIds,
                timeout);
    }

    /**
     * Orders without a client order id get one here, so the orders are mutated. Duplicate ids
     * collapse into one entry, with the last order type winning. ConcurrentHashMap rejects null
     * keys and values, so a null order type throws NullPointerException.
     */
    private Map<String, OrderType> getClientOrderIds(Collection<Order> orders) {
        Map<String, OrderType> clientOrderIds = new ConcurrentHashMap<>();
        for (Order order : orders) {
            // Keep an existing clientOrderId, otherwise create a new one
            if (order.getClientOrderId() == null) {
                order.initNewClientOrderId();
            }
            clientOrderIds.put(order.getClientOrderId(), order.getOrderType());
        }
        return clientOrderIds;
    }

    /**
     * Protected so subclasses can change the reporting. It logs with the stack trace and passes
     * only the message, which can be null, to the handler.
     */
    protected void handleRuntimeException(RuntimeException e, ResponseHandler responseHandler) {
        LOG.error("Error while sending orders", e);
        responseHandler.handleGeneralError(e.getMessage());
    }


    /**
     * An explicit on-behalf user takes precedence over the service's current one. With neither,
     * the method returns true without showing a dialog. Each of the five request types maps to its
     * own header and question labels; any other type throws IllegalArgumentException, which
     * reaches the catch in sendOrder.
     */
    private boolean onBehalfProtectionPassed(List<Order> confirmedOrders, RequestType requestType, User onBehalfUser) {
        User user = onBehalfUser != null ? onBehalfUser : onBehalfService.getOnBehalfUser();
        if (user != null) {
            String header;
            String question;
            switch (requestType) {
                case ADD:
                    header = Util.getLabel("onBehalf_add_order_questionHeader_submit");
                    question = Util.getLabel("onBehalf_add_order_question_submit");
                    break;
                case ACTIVATE:
                    header = Util.getLabel("commons_activateOrderOnBehalf");
                    question = Util.getLabel("onBehalf_activate_orders_question");
                    break;
                case DEACTIVATE:
                    header = Util.getLabel("onBehalf_deactivate_orders_question_header");
                    question = Util.getLabel("onBehalf_deactivate_orders_question");
                    break;
                case MODIFY:
                    header = Util.getLabel("commons_modifyOrderOnBehalf");
                    question = Util.getLabel("onBehalf_modify_order_question_submit");
                    break;
                case DELETE:
                    header = Util.getLabel("onBehalf_cancel_order_questionHeader_submit");
                    question = Util.getLabel("onBehalf_cancel_order_question_submit");
                    break;
                default:
                    throw new IllegalArgumentException("Invalid RequestType");
            }

            final String confirmedOrdersText = confirmedOrders.stream()
                    .map(order -> formatOrderForOnBehalfQuestion(order, user))
                    .collect(Collectors.joining("\n"));

            // Order text longer than 300 characters is passed to the dialog as a separate
            // argument; shorter text is appended to the question after a blank line.
            if (confirmedOrdersText.length() > 300) {
                return userAlertService.showQuestionDialog(header, question, confirmedOrdersText, false);
            } else {
                return userAlertService.showQuestionDialog(header, question + "\n\n" + confirmedOrdersText);
            }
        } else {
            // No on-behalf user - nothing to confirm
            return true;
        }
    }

    /**
     * Label arguments in order: member name, user name, direction label, contract, remaining
     * quantity, quantity unit, limit price, currency and delivery area.
     */
    private String formatOrderForOnBehalfQuestion(Order order, User user) {
        return Util.getLabel("onBehalf_submit_order_format",
                user.getMember().getDisplayName(),
                user.getDisplayName(),
                Util.getLabel(order.getDirection().getLabelKey()),
                order.getContract().getName(),
                order.getRemainingQuantity(),
                order.getContract().getProduct().getQuantityUnit(),
                order.getLimitPrice(),
                order.getContract().getProduct().getCurrencyCode(),
                order.getDeliveryArea().getName());
    }

    /**
     * With a reply, the submitter decides whether more messages are expected, and the handler is
     * removed if none are. With no reply, a NO_RESPONSE error is reported only when cancel()
     * returns true, and the object handler is removed in both cases.
     */
    private void processServerResponse(ResponseWithCorrelationId response,
            ResponseHandlerWithTimeout responseHandler,
            OrderSubmitter submitter,
            ExchangeConnection connection,
            ObjectHandler<Object> objectHandler) {
        if (response.getResponse() != null) {
            // Process the immediate response
            boolean expectOtherMessages = submitter.processImmediateServerResponse(response.getResponse(), responseHandler);
            if (!expectOtherMessages) {
                connection.removeObjectHandler(objectHandler);
            }
        } else {
            // No response has been received from the server
            final boolean timeoutCanceled = responseHandler.cancel();
            if (timeoutCanceled) {
                responseHandler.runInFxThread().handleResponse(
                        new AsyncResponse(ResponseStatus.ERROR,
                                null, Util.getLabel("commons_noResponseFromServerOrder"),
                                ErrorType.NO_RESPONSE));
            }
            connection.removeObjectHandler(objectHandler);
        }
    }

    /**
     * Messages with another correlation id are left alone by returning RETAIN. For a matching
     * message, the submitter's true keeps the handler for further messages and false removes it.
     */
    private ObjectHandler<Object> getObjectHandler(OrderSubmitter submitter, SentOrders sentOrders) {
        return (session, object, correlationId) -> {
            if (sentOrders.getCorrelationId().equals(correlationId)) {
                return submitter.processAsyncServerResponse(object, sentOrders)
                        ? ObjectHandler.Result.RETAIN
                        : ObjectHandler.Result.REMOVE;
            } else {
                return ObjectHandler.Result.RETAIN;
            }
        };
    }

    /**
     * Skips the confirmation and all protection checks and uses no timeout. Unlike sendOrder, the
     * handler is not switched to the FX thread. A missing submitter is only logged, so the caller
     * receives no response.
     */
    @Override
    public void sendEmergencyOrder(Exchange exchange, RequestType requestType, boolean considerOnBehalf,
            ResponseHandler responseHandler) {
        final ResponseHandler wrappedResponseHandler = responseHandler
                .chain(messagePublisher::publishMessage);
        executorService.submit(() -> {
            try {
                final OrderSubmitter submitter = applicationContext.getService(OrderSubmitter.class, exchange);
                if (submitter == null) {
                    // No submitter for this exchange - only log an error
                    LOG.error("No submitter found for exchange {}", exchange);
                } else {
                    final Request request = submitter.createEmergencyOrderRequest(requestType, considerOnBehalf);
                    sendRequestWithoutTimeout(exchange, wrappedResponseHandler, submitter, request);
                }
            } catch (RuntimeException e) {
                handleRuntimeException(e, wrappedResponseHandler);
            }
        });
    }

    /**
     * Builds SentOrders with no basket restriction and no client order ids. If the send throws,
     * the handler is removed first and the exception is then rethrown to the catch in
     * sendEmergencyOrder.
     */
    private void sendRequestWithoutTimeout(Exchange exchange, ResponseHandler responseHandler,
            OrderSubmitter submitter, Request request) {
        String correlationId = CorrelationId.next();

        // Keep a reference to the connection used for this request
        ExchangeConnection connection = backendConnectionGateway.getConnection();

        final SentOrders sentOrders = new SentOrders(responseHandler, exchange, null, Collections.emptyMap(), correlationId);
        final ObjectHandler<Object> objectHandler = getObjectHandler(submitter, sentOrders);
        connection.addObjectHandler(objectHandler);

        try {
            final ResponseWithCorrelationId response = connection.sendRequest(request, false, correlationId);
            // The async handler is removed at once when the submitter expects no further messages.
            if (!submitter.processImmediateServerResponse(response.getResponse(), responseHandler)) {
                connection.removeObjectHandler(objectHandler);
            }
        } catch (RuntimeException e) {
            connection.removeObjectHandler(objectHandler);
            throw e;
        }
    }

    private List<Order> orderSubmissionConfirmation(List<Order> unconfirmedOrders, RequestType requestType) {
        return tradingSettingsService.showOrderConfirmationPopup(unconfirmedOrders, requestType);
    }

    /**
     * Skipped when the service is disabled or the request is DELETE or DEACTIVATE. Otherwise the
     * orders must first pass the check against each other; then a MODIFY uses
     * checkOrdersWithExclusion and every other type uses checkOrders. Since && binds tighter than
     * ||, an enabled ADD runs checkOrdersWithEachOther and then checkOrders.
     */
    protected boolean crossTradeProtectionPassed(List<Order> orders, RequestType requestType) {
        final boolean skipCrossTradeProtection = !crossTradeProtectionService.isEnabled()
                || RequestType.DELETE == requestType
                || RequestType.DEACTIVATE == requestType;
        final boolean isModify = RequestType.MODIFY == requestType;

        // Check with cross trade protection
        return skipCrossTradeProtection ||
               crossTradeProtectionService.checkOrdersWithEachOther(orders, true) &&
               ((isModify && crossTradeProtectionService.checkOrdersWithExclusion(orders, true))
                       || (!isModify && crossTradeProtectionService.checkOrders(orders, true)));
    }

    /**
     * DELETE and DEACTIVATE bypass the check; ADD, MODIFY and ACTIVATE must pass checkOrders.
     */
    private boolean orderEntryProtectionPassed(List<Order> orders, RequestType requestType) {
        return RequestType.DELETE == requestType
                || RequestType.DEACTIVATE == requestType
                || (orderEntryProtectionService.checkOrders(orders));
    }

    /**
     * Elapsed time is only measured when a message arrives. The handler removes itself on the
     * first matching orderbook broadcast or error, after logging the milliseconds, or on any
     * message once 5 * 60 * 1000 = 300000 ms have passed. If no message arrives at all, it stays
     * registered.
     */
    private ObjectHandler<Object> getPerformanceLogObjectHandler(OrderSubmitter submitter,
            String expectedCorrelationId) {
        final long startMillis = System.currentTimeMillis();
        return (session, object, correlationId) -> {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (expectedCorrelationId.equals(correlationId) && submitter.isOrderbookUpdateBroadcastOrError(object)) {
                PERFORMANCE_LOG.debug(ORDERBOOK_DELTA_MARKER, Long.toString(elapsed));
                return ObjectHandler.Result.REMOVE;
            } else if (elapsed > 5 * 60 * 1000) {
                // Throw away the handler after 5 minutes
                LOG.info("No orderbook message received for submitted order with correlation id {}"
                        + " (maybe due to the batch processing on backend)",
                        expectedCorrelationId);
                return ObjectHandler.Result.REMOVE;
            } else {
                return ObjectHandler.Result.RETAIN;
            }
        };
    }

}
