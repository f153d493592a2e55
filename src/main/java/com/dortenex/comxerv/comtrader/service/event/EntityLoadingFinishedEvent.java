package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * Event signaling that complete data of a given entity type were received.
 */
public class EntityLoadingFinishedEvent<T extends BroadcastEntity> extends EntityLoadingEvent<T> {

    /**
     * Constructor.
     */
    public EntityLoadingFinishedEvent(Class<T> entityClass) {
        // Published once all records of this entity class have been received.
        super(entityClass);
    }

}
