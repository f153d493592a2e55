package com.dortenex.comxerv.comtrader.core.entity;

import java.util.Objects;

/**
 * Base class of every entity the backend broadcasts. Holds the entity ID and the correlation ID
 * of the message the entity was mapped from. Equality and hashing use the entity class and the
 * ID; an entity without an ID is equal only to itself.
 *
 * @param <I> ID type
 */
public abstract class BroadcastEntity<I> {
    private I id;
    private String correlationId;

    protected BroadcastEntity() {
    }

    protected BroadcastEntity(I id) {
        this.id = id;
    }

    /**
     * Copy constructor: takes over the ID and the correlation ID of the original.
     */
    protected BroadcastEntity(BroadcastEntity<I> other) {
        this.id = other.getId();
        this.correlationId = other.getCorrelationId();
    }

    public I getId() {
        return id;
    }

    public void setId(I id) {
        this.id = id;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * The class under which listeners, mappers and data models handle this entity; subclasses
     * (such as OwnUser) inherit the class of their parent entity.
     */
    public abstract Class<?> getEntityClass();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BroadcastEntity)) {
            return false;
        }
        BroadcastEntity<?> that = (BroadcastEntity<?>) o;
        return id != null && id.equals(that.getId()) && getEntityClass().equals(that.getEntityClass());
    }

    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : Objects.hash(getEntityClass(), id);
    }

    @Override
    public String toString() {
        return "BroadcastEntity{" +
                "id=" + id +
                '}';
    }
}
