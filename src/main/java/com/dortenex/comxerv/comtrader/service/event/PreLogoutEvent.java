package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that logout of a user has been initiated but it has not taken place yet.
 */
public class PreLogoutEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public PreLogoutEvent(Session session) {
        // Published before logout takes place, while session data can still be used.
        super(session);
    }

}
