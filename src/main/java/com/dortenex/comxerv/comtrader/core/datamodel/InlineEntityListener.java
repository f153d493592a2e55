/*
 * Adapts a class token and a consumer into an EntityListener. Each broadcast entity is passed
 * straight to the consumer on the calling thread.
 */
package com.dortenex.comxerv.comtrader.core.datamodel;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.function.Consumer;

public class InlineEntityListener<B extends BroadcastEntity> implements EntityListener<B> {
  private Class<B> broadcastEntityClass;
  private Consumer<B> broadcastConsumer;

  public InlineEntityListener(Class<B> broadcastEntityClass, Consumer<B> broadcastConsumer) {
    this.broadcastEntityClass = broadcastEntityClass;
    this.broadcastConsumer = broadcastConsumer;
  }

  @Override
  public Class<B> getEntityClass() {
    return broadcastEntityClass;
  }

  @Override
  public void handleBroadcastEntity(B broadcastEntity) {
    // No type check or filtering is done here; the consumer receives whatever the caller passes
    // in.
    this.broadcastConsumer.accept(broadcastEntity);
  }
}
