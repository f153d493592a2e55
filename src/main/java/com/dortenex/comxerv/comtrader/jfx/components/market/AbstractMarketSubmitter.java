/*
 * Sends a wrapper's batch of modified orders after cross-trade checks, keeps the wrapper's
 * submitting flag up while answers are due, and bounds the wait with a 30-second timeout.
 * Subclasses decide how many responses to expect and how the orders are sent.
 */
package com.dortenex.comxerv.comtrader.jfx.components.market;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ActionWithTimeout;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.orderentry.protection.CrossTradeProtectionService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractMarketSubmitter implements MarketSubmitter {
    private static final long TIMEOUT_IN_MILLIS = 30_000L;

    private final UserAlertService userAlertService;
    private final CrossTradeProtectionService crossTradeProtectionService;
    private final ScheduledExecutorService scheduledExecutorService;

    public AbstractMarketSubmitter(ApplicationContext appContext) {
        userAlertService = appContext.getService(UserAlertService.class);
        crossTradeProtectionService = appContext.getService(CrossTradeProtectionService.class);
        scheduledExecutorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
    }

    @Override
    public void sendModifiedOrders(final AbstractMarketOrderWrapper marketOrderWrapper,
                                   final List<Order> ordersToSend) {
        // An empty batch sends nothing but still reloads the wrapper's values from the model.
        if (ordersToSend.isEmpty()) {
            marketOrderWrapper.refreshOrdersFromModel();
            return;
        }
        // Both checks must pass; if either fails, the user sees an error dialog and the wrapper
        // reloads from the model, discarding the step.
        if (crossTradeProtectionService.checkOrdersWithEachOther(ordersToSend, false)
                && crossTradeProtectionService.checkOrdersWithExclusion(ordersToSend, false)) {

            marketOrderWrapper.setSubmitting(true);
            // Counts the responses still due; each response lowers it, and the one that brings it
            // to zero or below ends the action.
            final AtomicInteger awaitingResponses = getAwaitingResponses(ordersToSend);
            final ActionWithTimeout.Action action = callWhenFinished -> {
                ResponseHandler responseHandler = (asyncResponse -> {
                    // A non-success answer reloads the wrapper's values, and counting still goes
                    // on.
                    if (!asyncResponse.getStatus().equals(ResponseStatus.SUCCESS)) {
                        marketOrderWrapper.refreshOrdersFromModel();
                    }
                    if (awaitingResponses.decrementAndGet() <= 0) {
                        // The flag is cleared here only when actionFinished returns FINISHED.
                        if (callWhenFinished.actionFinished() == ActionWithTimeout.ActionState.FINISHED) {
                            marketOrderWrapper.setSubmitting(false);
                        }
                    }
                });
                sendOrder(responseHandler, ordersToSend);
            };
            // If the action is not finished within TIMEOUT_IN_MILLIS, the wrapper's timeout
            // handler runs; the worker executor is handed over for scheduling.
            new ActionWithTimeout(action,
                    TIMEOUT_IN_MILLIS,
                    marketOrderWrapper.getTimeoutHandler(),
                    scheduledExecutorService)
                    .executeAsynchronously();
        } else {
            userAlertService.showConfirmationDialog(
                    Util.getLabel("ownMarketPanel_ignoreStepToAvoidOrderMatchPopupMessage_header"),
                    Util.getLabel("ownMarketPanel_ignoreStepToAvoidOrderMatchPopupMessage"),
                    UserAlertService.Flag.ERROR);
            marketOrderWrapper.refreshOrdersFromModel();
        }
    }

    abstract AtomicInteger getAwaitingResponses(List<Order> ordersToSend);

    abstract void sendOrder(ResponseHandler responseHandler, List<Order> ordersToSend);

}
