package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Base of the events that concern one session, such as login, loading and logout.
 */
public abstract class SessionEvent {

    /**
     * Session the event belongs to
     */
    private final Session session;

    /**
     * Constructor.
     */
    protected SessionEvent(Session session) {
        this.session = session;
    }

    /**
     * Returns the session the event belongs to
     */
    public Session getSession() {
        return session;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{session=" + session + '}';
    }
}
