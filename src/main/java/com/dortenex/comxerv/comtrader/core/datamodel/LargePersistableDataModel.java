/*
 * Data model that adds whole-content iteration through a consumer callback instead of returning a
 * stream or collection.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.function.Consumer;

public interface LargePersistableDataModel<I extends Comparable<I>, T extends BroadcastEntity<I>> extends DataModel<I, T> {
  void foreach(Consumer<T> consumer);
}
