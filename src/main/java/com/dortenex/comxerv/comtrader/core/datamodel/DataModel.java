package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;

/**
 * Keyed store of broadcast entities of one type. It also receives broadcasts as an EntityListener.
 */
public interface DataModel<I extends Comparable<I>, T extends BroadcastEntity<I>> extends EntityListener<T> {
  /**
   * Finds entity by its identity.
   *
   * @param id identity of the required entity.
   * @return entity instance or null if no entity with this id exists.
   */
  T findById(I id);

  /**
   * Remove the given entity.
   *
   * @param entity the entity to remove.
   * @return removed entity or {@code null}.
   */
  T remove(T entity);

  /**
   * Check if data model contains an entity with given identity.
   *
   * @param id the identity to check.
   * @return {@code true} if contains.
   */
  boolean containsKey(I id);

  /**
   * Remove all entities contained in the given collection.
   *
   * @param entities the collection of entities.
   */
  void removeAll(Collection<T> entities);

  /**
   * Removes all entities.
   */
  void removeAll();

  /**
   * Listener registered for notifications before an operation is applied.
   */
  void registerHencePreOperationListener(DataModelListener<T> listener);

  /**
   * Listener registered for notifications after an operation is applied.
   */
  void registerHencePostOperationListener(DataModelListener<T> listener);

  /**
   * Unregister the given data model listener from receiving notifications.
   *
   * @param listener the listener to unregister.
   */
  void unregisterListener(DataModelListener<T> listener);

  /**
   * Forces the removal of entities that are not used by any listener to free some memory.
   */
  void runCleanup();

  /**
   * Number of entities contained in the data model.
   *
   * @return number of entities.
   */
  int size();
}
