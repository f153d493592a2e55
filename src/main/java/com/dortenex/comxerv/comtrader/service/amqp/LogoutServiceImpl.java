/*
 * Logs the user out of the backend, first asking for confirmation while a trade cancellation is
 * running and, for traders, deleting or deactivating their orders as the logout settings say. Both
 * public logout methods share the pre-check and doPreLogoutAll; the order action reports back
 * through a ResponseHandler that then logs out or, on error, asks whether to log out anyway. The
 * callback variant registers an ExchangeLogoutListener on the EventBus, which runs the callback
 * once a LogoutEvent arrives and no session remains.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.entities.type.LogoutActionType;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.LogoutService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.orderentry.emergency.EmergencyService;
import com.dortenex.comxerv.comtrader.service.question.LogoutErrorConfirmation;
import com.dortenex.comxerv.comtrader.service.trade.TradeService;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;

@Singleton
public class LogoutServiceImpl implements LogoutService {
    private final BackendConnectionGateway backendConnectionGateway;
    private final TradingSettingsService tradingSettingsService;
    private final EmergencyService emergencyService;
    private final UserAlertService userAlertService;
    private final EventBus eventBus;
    private final UserService userService;
    private final TradeService tradeService;

    /**
     * Every collaborator is looked up once from the ApplicationContext rather than injected one by
     * one.
     */
    @Inject
    public LogoutServiceImpl(ApplicationContext applicationContext) {
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        this.tradingSettingsService = applicationContext.getService(TradingSettingsService.class);
        this.emergencyService = applicationContext.getService(EmergencyService.class);
        this.userAlertService = applicationContext.getService(UserAlertService.class);
        this.eventBus = applicationContext.getService(EventBus.class);
        this.userService = applicationContext.getService(UserService.class);
        this.tradeService = applicationContext.getService(TradeService.class);
    }

    @Override
    public void logout() {
        if (isPreLogoutCheckSuccesfull()) {
            doPreLogoutAll(null);
        }
    }

    @Override
    public void logout(Runnable onExchangeLogout) {
        // With no session there is nothing to log out of, so the callback runs at once and neither
        // the check nor an order action happens.
        if (backendConnectionGateway.getSession() == null) {
            onExchangeLogout.run();
        } else {
            // If the user declines the pre-check, no listener is registered and the callback never
            // runs.
            if (isPreLogoutCheckSuccesfull()) {
                ExchangeLogoutListener exchangeLogoutListener = new ExchangeLogoutListener(
                        onExchangeLogout,
                        backendConnectionGateway,
                        eventBus);
                // Registered before the logout starts, so the listener is already subscribed when
                // the LogoutEvent is posted.
                eventBus.register(exchangeLogoutListener);

                doPreLogoutAll(exchangeLogoutListener);
            }
        }
    }

    /**
     * Asks the user only while a trade cancellation is in progress and returns their answer;
     * otherwise logout may go ahead.
     */
    private boolean isPreLogoutCheckSuccesfull() {
        if (tradeService.getTradeCancellationProgress().inProgressProperty().get()) {
            return userAlertService.showQuestionDialog(Util.getLabel("commons_logoutAnywayQuestion"),
                    Util.getLabel("tradeCancellationLogoutConfirmation"));
        }
        return true;
    }

    private void doPreLogoutAll(ExchangeLogoutListener listener) {
        boolean trader;
        {
            User user = userService.getOwnUser();
            // && binds tighter than ||, so this reads as trader, or broker with own trading; a
            // broker without own trading counts as not a trader.
            trader = user.getRoles().isTrader() ||
                    user.getRoles().isBroker() && user.getRoles().isOwnTrading();
        }

        // Non-traders always get DO_NOTHING, so their orders are left untouched.
        LogoutActionType logoutSettings = trader ?
            getLogoutAction() : LogoutActionType.DO_NOTHING;

        switch (logoutSettings) {
            case DEACTIVATE_ORDERS:
                hibernateAndLogout(backendConnectionGateway.getSession(), listener);
                break;
            case DELETE_ORDERS:
                deleteAndLogout(backendConnectionGateway.getSession(), listener);
                break;
            case DO_NOTHING:
            // DO_NOTHING and any other value log out straight away without touching orders.
            default :
                doLogout();
        }
    }

    private LogoutActionType getLogoutAction() {
        // Missing logout settings count as DO_NOTHING.
        return Optional.ofNullable(tradingSettingsService.getLogoutSettings())
            .orElse(LogoutActionType.DO_NOTHING);
    }

    private void deleteAndLogout(Session session, ExchangeLogoutListener listener) {
        emergencyService.deleteAllWithoutQuestion(false,
            logoutOperationHandler(session, "logoutAction_DeletionError_Logout_Anyway", listener));
    }

    private void hibernateAndLogout(Session session, ExchangeLogoutListener listener) {
        emergencyService.hibernateAllActiveWithoutQuestion(false,
            logoutOperationHandler(session, "logoutAction_DeactivationError_Logout_Anyway", listener));
    }

    private ResponseHandler logoutOperationHandler(Session session, String errorMessage, ExchangeLogoutListener listener) {
        // SUCCESS logs out. ERROR asks with the exchange display name filled into the label,
        // logging out on yes and unregistering the listener on no so the callback never fires. Any
        // other status does nothing.
        return response -> {
            if (ResponseStatus.SUCCESS.equals(response.getStatus())) {
                doLogout();
            } else if (ResponseStatus.ERROR.equals(response.getStatus())) {
                if (userAlertService.showQuestionDialog(Util.getLabel("commons_logoutAnywayQuestion"),
                        Util.getLabel(errorMessage, session.getExchange().getDisplayName()))) {
                    doLogout();
                } else if (listener != null) {
                    eventBus.unregister(listener);
                }
            }
        };
    }

    private void doLogout() {
        // The gateway logout is posted to the FX thread and given a LogoutErrorConfirmation built
        // on the alert service.
        FxUtil.runInFxThread(() -> backendConnectionGateway.logout(new LogoutErrorConfirmation(userAlertService)));
    }


    /**
     * Waits for the logout to finish: each LogoutEvent is checked, and the callback runs and the
     * listener unregisters only once the gateway has no session, so events that arrive while a
     * session still exists are ignored.
     */
    protected static class ExchangeLogoutListener {
        private final Runnable onExchangeLogout;
        private final BackendConnectionGateway backendConnectionGateway;
        private final EventBus eventBus;

        private ExchangeLogoutListener(Runnable onExchangeLogout, BackendConnectionGateway backendConnectionGateway, EventBus eventBus) {
            this.onExchangeLogout = onExchangeLogout;
            this.backendConnectionGateway = backendConnectionGateway;
            this.eventBus = eventBus;
        }

        @Subscribe
        public void handleLogoutEvent(LogoutEvent event) {
            if (backendConnectionGateway.getSession() == null) {
                onExchangeLogout.run();

                // remove this listener after call
                eventBus.unregister(this);
            }
        }
    }
}
