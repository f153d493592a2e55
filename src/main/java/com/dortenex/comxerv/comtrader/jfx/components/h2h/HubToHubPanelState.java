/*
 * Holds the stored state of the hub-to-hub panel: the root subscription flag, the subscribed
 * interval names, the delivery date filter choice and the table layout. The bottom toolbar state
 * goes to the parent class. All fields are final and set only in the constructor, and the getters
 * return them as given.
 */
package com.dortenex.comxerv.comtrader.jfx.components.h2h;

import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryDateFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.state.BottomToolbarStoredState;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;

import java.util.List;

public class HubToHubPanelState extends PanelWithBottomToolbarState {

    private final DeliveryDateFilterChoice deliveryDateFilterChoice;
    private final StorableTableLayoutDescriptor<HubToHubRow> hubToHubTableDescriptor;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    private final List<String> subscribedIntervals;
    private final boolean rootSubscribed;

    public HubToHubPanelState(boolean rootSubscribed,
                              List<String> subscribedIntervals,
                              DeliveryDateFilterChoice deliveryDateFilterChoice,
                              StorableTableLayoutDescriptor<HubToHubRow> hubToHubTableDescriptor,
                              BottomToolbarStoredState bottomToolbarStoredState) {
        // The toolbar state is passed up rather than held in a field here.
        super(bottomToolbarStoredState);
        this.rootSubscribed = rootSubscribed;
        this.subscribedIntervals = subscribedIntervals;
        this.deliveryDateFilterChoice = deliveryDateFilterChoice;
        this.hubToHubTableDescriptor = hubToHubTableDescriptor;

    }

    public DeliveryDateFilterChoice getDeliveryDateFilterChoice() {
        return deliveryDateFilterChoice;
    }

    public StorableTableLayoutDescriptor<HubToHubRow> getHubToHubTableDescriptor() {
        return hubToHubTableDescriptor;
    }

    public boolean isRootSubscribed() {
        return rootSubscribed;
    }

    public List<String> getSubscribedIntervals() {
        return subscribedIntervals;
    }
}
