package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signaling that data from a broadcast started being received.
 */
public class LoadingStartedEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public LoadingStartedEvent(Session session) {
        // Published when broadcast data for this session begins to arrive.
        super(session);
    }

}
