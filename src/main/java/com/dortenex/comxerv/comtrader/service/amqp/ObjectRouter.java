/*
 * Dispatches incoming objects by their exact runtime class to registered handlers. When no handler
 * is registered, the object is mapped into a BroadcastEntity for broadcast listeners instead. The
 * router also keeps a queue of deferred objects. Each handleObject call first dispatches its own
 * object and then scans that queue: entries whose awaited type matches the class just handled are
 * dispatched once more and dropped, and unmatched entries older than the retention window are
 * discarded. The queue is processed only from handleObject, so nothing is retried or expired while
 * no objects arrive.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjectRouter {

	/**
	 * Retention window in minutes: an unmatched deferred entry created 90 seconds ago is before
	 * now minus 1 minute, so it is discarded on the next scan.
	 */
	private static final int OBJECT_RETRY_RETENTION = 1;

	private static final Logger LOG = LoggerFactory.getLogger(ObjectRouter.class);
	/**
	 * Keyed by exact class, so a handler registered for a supertype or interface never receives
	 * subclasses; a later addHandler for the same class replaces the earlier handler.
	 */
	private Map<Class,ObjectHandler> handlerMap = new ConcurrentHashMap<>();
	private BroadcastListenerHandlerForClass broadcastHandler;
	private MapperHandler mappers;
	private AmqpBroadcastClassifier amqpBroadcastClassifier;

	protected LinkedBlockingDeque<WaitingObject> retryObjects = new LinkedBlockingDeque<>();

	public ObjectRouter(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers,
			AmqpBroadcastClassifier amqpBroadcastClassifier) {
		this.broadcastHandler = broadcastHandler;
		this.mappers = mappers;
		this.amqpBroadcastClassifier = amqpBroadcastClassifier;
	}

	public <T> void addHandler(Class<T> clazz,ObjectHandler<T> handler) {
		this.handlerMap.put(clazz, handler);
	}

	public <T> void handleObject(Session session, T object, String correlationId) {
		if (object == null) {
			LOG.warn("cannot handle null object");
			return;
		}
		doHandleObject(session, object, correlationId);
		// The queue is scanned only after the current object has been handled, so a deferred entry
		// waiting for this type sees its effects; an exception from the first dispatch skips the
		// scan entirely.
		if (!retryObjects.isEmpty()) {
			retryHandleObject(session, object);
		}
	}

	/**
	 * The object must be non-null because its class is logged; the entry is stamped with the
	 * current time, which starts its retention window.
	 */
	public void addRetryObject(Object object, String correlationId) {
		LOG.info("Will try processing {} later {}",object.getClass(), correlationId);
		retryObjects.add(new WaitingObject(object, correlationId));
	}

	private class WaitingObject{
		private final Object object;
		private final String correlationId;
		private final DateTime dateTimeCreated;

		public WaitingObject(@Nonnull Object object, String correlationId) {
			this.object = object;
			this.correlationId = correlationId;
			dateTimeCreated = DateTime.now();
		}

		public Object getObject() {
			return object;
		}

		public String getCorrelationId() {
			return correlationId;
		}

		public DateTime getDateTimeCreated() {
			return dateTimeCreated;

		}

		@Override
		public String toString() {
			return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
					.append("object", object.getClass())
					.append("correlationId", correlationId)
					.append("dateTimeCreated", dateTimeCreated)
					.toString();
		}
	}
	private <T> void retryHandleObject(Session session, T object) {
		Iterator<WaitingObject> li = retryObjects.iterator();
		while (li.hasNext()) {
			WaitingObject waitingObject = li.next();
			// The classifier maps the deferred object's class to the type whose arrival should
			// trigger its retry, and that type is compared with the exact class of the object just
			// handled.
			if (amqpBroadcastClassifier.getWaitForReport(waitingObject.getObject().getClass()).equals(object.getClass())) {
				try {
					LOG.info("Retrying to handle {}", waitingObject);
					doHandleObject(session, waitingObject.getObject(), waitingObject.getCorrelationId());
				} catch (Exception e) {
					LOG.warn("", e);
				} finally {
					// Removed whether the retry succeeds or throws, so each deferred object is
					// retried at most once.
					li.remove();
				}
			}else {
				if (waitingObject.getDateTimeCreated().isBefore(DateTime.now().minusMinutes(OBJECT_RETRY_RETENTION))){
					LOG.info("Cleanup, removing {}: {}", waitingObject, waitingObject.getObject());
					li.remove();
				}
			}
		}
	}

	private <T> void doHandleObject(Session session, T object, String correlationId) {
		ObjectHandler<T> handler = handlerMap.get(object.getClass());
		if (handler == null) {
			// Without a handler, the object is translated to a BroadcastEntity carrying the
			// correlation id; a null translation leaves the object only logged.
			BroadcastEntity translated = mappers.translate(BroadcastEntity.class,object, correlationId);
			if (translated != null) {
				broadcastHandler.notifyListeners(translated);
			} else {
				LOG.error("no object handler for objects of type {} ", object.getClass());
			}
		} else if (handler.handleObject(session, object, correlationId) == ObjectHandler.Result.REMOVE) {
			handlerMap.remove(object.getClass(), handler);
		}
	}

	protected LinkedBlockingDeque<WaitingObject> getRetryObjects() {
		return retryObjects;
	}
}
