/*
 * Handles pre-arranged (OTC) orders for the v6 exchange API. Accepting or rejecting an order sends
 * a PreArrangedOrdrProcess request, modifying or deleting goes through the shared OrderSender, and
 * the is* checks decide what the current user may do. The send runs on the sender executor, where
 * one correlation id ties together the request, a temporary ObjectHandler for broadcasts and a
 * response handler guarded by a timeout. Both the immediate reply and later broadcasts go to the
 * exchange's OrderSubmitter, whose boolean results decide when the ObjectHandler leaves the
 * connection.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.EnumMapper;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.module.SenderExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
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
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSubmitter;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.OtcOrderService;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.SentOrders;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.ExchangeSpecificServiceLookup;
import com.dortenex.m7.trading.api.v6.PreArrangedOrdrProcess;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class OtcOrderServiceImpl implements OtcOrderService {

    private static final Logger LOG = LoggerFactory.getLogger(OtcOrderServiceImpl.class);

    private final BackendConnectionGateway backendConnectionGateway;
    private final OnBehalfService onBehalfService;
    private final UserService userService;
    private final OrderSender orderSender;
    private final ExchangeSpecificServiceLookup serviceLookup;
    private final ResponseHandlerWithTimeoutFactory responseHandlerWithTimeoutFactory;
    private final ExecutorService executorService;
    private final MessagePublisher messagePublisher;

    /**
     * Local order store; modifyOtcOrder removes ERROR orders from it directly when deleting.
     */
    private final DataModel<Long, Order> orderDataModel;

    /**
     * Every collaborator is fetched from the application context once, here, so each service must
     * already be registered when this singleton is built.
     */
    @Inject
    public OtcOrderServiceImpl(ApplicationContext applicationContext) {
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        this.onBehalfService = applicationContext.getService(OnBehalfService.class);
        this.userService = applicationContext.getService(UserService.class);
        this.orderSender = applicationContext.getService(OrderSender.class);
        this.serviceLookup = applicationContext.getService(ExchangeSpecificServiceLookup.class);
        this.responseHandlerWithTimeoutFactory = applicationContext.getService(ResponseHandlerWithTimeoutFactory.class);
        this.messagePublisher = applicationContext.getService(MessagePublisher.class);
        this.executorService = applicationContext.getService(ExecutorService.class, SenderExecutor.class);

        this.orderDataModel = applicationContext.getDataModel(Order.class);
    }

    @Override
    public void acceptOtcOrder(Order order, ResponseHandler responseHandler) {
        order.setPreArrangedAcceptOrReject(AcceptOrRejectType.ACCEPT);
        // The caller's handler is wrapped so that each response is published first and then, if a
        // handler was given, forwarded to it.
        sendPreArrangedOrderProcess(order, (response) -> {
            messagePublisher.publishMessage(response);
            if (responseHandler != null) {
                responseHandler.handleResponse(response);
            }
        });
    }

    @Override
    public void rejectOtcOrder(Order order) {
        order.setPreArrangedAcceptOrReject(AcceptOrRejectType.REJECT);
        // Rejection has no caller callback, so responses are only published.
        sendPreArrangedOrderProcess(order, messagePublisher::publishMessage);
    }

    private void sendPreArrangedOrderProcess(Order order, ResponseHandler responseHandler) {
        // For a product without OTC support nothing is sent and the handler is never called; only
        // an error is logged.
        if (order.getContract().getProduct().isOtcTradingSupported()) {
            ComXervExchangeConnection connection = (ComXervExchangeConnection) backendConnectionGateway.getConnection();
            // With no current connection the request is skipped and no response ever reaches the
            // handler.
            if (connection != null) {

                // Building and sending run on the sender executor, so accept and reject return
                // before the exchange answers.
                executorService.submit(() -> {
                    try {
                        PreArrangedOrdrProcess request = new PreArrangedOrdrProcess();
                        StandardHeaderType standardHeader = connection.createStandardHeader();
                        standardHeader.setOnBehalfUserId(onBehalfService.getOnBehalfUserId());
                        request.setStandardHeader(standardHeader);

                        // The action comes from the flag that acceptOtcOrder or rejectOtcOrder set
                        // just before submitting this task.
                        request.setAction(EnumMapper.mapAcceptOrRejectType(order.getPreArrangedAcceptOrReject()));
                        request.setClearingAcctType(order.getAccount());
                        request.setOrdrId(order.getId());
                        request.setTxt(order.getText());
                        // A missing delivery area is sent as a null id.
                        request.setDlvryAreaId(order.getDeliveryArea() != null ? order.getDeliveryArea().getId() : null);
                        request.setRevisionNo(order.getRevisionNumber());

                        OrderSubmitter submitter = serviceLookup.getExchangeSpecificService(OrderSubmitter.class, order.getExchange());

                        // A fresh correlation id links the request, the timeout handler, the
                        // SentOrders record and the broadcast filter below.
                        String correlationId = CorrelationId.next();
                        ResponseHandlerWithTimeout responseHandlerWithTimeout = responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId);
                        // A record for this single order, with no basket restriction and an empty
                        // map, passed to the submitter with every matching broadcast.
                        final SentOrders sentOrders = new SentOrders(
                                responseHandlerWithTimeout,
                                order.getExchange(),
                                BasketRestriction.NONE,
                                Collections.emptyMap(),
                                correlationId
                        );

                        ObjectHandler objectHandler = getObjectHandler(submitter, sentOrders);
                        // The handler is registered before the request is sent, so a broadcast
                        // with this correlation id cannot slip past unobserved. The timeout
                        // callback removes the handler again if no final answer arrives in time.
                        connection.addObjectHandler(objectHandler);
                        responseHandlerWithTimeout.startTimeout(() -> connection.removeObjectHandler(objectHandler));
                        ResponseWithCorrelationId responseWithCorrelationId = connection.sendRequest(request, false, correlationId);
                        processServerResponse(responseWithCorrelationId, responseHandlerWithTimeout, submitter, connection, objectHandler);
                    } catch (RuntimeException e) {
                        LOG.error("Error when submitting PreArrangedOrdrProcess.", e);
                        responseHandler.handleResponse(new AsyncResponse(ResponseStatus.ERROR, null));
                    }
                });
            }
        } else {
            LOG.error("OTC orders are not supported for {}", order.getExchange().getDisplayName());
        }
    }

    /**
     * If the reply carries no response object nothing happens here, and the ObjectHandler stays
     * registered until a broadcast or the timeout removes it.
     */
    private void processServerResponse(ResponseWithCorrelationId response, ResponseHandler responseHandler,
                                       OrderSubmitter submitter, ExchangeConnection connection, ObjectHandler objectHandler) {
        if (response.getResponse() != null) {
            // The submitter reads the immediate reply and returns true while further broadcasts
            // are expected; false lets the ObjectHandler go now.
            boolean expectOtherMessages = submitter.processImmediateServerResponse(response.getResponse(), responseHandler);
            if (!expectOtherMessages) {
                connection.removeObjectHandler(objectHandler);
            }
        }
    }

    private ObjectHandler getObjectHandler(OrderSubmitter submitter, SentOrders sentOrders) {
        // Broadcasts with another correlation id leave the handler in place. A matching one goes
        // to the submitter, and the handler returns RETAIN while more messages are expected and
        // REMOVE once they are not.
        return (session, broadcastObject, correlationId) -> {
            if (sentOrders.getCorrelationId().equals(correlationId)) {
                return submitter.processAsyncServerResponse(broadcastObject, sentOrders) ? ObjectHandler.Result.RETAIN : ObjectHandler.Result.REMOVE;
            } else {
                return ObjectHandler.Result.RETAIN;
            }
        };
    }

    /**
     * For a DELETE, orders already in ERROR are only removed from the local data model; all other
     * orders go to the OrderSender in one batch, with a handler that ignores responses. For
     * example, deleting one ACTIVE and one ERROR order sends only the ACTIVE one; any other
     * request type sends every order.
     */
    @Override
    public void modifyOtcOrder(List<Order> orders, RequestType requestType) {
        List<Order> ordersToSend = new ArrayList<>();

        for (Order order : orders) {
            if (requestType != RequestType.DELETE || order.getStatus() != OrderStatus.ERROR) {
                ordersToSend.add(order);
            } else {
                // we need to delete error order manually because we don't send the delete request to M7
                orderDataModel.remove(order);
            }
        }

        // If every order was handled locally, or the list was empty, no request is sent.
        if (!ordersToSend.isEmpty()) {
            orderSender.sendOrder(new OrdersToSend(ordersToSend, requestType, ResponseHandler.EMPTY));
        }
    }

    /**
     * Requires ACTIVE or HIBERNATE and that the current user holds the order's own balancing
     * group; any other status returns false before membership is checked.
     */
    @Override
    public boolean isOtcOrderModifiable(Order order) {
        return (order.getStatus() == OrderStatus.ACTIVE || order.getStatus() == OrderStatus.HIBERNATE) && isMemberOfBG(order
                .getBalancingGroup());
    }

    /**
     * Rejecting and accepting both need an ACTIVE order and membership of the pre-arranged
     * balancing group, not the order's own group.
     */
    @Override
    public boolean isOtcOrderRejectable(Order order) {
        return order.getStatus() == OrderStatus.ACTIVE && isMemberOfBG(order.getPreArrangedBalancingGroup());
    }

    @Override
    public boolean isOtcOrderAcceptable(Order order) {
        return order.getStatus() == OrderStatus.ACTIVE && isMemberOfBG(order.getPreArrangedBalancingGroup());
    }

    /**
     * An ERROR order is always cancellable, with no balancing-group check; otherwise the
     * modifiable rules apply.
     */
    private boolean isOtcOrderCancellable(Order order) {
        return order.getStatus() == OrderStatus.ERROR || isOtcOrderModifiable(order);
    }

    /**
     * Every order must pass; an empty list yields true, as allMatch does on an empty stream.
     */
    @Override
    public boolean isOtcOrderCancellable(List<Order> orders) {
        return orders.stream().allMatch(this::isOtcOrderCancellable);
    }

    /**
     * The group must be non-null, since its id is read directly.
     */
    private boolean isMemberOfBG(BalancingGroup balancingGroup) {
        return userService.getCurrentUser().containsBalancingGroupId(balancingGroup.getId());
    }

}
