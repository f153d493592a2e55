package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that user was successfully logged in.
 */
public class LoginEvent extends SessionEvent {

    /**
     * Constructor.
     */
    public LoginEvent(Session session) {
        // Published after the session user has logged in successfully.
        super(session);
    }

}
