/*
 * Builds the response handler for one order submission: errors are caught, local order state is
 * repaired and the user is alerted, and then responses go on to the caller's own handler.
 * createResponseHandler wraps the handler carried by OrdersToSend in OrderResponseHandlerImpl,
 * then passes it to the timeout factory together with clientOrderIds::isEmpty. That method
 * reference is bound to the caller's set, so each call sees the set's current contents. At
 * construction the inner handler takes copies of the stored orders and of the orders being sent,
 * keyed by client order id. Error handling later uses these copies to restore versions, detect
 * failed modifications or refill the basket.
 */
package com.dortenex.comxerv.comtrader.service.orderentry;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.domain.query.OrderQueries;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandlerWithTimeoutFactory;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.Basket;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketFullException;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

@Singleton
public class OrderResponseHandlerFactoryImpl implements OrderResponseHandlerFactory {

    private final ResponseHandlerWithTimeoutFactory responseHandlerWithTimeoutFactory;
    private final ApplicationContext applicationContext;

    @Inject
    public OrderResponseHandlerFactoryImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        // The timeout factory is looked up once here and reused by every createResponseHandler
        // call.
        responseHandlerWithTimeoutFactory = applicationContext.getService(ResponseHandlerWithTimeoutFactory.class);
    }

    @Override
    public ResponseHandlerWithTimeout createResponseHandler(OrdersToSend ordersToSend,
                                                            String correlationId,
                                                            Set<String> clientOrderIds,
                                                            Integer timeout) {
        OrderResponseHandlerImpl orderResponseHandler = new OrderResponseHandlerImpl(ordersToSend, clientOrderIds, applicationContext);
        return getResponseHandlerWithTimeout(orderResponseHandler, correlationId, clientOrderIds, timeout);
    }

    private ResponseHandlerWithTimeout getResponseHandlerWithTimeout(ResponseHandler responseHandler,
                                                                     String correlationId,
                                                                     Set<String> clientOrderIds,
                                                                     Integer timeout) {
        // A null timeout selects the factory overload without a timeout argument, otherwise the
        // given value is passed through unchanged.
        if (timeout == null) { // default timeout
            return responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId, clientOrderIds::isEmpty);
        } else {
            return responseHandlerWithTimeoutFactory.createHandler(responseHandler, correlationId, clientOrderIds::isEmpty, timeout);
        }
    }

    /**
     * Intercepts only ERROR responses; every other response is forwarded to the handler taken from
     * OrdersToSend.
     */
    private static class OrderResponseHandlerImpl implements ResponseHandler {
        private final ResponseHandler wrapped;
        private final Set<String> clientOrderIds;
        private final ApplicationContext applicationContext;
        private final OrderQueries orderQueries;
        private final DataModel<Long, Order> orderDataModel;
        /**
         * Copies of the data model's versions of submitted orders that already had an id, keyed by
         * client order id; used to roll back or to classify a failure as a modification.
         */
        private final Map<String, Order> ordersBeforeModification;
        /**
         * Copies of every submitted order, keyed by client order id, including new orders without
         * an id.
         */
        private final Map<String, Order> ordersToSend;
        private final EventBus eventBus;

        public OrderResponseHandlerImpl(OrdersToSend ordersToSend, Set<String> clientOrderIds, ApplicationContext applicationContext) {
            this.wrapped = ordersToSend.getResponseHandler();
            this.clientOrderIds = clientOrderIds;
            this.applicationContext = applicationContext;
            this.orderQueries = applicationContext.getService(OrderQueries.class);
            orderDataModel = applicationContext.getDataModel(Order.class);
            eventBus = applicationContext.getService(EventBus.class);

            // Orders without an id, or with an id the data model does not find, get no entry here.
            // Both maps are built with Collectors.toMap, so two orders with the same client order
            // id throw IllegalStateException during construction.
            this.ordersBeforeModification = ordersToSend.getOrders().stream()
                .map(BroadcastEntity::getId)
                .filter(Objects::nonNull)
                .map(orderDataModel::findById)
                .filter(Objects::nonNull)
                .map(Order::new)
                .collect(Collectors.toMap(Order::getClientOrderId, Function.identity()));

            this.ordersToSend = ordersToSend.getOrders().stream()
                .map(Order::new)
                .collect(Collectors.toMap(Order::getClientOrderId, Function.identity()));
        }

        @Override
        public void handleResponse(AsyncResponse response) {
            // An error for one order is handled locally and then forwarded. An error without a
            // client order id is not forwarded directly; instead the wrapped handler receives the
            // per-order copies made in handleGeneralError.
            if (response.getStatus() == ResponseStatus.ERROR && response.getClientOrderId() != null) {
                handleError(response);
                wrapped.handleResponse(response);
            } else if (response.getStatus() == ResponseStatus.ERROR && response.getClientOrderId() == null) {
                handleGeneralError(response);
            } else {
                wrapped.handleResponse(response);
            }
        }

        private void handleError(AsyncResponse response) {
            String clientOrderId = response.getClientOrderId();

            // The order's current unconfirmed version decides the case: SENT means a failed new
            // entry and MODI means a failed modification. Otherwise the submission snapshot is
            // checked, and if none of these applies nothing happens besides forwarding.
            Optional<Order> order = orderQueries.findUnconfirmedByClientOrderId(clientOrderId);
            if (order.isPresent() && order.get().getStatus() == OrderStatus.SENT) { // in case of failed order the only available variant is a new one in state sent
                orderEntryFailed(response, order.get());
            } else if (order.isPresent() && order.get().getStatus() == OrderStatus.MODI) { // order failed during
                // insertion while is in modified state or failed modification, initialOrderId already updated to M7
                // order is in modified state only return handle to previous state
                Order lastKnownVersion = ordersBeforeModification.get(clientOrderId);
                // Broadcasting the snapshot taken before sending puts the previous version back
                // into the data model.
                orderDataModel.handleBroadcastEntity(lastKnownVersion);

                Order sentOrder = ordersToSend.get(clientOrderId);
                orderModificationFailed(new Order(sentOrder), response);
            } else if (isFailedModification(response)) { // order modification failed because of concurrent modification or order was changed
                Order sentOrder = ordersToSend.get(clientOrderId);
                // If an active version exists, the sent copy takes its id and revision, so the
                // dialog works on what is stored now. This changes the entry in ordersToSend
                // itself. If no active version exists, only an informational dialog is shown.
                Optional<Order> currentVersion = orderQueries.findActiveByClientOrderId(clientOrderId);

                if (currentVersion.isPresent()) { // concurrent modification
                    sentOrder.setId(currentVersion.get().getId()); // set id and revision of the current active version
                    sentOrder.setRevisionNumber(currentVersion.get().getRevisionNumber());

                    orderModificationFailed(sentOrder, response);
                } else {
                    applicationContext.getService(UserAlertService.class).showConfirmationDialog(
                            Util.getLabel("orderModificationErrorDialog_header"),
                            Util.getLabel("orderEntryPanel_concurrentModificationQuestionInvalidated", sentOrder.getInitialOrderId()),
                            UserAlertService.Flag.OK
                    );
                }
            }
        }

        /**
         * True only when the order was in this submission, had a stored version when the handler
         * was built, and that stored version was not in ERROR status; a brand-new order never
         * qualifies.
         */
        private boolean isFailedModification(AsyncResponse response) {
            String clientOrderId = response.getClientOrderId();
            return ordersToSend.containsKey(clientOrderId) &&
                    ordersBeforeModification.containsKey(clientOrderId) &&
                    ordersBeforeModification.get(clientOrderId).getStatus() != OrderStatus.ERROR;
        }

        private void orderEntryFailed(AsyncResponse response, Order order) {
            Order errorOrder = new Order(order); // used to not update the original object
            errorOrder.setStatus(OrderStatus.ERROR);
            // The revision is raised by one, for example from 3 to 4, so the ERROR copy carries a
            // higher revision than the SENT version it replaces in the data model.
            errorOrder.setRevisionNumber(errorOrder.getRevisionNumber() + 1);
            errorOrder.setErrorMessage(response.getMessage());

            applicationContext.getDataModel(Order.class).handleBroadcastEntity(errorOrder);
            eventBus.post(new FailedOrderSubmissionEvent(FailedOrderSubmissionEvent.Type.ENTRY));
        }

        private void handleGeneralError(AsyncResponse response) {
            // Each client order id produces a copy of the general error that is routed back
            // through handleResponse, so it goes through the per-order path. An empty id set
            // produces no per-order handling.
            clientOrderIds.stream().map(response::copyWithClientOrderId).forEach(this::handleResponse);

            // Basket validation and linked-basket mismatches additionally roll back the whole
            // basket and offer to re-add it.
            if (response.getErrorType() == ErrorType.BASKET_NOT_VALID ||
                response.getErrorType() == ErrorType.LINKED_BASKET_NOT_MATCHED) {
                linkedOrValidBasketSubmissionFailed(response);
            }
        }

        /**
         * Rebuilds every order of the submission, removes those already stored, forwards the
         * original response and then asks the user. When the dialog returns false, the orders are
         * added to the active basket.
         */
        private void linkedOrValidBasketSubmissionFailed(AsyncResponse response) {
            List<Order> failedOrders = ordersToSend.keySet()
                    .stream()
                    .map(this::loadFailedOrderFromBasketSubmission)
                    .toList();

            List<Order> failedOrdersWithIds = failedOrders.stream()
                    .filter(order -> order.getId() != null)
                    .toList();

            // Orders without an id were never stored, so only those with an id are removed from
            // the data model.
            if (CollectionUtils.isNotEmpty(failedOrdersWithIds)) {
                orderDataModel.removeAll(failedOrdersWithIds);
            }

            wrapped.handleResponse(response);

            boolean dismissBasketSubmissionError = applicationContext.getService(UserAlertService.class).showQuestionDialog(
                    Util.getLabel("basket_submissionFailed"),
                    response.getMessage(),
                    UserAlertService.Flag.OK_ADD_TO_BASKED
            );

            if (!dismissBasketSubmissionError) {
                Basket basket = applicationContext.getService(BasketService.class).getActiveBasket();
                try {
                    // The first BasketFullException ends the loop. Orders added before it stay in
                    // the basket, and the message shows the allowed count taken from the
                    // exception.
                    for (Order order: failedOrders) {
                        basket.add(order);
                    }
                } catch(BasketFullException e) {
                    applicationContext.getService(MessagePublisher.class).publishMessage(
                            Util.getLabel("basketFullMessage", e.getAllowed()),
                            MessageSeverity.ERROR
                    );
                }
            }
        }

        private Order loadFailedOrderFromBasketSubmission(String clientOrderId) {
            // Prefers the stored unconfirmed version and falls back to the sent copy. Either way,
            // the status is reset to the one the order had when it was sent.
            Order order = orderQueries.findUnconfirmedByClientOrderId(clientOrderId).orElse(ordersToSend.get(clientOrderId));
            // restore status of failed order as basket submission failed
            order.setStatus(ordersToSend.get(clientOrderId).getStatus());
            return order;
        }

        private void orderModificationFailed(Order order, AsyncResponse asyncResponse) {
            // The failure event is posted before the modification dialog is opened.
            eventBus.post(new FailedOrderSubmissionEvent(FailedOrderSubmissionEvent.Type.MODIFICATION));
            applicationContext.getService(OrderModificationErrorDialog.class).orderModificationFailed(order, asyncResponse);
        }
    }
}
