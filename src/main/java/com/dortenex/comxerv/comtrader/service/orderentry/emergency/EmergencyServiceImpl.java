/*
 * Runs emergency actions over all orders of the current user's exchange by sending one emergency
 * request per action through OrderSender. The three public actions without parameters first show
 * an OK/Cancel question built from label keys. They act only when it is confirmed, passing true
 * for the on-behalf flag and an empty handler. Delete and deactivate first check whether any
 * matching orders exist. Each wraps the caller's handler in a CompoundResponseHandler that counts
 * expected replies and reports one final status with a labelled success or failure message.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.emergency;

import com.dortenex.comxerv.comtrader.domain.query.OrderQueries;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class EmergencyServiceImpl implements EmergencyService {

    private final UserAlertService userAlertService;
    private final OrderSender orderSender;
    private final UserService userService;
    private final OrderQueries orderQueries;

    @Inject
    public EmergencyServiceImpl(UserAlertService userAlertService, OrderSender orderSender, UserService userService, OrderQueries orderQueries) {
        this.userAlertService = userAlertService;
        this.orderSender = orderSender;
        this.userService = userService;
        this.orderQueries = orderQueries;
    }

    @Override
    public void activateAllHibernated() {
        // Activation skips the check for existing orders and the compound handler, so the request
        // is sent whenever the user confirms.
        boolean applyChanges = ask("commons_activateAllQuestion", "emergencyService_activateAllForExchange_question");

        if (applyChanges) {
            sendEmergencyOrder(RequestType.ACTIVATE, true, ResponseHandler.EMPTY);
        }
    }

    @Override
    public void deleteAll() {
        boolean applyChanges = ask("commons_cancelAllQuestion", "emergencyService_cancelAllForExchange_question");

        if (applyChanges) {
            deleteAllWithoutQuestion(true, ResponseHandler.EMPTY);
        }
    }

    @Override
    public void hibernateAllActive() {
        boolean questionRequired = ask("commons_deactivateAllQuestion", "emergencyService_deactivateAllForExchange_question");

        // Holds the answer to the question; true lets the deactivation proceed.
        if (questionRequired) {
            hibernateAllActiveWithoutQuestion(true, ResponseHandler.EMPTY);
        }
    }

    @Override
    public void deleteAllWithoutQuestion(boolean considerOnbehalf, ResponseHandler responseHandler) {
        CompoundResponseHandler compoundResponseHandler = new CompoundResponseHandler(responseHandler, "emergencyService_cancelAllSuccessMessage", "emergencyService_cancelAllFailedMessage");

        boolean hadOrders = deleteOrders(considerOnbehalf, compoundResponseHandler);

        if (hadOrders) {
            // The count is raised only for a sent request, so the check below reports at once when
            // nothing was sent.
            compoundResponseHandler.expectResponse();
        }

        // With no orders the count stays zero and the caller's handler receives SUCCESS right
        // away, without a message; otherwise the report waits for the reply routed through the
        // compound handler.
        compoundResponseHandler.handleResponseHandlerIfNoResponsesExpected();
    }

    private boolean deleteOrders(boolean considerOnbehalf, CompoundResponseHandler compoundResponseHandler) {
        boolean hadOrders = false;
        // Both lists are only probed for a first element; a single DELETE request then covers
        // active and hibernated orders alike.
        if (orderQueries.findActiveOrders().getFirst().isPresent()
                || orderQueries.findHibernateOrders().getFirst().isPresent()) {
            hadOrders = true;
            sendEmergencyOrder(RequestType.DELETE, considerOnbehalf, compoundResponseHandler);
        }
        return hadOrders;
    }

    @Override
    public void hibernateAllActiveWithoutQuestion(boolean considerOnbehalf, ResponseHandler responseHandler) {
        final CompoundResponseHandler compoundResponseHandler = new CompoundResponseHandler(responseHandler, "emergencyService_deactivateAllSuccessMessage", "emergencyService_deactivateAllFailedMessage");

        boolean hadOrders = hibernateOrders(considerOnbehalf, compoundResponseHandler);

        if (hadOrders) {
            compoundResponseHandler.expectResponse();
        }

        compoundResponseHandler.handleResponseHandlerIfNoResponsesExpected();
    }

    private boolean hibernateOrders(boolean considerOnbehalf, CompoundResponseHandler compoundResponseHandler) {
        boolean hadOrders = false;

        // Only active orders count here; hibernated ones alone do not trigger a DEACTIVATE
        // request.
        if (orderQueries.findActiveOrders().getFirst().isPresent()) {
            hadOrders = true;
            sendEmergencyOrder(RequestType.DEACTIVATE, considerOnbehalf, compoundResponseHandler);
        }

        return hadOrders;
    }

    private void sendEmergencyOrder(RequestType requestType, boolean considerOnBehalf, ResponseHandler responseHandler) {
        // The target exchange is read from the current user at send time, not stored in this
        // service.
        orderSender.sendEmergencyOrder(userService.currentUserProperty().get().getExchange(),
                requestType, considerOnBehalf, responseHandler);
    }

    /**
     * Resolves both label keys to display text and returns the dialog's result, which callers
     * treat as confirmation.
     */
    private boolean ask(String questionHeaderLabelKey, String questionTextLabelKey) {
        String questionHeader = Util.getLabel(questionHeaderLabelKey);
        String questionText = Util.getLabel(questionTextLabelKey);
        return userAlertService.showQuestionDialog(questionHeader, questionText, UserAlertService.Flag.OK_CANCEL);
    }

    /**
     * Merges replies into one report for the parent handler: it counts outstanding replies,
     * remembers whether any reply was an error, and reports when the count drops back to zero.
     */
    private static final class CompoundResponseHandler implements ResponseHandler {
        private final ResponseHandler parentHandler;
        private final String successMessageKey;
        private final String errorMessageKey;
        private boolean anyErrors;
        /**
         * Raised by expectResponse and lowered by each handleResponse; zero means nothing is
         * outstanding.
         */
        private int expectedResponses;

        public CompoundResponseHandler(ResponseHandler parentHandler, String successMessageKey, String errorMessageKey) {
            this.parentHandler = parentHandler;
            this.successMessageKey = successMessageKey;
            this.errorMessageKey = errorMessageKey;
            this.expectedResponses = 0;
            this.anyErrors = false;
        }

        private void expectResponse() {
            ++expectedResponses;
        }

        public void handleResponseHandlerIfNoResponsesExpected() {
            if (expectedResponses == 0) {
                // The two-argument response carries no message, unlike the final report built in
                // handleResponse.
                parentHandler.handleResponse(new AsyncResponse(ResponseStatus.SUCCESS, null));
            }
        }

        @Override
        public void handleResponse(AsyncResponse response) {
            // Once true it stays true, so a single ERROR among several replies makes the final
            // status ERROR.
            anyErrors |= response.getStatus() == ResponseStatus.ERROR;
            // Example: after one expectResponse the count is 1; an ERROR reply lowers it to 0, so
            // the parent gets ERROR with the text for errorMessageKey.
            if (--expectedResponses == 0) {
                ResponseStatus status = anyErrors ? ResponseStatus.ERROR : ResponseStatus.SUCCESS;
                String message = anyErrors ? Util.getLabel(errorMessageKey) : Util.getLabel(successMessageKey);
                parentHandler.handleResponse(new AsyncResponse(status, null, message, null));
            }
        }
    }
}
