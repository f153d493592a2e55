package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * Event signaling that additional (a/o historic) data of a given entity type started being received.
 */
public class EntityAdditionalLoadingStartedEvent<T extends BroadcastEntity> extends EntityLoadingEvent<T> {

    /**
     * Constructor.
     */
    public EntityAdditionalLoadingStartedEvent(Class<T> entityClass) {
        // Published when the extra, historic records of this entity class begin to arrive.
        super(entityClass);
    }

}
