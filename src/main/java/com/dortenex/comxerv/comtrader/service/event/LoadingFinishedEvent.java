package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signaling that all data were received from a broadcast.
 */
public class LoadingFinishedEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public LoadingFinishedEvent(Session session) {
        // Published once the whole broadcast for this session has been received.
        super(session);
    }

}
