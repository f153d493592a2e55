package com.dortenex.comxerv.comtrader.core;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.LargePersistableDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.LargeDataModelEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;

import java.lang.annotation.Annotation;

/**
 * Central lookup for data models and services, keyed by entity class, service interface, exchange
 * or qualifying annotation.
 */
public interface ApplicationContext {

  /**
   * Get data model for given entity class.
   *
   * @param entityClass Entity class
   * @param <I>         Identity type of the entity
   * @param <T>         Entity type to return data model for
   * @return Data model for the entity type
   */
  <I extends Comparable<I>, T extends BroadcastEntity<I> & SmallDataModelEntity> SmallFastDataModel<I, T> getSmallDataModel(Class<T> entityClass);

  /**
   * Get data model for given entity class.
   *
   * @param entityClass Entity class
   * @param <I>         Identity type of the entity
   * @param <T>         Entity type to return data model for
   * @return Data model for the entity type
   */
  <I extends Comparable<I>, T extends BroadcastEntity<I> & LargeDataModelEntity> LargePersistableDataModel<I, T> getLargeDataModel(Class<T> entityClass);

  /**
   * Get data model for given entity class.
   *
   * @param entityClass Entity class
   * @param <I>         Identity type of the entity
   * @param <T>         Entity type to return data model for
   * @return Data model for the entity type
   */
  <I extends Comparable<I>, T extends BroadcastEntity<I>> DataModel<I, T> getDataModel(Class<T> entityClass);

  /**
   * Returns a service instance based on interface class and exchange definition.
   *
   * @param interfaceClass Interface to request service for
   * @param exchange       Exchange to request service for
   * @param <S>            Service interface
   * @return Service instance
   */
  <S> S getService(Class<S> interfaceClass, Exchange exchange);

  /**
   * Returns a service instance based on interface class.
   *
   * @param interfaceClass Interface to request service for
   * @param <S>            Service interface
   * @return service
   */
  <S> S getService(Class<S> interfaceClass);

  /**
   * Returns a service instance based on interface class and a qualifying annotation type.
   *
   * @param interfaceClass Interface to request service for
   * @param uiContextClass Annotation type qualifying the requested service
   * @param <S>            Service interface
   * @return service
   */
  <S> S getService(Class<S> interfaceClass, Class<? extends Annotation> uiContextClass);
}
