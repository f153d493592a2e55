package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that the server time crossed a full hour (0, 6, 12 or 18 o'clock).
 */
public class FullHourEvent {

    /**
     * Hour of day (server time) that has just begun
     */
    private final int hour;

    /**
     * Constructor.
     */
    public FullHourEvent(int hour) {
        this.hour = hour;
    }

    /**
     * Returns the hour of day that has just begun; 0 means midnight.
     */
    public int getHour() {
        return hour;
    }

    @Override
    public String toString() {
        return "FullHourEvent{hour=" + hour + '}';
    }
}
