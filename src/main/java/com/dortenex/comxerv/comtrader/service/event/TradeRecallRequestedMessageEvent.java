package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.Message;

/**
 * Event signalizing that a message announcing a requested trade recall was received.
 */
public class TradeRecallRequestedMessageEvent {

    /**
     * Received message
     */
    private final Message message;

    /**
     * Constructor.
     */
    public TradeRecallRequestedMessageEvent(Message message) {
        this.message = message;
    }

    /**
     * Returns the received message
     */
    public Message getMessage() {
        return message;
    }
}
