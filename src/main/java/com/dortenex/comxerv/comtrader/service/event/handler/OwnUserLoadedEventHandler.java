/*
 * Contract for own-user-loaded event handlers; the @Subscribe on the method lets a Guava event bus
 * dispatch to registered implementations.
 */
package com.dortenex.comxerv.comtrader.service.event.handler;

import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.google.common.eventbus.Subscribe;

public interface OwnUserLoadedEventHandler {

    @Subscribe
    void handleOwnUserLoadedEvent(OwnUserLoadedEvent event);

}
