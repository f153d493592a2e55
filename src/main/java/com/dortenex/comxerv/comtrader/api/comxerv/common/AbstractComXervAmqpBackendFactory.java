/*
 * Single-method factory that builds a backend for a session, failing with LoginException when it
 * cannot.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common;

import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.LoginException;

@FunctionalInterface
public interface AbstractComXervAmqpBackendFactory {

	AbstractComXervAmqpBackend createComXervAmqpBackend(final Session session)
			throws LoginException;
}
