/*
 * Object handler for any Object that can also be given further object handlers, which are
 * registered and removed through its own methods.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;

public interface UiThreadObjectHandler extends ObjectHandler<Object> {

	/**
	 * handling of supported objects
	 */
	@Override
	Result handleObject(Session session, Object object, String correlationId);

	/**
	 * adds a handler
	 */
	void addObjectHandler(ObjectHandler<Object> handler);

	void removeObjectHandler(ObjectHandler<Object> handler);

}
