/*
 * Builds the data model for a given entity class, using the application context handed in at
 * creation time.
 */
package com.dortenex.comxerv.comtrader.core;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

public interface DataModelFactory {
  <I extends Comparable<I>, T extends BroadcastEntity<I>> DataModel<I, T> createDataModel(ApplicationContext applicationContext, Class<T> entityClass);
}
