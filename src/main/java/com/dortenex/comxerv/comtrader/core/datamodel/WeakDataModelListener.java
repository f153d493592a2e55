/*
 * Decorator that holds a DataModelListener only through a weak reference, so registering it does
 * not keep the real listener alive. Each callback forwards to the wrapped listener and returns
 * that listener's result. Once the wrapped listener has been garbage-collected, every callback
 * instead returns REMOVE_LISTENER. That tells the data model to drop this wrapper.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class WeakDataModelListener<T extends BroadcastEntity> implements DataModelListener<T> {
  /**
   * The caller must keep its own strong reference to the wrapped listener. Otherwise it can be
   * collected at any garbage collection and notifications stop silently.
   */
  private final WeakReference<DataModelListener<T>> wrapped;

  public WeakDataModelListener(DataModelListener<T> wrapped) {
    this.wrapped = new WeakReference<>(wrapped);
  }

  @Override
  public NotificationResult notifyAdd(T object) {
    // The referent is read once into a local. The listener therefore cannot be collected between
    // the null check and the forwarded call.
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyAdd(object);
    } else {
      // A cleared reference means nobody else still holds the listener, so the wrapper asks to be
      // unregistered.
      return NotificationResult.REMOVE_LISTENER;
    }
  }

  @Override
  public NotificationResult notifyAddAll(Collection<T> objects) {
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyAddAll(objects);
    } else {
      return NotificationResult.REMOVE_LISTENER;
    }
  }

  @Override
  public NotificationResult notifyRemove(T object) {
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyRemove(object);
    } else {
      return NotificationResult.REMOVE_LISTENER;
    }
  }

  @Override
  public NotificationResult notifyRemoveAll(Collection<T> objects) {
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyRemoveAll(objects);
    } else {
      return NotificationResult.REMOVE_LISTENER;
    }
  }

  @Override
  public NotificationResult notifyRemoveAll() {
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyRemoveAll();
    } else {
      return NotificationResult.REMOVE_LISTENER;
    }
  }

  @Override
  public NotificationResult notifyUpdate(T object) {
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyUpdate(object);
    } else {
      return NotificationResult.REMOVE_LISTENER;
    }
  }

  @Override
  public NotificationResult notifyUpdateAll(Collection<T> objects) {
    DataModelListener<T> listener = wrapped.get();
    if (listener != null) {
      return listener.notifyUpdateAll(objects);
    } else {
      return NotificationResult.REMOVE_LISTENER;
    }
  }
}
