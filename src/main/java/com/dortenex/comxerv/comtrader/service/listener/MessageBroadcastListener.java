/*
 * Listens for Message broadcasts and for loading events on the event bus. Broadcasts are acted on
 * only while the playingSounds flag is true, that is, after a LoadingFinishedEvent and before the
 * next LoadingStartedEvent. Trade-recall messages and urgent messages post a matching bus event
 * and then show a warning dialog on the FX thread. All other messages are ignored.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.MessageType;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.TradeRecallRequestedMessageEvent;
import com.dortenex.comxerv.comtrader.service.event.UrgentMessageEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class MessageBroadcastListener implements EntityListener<Message> {

    private final UserAlertService userAlertService;
    private final EventBus eventBus;
    /**
     * Starts false, so every message is ignored until the first LoadingFinishedEvent arrives.
     */
    private boolean playingSounds;

    @Inject
    public MessageBroadcastListener(final UserAlertService userAlertService,
            final BroadcastListenerHandlerForClass broadcastListenerHandlerForClass,
            final EventBus eventBus) {
        this.userAlertService = userAlertService;
        this.eventBus = eventBus;
        // Both registrations use this from inside the constructor, so broadcasts and bus events
        // can arrive once it runs.
        broadcastListenerHandlerForClass.registerBackendBroadcastListener(this);
        eventBus.register(this);
    }

    @Override
    public Class<Message> getEntityClass() {
        return Message.class;
    }

    @Override
    public void handleBroadcastEntity(final Message message) {
        // Cheap checks run on the calling thread; only the dialog work is queued on the FX thread, so
        // the waiting dialog does not hold up the broadcasts handled after this one.
        if (playingSounds && (isUrgent(message) || isRecallTradeMessage(message))) {
            FxUtil.runLater(() -> handleUrgentMessage(message));
        }
    }

    private boolean isRecallTradeMessage(final Message message) {
        // Either recall variant, made on the user's own behalf or on behalf of someone else,
        // counts as a recall.
        return SpecialMessage.TRADE_RECALL_REQUESTED_ON_BEHALF.equals(message.getSpecialMessage()) || SpecialMessage.TRADE_RECALL_REQUESTED.equals(message.getSpecialMessage());
    }

    private boolean isUrgent(final Message message) {
        // URGENT always qualifies. HIGH qualifies only for a PUBLIC message flagged as market
        // supervision; a HIGH private message does not.
        return MessageSeverity.URGENT == message.getSeverity() ||
            (MessageSeverity.HIGH == message.getSeverity() &&
             MessageType.PUBLIC == message.getType() &&
             message.isMrktSupervisionMsg());
    }

    private void handleUrgentMessage(final Message message) {
        // The recall check comes first, so a message that is both a recall and urgent posts only
        // TradeRecallRequestedMessageEvent.
        if (isRecallTradeMessage(message)) {
            eventBus.post(new TradeRecallRequestedMessageEvent(message));
        } else if (isUrgent(message)) {
            eventBus.post(new UrgentMessageEvent(message));
        }
        // The dialog is shown for both kinds, after the event has been posted.
        userAlertService.showConfirmationDialog(Util.getLabel("marketOperationsMessageHeader"), message.getMessageText(), UserAlertService.Flag.WARNING);
    }

    @Subscribe
    public void handleLoadingStartedEvent(final LoadingStartedEvent loadingStarted) {
        // Loading suppresses message handling until loading finishes.
        playingSounds = false;
    }

    @Subscribe
    public void handleLoadingFinishedEvent(final LoadingFinishedEvent loadingFinished) {
        // Handling resumes for messages broadcast after this event; those ignored during loading
        // are not replayed.
        playingSounds = true;
    }

}
