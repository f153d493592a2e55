/*
 * Guice-built v6 factory that keeps the injected application context and creates a new
 * ComXervAmqpBackend for each session passed in.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervAmqpBackend;
import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervAmqpBackendFactory;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.google.inject.Inject;

@ExchangeSpecific(apiVersion = "v6")
public class ComXervAmqpBackendFactory implements AbstractComXervAmqpBackendFactory {

    private final ApplicationContext applicationContext;

    @Inject
    public ComXervAmqpBackendFactory(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public AbstractComXervAmqpBackend createComXervAmqpBackend(Session session) throws LoginException {
        // A LoginException thrown by the backend constructor propagates unchanged to the caller.
        return new ComXervAmqpBackend(session, applicationContext);
    }
}
