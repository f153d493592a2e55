/*
 * Routes broadcast entities to the listeners registered for their class, keyed by the class each
 * listener reports from getEntityClass. A notification looks up the entity's own getEntityClass as
 * the key, so only an exact class match is found. The batch form first groups a collection by
 * class so each listener gets one handleBroadcastEntities call per class. Listeners run on the
 * caller's thread in the order they were registered.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class BroadcastListenerHandlerForClassImpl implements BroadcastListenerHandlerForClass {

    private static final Logger LOG = LoggerFactory.getLogger(BroadcastListenerHandlerForClassImpl.class);

    /**
     * The map itself is concurrent, and each per-class list is copy-on-write, so registering
     * or unregistering while a notification is iterating that list does not disturb the iteration.
     */
    private final Map<Class, List<EntityListener>> listenerMap = new ConcurrentHashMap<>();

    @Override
    public void notifyListeners(BroadcastEntity entity) {
        // A null entity is ignored silently, with no warning logged.
        if (entity == null) {
            return;
        }
        List<EntityListener> listeners = listenerMap.get(entity.getEntityClass());
        if (listeners != null) {
            for (EntityListener listener : listeners) {
                // An exception thrown by a listener propagates out of this loop, so listeners
                // after it are not called for this entity.
                listener.handleBroadcastEntity(entity);
            }
        } else {
            // The warning appears only if no list was ever created for the class; a list emptied
            // by unregistering is iterated with zero listeners and logs nothing.
            LOG.warn("listeners not found for entity {}", entity);
        }
    }

    @Override
    public void notifyListeners(Collection<? extends BroadcastEntity> collection) {
        // Grouping keeps the collection's order within each class: entities A1, B1, A2 become
        // A:[A1, A2] and B:[B1], so each A listener gets one call carrying both. An empty
        // collection notifies no one and logs nothing.
        final Map<Class, List<BroadcastEntity>> map = new HashMap<>();
        for (BroadcastEntity be : collection) {
            map.computeIfAbsent(be.getEntityClass(), key -> new ArrayList<>()).add(be);
        }

        for (Map.Entry<Class, List<BroadcastEntity>> entry : map.entrySet()) {
            List<EntityListener> listeners = listenerMap.get(entry.getKey());
            if (listeners != null) {
                for (EntityListener listener : listeners) {
                    listener.handleBroadcastEntities(entry.getValue());
                }
            } else {
                LOG.warn("listeners not found for class {}", entry.getKey());
            }
        }
    }

    @Override
    public void registerBackendBroadcastListener(final EntityListener<? extends BroadcastEntity> entityListener) {
        // The list is created on first registration for a class. Adding the same listener twice
        // stores it twice, so it is then notified twice.
        listenerMap.computeIfAbsent(entityListener.getEntityClass(), key -> new CopyOnWriteArrayList<>()).add(entityListener);
    }

    @Override
    public boolean unregisterBackendBroadcastListener(final EntityListener backendBroadcastListener) {
        final List<EntityListener> listeners = listenerMap.get(backendBroadcastListener.getEntityClass());
        if (listeners != null) {
            // List.remove drops only the first occurrence and returns whether one was found.
            return listeners.remove(backendBroadcastListener);
        } else {
            return false;
        }
    }
}
