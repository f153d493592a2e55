/*
 * Central access point for services and data models. Services come from the Guice injector, either
 * directly, by binding annotation, or per exchange through ExchangeSpecificServiceLookup. Data
 * models are created lazily, one per broadcast entity class, and kept for the life of this
 * singleton. Creating a model checks that its kind matches the entity's marker interface, then
 * wires it to the event bus for logout cleanup and to backend broadcast delivery before caching
 * it.
 */
package com.dortenex.comxerv.comtrader.app;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.DataModelFactory;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.LargePersistableDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.LargeDataModelEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.event.LogoutCleanUpDataModelEvent;
import com.dortenex.comxerv.comtrader.util.ExchangeSpecificServiceLookup;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Singleton;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ApplicationContextImpl implements ApplicationContext {
	private static final Logger LOG = LoggerFactory.getLogger(ApplicationContextImpl.class);

	/**
	 * Entries are only added and never removed, so after logout a model is emptied and reused
	 * rather than replaced.
	 */
	private final Map<Class<? extends BroadcastEntity>, DataModel> dataModels = Collections
			.synchronizedMap(new HashMap<>());
	private final Injector injector;

	@Inject
	public ApplicationContextImpl(Injector injector) {
		this.injector = injector;
	}

	@Override
	public <T> T getService(Class<T> serviceClass, Exchange exchange) {
		// The lookup is resolved from the injector on each call and picks the implementation for
		// the given exchange.
		final ExchangeSpecificServiceLookup lookup = getService(ExchangeSpecificServiceLookup.class);
		return lookup.getExchangeSpecificService(serviceClass, exchange);
	}

	@Override
	public <T> T getService(Class<T> serviceClass) {
		return injector.getInstance(serviceClass);
	}

	@Override
	public <T> T getService(Class<T> serviceClass, Class<? extends Annotation> serviceAnnotation) {
		return injector.getInstance(Key.get(serviceClass, serviceAnnotation));
	}

	@Override
	public <I extends Comparable<I>, T extends BroadcastEntity<I> & SmallDataModelEntity> SmallFastDataModel<I, T> getSmallDataModel(
			Class<T> forEntityClass) {
		// The cast is checked at run time against SmallFastDataModel only; it relies on
		// dataModelValid having paired the entity's marker interface with the matching model kind.
		return (SmallFastDataModel<I, T>) getDataModel(forEntityClass);
	}

	@Override
	public <I extends Comparable<I>, T extends BroadcastEntity<I> & LargeDataModelEntity> LargePersistableDataModel<I, T> getLargeDataModel(
			Class<T> entityClass) {
		return (LargePersistableDataModel<I, T>) getDataModel(entityClass);
	}

	@Override
	public <I extends Comparable<I>, T extends BroadcastEntity<I>> DataModel<I, T> getDataModel(
			Class<T> entityClass) {
		// Runs under the synchronized map's lock, so each entity class gets exactly one data model
		// and its listeners are registered once; a model whose creation asks for another class's
		// model (e.g. TradingLimit -> CurrentTradingLimit) re-enters this lock on the same thread.
		synchronized (dataModels) {
			DataModel<I, T> dataModel = dataModels.get(entityClass);
			if (dataModel == null) {
				dataModel = createDataModelForClass(entityClass);
				// The put happens only after creation succeeds, so an invalid model is never
				// cached and the next call tries again.
				dataModels.put(entityClass, dataModel);
			}
			return dataModel;
		}
	}

	private <I extends Comparable<I>, T extends BroadcastEntity<I>> DataModel<I, T> createDataModelForClass(
			Class<T> entityClass) {
    	DataModel<I, T> dataModel = injector.getInstance(DataModelFactory.class).createDataModel(this, entityClass);
		// Listeners are registered only for a valid model, so a rejected one is never wired to
		// logout or broadcast events.
		if (dataModelValid(entityClass, dataModel)) {
			injector.getInstance(EventBus.class).register(new LogoutCleanUpDataModelHandler(dataModel));
			injector.getInstance(BroadcastListenerHandlerForClass.class).registerBackendBroadcastListener(dataModel);
			return dataModel;
		} else {
			throw new IllegalArgumentException("Invalid datamodel for class " + entityClass);
		}
	}

	private <I extends Comparable<I>, T extends BroadcastEntity<I>> boolean dataModelValid(Class<T> entityClass,
			DataModel<I, T> model) {
		// && binds tighter than ||. The model is valid when the entity is small and the model is a
		// SmallFastDataModel, or the entity is large and the model is a LargePersistableDataModel;
		// a small entity paired with a large model is rejected.
		return SmallDataModelEntity.class.isAssignableFrom(entityClass) && model instanceof SmallFastDataModel
				|| LargeDataModelEntity.class.isAssignableFrom(entityClass)
						&& model instanceof LargePersistableDataModel;
	}

	/**
	 * Handler that only purpose is to trigger {@link DataModel#removeAll()} method after logout to delete all
	 * entities from datamodel.
	 */
	private static final class LogoutCleanUpDataModelHandler {
		private final DataModel dataModel;

		private LogoutCleanUpDataModelHandler(DataModel dataModel) {
			this.dataModel = dataModel;
		}

		@Subscribe
		public void handleLogout(LogoutCleanUpDataModelEvent event) {
			// A failing removeAll is logged and swallowed, so the exception does not leave this
			// subscriber.
			try {
				dataModel.removeAll();
			} catch (RuntimeException e) {
				LOG.error("", e);
			}
		}

	}
}
