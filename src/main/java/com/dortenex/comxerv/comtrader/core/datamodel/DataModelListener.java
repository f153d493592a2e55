package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;

/**
 * Callbacks for data model changes. Returning REMOVE_LISTENER asks the model to drop this
 * listener.
 */
public interface DataModelListener<T extends BroadcastEntity> {
  enum NotificationResult {
    REMOVE_LISTENER,
    RETAIN_LISTENER
  }

  NotificationResult notifyAdd(T object);

  NotificationResult notifyAddAll(Collection<T> objects);

  NotificationResult notifyRemove(T object);

  NotificationResult notifyRemoveAll(Collection<T> objects);

  /**
   * Signal that all data on the client should be removed (e.g. because of disconnect).
   *
   * @return should return the {@link NotificationResult#REMOVE_LISTENER} code so listener could be removed.
   */
  NotificationResult notifyRemoveAll();

  NotificationResult notifyUpdate(T object);

  NotificationResult notifyUpdateAll(Collection<T> objects);
}
