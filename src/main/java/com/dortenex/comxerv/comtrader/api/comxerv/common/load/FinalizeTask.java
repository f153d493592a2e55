/*
 * Final step of the initial load: it logs that loading has finished and, when the context has a
 * connection with a session, posts two events on the context's event bus and then starts broadcast
 * listener processing on that connection.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.PreLoadingFinishedEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LoadTask that sends internal event that the initial loading has been finished and sends broadcast processing event.
 */
public class FinalizeTask extends LoadTask {

    private static final Logger LOG = LoggerFactory.getLogger(FinalizeTask.class);

    public FinalizeTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        LOG.info("Initial loading finished.");
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // Without a connection or a session, no event is posted and broadcasts are not processed,
        // but the log line above is still written.
        if (connection != null && connection.getSession() != null) {
            Session session = connection.getSession();
            getLoadContext().getEventBus().post(new PreLoadingFinishedEvent(session));

            // PreLoadingFinishedEvent is posted before this event, and both carry the same
            // session.
            getLoadContext().getEventBus().post(new LoadingFinishedEvent(session));

            // Broadcast processing starts only after both events have been posted.
            connection.processBroadcastListener();
        }
    }

}
