package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;

/**
 * LoadTask that starts the loading process by sending internal event {@link LoadingStartedEvent}.
 */
public class InitializeTask extends LoadTask {

    public InitializeTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        // The session is taken from the load context, not the connection, so this event is posted
        // even when no connection exists.
        LoadingStartedEvent event = new LoadingStartedEvent(getLoadContext().getSession());
        getLoadContext().getEventBus().post(event);
    }

}
