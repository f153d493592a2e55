package com.dortenex.comxerv.comtrader.service.event;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

/**
 * Base of the events about loading the data of one entity type.
 */
public abstract class EntityLoadingEvent<T extends BroadcastEntity> {

    /**
     * Entity type being loaded
     */
    private final Class<T> entityClass;

    /**
     * Constructor.
     */
    protected EntityLoadingEvent(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns the entity type being loaded
     */
    public Class<T> getEntityClass() {
        return entityClass;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityClass=" + entityClass.getSimpleName() + '}';
    }
}
