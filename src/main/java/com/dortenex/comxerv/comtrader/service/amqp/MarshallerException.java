/*
 * Checked exception for marshalling failures that keeps the underlying cause together with the
 * message content being processed.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

public class MarshallerException extends Exception {
    private final String messageContent;

    public MarshallerException(Throwable cause, String messageContent) {
        super(cause);
        this.messageContent = messageContent;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
