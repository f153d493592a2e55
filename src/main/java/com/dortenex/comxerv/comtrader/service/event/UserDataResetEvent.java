package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that user data (for example user selection) should be reset.
 */
public class UserDataResetEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public UserDataResetEvent(Session session) {
        // Asks listeners to reset user data, such as the selected user, for this session.
        super(session);
    }

}
