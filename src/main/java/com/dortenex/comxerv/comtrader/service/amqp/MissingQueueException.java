/*
 * Unchecked exception built from a channel id, whose string form becomes the message.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

public class MissingQueueException extends RuntimeException {
    public MissingQueueException(AmqpConnectionManager.ChannelId message) {
        super(message.toString());
    }
}
