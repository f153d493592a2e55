package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.OwnUser;
import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that the broadcast of own user details finished
 */
public class OwnUserLoadedEvent extends SessionEvent {

    /**
     * Own user
     */
    private final OwnUser ownUser;

    /**
     * Constructor.
     */
    public OwnUserLoadedEvent(Session session, OwnUser ownUser) {
        // Carries both the session and the user whose broadcast has just finished.
        super(session);
        this.ownUser = ownUser;
    }

    /**
     * Returns the loaded own user
     */
    public OwnUser getOwnUser() {
        // Returns the user details given when the event was created.
        return ownUser;
    }

}
