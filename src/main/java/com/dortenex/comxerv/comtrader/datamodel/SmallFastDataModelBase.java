package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.RevisionNumbered;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.lang3.ClassUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-memory entity store keyed by id. Pre-listeners are called before the map changes and
 * post-listeners after it.
 */
public abstract class SmallFastDataModelBase<I extends Comparable<I>, T extends BroadcastEntity<I>> implements SmallFastDataModel<I, T> {
    private static final Logger LOG = LoggerFactory.getLogger(SmallFastDataModelBase.class);

    protected final Map<I, T> entities;

    protected final List<DataModelListener<T>> postListeners;

    protected final List<DataModelListener<T>> preListeners;

    protected final ApplicationContext appContext;

    protected SmallFastDataModelBase(ApplicationContext appContext) {
        // Concurrent map and copy-on-write lists allow reads and iteration while other threads
        // broadcast; listener iteration works on a snapshot.
        entities = new ConcurrentHashMap<>();
        postListeners = new CopyOnWriteArrayList<>();
        preListeners = new CopyOnWriteArrayList<>();
        this.appContext = appContext;
    }

    @Override
    public void registerListener(DataModelListener<T> dataModelListener) {
        postListeners.add(dataModelListener);
        // The new listener immediately receives all entities held so far, so it can start from the
        // current state.
        dataModelListener.notifyAddAll(entities.values());
    }

    @Override
    public void registerHencePostOperationListener(DataModelListener<T> dataModelListener) {
        postListeners.add(dataModelListener);
    }

    @Override
    public void registerHencePreOperationListener(DataModelListener<T> dataModelListener) {
        preListeners.add(dataModelListener);
    }

    @Override
    public void unregisterListener(DataModelListener<T> dataModelListener) {
        preListeners.remove(dataModelListener);
        postListeners.remove(dataModelListener);
    }

    @Override
    public Stream<T> getAllEntitiesAsStream() {
        return entities.values().stream();
    }

    @Override
    public T findById(I id) {
        // ConcurrentHashMap.get throws on a null key, hence the explicit null check.
        return id != null ? entities.get(id) : null;
    }

    @Override
    public boolean containsKey(I id) {
        // A null id throws here, because ConcurrentHashMap does not accept null keys.
        return entities.containsKey(id);
    }

    @Override
    public int size() {
        return entities.size();
    }

    public T add(T entity) {
        if (LOG.isTraceEnabled()) {
            LOG.trace("Adding {} (id:{}): {}", ClassUtils.getShortClassName(getEntityClass()), entity.getId(), entity);
        }
        // Replaces any entity with the same id; listeners are not notified here, which is left to
        // the callers.
        entities.put(entity.getId(), entity);
        return entity;
    }

    public Set<T> addAll(Collection<T> entities) {
        Set<T> set = new HashSet<>();
        for (T entity : entities) {
            T addedEntity = add(entity);
            // Subclasses may return null from add; those entities are left out of the result set.
            if (addedEntity != null) {
                set.add(addedEntity);
            }
        }
        return set;
    }

    @Override
    public T remove(T entity) {
        if (entity == null) {
            return null;
        }
        if (LOG.isTraceEnabled()) {
            LOG.trace("Removing {} (id:{}): {}", ClassUtils.getShortClassName(getEntityClass()), entity.getId(), entity);
        }

        // Pre-listeners run even when the id is not held; post-listeners run only after an actual
        // removal.
        notifyRemoveListeners(entity, preListeners);

        T removed = entities.remove(entity.getId());
        if (removed != null) {
            notifyRemoveListeners(entity, postListeners);
        }
        return removed;
    }

