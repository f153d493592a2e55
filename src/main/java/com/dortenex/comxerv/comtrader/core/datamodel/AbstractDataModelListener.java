/*
 * No-op listener that keeps itself registered for every single or batch add, remove and update. It
 * unregisters itself when the whole model is cleared. Subclasses override only the callbacks they
 * need.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;

public class AbstractDataModelListener<T extends BroadcastEntity<?>> implements DataModelListener<T> {

  @Override
  public NotificationResult notifyAdd(T object) {
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyAddAll(Collection<T> objects) {
    // Batch callbacks forward each element to the single-item method, so overriding notifyAdd
    // alone also covers batch adds. The per-item results are ignored here.
    objects.forEach(this::notifyAdd);
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyRemove(T object) {
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyRemoveAll(Collection<T> objects) {
    objects.forEach(this::notifyRemove);
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyUpdate(T object) {
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyUpdateAll(Collection<T> objects) {
    objects.forEach(this::notifyUpdate);
    return NotificationResult.RETAIN_LISTENER;
  }

  @Override
  public NotificationResult notifyRemoveAll() {
    // Unlike the other callbacks, a full clear drops this listener by default.
    return NotificationResult.REMOVE_LISTENER;
  }
}
