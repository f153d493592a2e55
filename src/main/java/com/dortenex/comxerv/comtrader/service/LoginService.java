/*
 * Starts a login for the given connection parameters and delivers the session through a Future
 * that completes later, not when the call returns.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.Session;

import java.util.concurrent.Future;

public interface LoginService {

    Future<Session> login(ConnectionParametersWithFallback connectionParams);
}
