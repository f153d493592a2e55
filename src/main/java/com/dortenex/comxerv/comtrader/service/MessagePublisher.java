package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;

/**
 * Routes user-facing messages into the message data model.
 */
public interface MessagePublisher {
    /**
     * Send message to message publication app
     * @param text Message text
     * @param severity Severity of message
     */
    void publishMessage(String text, MessageSeverity severity);

    /**
     * @param response AsyncResponse from one of the controller services
     */
    void publishMessage(AsyncResponse response);
}
