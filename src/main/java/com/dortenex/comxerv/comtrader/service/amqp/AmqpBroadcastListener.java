package com.dortenex.comxerv.comtrader.service.amqp;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.io.IOException;

/**
 * Receives broadcast deliveries and gets the first chance to handle AMQP connection errors.
 */
public interface AmqpBroadcastListener {
    /**
     * Handle broadcast message
     */
    void processBroadcast(Envelope envelope, AMQP.BasicProperties properties, byte[] body)
            throws IOException, ClassNotFoundException;

    /**
     * Handle amqp connection error (e.g. reset connection)
     * @return true if handled otherwise asks AmqpConnectionManager to handle this amqpError
     */
    boolean handleAmqpConnectionError(Exception amqpError);
}
