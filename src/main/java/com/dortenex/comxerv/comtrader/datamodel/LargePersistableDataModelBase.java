/*
 * Keeps broadcast entities in a MapDB B-tree map, opened by name from the application's DB
 * service, and wraps each change in two listener rounds. Pre-operation listeners hear about the
 * requested change before the map is touched, and post-operation listeners hear the outcome
 * afterwards. The map field is null until a subclass calls init, so init must run before any
 * lookup or change. Subclasses supply add, which the broadcast handlers call to store an entity
 * and whose result goes to post listeners. A listener returning REMOVE_LISTENER is unregistered,
 * and a RuntimeException from one listener is logged without stopping the rest.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.LargePersistableDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import org.mapdb.BTreeMap;
import org.mapdb.DB;
import org.mapdb.MapModificationListener;
import org.mapdb.serializer.GroupSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LargePersistableDataModelBase<I extends Comparable<I>, T extends BroadcastEntity<I>> implements LargePersistableDataModel<I, T> {

    private static final Logger LOG = LoggerFactory.getLogger(LargePersistableDataModelBase.class);
    private static final String LISTENER_ERROR = "Error when calling a DataModelListener";
    private BTreeMap<I, T> entities;
    /**
     * Copy-on-write lists let a notify loop remove a listener from the same list it is walking,
     * because each loop walks a snapshot taken when it started.
     */
    private final List<DataModelListener<T>> postListeners = new CopyOnWriteArrayList<>();
    private final List<DataModelListener<T>> preListeners = new CopyOnWriteArrayList<>();

    private final String mapName;
    private final ApplicationContext appContext;
    private final GroupSerializer<?> keySerializer;
    private final GroupSerializer<?> valueSerializer;

    /**
     * Only stores the settings; the map itself is opened later by init.
     */
    protected LargePersistableDataModelBase(final ApplicationContext appContext, final String mapName,
                                            final GroupSerializer keySerializer, final GroupSerializer valueSerializer) {
        this.appContext = appContext;
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
        this.mapName = mapName;
    }

    protected void init(List<MapModificationListener> listeners) {
        // createOrOpen reuses a map of this name already in the DB or creates it. The modification
        // listeners are attached to the maker before that call, so the opened map is built with
        // them.
        final DB.TreeMapMaker treeMapMaker = appContext.getService(DB.class).treeMap(mapName)
                .keySerializer(keySerializer).valueSerializer(valueSerializer);
        listeners.forEach(treeMapMaker::modificationListener);
        entities = treeMapMaker.createOrOpen();
    }

    protected BTreeMap<I, T> getEntities() {
        return entities;
    }

    protected ApplicationContext getAppContext() {
        return appContext;
    }

    /**
     * Returns the live post-operation list only, so changing it changes who is notified after
     * operations.
     */
    protected List<DataModelListener<T>> getListeners() {
        return postListeners;
    }

    @Override
    public T findById(I id) {
        return entities.get(id);
    }

    @Override
    public boolean containsKey(I id) {
        return entities.containsKey(id);
    }

    @Override
    public T remove(T entity) {
        // Pre listeners are told before it is known whether the id is stored, and post listeners
        // only when the map really held an entry. A null entity skips both rounds and returns
        // null.
        notifyRemoveListeners(entity, preListeners);
        T key = entity != null ? entities.remove(entity.getId()) : null;
        if (key != null) {
            notifyRemoveListeners(entity, postListeners);
        }

        return key;
    }

    @Override
    public void removeAll(Collection<T> entitiesToRemove) {
        // Pre listeners get the full requested collection, but post listeners get only the values
        // the map held, so with three requested and one unknown the post round gets two. An empty
        // collection notifies nobody, and the collection must not be null.
        notifyRemoveListeners(entitiesToRemove, preListeners);
        final List<T> removedEntities = new ArrayList<>();
        for (T entity : entitiesToRemove) {
            final T removed = entities.remove(entity.getId());
            if (removed != null) {
                removedEntities.add(removed);
            }
        }
        notifyRemoveListeners(removedEntities, postListeners);
    }

    @Override
    public void removeAll() {
        // The no-argument notifyRemoveAll signals a full clear, so listeners receive no list of
        // the cleared entities.
        notifyRemoveListeners(preListeners);
        getEntities().clear();
        notifyRemoveListeners(postListeners);
    }

    @Override
    public int size() {
        return entities.size();
    }

    protected void removeIds(Iterable<I> ids, Predicate<T> toKeep) {
        // Resolves ids to stored entities and drops unknown ids and those matching toKeep. For ids
        // 1, 2 and 3, where 2 is unknown and 3 matches toKeep, only entity 1 is removed and
        // reported to both rounds.
        final List<T> removedEntities = StreamSupport.stream(ids.spliterator(), false)
                .map(entities::get)
                .filter(Objects::nonNull)
                .filter(toKeep.negate())
                .toList();

        notifyRemoveListeners(removedEntities, preListeners);
        removedEntities.stream().map(BroadcastEntity::getId).forEach(entities::remove);
        notifyRemoveListeners(removedEntities, postListeners);
    }

    protected void removeIds(Iterable<I> ids) {
        // A predicate that keeps nothing removes every stored entity among the ids.
        removeIds(ids, entity -> false);
    }

    @Override
    public void registerHencePreOperationListener(DataModelListener<T> dataModelListener) {
        preListeners.add(dataModelListener);
    }

    @Override
    public void registerHencePostOperationListener(DataModelListener<T> dataModelListener) {
        postListeners.add(dataModelListener);
    }

    @Override
    public void unregisterListener(DataModelListener<T> dataModelListener) {
        preListeners.remove(dataModelListener);
        postListeners.remove(dataModelListener);
    }

    @Override
    public void handleBroadcastEntity(T broadcastEntity) {
        if (broadcastEntity != null) {
            // Update versus add is decided before add runs. Pre listeners get the incoming entity,
            // post listeners get what add returned, and a null result skips the post round.
            if (entities.containsKey(broadcastEntity.getId())) {
                notifyUpdateListeners(broadcastEntity, preListeners);
                notifyUpdateListeners(add(broadcastEntity), postListeners);
            } else {
                notifyAddListeners(broadcastEntity, preListeners);
                notifyAddListeners(add(broadcastEntity), postListeners);
            }
        }
    }

    protected abstract T add(final T broadcastEntity);

    @Override
    public void handleBroadcastEntities(final Collection<T> broadcastEntities) {
        if (broadcastEntities == null) {
            return;
        }
        final ArrayList<T> toAdd = new ArrayList<>();
        final ArrayList<T> toUpdate = new ArrayList<>();
        // All entities are classified against the map before any is added, so two entities with
        // the same new id in one batch are both treated as adds.
        for(T entity: broadcastEntities){
            if( entities.containsKey(entity.getId())){
                toUpdate.add(entity);
            }else{
                toAdd.add(entity);
            }
        }
        notify(toAdd, toUpdate);
    }

    private void notify(ArrayList<T> toAdd, ArrayList<T> toUpdate) {
        // Updates are handled and reported before adds. Each batch goes to pre listeners as
        // received and to post listeners as the list of add results.
        notifyUpdateListeners(toUpdate, preListeners);
        notifyUpdateListeners(toUpdate.stream().map(this::add).toList(), postListeners);
        notifyAddListeners(toAdd, preListeners);
        notifyAddListeners(toAdd.stream().map(this::add).toList(), postListeners);
    }

    @Override
    public void foreach(final Consumer<T> consumer) {
        // Walks the whole persistent map, hence the warning on every call.
        LOG.warn("Iterating over all elements of large datamodel. This may take some time.");
        entities.forEach((id, entity) -> {
            consumer.accept(entity);
        });
    }

    private void notifyRemoveListeners(final T object, final List<DataModelListener<T>> listeners) {
        if (object != null) {
            for (DataModelListener<T> listener : listeners) {
                try {
                    // REMOVE_LISTENER drops the listener only from the list being notified, so a
                    // listener registered in both lists stays in the other.
                    if (listener.notifyRemove(object) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                        listeners.remove(listener);
                    }
                } catch (RuntimeException e) {
                    LOG.error(LISTENER_ERROR, e);
                }
            }
        }
    }

    private void notifyRemoveListeners(final Collection<T> objects, final List<DataModelListener<T>> listeners) {
        if (objects != null && !objects.isEmpty()) {
            for (DataModelListener<T> listener : listeners) {
                try {
                    if (listener.notifyRemoveAll(objects) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                        listeners.remove(listener);
                    }
                } catch (RuntimeException e) {
                    LOG.error(LISTENER_ERROR, e);
                }
            }
        }
    }

    private void notifyRemoveListeners(final List<DataModelListener<T>> listeners) {
        for (DataModelListener<T> listener : listeners) {
            try {
                if (listener.notifyRemoveAll() == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                    listeners.remove(listener);
                }
            } catch (RuntimeException e) {
                LOG.error(LISTENER_ERROR, e);
            }
        }
    }

    private void notifyUpdateListeners(final T object, final List<DataModelListener<T>> listeners) {
        if (object != null) {
            for (DataModelListener<T> listener : listeners) {
                try {
                    if (listener.notifyUpdate(object) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                        listeners.remove(listener);
                    }
                } catch (RuntimeException e) {
                    LOG.error(LISTENER_ERROR, e);
                }
            }
        }
    }

    private void notifyAddListeners(final T object, final List<DataModelListener<T>> listeners) {
        if (object != null) {
            for (DataModelListener<T> listener : listeners) {
                try {
                    if (listener.notifyAdd(object) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                        listeners.remove(listener);
                    }
                } catch (RuntimeException e) {
                    LOG.error(LISTENER_ERROR, e);
                }
            }
        }
    }

    private void notifyUpdateListeners(final Collection<T> objects, final List<DataModelListener<T>> listeners) {
        if (objects != null && !objects.isEmpty()) {
            for (DataModelListener<T> listener : listeners) {
                try {
                    if (listener.notifyUpdateAll(objects) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                        listeners.remove(listener);
                    }
                } catch (RuntimeException e) {
                    LOG.error(LISTENER_ERROR, e);
                }
            }
        }
    }

    private void notifyAddListeners(final Collection<T> objects, final List<DataModelListener<T>> listeners) {
        if (objects != null && !objects.isEmpty()) {
            for (DataModelListener<T> listener : listeners) {
                try {
                    if (listener.notifyAddAll(objects) == DataModelListener.NotificationResult.REMOVE_LISTENER) {
                        listeners.remove(listener);
                    }
                } catch (RuntimeException e) {
                    LOG.error(LISTENER_ERROR, e);
                }
            }
        }
    }
}
