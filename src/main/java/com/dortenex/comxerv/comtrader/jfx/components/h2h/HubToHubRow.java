package com.dortenex.comxerv.comtrader.jfx.components.h2h;

import com.dortenex.comxerv.comtrader.entities.HubToHub;

import java.util.Set;

import org.joda.time.Interval;

/**
 *  A row in the h2h table. Holds the capacities of the hub to hub combinations for the given interval.
 *
 */
public class HubToHubRow {

    private Interval interval;
    /**
     * Holds one entry per hub to hub combination for this row's interval.
     */
    private Set<HubToHub> capacities;

    public HubToHubRow(Interval interval, Set<HubToHub> hubToHubs) {
        this.interval = interval;
        // The set is kept as given, not copied.
        this.capacities = hubToHubs;
    }


    public Set<HubToHub> getCapacities() {
        return capacities;
    }

    public Interval getInterval() {
        return interval;
    }
}
