/*
 * Tracks hub-to-hub states by integer id. A lookup miss is not returned as null here: a state with
 * INITIAL status is created for that id and passed to add, and what add returns is handed back, so
 * later lookups find it.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HubToHubState;
import com.dortenex.comxerv.comtrader.entities.type.HubToHubStatus;

public class HubToHubStateDataModel extends SmallFastDataModelBase<Integer, HubToHubState> {

    public HubToHubStateDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<HubToHubState> getEntityClass() {
        return HubToHubState.class;
    }

    @Override
    public HubToHubState findById(Integer id) {
        HubToHubState hubToHubState = super.findById(id);
        if (hubToHubState != null) {
            return hubToHubState;
        } else {
            hubToHubState = new HubToHubState();
            hubToHubState.setId(id);
            hubToHubState.setStatus(HubToHubStatus.INITIAL);
            return add(hubToHubState);
        }
    }
}