    @Override
    public Collection<T> removeIf(Predicate<T> predicate) {
        Collection<T> removedEntities = new HashSet<>();
        Iterator<Map.Entry<I, T>> iterator = entities.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<I, T> entry = iterator.next();
            if (predicate.test(entry.getValue())) {
                // Each match is announced to pre-listeners one at a time, while post-listeners get
                // a single batch notification at the end.
                notifyRemoveListeners(entry.getValue(), preListeners);
                iterator.remove();
                removedEntities.add(entry.getValue());
            }
        }
        notifyRemoveListeners(removedEntities, postListeners);
        return removedEntities;
    }

    @Override
    public void removeAll(Collection<T> entitiesToRemove) {
        // Pre-listeners see the full requested collection, and post-listeners only the entities
        // that were actually present.
        notifyRemoveListeners(entitiesToRemove, preListeners);

        Collection<T> removedEntities = new HashSet<>();
        for (T entity : entitiesToRemove) {
            T removed = entities.remove(entity.getId());
            if (removed != null) {
                removedEntities.add(removed);
            }
        }

        notifyRemoveListeners(removedEntities, postListeners);
    }

    @Override
    public void removeAll() {
        notifyRemoveListeners(preListeners);
        entities.clear();
        notifyRemoveListeners(postListeners);
    }

    /**
     * Handles added/updated entities: entities not yet maintained are added, maintained ones are replaced
     * if the received version is newer. Listeners are notified about the whole set of added and the whole
     * set of updated entities.
     *
     * @param entities Collection of {@link BroadcastEntity} instances to be added.
     */
    @Override
    public void handleBroadcastEntities(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }

        // Added entities sets:
        Collection<T> updatedEntities = new ArrayList<>();
        Collection<T> addedEntities = new ArrayList<>();

        // Iterate over parameter and existing entity collections and fill the appropriate Added/Updated sets:
        for (T entity : entities) {
            if (entity == null) {
                continue;
            }

            // Entities with a held id count as updates only when isNewerVersionOfExistingEntity
            // says so; stale or equal revisions are dropped without notification.
            if (this.entities.containsKey(entity.getId())) {
                // Existing entity with entity.getId() as key
                if (isNewerVersionOfExistingEntity(entity, this.entities.get(entity.getId()))) {
                    updatedEntities.add(entity);
                }
            } else {
                addedEntities.add(entity);
            }
        }

        // Updates are applied and announced before additions, and each group produces one batch
        // notification per listener list.
        if (!updatedEntities.isEmpty()) {
            notifyUpdateListeners(updatedEntities, preListeners);

            // addAll goes through add, so subclass overrides such as in-place merging apply, and
            // listeners receive the entities that add returned.
            Collection<T> updatedEntitiesAfterAdd = addAll(updatedEntities);

            notifyUpdateListeners(updatedEntitiesAfterAdd, postListeners);

        }

        if (!addedEntities.isEmpty()) {
            notifyAddListeners(addedEntities, preListeners);

            Collection<T> addedEntitiesAfterAdd = addAll(addedEntities);

            notifyAddListeners(addedEntitiesAfterAdd, postListeners);
        }
    }

    @Override
    public void handleBroadcastEntity(T broadcastEntity) {
        if (broadcastEntity == null) {
            return;
        }

        if (this.entities.containsKey(broadcastEntity.getId())) {
            // Existing entity with broadcastEntity.getId() as key
            if (isNewerVersionOfExistingEntity(broadcastEntity, this.entities.get(broadcastEntity.getId()))) {
                notifyUpdateListeners(broadcastEntity, preListeners);

                // A null result from add suppresses the post-listener notification.
                T addedEntity = add(broadcastEntity);
                if (addedEntity != null) {
                    notifyUpdateListeners(addedEntity, postListeners);
                }
            }
        } else {
            notifyAddListeners(broadcastEntity, preListeners);;

            T addedEntity = add(broadcastEntity);
            if (addedEntity != null) {
                notifyAddListeners(addedEntity, postListeners);
            }
        }
    }

    /**
     * Check whether a broadcast entity is newer than a existing (in maintained entities map) one. Two entities are
     * considered as the same versions if their revision numbers are the same.
     *
     * @param broadcastEntity {@link BroadcastEntity} instance just received.
     * @param existingEntity {@link BroadcastEntity} instance already maintained.
     * @return True if broadcastEntity is newer than existing one.
     */
    protected boolean isNewerVersionOfExistingEntity(T broadcastEntity, T existingEntity) {
        // Entities without revision numbers always replace the held one.
        if (!(broadcastEntity instanceof RevisionNumbered)) {
            return true;
        }
        long revisionNumberBroadcast = ((RevisionNumbered) broadcastEntity).getRevisionNumber();
        long revisionNumberExisting = ((RevisionNumbered) existingEntity).getRevisionNumber();
        // An equal revision is logged as a warning and treated as not newer, so the broadcast is
        // ignored.
        if (revisionNumberExisting == revisionNumberBroadcast) {
            LOG.warn("Same revision numbers for new entity {} and existing one {}", broadcastEntity, existingEntity);
        } else if ((revisionNumberExisting > revisionNumberBroadcast) && (LOG.isDebugEnabled())) {
            LOG.debug("Ignoring entity: {}, existing is not older: {}", broadcastEntity, existingEntity);
        }
        return revisionNumberExisting < revisionNumberBroadcast;
    }

    @Override
    public void runCleanup() {
    }

    private void notifyListeners(List<DataModelListener<T>> listeners, Function<DataModelListener<T>, DataModelListener.NotificationResult> resultFunction) {
        for (DataModelListener<T> listener : listeners) {
            try {
                // Removing while iterating is allowed because a CopyOnWriteArrayList iterator
                // works on a snapshot; other list types would fail here.
                if (resultFunction.apply(listener) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                    listeners.remove(listener);
                }
            } catch (RuntimeException e) {
                LOG.error("Error when calling a DataModelListener", e);
            }
        }
    }

    /**
     * Notifies the given listeners about a single added entity.
     *
     * @param object New entity.
     * @param listeners List of listeners to be notified.
     */
    protected void notifyAddListeners(T object, List<DataModelListener<T>> listeners) {
        notifyListeners(listeners, listener -> listener.notifyAdd(object));
    }

    /**
     * Notifies the given listeners about a set of added entities, if the set is not empty.
     *
     * @param collection Collection of new entities.
     * @param listeners List of listeners to be notified.
     */
    protected void notifyAddListeners(Collection<T> collection, List<DataModelListener<T>> listeners) {
        if (!collection.isEmpty()) {
            notifyListeners(listeners, listener -> listener.notifyAddAll(collection));
        }
    }

    /**
     * Notifies the given listeners about a single updated entity.
     *
     * @param object Updated entity.
     * @param listeners List of listeners to be notified.
     */
    protected void notifyUpdateListeners(T object, List<DataModelListener<T>> listeners) {
        notifyListeners(listeners, listener -> listener.notifyUpdate(object));
    }

    /**
     * Notifies the given listeners about a set of updated entities, if the set is not empty.
     *
     * @param collection Collection of updated entities.
     * @param listeners List of listeners to be notified.
     */
    protected void notifyUpdateListeners(Collection<T> collection, List<DataModelListener<T>> listeners) {
        if (!collection.isEmpty()) {
            notifyListeners(listeners, listener -> listener.notifyUpdateAll(collection));
        }
    }

    /**
     * Notifies the given listeners about a single removed entity.
     *
     * @param object Removed entity.
     * @param listeners List of listeners to be notified.
     */
    protected void notifyRemoveListeners(T object, List<DataModelListener<T>> listeners) {
        notifyListeners(listeners, listener -> listener.notifyRemove(object));
    }

    /**
     * Notifies the given listeners about a set of removed entities, if the set is not empty.
     *
     * @param collection Collection of removed entities.
     * @param listeners List of listeners to be notified.
     */
    protected void notifyRemoveListeners(Collection<T> collection, List<DataModelListener<T>> listeners) {
        if (!collection.isEmpty()) {
            notifyListeners(listeners, listener -> listener.notifyRemoveAll(collection));
        }
    }

    /**
     * Notifies the given listeners about the removal of all maintained entities.
     *
     * @param listeners List of listeners to be notified.
     */
    protected void notifyRemoveListeners(List<DataModelListener<T>> listeners) {
        notifyListeners(listeners, DataModelListener::notifyRemoveAll);
    }
}
