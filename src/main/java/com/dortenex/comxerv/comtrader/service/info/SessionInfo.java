/*
 * Formats the current backend session as exchange id, RabbitMQ user and creation time, read from
 * the gateway on each call.
 */
package com.dortenex.comxerv.comtrader.service.info;

import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.google.inject.Inject;

import java.util.Optional;

public class SessionInfo {

    private final BackendConnectionGateway backendConnectionGateway;

    @Inject
    public SessionInfo(BackendConnectionGateway backendConnectionGateway) {
        this.backendConnectionGateway = backendConnectionGateway;
    }

    public String getFormattedSessionCreationTime() {
        // Returns an empty string when the gateway has no session, for example before login.
        return Optional.ofNullable(backendConnectionGateway.getSession()).map(this::formatSessionCreationTime).orElse("");
    }

    private String formatSessionCreationTime(Session session) {
        // The pattern writes the creation time with milliseconds and a numeric zone offset, giving
        // "<exchangeId>/<rabbitUser> (<timestamp>)".
        return session.getExchange().getId() + "/" + session.getConnectionParameters().getRabbitUser() + " (" + session.getCreatedAt().toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ") +")";
    }
}
