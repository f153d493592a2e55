package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that a user data reset (for example user selection) has been initiated
 * but it has not taken place yet.
 */
public class PreUserDataResetEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public PreUserDataResetEvent(Session session) {
        // Published before the reset takes place, while the current user data is still there.
        super(session);
    }

}
