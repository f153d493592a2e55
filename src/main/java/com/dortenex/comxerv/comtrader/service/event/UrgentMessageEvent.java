package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.Message;

/**
 * Event signalizing that an urgent message (or a high-severity public market supervision message)
 * was received.
 */
public class UrgentMessageEvent {

    /**
     * Received message
     */
    private final Message message;

    /**
     * Constructor.
     */
    public UrgentMessageEvent(Message message) {
        this.message = message;
    }

    /**
     * Returns the received message
     */
    public Message getMessage() {
        return message;
    }
}
