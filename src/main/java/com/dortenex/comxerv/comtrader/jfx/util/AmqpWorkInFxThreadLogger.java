/*
 * A message interceptor that returns every message unchanged. When debug logging is on, it logs
 * each AMQP message handled on the JavaFX application thread together with a stack trace showing
 * how that thread got there.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.amqp.MessageInterceptor;

import javafx.application.Platform;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmqpWorkInFxThreadLogger implements MessageInterceptor {

    private static final Logger LOG = LoggerFactory.getLogger(AmqpWorkInFxThreadLogger.class);

    @Override
    public byte[] handleMessage(Session session,
            byte[] messageBytes, DateTime timestamp,
            boolean outgoing, String routingKey,
            String correlationId, Long eventIndex) {

        // The cheap debug-level check comes first, so the thread check and exception creation are
        // skipped when debug is off.
        if (LOG.isDebugEnabled() && Platform.isFxApplicationThread()) {
            LOG.debug("AMQP communication in the JFX thread", new WrongThreadException("JFX thread"));
        }

        return messageBytes;
    }

    /**
     * Never thrown; created only so that the debug log entry carries the current stack trace.
     */
    private static final class WrongThreadException extends Exception {

        private WrongThreadException(String message) {
            super(message);
        }
    }
}
