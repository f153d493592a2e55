/*
 * Contract for keeping backend listeners for broadcast entities and handing them either a single
 * entity or a whole collection of entities.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;

public interface BroadcastListenerHandlerForClass {
    void registerBackendBroadcastListener(EntityListener<? extends BroadcastEntity> listener);

    boolean unregisterBackendBroadcastListener(EntityListener<? extends BroadcastEntity> listener);

    void notifyListeners(BroadcastEntity entity);

    void notifyListeners(Collection<? extends BroadcastEntity> entites);
}
