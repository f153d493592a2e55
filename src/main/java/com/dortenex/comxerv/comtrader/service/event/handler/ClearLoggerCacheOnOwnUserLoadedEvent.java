/*
 * Registers itself on the Guava event bus when constructed and, on each own-user-loaded event,
 * finds every PackagesAwareDuplicateMessageFilter among the turbo filters of the root logger's
 * context and calls clearCache on it.
 */
package com.dortenex.comxerv.comtrader.service.event.handler;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.turbo.PackagesAwareDuplicateMessageFilter;

import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.slf4j.LoggerFactory;

@Singleton
public class ClearLoggerCacheOnOwnUserLoadedEvent implements OwnUserLoadedEventHandler {

    @Inject
    public ClearLoggerCacheOnOwnUserLoadedEvent(EventBus eventBus) {
        // Guava discovers the subscriber method through the @Subscribe annotation on the interface
        // method, so registering here is enough to receive events once Guice builds the singleton.
        eventBus.register(this);
    }

    @Override
    public void handleOwnUserLoadedEvent(OwnUserLoadedEvent event) {
        // clear the caches of all duplicate message filters of the root logger context
        getRootLogger()
            .getLoggerContext()
            .getTurboFilterList()
            .stream()
            .filter(f -> f instanceof PackagesAwareDuplicateMessageFilter)
            .map(PackagesAwareDuplicateMessageFilter.class::cast)
            .forEach(PackagesAwareDuplicateMessageFilter::clearCache);
    }

    Logger getRootLogger() {
        // The cast to the Logback Logger gives access to getLoggerContext and succeeds only when
        // Logback is the SLF4J backend; otherwise it throws ClassCastException.
        return (Logger)LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
    }
}
