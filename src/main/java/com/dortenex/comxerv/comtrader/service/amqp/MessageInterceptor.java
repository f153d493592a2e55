/*
 * Hook that receives a message's bytes with its session, timestamp, routing and correlation data,
 * and returns a byte array.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;

import org.joda.time.DateTime;

public interface MessageInterceptor {
    byte[] handleMessage(Session session, byte[] content, DateTime timestamp, boolean frameBody, String routingKey, String correlationId, Long sequenceNumber);
}
