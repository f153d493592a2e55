package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * Event signalizing that a user was logged out.
 */
public class LogoutEvent extends SessionEvent {

    /**
     * Flag if application should send statistics
     */
    private final boolean sendStatistics;

    /**
     * Relogin message
     */
    private final String reloginMessage;

    /**
     * Constructor.
     */
    public LogoutEvent(Session session, boolean sendStatistics, String reloginMessage) {
        super(session);
        // Tells listeners whether statistics are to be sent as part of this logout.
        this.sendStatistics = sendStatistics;
        // Stored as given and may be null; listeners decide whether a relogin message is shown.
        this.reloginMessage = reloginMessage;
    }

    /**
     * Returns flag if application should send statistics
     * @return flag if application should send statistics
     */
    public boolean isSendStatistics() {
        return sendStatistics;
    }

    /**
     * Returns relogin message
     * @return relogin message
     */
    public String getReloginMessage() {
        return reloginMessage;
    }

}
