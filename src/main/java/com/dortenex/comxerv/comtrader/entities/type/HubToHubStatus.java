package com.dortenex.comxerv.comtrader.entities.type;

/**
 * Status of the hub-to-hub (SOB) connection. The constant names are the connection states the
 * backend sends in its heartbeat; INITIAL and LOST_HEARTBEAT are set by the client itself. The
 * short name completes the label keys of the status widget.
 */
public enum HubToHubStatus {
    INITIAL("initial"),
    CONNECTED("connected"),
    DISCONNECTED("disconnected"),
    LOST_HEARTBEAT("lostHeartbeat");

    private final String shortName;

    HubToHubStatus(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }
}
