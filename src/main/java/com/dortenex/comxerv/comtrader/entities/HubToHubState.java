/*
 * Entity keyed by an integer id that holds one observable HubToHubStatus; merge overwrites the
 * status with the incoming state's status, even when that status is null.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.HubToHubStatus;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

public class HubToHubState extends BroadcastEntity<Integer> implements Mergeable<HubToHubState>, SmallDataModelEntity {

    private final ObjectProperty<HubToHubStatus> status = new SimpleObjectProperty<>();

    @Override
    public Class<HubToHubState> getEntityClass() {
        return HubToHubState.class;
    }

    public HubToHubStatus getStatus() {
        return status.get();
    }

    public void setStatus(HubToHubStatus status) {
        this.status.set(status);
    }

    /**
     * Returned as a read-only ObservableValue, so callers change the status only through setStatus
     * or merge.
     */
    public ObservableValue<HubToHubStatus> statusProperty() {
        return status;
    }


    @Override
    public void merge(HubToHubState inputState) {
        this.setStatus(inputState.getStatus());
    }
}
