/*
 * Guice singleton that creates a new ComXervExchangeConnection on every call, passing in the
 * shared application context and the given connection parameters with fallback.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnection;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnectionFactory;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ComxervExchangeConnectionFactory implements ExchangeConnectionFactory {
    private final ApplicationContext applicationContext;

    @Inject
    public ComxervExchangeConnectionFactory(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public ExchangeConnection createExchangeConnection(ConnectionParametersWithFallback params) {
        // Nothing is cached, so each call returns a separate connection object.
        return new ComXervExchangeConnection(applicationContext, params);
    }
}
