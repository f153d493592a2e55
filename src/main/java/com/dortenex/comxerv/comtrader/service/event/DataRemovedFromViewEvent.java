package com.dortenex.comxerv.comtrader.service.event;

/**
 * Event signalizing that data from table views are removed
 * @param viewDestroyed when the data were removed because table view was destroyed
 */
public record DataRemovedFromViewEvent(boolean viewDestroyed) {
    public DataRemovedFromViewEvent() {
        // The no-argument form means the data was cleared while the view still exists.
        this(false);
    }
}
