/*
 * Broadcast message telling listeners that a session was logged out, carrying a message and the
 * logout type.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

public class LogoutNotification extends BroadcastEntity<Long> {
    private String message;
    private final LogoutType logoutType;

    public LogoutNotification(Long logoutSessionId, String message, LogoutType logoutType) {
        // The logout session id becomes the broadcast entity's id, which toString shows as id.
        super(logoutSessionId);
        this.message = message;
        this.logoutType = logoutType;
    }

    public String getMessage() {
        return message;
    }

    public LogoutType getLogoutType() {
        return logoutType;
    }

    @Override
    public Class<LogoutNotification> getEntityClass() {
        return LogoutNotification.class;
    }

    @Override
    public String toString() {
        return "LogoutNotification{" +
                "id=" + getId() +
                ", message='" + message + '\'' +
                ", logoutType=" + logoutType +
                '}';
    }
}
