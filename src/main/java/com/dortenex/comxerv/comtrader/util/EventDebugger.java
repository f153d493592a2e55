/*
 * Event bus subscriber that logs each posted event at debug level.
 */
package com.dortenex.comxerv.comtrader.util;

import com.google.common.eventbus.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDebugger {
    private static final Logger LOG = LoggerFactory.getLogger(EventDebugger.class);
    private static final Logger EVENTBUS_STACK_TRACE_LOG = LoggerFactory.getLogger("EventBus_Stack_Trace_Logger");

    /**
     * Subscribing to Object makes the bus deliver every event type here.
     */
    @Subscribe
    public void handleEvent(Object event) {
        if (LOG.isDebugEnabled()) {
            if (event != null) {
                LOG.debug(event.toString());
            }
        }

        if (EVENTBUS_STACK_TRACE_LOG.isDebugEnabled()) {
            if (event != null) {
                // The new RuntimeException is only logged, never thrown, so its stack trace shows
                // the call path that delivered the event.
                EVENTBUS_STACK_TRACE_LOG.debug(event.toString(), new RuntimeException());
            }
        }
    }
}
