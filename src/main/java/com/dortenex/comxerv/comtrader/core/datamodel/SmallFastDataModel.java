/*
 * Data model that adds streaming of all entities, predicate-based bulk removal that returns the
 * removed entities, and plain listener registration.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Stream;

public interface SmallFastDataModel<I extends Comparable<I>, T extends BroadcastEntity<I>> extends DataModel<I, T> {
  @Override
  int size();

  Stream<T> getAllEntitiesAsStream();

  Collection<T> removeIf(Predicate<T> criteria);

  void registerListener(DataModelListener<T> listener);
}
