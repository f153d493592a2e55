/*
 * Receives broadcast entities of one declared class, one at a time or as a batch.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.Collection;

public interface EntityListener<B extends BroadcastEntity> {
  Class<B> getEntityClass();

  void handleBroadcastEntity(B broadcastEntity);

  /**
   * Handles each item in iteration order. An exception from one item stops the rest.
   */
  default void handleBroadcastEntities(Collection<B> broadcastEntities) {
    broadcastEntities.forEach(this::handleBroadcastEntity);
  }
}
