package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that core model should be cleaned up.
 */
public class LogoutCleanUpDataModelEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public LogoutCleanUpDataModelEvent(Session session) {
        // Asks listeners to clear the core data model held for this session.
        super(session);
    }

}
