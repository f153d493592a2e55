/*
 * Turns each newly added Message into a user popup, a grouped notice or a delayed combined
 * warning. The constructor subscribes to loading events on the EventBus and adds a listener to the
 * Message data model whose adds are routed to notifyAdd. Apart from
 * FIRST_LOGIN_AFTER_CONNECTION_LOSS, popups appear only after a LoadingFinishedEvent, and which
 * special messages qualify depends on whether the own user is an admin. Repeated trade
 * cancellations for traders are collapsed using a timestamp and flag kept in the backend session.
 * Recall rejections are queued and merged into one warning shown one second later on the worker
 * executor.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener.NotificationResult;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.TradeRecallRequestedMessageEvent;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.EnumSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.dortenex.comxerv.comtrader.entities.type.SpecialMessage.*;

@Singleton
public class MessagePopupListener {

    private final UserAlertService userAlertService;
    private final UserService userService;
    private final ApplicationConfigurationService applicationConfigurationService;
    private final TradingSettingsService tradingSettingsService;
    private final BackendConnectionGateway backendConnectionGateway;
    private final EventBus eventBus;
    private boolean showingPopups;

    private final ScheduledExecutorService scheduledExecutorService;
    /**
     * True while a warning task is pending, so a burst of rejections schedules one task rather
     * than one per message.
     */
    private AtomicBoolean recallMessagesScheduled = new AtomicBoolean(false);
    /**
     * Collects rejection types from any calling thread until the scheduled task drains them.
     */
    private BlockingQueue<SpecialMessage> recallMessageQueue = new LinkedBlockingQueue<>();

    /**
     * Unlike the trader set, this set has no TRADE_CANCELLED, so admins never get a cancellation
     * popup.
     */
    private static final EnumSet<SpecialMessage> POPUP_TRIGGERS_ADMIN = EnumSet.of(
            FIRST_LOGIN_AFTER_CONNECTION_LOSS,
            TRADE_RECALL_ACCEPTED,
            TRADE_RECALL_REQUESTED,
            TRADE_RECALL_REQUESTED_ON_BEHALF,
            TRADE_RECALL_REJECTED_NO_CAPACITY);

    private static final EnumSet<SpecialMessage> POPUP_TRIGGERS_TRADER = EnumSet.of(
            FIRST_LOGIN_AFTER_CONNECTION_LOSS,
            TRADE_CANCELLED,
            TRADE_RECALL_ACCEPTED,
            TRADE_RECALL_REQUESTED,
            TRADE_RECALL_REQUESTED_ON_BEHALF,
            TRADE_RECALL_REJECTED_NO_CAPACITY);

    /**
     * Neither popup trigger set contains these, so they reach the user only through the delayed
     * combined warning and only when the showRecallErrorPopup property is true.
     */
    private static final EnumSet<SpecialMessage> GROUP_RECALL_POPUP_TRIGGERS = EnumSet.of(
            TRADE_RECALL_REJECTED_DELIVERY_TOO_CLOSE,
            TRADE_RECALL_REJECTED_EXECUTION_TOO_LONG);

    @Inject
    public MessagePopupListener(ApplicationContext applicationContext,
                                UserAlertService userAlertService,
                                ApplicationConfigurationService applicationConfigurationService,
                                UserService userService,
                                EventBus eventBus
    ) {
        this.userAlertService = userAlertService;
        this.userService = userService;
        this.applicationConfigurationService = applicationConfigurationService;
        this.tradingSettingsService = applicationContext.getService(TradingSettingsService.class);
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        this.eventBus = eventBus;
        this.eventBus.register(this);
        // Both callbacks return RETAIN_LISTENER, and a remove-all does nothing else here.
        applicationContext.getSmallDataModel(Message.class).registerListener(new AbstractDataModelListener<Message>() {

              public NotificationResult notifyAdd(Message message) {
                  return MessagePopupListener.this.notifyAdd(message);
              }

              @Override
              public NotificationResult notifyRemoveAll() {
                  return NotificationResult.RETAIN_LISTENER;
              }
        });
        // Runs showRecallWarning's task after its one-second delay.
        this.scheduledExecutorService = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
    }

    /**
     * Two separate checks: the popup path needs showingPopups (except on first login after
     * connection loss), while the recall-error path runs even during loading; no special message
     * passes both because the trigger sets do not overlap.
     */
    public NotificationResult notifyAdd(Message message) {
        if(shouldShowPopup(message.getSpecialMessage())) {
            if(isRecallTradeMessage(message)) {
                // Posted before the popup is queued and only when popups are allowed, so
                // subscribers see recall requests only outside loading.
                this.eventBus.post(new TradeRecallRequestedMessageEvent(message));
            }
            if(isTradeCancelPopupGrouping(message.getSpecialMessage())) {
                handleTradeCancelPopupGrouping(message);
            } else {
                showMessage(Util.getLabel("commons_info"), message.getMessageText(), UserAlertService.Flag.INFO);
            }
        }
        if(this.applicationConfigurationService.getBooleanApplicationProperty("showRecallErrorPopup") && GROUP_RECALL_POPUP_TRIGGERS.contains(message.getSpecialMessage())) {
            this.addAndStartTimer(message);
        }
        return NotificationResult.RETAIN_LISTENER;
    }

    /**
     * Example with a 5-minute limit (300000 ms): a cancel at T shows its own text; one at T+2min
     * falls in the window and, with grouping off, shows the grouping label and turns grouping on;
     * one at T+3min shows nothing; one at T+9min is 6 minutes after the last and shows its own
     * text again.
     */
    private void handleTradeCancelPopupGrouping(Message message) {
        Long lastTradeCancelPopupTS = backendConnectionGateway.getSession().getLastTradeCancelPopupTS();
        // intValue drops any fraction before converting minutes to milliseconds;
        // isTradeCancelPopupGrouping has already ruled out a null limit.
        long tradeCancelPopupGroupLimit = TimeUnit.MINUTES.toMillis(tradingSettingsService.getTradeCancelPopupGroupLimit().intValue());

        // Null means no cancellation has been recorded in this session yet, so the message is
        // shown on its own.
        if (lastTradeCancelPopupTS == null || lastTradeCancelPopupTS < (System.currentTimeMillis() - tradeCancelPopupGroupLimit)) {
            showMessage(Util.getLabel("commons_info"), message.getMessageText(), UserAlertService.Flag.INFO);
            backendConnectionGateway.getSession().setTradeCancelPopupGrouping(false);
        } else if (lastTradeCancelPopupTS >= (System.currentTimeMillis() - tradeCancelPopupGroupLimit)
            && !backendConnectionGateway.getSession().isTradeCancelPopupGrouping()) {

            showMessage(Util.getLabel("commons_info"), Util.getLabel("trade_cancelled_private_trader_grouping"), UserAlertService.Flag.INFO);
            backendConnectionGateway.getSession().setTradeCancelPopupGrouping(true);
        }

        // Updated on every cancellation, even when nothing is shown, so the window is measured
        // from the latest cancellation and a steady stream keeps grouping on.
        backendConnectionGateway.getSession().setLastTradeCancelPopupTS(System.currentTimeMillis());
    }

    /**
     * Grouping needs all three: a cancellation, a non-admin user and a configured limit; otherwise
     * notifyAdd shows the message text directly.
     */
    private boolean isTradeCancelPopupGrouping(SpecialMessage specialMessage) {
        return specialMessage == TRADE_CANCELLED
                && !this.userService.getOwnUserRoles().isAdmin()
                && this.tradingSettingsService.getTradeCancelPopupGroupLimit() != null;
    }

    private void addAndStartTimer(Message message) {
        recallMessageQueue.add(message.getSpecialMessage());
        // Only the call that flips the flag from false to true schedules; later calls within that
        // second just add to the queue.
        if (recallMessagesScheduled.compareAndSet(false, true)) {
            scheduledExecutorService.schedule(showRecallWarning(), 1, TimeUnit.SECONDS);
        }
    }

    // Collects the recall rejections queued since scheduling and shows one combined warning.
    private Runnable showRecallWarning() {
        return () -> {
            // Cleared before draining, so a rejection that arrives while this task runs schedules
            // another run; that run may drain an empty set and show nothing.
            recallMessagesScheduled.set(false);

            // The set drops duplicates, so ten identical rejections count the same as one.
            final Set<SpecialMessage> recallMessages = new TreeSet<>();
            recallMessageQueue.drainTo(recallMessages);

            final boolean tooClose = recallMessages.contains(TRADE_RECALL_REJECTED_DELIVERY_TOO_CLOSE);
            final boolean tooLong = recallMessages.contains(TRADE_RECALL_REJECTED_EXECUTION_TOO_LONG);

            // Example: queued TOO_CLOSE, TOO_CLOSE, TOO_LONG drain to both values and reach the
            // combined label; an empty set matches no branch and shows nothing.
            if (tooClose && !tooLong) {
                showMessage(Util.getLabel("tradeRecallWarn_title"), Util.getLabel("tradeRecallWarn_tooClose"), UserAlertService.Flag.WARNING);
            } else if (tooLong && !tooClose) {
                showMessage(Util.getLabel("tradeRecallWarn_title"), Util.getLabel("tradeRecallWarn_tooLong"), UserAlertService.Flag.WARNING);
            } else if (tooLong && tooClose) {
                showMessage(Util.getLabel("tradeRecallWarn_title"), Util.getLabel("tradeRecallWarn_tooCloseOrLong"), UserAlertService.Flag.WARNING);
            }
        };
    }

    private void showMessage(String title, String messageText, UserAlertService.Flag flag) {
        // Callers run on the FX thread (broadcasts) or a worker thread; the dialog is queued on the FX thread, so the
        // waiting dialog does not hold up the broadcasts handled after this one.
        FxUtil.runLater(() -> userAlertService.showConfirmationDialog(title, messageText, flag));
    }

    /**
     * True for both the direct and the on-behalf recall request, which notifyAdd then posts as
     * TradeRecallRequestedMessageEvent.
     */
    private boolean isRecallTradeMessage(Message message) {
        return SpecialMessage.TRADE_RECALL_REQUESTED_ON_BEHALF.equals(message.getSpecialMessage())
                || SpecialMessage.TRADE_RECALL_REQUESTED.equals(message.getSpecialMessage());
    }

    private boolean shouldShowPopup(SpecialMessage specialMessage) {
        // First login after a connection loss bypasses both the loading flag and the role-based
        // trigger set.
        return specialMessage == FIRST_LOGIN_AFTER_CONNECTION_LOSS || (showingPopups && popupTriggers().contains(specialMessage));
    }

    private EnumSet<SpecialMessage> popupTriggers() {
        // The role is looked up on each call, so a role change takes effect for the next message.
        return this.userService.getOwnUserRoles().isAdmin() ? POPUP_TRIGGERS_ADMIN : POPUP_TRIGGERS_TRADER;
    }

    @Subscribe
    public void handleLoadingStartedEvent(LoadingStartedEvent loadingStarted) {
        showingPopups = false;
    }

    @Subscribe
    public void handleLoadingFinishedEvent(LoadingFinishedEvent loadingFinished) {
        showingPopups = true;
    }
}
