package com.dortenex.comxerv.comtrader.jfx.service.event;

/**
 * Base for events that report back whether a subscriber handled them, for example so a fallback
 * can run when none did.
 */
public class ProcessedEvent {

    /**
     * true if this event was processed by any of its subscribers (e.g. by one of its components).
     */
    private boolean processed = false;

    public void markProcessed() {
        // One-way flag; nothing here resets it, so an event instance is meant to be posted once.
        this.processed = true;
    }

    public boolean wasProcessed() {
        return processed;
    }
}
