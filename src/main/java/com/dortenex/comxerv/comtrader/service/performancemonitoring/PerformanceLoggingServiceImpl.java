/*
 * Toggles performance logging by switching the logback level of the logger named "performance"
 * between DEBUG and ERROR. Each switch also tells the user through the message publisher and
 * starts or stops the framerate monitor to match. The logger's own level is the only state kept,
 * so the on/off status is read back from it rather than stored in a field.
 */
package com.dortenex.comxerv.comtrader.service.performancemonitoring;

import ch.qos.logback.classic.Level;

import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class PerformanceLoggingServiceImpl implements PerformanceLoggingService {

    private final MessagePublisher messagePublisher;
    private final FramerateMonitor framerateMonitor;

    private static final Logger LOG = LoggerFactory.getLogger(PerformanceLoggingService.class);
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");

    @Inject
    public PerformanceLoggingServiceImpl(MessagePublisher messagePublisher,
                                         FramerateMonitor framerateMonitor) {
        this.messagePublisher = messagePublisher;
        this.framerateMonitor = framerateMonitor;
    }

    @Override
    public void togglePerformanceLogging() {
        if (isEnabled()) {
            disable();
        } else {
            enable();
        }
    }

    private void enable() {
        ((ch.qos.logback.classic.Logger) PERFORMANCE_LOG).setLevel(Level.DEBUG);
        String message = Util.getLabel("feedback_message_performance_logging_enabled");
        LOG.info(message);
        messagePublisher.publishMessage(message, MessageSeverity.LOW);

        framerateMonitor.enable();
    }

    private void disable() {
        ((ch.qos.logback.classic.Logger) PERFORMANCE_LOG).setLevel(Level.ERROR);
        String message = Util.getLabel("feedback_message_performance_logging_disabled");
        LOG.info(message);
        messagePublisher.publishMessage(message, MessageSeverity.LOW);

        framerateMonitor.disable();
    }

    private boolean isEnabled() {
        // DEBUG counts as on; after disable sets ERROR this returns false, so the next toggle
        // enables again.
        return PERFORMANCE_LOG.isDebugEnabled();
    }

}
