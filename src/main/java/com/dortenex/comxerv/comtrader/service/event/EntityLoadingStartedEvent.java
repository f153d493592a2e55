package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * Event signaling that data of a given entity type started being received.
 */
public class EntityLoadingStartedEvent<T extends BroadcastEntity> extends EntityLoadingEvent<T> {

    /**
     * Constructor.
     */
    public EntityLoadingStartedEvent(Class<T> entityClass) {
        // Published when records of this entity class begin to arrive.
        super(entityClass);
    }

}
