/*
 * Guava event bus that registers an EventDebugger on construction, logs registrations at debug
 * level, tolerates repeated unregistering and delivers every post on the JavaFX application
 * thread.
 */
package com.dortenex.comxerv.comtrader.util;

import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;

import javafx.application.Platform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtendedEventBus extends EventBus {

    public ExtendedEventBus(String identifier) {
        super(identifier);
        register(new EventDebugger());
    }

    public ExtendedEventBus() {
        register(new EventDebugger());
    }

    /**
     * Logs under Guava's EventBus class name.
     */
    private static final Logger LOG = LoggerFactory.getLogger(EventBus.class);

    @Override
    public void register(Object object) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("EventBus.register {} {}", object.getClass().getName(), System.identityHashCode(object));
        }
        super.register(object);
    }

    @Override
    public void unregister(Object object) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("EventBus.unregister {} {}", object.getClass().getName(), System.identityHashCode(object));
        }
        // Guava throws IllegalArgumentException for an object that is not registered; catching it
        // makes a second unregister harmless.
        try {
            super.unregister(object);
        } catch (IllegalArgumentException exc) {
            LOG.debug("Try to unregister more than once the object from EventBus", exc);
        }
    }

    @Override
    public void post(Object event) {
        if (Platform.isFxApplicationThread()) {
            super.post(event);
        } else {
            try {
                // Off the FX thread the post is handed to the FX thread and the caller waits for
                // it; any exception from that call is logged and not rethrown.
                FxUtil.invokeAndWait(() -> super.post(event), 10000L);
            } catch (Exception e) {
                LOG.error("", e);
            }
        }
    }
}
