/*
 * Callback contract for per-session failures: exceptions, a sequence gap on a routing key,
 * connection errors and user account changes, whose kind the nested enum names.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;

public interface ErrorHandler {
    void handleException(Session session, Exception e);
    void handleGapDetected(Session session, String routingKey);
    void handleConnectionError(Session session, String errorMessage);
    void handleUserChangeException(Session session, UserChangeType type);

    enum UserChangeType {
        SUSPENSION,
        DELETION,
        PASSWORD_RESET,
        PASSWORD_CHANGE,
        PASSWORD_CHANGE_ERROR,
        ADMIN_MODIFICATION,
        ACCOUNT_CHANGE,
        CONNECTION_TERMINATED_BY_CORE
    }
}
