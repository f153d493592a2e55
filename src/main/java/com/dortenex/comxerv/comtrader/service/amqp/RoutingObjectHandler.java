/*
 * Handler that feeds each object back into an ObjectRouter. Any exception from that routing is
 * logged and not rethrown. It always answers RETAIN, so the handler stays registered in whichever
 * router it was added to.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoutingObjectHandler implements ObjectHandler {

	private static final Logger LOG = LoggerFactory.getLogger(RoutingObjectHandler.class);
	private final ObjectRouter objectRouter;

	public RoutingObjectHandler(ObjectRouter objectRouter) {
		this.objectRouter = objectRouter;
	}

	@Override
	public Result handleObject(Session session, Object object, String correlationId) {
		try {
			objectRouter.handleObject(session, object, correlationId);
		} catch (Exception e) {
			LOG.error("",e);
		}
		return ObjectHandler.Result.RETAIN;
	}
}
